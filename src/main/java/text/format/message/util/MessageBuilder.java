package text.format.message.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.dallavel.mutterfly.utils.AppUtils;

/**
 * Small text, window and bundle helpers shared by the screens: string builders started from a
 * text, a window background colour, an amount written after a prefix, and one-entry bundles.
 */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder begin(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder startMessage(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder buildMessage(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder startMessageWithNumber(String before, int number, String after) {
        return new StringBuilder(before).append(number).append(after);
    }

    /**
     * The text of the exception thrown when a host does not implement a fragment's listener.
     */
    public static String buildMessage(Context context, StringBuilder builder, String text) {
        return builder.append(context).append(text).toString();
    }

    public static String concat(Context context, StringBuilder builder, String text) {
        return buildMessage(context, builder, text);
    }

    public static void applyWindow(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void setWindowStyle(int color, Window window) {
        applyWindow(color, window);
    }

    public static void applyWindowFlags(int color, Window window) {
        applyWindow(color, window);
    }

    public static void applyWindowStyle(int color, Window window) {
        applyWindow(color, window);
    }

    public static void setupWindow(int color, Window window) {
        applyWindow(color, window);
    }

    /**
     * Writes the whole-number amount after the prefix (the rupee symbol and a space) into the view.
     */
    public static void setAmountText(double amount, StringBuilder prefix, TextView view) {
        view.setText(prefix.append(AppUtils.getStringFromDouble(amount)).toString());
    }

    public static void getAmount(double amount, StringBuilder prefix, TextView view) {
        setAmountText(amount, prefix, view);
    }

    public static void formatAmount(double amount, StringBuilder prefix, TextView view) {
        setAmountText(amount, prefix, view);
    }

    public static void appendPrice(double amount, StringBuilder prefix, TextView view) {
        setAmountText(amount, prefix, view);
    }

    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle createStringBundle(String key, String value) {
        return createBundle(key, value);
    }
}

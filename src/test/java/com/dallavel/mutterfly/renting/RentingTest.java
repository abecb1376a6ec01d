package com.dallavel.mutterfly.renting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavel.mutterfly.AppTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.mutterflyproductscreen.MutterflyProductNewActivity;
import com.dallavel.mutterfly.sdk.datepicker.widget.CalendarDay;
import com.dallavel.mutterfly.sdk.datepicker.widget.CalendarPagerView;
import com.dallavel.mutterfly.sdk.datepicker.widget.DayView;
import com.dallavel.mutterfly.sdk.datepicker.widget.MaterialCalendarView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Walks the renting screens as a user does, from the product page that Home's lists open. */
public abstract class RentingTest extends AppTest {

    /** The 10th of next month: always bookable, shown after one tap on the calendar's "next". */
    protected static final LocalDate DAY10 = LocalDate.now().plusMonths(1).withDayOfMonth(10);

    /** As Home's feed and browse lists open it. */
    protected static MutterflyProductNewActivity product(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MutterflyProductNewActivity.class)
                .putExtra("productId", id).putExtra("integer", 1);
        final MutterflyProductNewActivity page = launch(MutterflyProductNewActivity.class, intent);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return page.productDetailsObject != null;
            }
        });
        return page;
    }

    /** The request screen of a product, for dates or (plan) a subscription plan. */
    protected static Activity request(String id, boolean plan) {
        MutterflyProductNewActivity page = product(id);
        click(page, plan ? R.id.confirm_next : R.id.check_availablity_button);
        return next(page);
    }

    /** Picks the 10th to the given day of next month on the request screen's calendar. */
    protected static void pickDates(Activity request, int... days) {
        MaterialCalendarView calendar = request.findViewById(R.id.order_calender);
        for (View v : views(calendar)) {
            if (v instanceof TextView && "\u203a".contentEquals(((TextView) v).getText())) click(v);
        }
        ViewPager pager = (ViewPager) first(calendar, ViewPager.class);
        CalendarDay shown = calendar.adapter.getItem(pager.getCurrentItem());
        for (int day : days) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                CalendarPagerView page = (CalendarPagerView) pager.getChildAt(i);
                if (!page.getFirstViewDay().equals(shown)) continue;
                for (View v : views(page)) {
                    if (v instanceof DayView && String.valueOf(day).contentEquals(((DayView) v).getText())) click(v);
                }
            }
        }
    }

    /** The add-ons screen for the 10th to 14th of next month. */
    protected static Activity addons(String id) {
        Activity request = request(id, false);
        pickDates(request, 10, 14);
        click(request, R.id.choose_dates_button);
        return shown(next(request), R.id.main_layout);
    }

    /** The delivery or pickup screen, after the add-ons (none added). */
    protected static Activity deliveryPickup(String id) {
        Activity addons = addons(id);
        click(addons, R.id.done_button);
        return shown(next(addons), R.id.main_layout);
    }

    /** The order summary, with delivery to the user's saved address in the third slot. */
    protected static Activity summary(String id) {
        Activity delivery = deliveryPickup(id);
        click(delivery, R.id.delivery_card);
        ((android.widget.Spinner) delivery.findViewById(R.id.spinner_time_slots)).setSelection(3);
        click(delivery, R.id.order_preview_button);
        return shown(next(delivery), R.id.main_layout);
    }

    /** Waits until the view is shown (the screens keep their main layout hidden until data comes). */
    protected static Activity shown(final Activity activity, final int id) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(id).getVisibility() == View.VISIBLE;
            }
        });
        return activity;
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A tap, then the looper runs (ButterKnife takes one tap per frame). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    protected static View first(View root, Class<?> type) {
        for (View v : views(root)) if (type.isInstance(v)) return v;
        throw new AssertionError("no " + type.getSimpleName());
    }
}

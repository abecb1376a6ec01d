/*
 * Shows the price breakdown and notes for extending an order, then hands both order objects to
 * checkout. onCreate reads the order and the extension model from intent extras. Only when both
 * are present does it fill in rent, duration, totals, GST and the pickup notes, and turn two parts
 * of the terms text into links. Taps on the links, the terms text and the pay button go to the
 * presenter, which calls back into launchExtendOrderCheckoutActivity or
 * showCancellationPolicyDialog. Checkout starts only while the terms checkbox is ticked.
 */
package com.dallavel.mutterfly.activities.extendedaddorderscreen;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.extendordercheckoutscreen.ExtendOrderCheckoutActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.extendordersmodels.AddExtendedOrderModel;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Order;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.text.DecimalFormat;

public class ExtendedAddOrderActivity extends BaseActivity<ExtendedAddOrderActivityPresenter> implements ExtendedAddOrderActivityContract.ExtendedAddOrderView {
    /**
     * Extra keys for the incoming intent. launchExtendOrderCheckoutActivity reuses the same two
     * keys, so the checkout screen receives both objects under the names this screen read them
     * from.
     */
    public static final String ORDER_MODEL = "parcelable_object";
    public static final String ADD_EXTENDED_MODEL = "parcelable_object_second";
    /**
     * Pickup notes template whose three %s slots onCreate fills in order: product name, the
     * formatted extension end date and the order's time slot.
     */
    private static final String PLUS_ONE_20 = "1. The %s will now be picked up on %s between %s.\n\n" +
            "2. You are not required to pay any additional deposit. " +
            "Your existing deposit will be held with Brightnest and " +
            "returned once the item is picked up.\n\n" +
            "3.The extension is not confirmed until the payment is complete." +
            "\n\n4. Extensions once confirmed cannot be cancelled.";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rent_per_day_value)
    public MfTextView rentPerDayValue;
    @BindView(R.id.days_extended_value)
    public MfTextView daysExtended;
    @BindView(R.id.total_value)
    public MfTextView totalValue;
    @BindView(R.id.gst_text)
    public MfTextView gstText;
    @BindView(R.id.gst_value)
    public MfTextView gstValue;
    @BindView(R.id.net_amount_value)
    public MfTextView netAmountValue;
    @BindView(R.id.points_text)
    public MfTextView pointsText;
    @BindView(R.id.terms_checkbox_text)
    public MfTextView termsCheckboxText;
    @BindView(R.id.terms_checkbox)
    public CheckBox termsCheckbox;
    /**
     * Both are read from the intent in onCreate and read again when checkout is launched; either
     * is null if its extra was absent.
     */
    public AddExtendedOrderModel addExtendedOrderModel;
    public Order orderModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it already exists while the base
        // activity's onCreate runs.
        presenter = new ExtendedAddOrderActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extended_add_order);
        ButterKnife.bind(this);
        setupToolbar(toolbar, true, "Points to note");
        orderModel = getIntent().getParcelableExtra(ORDER_MODEL);
        addExtendedOrderModel = getIntent().getParcelableExtra(ADD_EXTENDED_MODEL);
        // If either extra is missing, nothing is filled in: the layout keeps its default texts and
        // the terms text gets no links.
        if (orderModel != null && addExtendedOrderModel != null) {
            rentPerDayValue.setText(getString(R.string.rs_sysmbol) + " " + addExtendedOrderModel.getTotalRent());
            daysExtended.setText(addExtendedOrderModel.getDuration() + " " + getResources().getQuantityString(R.plurals.quantity_days, addExtendedOrderModel.getDuration()));
            totalValue.setText(getString(R.string.rs_sysmbol) + " " + addExtendedOrderModel.getTotalAmount());
            // Label shape is GST(@<percent>%), with the percent formatted by
            // AppUtils.getStringFromDouble.
            String gstTextString = new StringBuilder("GST(@")
                    .append(AppUtils.getStringFromDouble(addExtendedOrderModel.getGstPercent()))
                    .append("%)")
                    .toString();
            gstText.setText(gstTextString);
            // The GST shown is the sum of the two halves. The ##.## pattern keeps at most two
            // decimals and drops trailing zeros and a leading zero. For example, cgst 4.5 plus
            // sgst 4.5 prints 9, 3.25 plus 3.25 prints 6.5, and a total of 0.5 prints .5.
            double totalGst = addExtendedOrderModel.getCgst() + addExtendedOrderModel.getSgst();
            gstValue.setText(getString(R.string.rs_sysmbol) + " " + new DecimalFormat("##.##").format(totalGst));
            netAmountValue.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(addExtendedOrderModel.getNetAmount()));
            String content = String.format(PLUS_ONE_20,
                    orderModel.getProductName(),
                    AppUtils.getDate(addExtendedOrderModel.getEndDate()),
                    orderModel.getTimeSlot());
            pointsText.setText(content);
            SpannableString termsSpannable = new SpannableString(getString(R.string.extended_order_terms_text));
            // Both spans draw underlined text in the light link blue. This one asks the presenter
            // to open the fragment holder with flag 8 and the title Terms.
            ClickableSpan termsClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    presenter.launchFragmentHolderActivity(8, "Terms");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(ContextCompat.getColor(ExtendedAddOrderActivity.this, R.color.color_link_blue_lighter));
                }
            };
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    presenter.requestCancellationPolicyDialog();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(ContextCompat.getColor(ExtendedAddOrderActivity.this, R.color.color_link_blue_lighter));
                }
            };
            // Links are placed by fixed character offsets into the string resource: positions 58
            // to 62 for the terms link, and 68 to the end for the cancellation policy. The
            // resource text must be longer than 68 characters or setSpan throws, and rewording it
            // means moving these offsets.
            termsSpannable.setSpan(termsClickableSpan, 58, 63, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsSpannable.setSpan(clickableSpan, 68, termsSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsCheckboxText.setText(termsSpannable);
            // LinkMovementMethod is what delivers taps to the ClickableSpans; the transparent
            // highlight keeps a tapped link from showing a selection background.
            termsCheckboxText.setMovementMethod(LinkMovementMethod.getInstance());
            termsCheckboxText.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Sends both models under the keys they arrived with, plus the net amount as a double under
     * Total payable.
     */
    @Override
    public void launchExtendOrderCheckoutActivity() {
        Intent extendOrderCheckoutActivity = new Intent(this, ExtendOrderCheckoutActivity.class);
        extendOrderCheckoutActivity.putExtra(ORDER_MODEL, orderModel);
        extendOrderCheckoutActivity.putExtra(ADD_EXTENDED_MODEL, addExtendedOrderModel);
        extendOrderCheckoutActivity.putExtra("Total payable", addExtendedOrderModel.getNetAmount());
        startActivity(extendOrderCheckoutActivity);
    }

    @Override
    public void showCancellationPolicyDialog() {
        // Builds a fresh slide-up dialog on each request. It has a fixed heading, the policy text
        // from resources, a cancel control that dismisses it, and a Call us line that asks the
        // presenter to start the call intent.
        final Dialog bottomUpDialog = new Dialog(this, R.style.SlideUpDialogStyle);
        bottomUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomUpDialog.setContentView(R.layout.bottom_up_dialog);
        MfTextView heading = (MfTextView) bottomUpDialog.findViewById(R.id.dialog_heading);
        heading.setText("Cancellation Policy");
        MfTextView contentText = (MfTextView) bottomUpDialog.findViewById(R.id.dialog_content);
        contentText.setText(R.string.extended_order_cancellation_policy);
        bottomUpDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomUpDialog.dismiss();
            }
        });
        TextView callus = (MfTextView) bottomUpDialog.findViewById(R.id.callus);
        // API 24 and above use the two-argument fromHtml, because the one-argument form is
        // deprecated there; both versions render the font colour tag around Call us.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            callus.setText(Html.fromHtml(getString(R.string.query) + " " + "<font color=\"#00988B\"> Call us </font> ", Html.FROM_HTML_MODE_LEGACY));
        } else {
            callus.setText(Html.fromHtml(getString(R.string.query) + " " + "<font color=\"#00988B\"> Call us </font> "));
        }
        callus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.lauchCallusIntent(ExtendedAddOrderActivity.this);
            }
        });
        bottomUpDialog.show();
    }

    /**
     * Tapping the label toggles the checkbox through performClick, so the checkbox's own click
     * handling runs as if it had been tapped.
     */
    @OnClick(R.id.terms_checkbox_text)
    public void onClickTermsText() {
        termsCheckbox.performClick();
    }

    /**
     * Checkout depends on the checkbox state at the moment of the tap; while it is unticked, only
     * a message is shown.
     */
    @OnClick(R.id.pay_button)
    public void onClickPayButton() {
            if (termsCheckbox.isChecked())
                presenter.requestExtendOrderCheckoutActivity();
            else showMessage("Please agree to our above terms");
    }
}

/*
 * Shows the review step of an experience booking: it takes the experience and order from the
 * starting intent, asks the presenter to fetch pre-experience data, and then fills in the guest
 * count, base price, user credits, coupon and CGST/SGST taxes. The pricing state lives in fields
 * shared across methods. setOrderDate seeds experienceAmount and totalPayable, and
 * setNetAmoutAfterCreditsApplied recomputes credits used, payable amount, both taxes and the net
 * total whenever the credit checkbox or the coupon changes. A coupon comes back from the promo
 * code screen through onActivityResult. The proceed button records credit use on the order model
 * before checkout opens with the rounded-up net amount.
 */
package com.dallavel.mutterfly.activities.experiencerevieworderscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.experiencecheckoutscreen.ExperienceCheckoutActivity;
import com.dallavel.mutterfly.activities.promocodescreen.PromoCodeActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceModel;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceOrderModel;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.PreExperienceResponse;
import com.dallavel.mutterfly.data.network.model.promocodemodels.Coupon;
import com.dallavel.mutterfly.data.network.model.promocodemodels.CouponResult;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.text.DecimalFormat;
import java.util.HashMap;

public class ExperienceReviewOrderActivity extends BaseActivity<ExperienceReviewOrderActivityPresenter>
        implements ExperienceReviewOrderActivityContract.ExperienceReviewOrderView {
    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;
    @BindView(R.id.experience_order_image)
    public ImageView experienceOrderImage;
    @BindView(R.id.experience_order_title)
    public MfTextView experienceOrderTitle;
    @BindView(R.id.experience_order_dates)
    public MfTextView experienceOrderDates;
    @BindView(R.id.experience_order_guests)
    public MfTextView experienceOrderGuests;
    @BindView(R.id.next_image)
    public ImageView nextImage;
    @BindView(R.id.coupon_title)
    public MfTextView couponTitle;
    @BindView(R.id.coupon_amount_off)
    public MfTextView couponAmountOff;
    @BindView(R.id.price_into_guest_text)
    public MfTextView priceIntoGuestsText;
    @BindView(R.id.price_into_guest_value)
    public MfTextView priceIntoGuestsValue;
    @BindView(R.id.cgst_text)
    public MfTextView cgstText;
    @BindView(R.id.cgst_value)
    public MfTextView cgst;
    @BindView(R.id.sgst_text)
    public MfTextView sgstText;
    @BindView(R.id.sgst_value)
    public MfTextView sgst;
    @BindView(R.id.net_amount_value)
    public MfTextView netAmountValue;
    @BindView(R.id.credits_checkbox)
    public CheckBox creditsCheckbox;
    @BindView(R.id.mutter_credits_layout)
    public LinearLayout creditsLayout;
    @BindView(R.id.credits_value)
    public MfTextView creditsValue;
    @BindView(R.id.total_value)
    public MfTextView totalValue;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.promocode_layout)
    public LinearLayout promocodeLayout;
    /**
     * Comes from the intent. setOrderDate overwrites its price amount with the all-guests total,
     * so every later read of the price, including the analytics event, sees that total.
     */
    public ExperienceModel experienceModel;
    public ExperienceOrderModel experienceOrderModel;
    /**
     * Amounts recomputed by setNetAmoutAfterCreditsApplied: totalPayable is what remains after
     * coupon and credits, before tax, and netAmount adds both taxes to it.
     */
    public double totalPayable;
    public double sgstAmount;
    public double cgstAmount;
    public double netAmount;
    /**
     * Stays 0 until a coupon comes back from the promo code screen, so the price math needs no
     * separate no-coupon branch.
     */
    public int couponAmountOffValue;
    public int creditsUsed;
    /**
     * Price for all guests truncated to whole rupees; it is set once in setOrderDate.
     */
    public int experienceAmount;
    public String couponString;
    public String couponIdString;
    public User userObject;
    public PreExperienceResponse preExperienceObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = new ExperienceReviewOrderActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_review_order);
        ButterKnife.bind(this);

        // The same two extra keys are used again when these objects are forwarded to the promo
        // code and checkout screens.
        experienceModel = getIntent().getParcelableExtra("parcelable_object");
        experienceOrderModel = getIntent().getParcelableExtra("parcelable_object_second");
        userObject = (User) AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);

        // If any of the three objects is missing, no request is made and no prices are filled in.
        // Otherwise the content stays hidden until setOrderDate shows it after the response.
        if (experienceModel != null && experienceOrderModel != null && userObject != null) {
            mainLayout.setVisibility(View.GONE);
            setupToolbar(toolbar, true, "Review Order");

            presenter.callPreExperienceApi();
        }
    }

    private double getSGstAmount() {

        // Tax is a fraction of the pre-tax payable; a rate of 0.09 on 300 gives 27. The result is
        // also stored in the field that the netAmount sum reads.
        sgstAmount = (preExperienceObject.getSgst()) * (totalPayable);

        return sgstAmount;
    }

    private double getCGstAmount() {
        cgstAmount = (preExperienceObject.getCgst()) * (totalPayable);

        return cgstAmount;
    }

    @OnClick(R.id.promocode_layout)
    public void onPromocodeLayoutClicked() {
        Intent promocodeIntent = new Intent(this, PromoCodeActivity.class);
        promocodeIntent.putExtra("parcelable_object", experienceModel);
        promocodeIntent.putExtra("parcelable_object_second", experienceOrderModel);
        promocodeIntent.putExtra("type", "experience");
        // The promo screen receives the current payable truncated to an int, and it already has
        // any credits taken off.
        promocodeIntent.putExtra("integer", (int) totalPayable);
        // 1000 is the request code for the promo code screen
        startActivityForResult(promocodeIntent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for the request code used above is handled. A cancelled promo
        // screen keeps the previous coupon, if there was one.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Coupon coupon = data.getParcelableExtra("parcelable_object");
                CouponResult couponResult = data.getParcelableExtra("parcelable_object_second");
                couponString = coupon.getCouponCode();
                couponIdString = coupon.getCouponId();
                // The discount is truncated to whole rupees so it fits the integer price math.
                couponAmountOffValue = (int) couponResult.getAmountOff();
                couponTitle.setText("Coupon (" + couponString + ")");
                couponTitle.setTextColor(ContextCompat.getColor(this, R.color.color_primary));
                couponAmountOff.setText((getString(R.string.rs_sysmbol)) + " " + couponAmountOffValue + "");
                couponAmountOff.setTextColor(ContextCompat.getColor(this, R.color.color_primary));
                // Rerunning the price math with the current checkbox state caps the credits
                // against the new after-coupon base.
                setNetAmoutAfterCreditsApplied(creditsCheckbox.isChecked());
                nextImage.setVisibility(View.GONE);
                couponAmountOff.setVisibility(View.VISIBLE);
                // The coupon is stored on the order so that checkout receives it.
                experienceOrderModel.setCouponAmountOff(couponAmountOffValue);
                experienceOrderModel.setCouponId(couponIdString);
                experienceOrderModel.setCouponCode(couponString);
            }
        }
    }

    @OnClick(R.id.gstin_number_layout)
    public void onClickGstinLayout() {
        presenter.lauchGstDetailsScreen();
    }

    @Override
    public void launchExperienceCheckoutActivity() {
        Intent intent = new Intent(this, ExperienceCheckoutActivity.class);
        intent.putExtra("parcelable_object", experienceModel);
        intent.putExtra("parcelable_object_second", experienceOrderModel);
        // Checkout gets the net amount rounded up to a whole rupee, the same figure that is shown
        // on screen and logged.
        intent.putExtra("Total payable", Math.ceil(netAmount));

        // The analytics event is sent before the next screen starts.
        logExperienceSummaryCleverTapEvent();

        startActivity(intent);
    }

    private void logExperienceSummaryCleverTapEvent() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(getString(R.string.clevertap_property_experience_name), experienceModel.getExperienceTitle());
        map.put(getString(R.string.clevertap_property_experience_url), "shop.example/experience/" + AppUtils.getLowercaseString(experienceModel.getExperienceTitle()));
        map.put(getString(R.string.clevertap_property_experience_date_selected), AppUtils.getDateObjFromString(experienceOrderModel.getSelectDates()));
        map.put(getString(R.string.clevertap_property_experience_time_slot), experienceOrderModel.getTimeSlot());
        map.put(getString(R.string.clevertap_property_experience_price), experienceModel.getExperiencePrice().getAmount());
        map.put(getString(R.string.clevertap_property_experience_total_amount), Math.ceil(netAmount));

        // "NA" marks an order without a coupon in the analytics properties.
        if (experienceOrderModel.getCouponCode() != null) {
            map.put(getString(R.string.clevertap_property_couponcode), experienceOrderModel.getCouponCode());
        } else {
            map.put(getString(R.string.clevertap_property_couponcode), "NA");
        }

        AppUtils.addEventsToCleverTap(this, ((AppController) getApplicationContext()).getCleverTapInstance(), getString(R.string.clevertap_event_experience_summary_clicked), map);
    }

    @OnCheckedChanged(R.id.credits_checkbox)
    public void onCheckedCreditCheckboxCheckBox(boolean checked) {
        // Checkbox changes go through the presenter, which calls setNetAmoutAfterCreditsApplied
        // back on this view.
        presenter.requestNetAmoutAfterCreditsApplied(checked);
    }

    @Override
    public void setNetAmoutAfterCreditsApplied(boolean checked) {
        if (checked) {
            // Credits are capped at the price left after the coupon. With price 1000, coupon 200
            // and balance 500, creditsUsed is 500 and totalPayable is 300. With a balance of 900,
            // creditsUsed is 800 and totalPayable is 0.
            creditsUsed =
                    (experienceAmount - couponAmountOffValue) >= preExperienceObject.getCreditAmount()
                            ?
                            preExperienceObject.getCreditAmount()
                            :
                            (experienceAmount - couponAmountOffValue);
            // Credit covering the whole amount after the coupon makes the payable zero.
            totalPayable = preExperienceObject.getCreditAmount() >= (experienceAmount - couponAmountOffValue)
                    ? 0
                    : (experienceAmount - couponAmountOffValue - creditsUsed);
        } else {
            // When unchecked, no credits are used and the payable is the price minus the coupon.
            totalPayable = experienceAmount - couponAmountOffValue;
            creditsUsed = 0;
        }
        // The order carries the credits actually used, not the user's whole balance.
        experienceOrderModel.setCreditAmount(creditsUsed);
        totalValue.setText(new StringBuilder().append((getString(R.string.rs_sysmbol))).append(" ")
                .append(AppUtils.getStringFromDouble(totalPayable)).toString());
        // Both tax getters must run before netAmount is summed, because they refresh cgstAmount
        // and sgstAmount.
        cgst.setText(getString(R.string.rs_sysmbol)
                + " "
                + new DecimalFormat("##.##").format(getCGstAmount()));
        sgst.setText(getString(R.string.rs_sysmbol)
                + " "
                + new DecimalFormat("##.##").format(getSGstAmount()));
        // Taxes are added to the post-credit payable; 300 + 27 + 27 gives 354. The display rounds
        // the result up.
        netAmount = totalPayable + cgstAmount + sgstAmount;
        netAmountValue.setText(getString(R.string.rs_sysmbol) + " " + (AppUtils.getStringFromDouble(Math.ceil(netAmount))));
    }

    @OnClick(R.id.proceed_payment_button)
    public void onClickProceedToPaymentClicked() {
        if (experienceOrderModel != null) {
            // The checkbox state at the moment of the click decides whether the order uses
            // credits.
            experienceOrderModel.setUsingCredits(creditsCheckbox.isChecked());
            presenter.requestExperienceCheckoutActivity();
        }
    }

    @Override
    public void setOrderDate(PreExperienceResponse preExperienceResponse) {
        // Kept for the tax rates and the credit balance that the price math reads.
        preExperienceObject = preExperienceResponse;
        experienceOrderTitle.setText(experienceModel.getExperienceTitle());
        experienceOrderDates.setText(AppUtils.getDate(experienceOrderModel.getSelectDates()));
        experienceOrderTitle.setText(experienceModel.getExperienceTitle());
        int numberOfGuests = 0;
        // A null or empty guest list counts as zero guests, which leads to the single-price branch
        // below.
        if (experienceOrderModel.getGuestList() != null && !experienceOrderModel.getGuestList().isEmpty()){
            numberOfGuests = (experienceOrderModel.getGuestList().size());
        }
        if (numberOfGuests != 0) {
            experienceOrderGuests
                    .setText(numberOfGuests
                            + " "
                            + getResources().getQuantityString(R.plurals.quantity_guests, numberOfGuests));
            if (experienceModel.getExperiencePrice() != null) {
                double priceOfEachPerson = experienceModel.getExperiencePrice().getAmount();
                // At 500 per person with 3 guests this gives 1500. That value replaces the model's
                // price amount, so experienceAmount below becomes 1500.
                double priceInToNoOfGuests = priceOfEachPerson * numberOfGuests;
                experienceModel.getExperiencePrice().setAmount(priceInToNoOfGuests);
                priceIntoGuestsText
                        .setText(getString(R.string.rs_sysmbol)
                                + " "
                                + (AppUtils.getStringFromDouble(priceOfEachPerson))
                                + " x "
                                + numberOfGuests
                                + "person");
                priceIntoGuestsValue.setText(new StringBuilder().append((getString(R.string.rs_sysmbol))).append(" ")
                        .append(AppUtils.getStringFromDouble(priceInToNoOfGuests)).toString());
                totalValue.setText(new StringBuilder().append((getString(R.string.rs_sysmbol))).append(" ")
                        .append(AppUtils.getStringFromDouble(priceInToNoOfGuests)).toString());
            }
        } else {
            // Without guests, the price is shown once with its unit and the guest line is hidden.
            if (experienceModel.getExperiencePrice() != null) {
                experienceOrderGuests.setVisibility(View.GONE);
                priceIntoGuestsText
                        .setText((AppUtils.getStringFromDouble(experienceModel.getExperiencePrice().getAmount()))
                                + " " + experienceModel.getExperiencePrice().getUnit());
                priceIntoGuestsValue.setText(getString(R.string.rs_sysmbol)
                        + " "
                        + (AppUtils.getStringFromDouble(experienceModel.getExperiencePrice().getAmount()))
                );
                totalValue.setText(getString(R.string.rs_sysmbol)
                        + " "
                        + (AppUtils.getStringFromDouble(experienceModel.getExperiencePrice().getAmount()))
                );
            }
        }
        // Only the first image is loaded; a grey colour stands in while it loads or if it fails.
        if (experienceModel.getExperienceImagesList() != null && !experienceModel.getExperienceImagesList().isEmpty()) {
            Glide.with(this)
                    .load((String) experienceModel.getExperienceImagesList().get(0))
                    .crossFade()
                    .placeholder(R.color.color_placeholder_grey)
                    .error(R.color.color_placeholder_grey)
                    .into(experienceOrderImage);
        }
        if (preExperienceObject != null) {
            // Starts at the whole balance; the price math reduces it to the amount that is
            // actually usable.
            creditsUsed = preExperienceObject.getCreditAmount();
            experienceAmount = (int) (experienceModel.getExperiencePrice().getAmount());
            totalPayable = experienceAmount;
            // Invitees get no promo code entry, so no coupon can be applied for them.
            if (preExperienceObject.isInvitee()) {
                promocodeLayout.setVisibility(View.GONE);
            }
            if (preExperienceObject.getCreditAmount() > 0) {
                creditsValue.setText((getString(R.string.rs_sysmbol))
                        + " "
                        + preExperienceObject.getCreditAmount());
                // Clicking toggles the checkbox and fires the checked-change handler, which runs
                // the price math through the presenter.
                creditsCheckbox.performClick();
            } else {
                // With no balance, the credits row is hidden and totals are computed without
                // credits.
                creditsLayout.setVisibility(View.GONE);
                setNetAmoutAfterCreditsApplied(false);
            }
        }
        // Rates are fractions and are multiplied by 100 for the label, so 0.09 shows as 9%.
        sgstText.setText("SGST(@"
                + AppUtils.getStringFromDouble(preExperienceObject.getSgst() * 100.0)
                + "%)");
        cgstText.setText("CGST(@"
                + AppUtils.getStringFromDouble(preExperienceObject.getCgst() * 100.0)
                + "%)");

        // Recomputes once more with the final checkbox state, so the totals match the tick before
        // the content becomes visible.
        presenter.requestNetAmoutAfterCreditsApplied(creditsCheckbox.isChecked());
        mainLayout.setVisibility(View.VISIBLE);
    }
}

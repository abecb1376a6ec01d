/*
 * Shows the pre-order bill for one rental or subscription product and hands the accepted order on
 * to checkout. onCreate reads the product, the selected add-on ids and, for subscriptions, the
 * chosen interval from the intent, then asks the presenter for the pre-order summary. setData
 * fills the screen from the returned OrderSummary and keeps it in orderSummaryObject. Credits and
 * a coupon from the promo code screen go through the presenter's net amount request, and the cash
 * or online deposit choice through its payable request; setNetAmoutAfterCreditsApplied and
 * setTotalValuePayable do the arithmetic in shared fields such as totalRent, promoAmount and
 * netAmount, which launchCheckoutActivity reads when the user proceeds.
 */
package com.dallavel.mutterfly.activities.ordersummaryscreen;

import text.format.message.util.MessageBuilder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.checkoutscreen.CheckoutActivity;
import com.dallavel.mutterfly.activities.fragmentholderscreen.FragmentHolderActivity;
import com.dallavel.mutterfly.activities.promocodescreen.PromoCodeActivity;
import com.dallavel.mutterfly.adapters.OrderSummaryAddonsAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.model.preordermodel.OrderSummary;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.IncludedObject;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetails;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductInterval;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductSubType;
import com.dallavel.mutterfly.data.network.model.promocodemodels.Coupon;
import com.dallavel.mutterfly.data.network.model.promocodemodels.CouponResult;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;

public class OrderSummaryActivity extends BaseActivity<OrderSummaryActivityPresenter> implements OrderSummaryActivityContract.OrderSummaryView {

  @BindView(R.id.callus)
  public MfTextView callUs;
  @BindView(R.id.addons_recyclerview)
  public RecyclerView addonsRecyclerview;
  @BindView(R.id.product_name)
  public MfTextView productName;
  @BindView(R.id.product_value)
  public MfTextView productPrice;
  @BindView(R.id.total_rent_value)
  public MfTextView totalRentValue;
  @BindView(R.id.sgst_text)
  public MfTextView sgstText;
  @BindView(R.id.sgst_value)
  public MfTextView sgst;
  @BindView(R.id.cgst_text)
  public MfTextView cgstText;
  @BindView(R.id.cgst_value)
  public MfTextView cgst;
  @BindView(R.id.net_amount_value)
  public MfTextView netAmountValue;
  @BindView(R.id.net_amount_text)
  public MfTextView netAmountText;
  @BindView(R.id.total_payable_value)
  public MfTextView totalPayableValue;
  @BindView(R.id.next_image)
  public ImageView nextImage;
  @BindView(R.id.terms_checkbox)
  public CheckBox termsCheckbox;
  @BindView(R.id.addons_divider)
  public View addonsDivider;
  @BindView(R.id.coupon_title)
  public MfTextView couponTitle;
  @BindView(R.id.coupon_amount_off)
  public MfTextView couponAmountOff;
  @BindView(R.id.credits_checkbox)
  public CheckBox creditCheckbox;
  @BindView(R.id.credits_value)
  public MfTextView creditsValue;
  @BindView(R.id.mutter_credits_layout)
  public LinearLayout creditsLayout;
  @BindView(R.id.delivery_layout)
  public LinearLayout deliveryLayout;
  @BindView(R.id.delivery_value)
  public MfTextView deliveryValue;
  @BindView(R.id.security_deposit_value)
  public MfTextView securityDepositValue;
  @BindView(R.id.refundable_security_relative)
  public RelativeLayout refundableSecurityRelative;
  @BindView(R.id.refundable_security_subs_view)
  public View refundableSecuritySubsView;
  @BindView(R.id.promocode_layout)
  public LinearLayout promocodeLayout;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.cash)
  public MfTextView cash;
  @BindView(R.id.online)
  public MfTextView online;
  @BindView(R.id.main_layout)
  public RelativeLayout mainLayout;
  @BindView(R.id.total_rent_layout)
  public LinearLayout totalRentLayout;
  @BindView(R.id.delivery_info_text)
  public MfTextView deliveryInfoText;
  @BindView(R.id.delivery_charge_value)
  public MfTextView deliveryChargeValue;
  @BindView(R.id.delivery_charge_text)
  public MfTextView deliveryChargeText;
  @BindView(R.id.subs_deposit_value)
  public MfTextView subsDepositValue;
  @BindView(R.id.subs_net_deposit_value)
  public MfTextView subsNetDepositValue;
  @BindView(R.id.subscription_security_divider)
  public View subscriptionSecurityDivider;
  @BindView(R.id.subs_deposit_info_text)
  public MfTextView subsDepositInfoText;
  @BindView(R.id.promocode_divider)
  public View promocodeDivider;
  @BindView(R.id.product_includes)
  public MfTextView productIncludes;


  /**
   * Null until setData runs, so the recalculation methods do nothing before the summary arrives;
   * it then collects the coupon, credit and deposit choices and is passed whole to checkout.
   */
  public OrderSummary orderSummaryObject;

  /**
   * Replaced in onCreate by the intent's string list, which is null when that extra is absent.
   */
  public List<String> addedAddonsList = new ArrayList<>();
  public ProductDetails productDetailsObject;
  public ProductInterval productInterval;

  /**
   * Rent after promo and credits plus both GST amounts, kept unrounded; the screen, checkout and
   * analytics round it up with Math.ceil where they show or send it.
   */
  public double netAmount;
  /**
   * Zero until a coupon is applied; it then holds the coupon's amount off truncated to int.
   */
  public int promoAmount;
  /**
   * Set only when the intent carries the interval extra; it switches the layout, the rent rule and
   * the payable rule.
   */
  public boolean isSubscription;
  public int securityDepositAmount;
  /**
   * True when the deposit is paid online with the order; setData ends by selecting cash, so false
   * is the starting state.
   */
  public boolean isSecurityDepositOnline = false;
  /**
   * Taxable rent after promo and credits; both GST amounts are derived from it, so it must be
   * updated before they are computed.
   */
  public int totalRent;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    presenter = new OrderSummaryActivityPresenter(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_summary);
    ButterKnife.bind(this);

    // Hidden until setData has a summary to show; it stays hidden if the product extra is missing.
    mainLayout.setVisibility(View.GONE);

    productDetailsObject = getIntent().getParcelableExtra("parcelable_object");
    addedAddonsList = getIntent().getStringArrayListExtra("string_list");


    // Without the product nothing can be requested, so the screen stays blank and the toolbar is
    // not set up.
    if (productDetailsObject == null) return;

    // The presence of the interval extra alone marks the order as a subscription.
    if (getIntent().hasExtra("parcelable_object_third")) {
      isSubscription = true;
      productInterval = getIntent().getParcelableExtra("parcelable_object_third");
    }

    setupToolbar(toolbar, true, "Order Summary");

    // Subscriptions rebuild the subtype from the product's type plus the interval's period time
    // and type, and send the interval id.
    if (isSubscription && productInterval != null) {
      presenter.callPreOrderApi(productDetailsObject.getStartDate(), productDetailsObject.getEndDate(),
          addedAddonsList, productDetailsObject.getProductId(), productDetailsObject.isSelfPickup(), new ProductSubType(productDetailsObject.getSubType()
              .getType(), productInterval.getPeriodTime(), productInterval.getPeriodType()), productInterval.getIntervalId());

    } else {
      // Plain rentals send the product's own subtype and an empty interval id.
      presenter.callPreOrderApi(productDetailsObject.getStartDate(), productDetailsObject.getEndDate(),
          addedAddonsList, productDetailsObject.getProductId(), productDetailsObject.isSelfPickup(), productDetailsObject.getSubType(), "");
    }


    // fromHtml is used so the font tag colours only the "Call us" part of the text.
    callUs.setText(Html.fromHtml(getString(R.string.query) + " <font color=\"#00988B\"> Call us </font> "));

    String termsText = getString(R.string.mf_terms_text);

    SpannableString ss = new SpannableString(termsText);
    // Tapping the linked words opens the terms page inside FragmentHolderActivity; the integer
    // extra selects what that screen hosts.
    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View view) {
        Intent launchFragmentActivity = new Intent(OrderSummaryActivity.this, FragmentHolderActivity.class);
        launchFragmentActivity.putExtra("fragment_holder_intent_data", 8);
        launchFragmentActivity.putExtra("toolbar_title", "Terms");
        startActivity(launchFragmentActivity);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(true);
        ds.setColor(ContextCompat.getColor(OrderSummaryActivity.this, R.color.color_link_blue));
      }
    };
    // the link covers the last 21 characters of the terms text
    ss.setSpan(clickableSpan, termsText.length() - 21, termsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    termsCheckbox.setText(ss);
    // Without LinkMovementMethod the clickable span would not receive taps.
    termsCheckbox.setMovementMethod(LinkMovementMethod.getInstance());

  }

  /**
   * Rates are stored as fractions, so with totalRent 500 and a rate of 0.09 this gives 45.0; it
   * needs orderSummaryObject to be set.
   */
  private double getSGstAmount() {
    return totalRent * orderSummaryObject.getSgst();
  }

  private double getCGstAmount() {
    return totalRent * orderSummaryObject.getCgst();
  }

  /**
   * Turns each entry into a dash bullet followed by a blank line, so {"A", "B"} gives "- A\n\n-
   * B\n\n"; callers trim the trailing breaks.
   */
  private StringBuilder getStringBuilder(String[] stringArray) {
    List<String> arrList = new ArrayList<>(Arrays.asList(stringArray));
    StringBuilder stringBuilder = new StringBuilder();
    for (String string : arrList) {
      stringBuilder.append("- ");
      stringBuilder.append(string);
      stringBuilder.append("\n\n");
    }
    return stringBuilder;
  }

  @OnClick(R.id.callus)
  public void onClickCallUs() {
    presenter.lauchCallusIntent(this);
  }

  /**
   * Marks cash as selected by filling its button green and reverting the online button, then
   * refreshes the payable total without the deposit.
   */
  @OnClick(R.id.cash)
  public void onClickCash() {
    cash.setBackgroundColor(ContextCompat.getColor(this, R.color.color_green));
    cash.setTextColor(ContextCompat.getColor(this, R.color.color_white));

    online.setBackground(ContextCompat.getDrawable(this, R.drawable.grey_border_transparent_background));
    online.setTextColor(ContextCompat.getColor(this, R.color.black_effective));

    isSecurityDepositOnline = false;
    presenter.requestTotalValuePayable(isSecurityDepositOnline);
  }

  /**
   * Mirror of onClickCash: online is highlighted and the payable total is refreshed with the
   * deposit added.
   */
  @OnClick(R.id.online)
  public void onClickOnline() {
    online.setBackgroundColor(ContextCompat.getColor(this, R.color.color_green));
    online.setTextColor(ContextCompat.getColor(this, R.color.color_white));

    cash.setBackground(ContextCompat.getDrawable(this, R.drawable.grey_border_transparent_background));
    cash.setTextColor(ContextCompat.getColor(this, R.color.black_effective));

    isSecurityDepositOnline = true;

    presenter.requestTotalValuePayable(isSecurityDepositOnline);

  }

  /**
   * Fires for user taps and also for the performClick in setData, so the net amount is recomputed
   * either way.
   */
  @OnCheckedChanged(R.id.credits_checkbox)
  public void onCheckedCreditCheckboxCheckBox(boolean checked) {
    presenter.requestNetAmoutAfterCreditsApplied(checked);

  }

  /**
   * Checkout is only requested once the terms box is ticked.
   */
  @OnClick(R.id.next_button)
  public void onClickNextButton() {
    if (termsCheckbox.isChecked())
      presenter.requestCheckoutActivity();
    else
      showMessage("Kindly click on checkbox to proceed.");
  }

  /**
   * Request code 1000 is the one onActivityResult matches; the current totalRent, already reduced
   * by any credits, is passed along.
   */
  @OnClick(R.id.promocode_layout)
  public void onPromocodeLayoutClicked() {
    Intent intent = new Intent(OrderSummaryActivity.this, PromoCodeActivity.class);
    intent.putExtra("parcelable_object", productDetailsObject);
    intent.putExtra("type", "product");
    intent.putExtra("integer", totalRent);
    startActivityForResult(intent, 1000);
  }


  /**
   * Both info targets open the same deposit dialog, with subscription wording when isSubscription
   * is set.
   */
  @OnClick(2131362072)
  public void onDespositInfoClicked() {
    presenter.requestLearnMoreDialog(isSubscription);
  }

  @OnClick(2131362368)
  public void onClickLearnMore() {
    presenter.requestLearnMoreDialog(isSubscription);
  }

  @OnClick(R.id.gstin_number_layout)
  public void onClickGstinLayout() {
    presenter.lauchGstDetailsScreen();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful promo code result with data is handled; a cancelled result leaves any
    // earlier coupon in place.
    if (requestCode == 1000) {
      if (resultCode == RESULT_OK) {
        if (data != null) {
          Coupon couponObject = data.getParcelableExtra("parcelable_object");
          CouponResult couponResultObject = data.getParcelableExtra("parcelable_object_second");

          couponTitle.setText(MessageBuilder.begin("Coupon (").append(couponObject.getCouponCode()).append(")").toString());
          couponTitle.setTextColor(ContextCompat.getColor(this, R.color.color_primary));

          // The discount is shown in parentheses after the currency symbol to read as a deduction.
          couponAmountOff.setText(getString(R.string.rs_sysmbol) + " (" + AppUtils.getStringFromDouble(couponResultObject
              .getAmountOff()) + ")");
          couponAmountOff.setTextColor(ContextCompat.getColor(this, R.color.color_primary));

          // The arrow is swapped for the discount amount, so the row now shows the applied coupon.
          nextImage.setVisibility(View.GONE);
          couponAmountOff.setVisibility(View.VISIBLE);

          // The coupon is stored on the summary so checkout receives it.
          orderSummaryObject.setCouponCodeId(couponObject.getCouponId());
          orderSummaryObject.setCouponCode(couponObject.getCouponCode());

          // The cast truncates, so an amount off of 99.6 is stored as 99, and promoAmount below
          // matches it.
          orderSummaryObject.setCouponAmountOff((int) couponResultObject.getAmountOff());

          promoAmount = (int) couponResultObject.getAmountOff();
          // Recomputed with the current credit state so the coupon and credits are applied
          // together.
          boolean isCreditUsed = creditCheckbox.isChecked();
          presenter.requestNetAmoutAfterCreditsApplied(isCreditUsed);
        }
      }
    }


  }

  @Override
  public void setData(OrderSummary orderSummaryObject) {

    mainLayout.setVisibility(View.VISIBLE);

    this.orderSummaryObject = orderSummaryObject;
    // The selected add-on ids are attached so they travel to checkout with the summary.
    this.orderSummaryObject.setAddedAddonsIdList(addedAddonsList);

    securityDepositAmount = this.orderSummaryObject.getSecurityDeposit();

    // Starts as the full total amount; the credit recalculation at the end of setData overwrites
    // it.
    totalRent = this.orderSummaryObject.getTotalAmount();

    productName.setText(this.orderSummaryObject.getProductName());


    // Subscriptions hide the rent total and the regular deposit row and show the subscription
    // deposit block instead.
    if (isSubscription) {
      addonsDivider.setVisibility(View.GONE);
      totalRentLayout.setVisibility(View.GONE);
      refundableSecurityRelative.setVisibility(View.GONE);
      refundableSecuritySubsView.setVisibility(View.VISIBLE);
      subscriptionSecurityDivider.setVisibility(View.VISIBLE);
      promocodeDivider.setVisibility(View.GONE);
      // Reads as the per-interval charge over the period type times the period count, for example
      // 500/month x 3 after the currency symbol.
      productPrice.setText(getString(R.string.rs_sysmbol) + " " + this.orderSummaryObject.getProductCpd()
          + "/" + productInterval.getPeriodType() + " x " + AppUtils.getStringFromDouble(productInterval.getPeriodTime()));

      // The estimated delivery date from the product's start date is shown in bold, and the
      // deposit bullets are appended after it.
      subsDepositInfoText.setText(Html.fromHtml(MessageBuilder.begin("- Your estimated delivery date is <b>").append(AppUtils.getDate(productDetailsObject.getStartDate())).append("</b>").toString()));

      StringBuilder stringBuilder = getStringBuilder(getResources().getStringArray(R.array.subscription_deposit_info_arr));
      // The delivery charge explanation and amount are shown only when there is a positive charge.
      if (productDetailsObject.getDeliveryCharge() > 0) {
        StringBuilder stringBuilderDelivery = getStringBuilder(getResources().getStringArray(R.array.delivery_charge_info_arr));
        deliveryInfoText.setText(stringBuilderDelivery.toString().trim());
        deliveryChargeValue.setText(getString(R.string.rs_sysmbol) + " " + productDetailsObject.getDeliveryCharge());
      } else {
        deliveryInfoText.setVisibility(View.GONE);
        deliveryChargeText.setVisibility(View.GONE);
        deliveryChargeValue.setVisibility(View.GONE);
      }
      subsDepositInfoText.append(MessageBuilder.begin("\n\n").append(stringBuilder.toString().trim()).toString());

      // Both subscription deposit rows show the full deposit.
      subsDepositValue.setText(getString(R.string.rs_sysmbol) + " " + securityDepositAmount);

      subsNetDepositValue.setText(getString(R.string.rs_sysmbol) + " " + securityDepositAmount);


    } else {
      productPrice.setText(getString(R.string.rs_sysmbol) + " " + this.orderSummaryObject.getDisplayProductAmount());
    }

    // Lists the included items one per line as dash bullets, trimmed so no break trails the last
    // item.
    if (this.orderSummaryObject.getWhatsIncludedList() != null && !this.orderSummaryObject.getWhatsIncludedList().isEmpty()) {
      StringBuilder sb = new StringBuilder();

      for (IncludedObject includedObject : this.orderSummaryObject.getWhatsIncludedList()) {
        sb.append("- ").append(includedObject.getIncludedName()).append("\n");
      }
      productIncludes.setText(sb.toString().trim());
    }

    // The add-ons list gets an adapter only when the summary has add-ons.
    if (this.orderSummaryObject.getAddons() != null && !this.orderSummaryObject.getAddons().isEmpty()) {
      addonsRecyclerview.setHasFixedSize(true);
      addonsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
      addonsRecyclerview.setAdapter(new OrderSummaryAddonsAdapter(this, this.orderSummaryObject.getAddons()));
    }

    // The promo code row is offered only on rentals for users who are not invitees.
    if (!this.orderSummaryObject.isInvitee() && !isSubscription)
      promocodeLayout.setVisibility(View.VISIBLE);
    else
      promocodeLayout.setVisibility(View.GONE);

    // Shown only on rentals with a positive credit balance; performClick ticks the box and fires
    // onCheckedCreditCheckboxCheckBox, so credits are applied by default.
    if (this.orderSummaryObject.getCredits() > 0 && !isSubscription) {
      creditsLayout.setVisibility(View.VISIBLE);
      creditsValue.setText(getString(R.string.rs_sysmbol) + " (" + this.orderSummaryObject.getCredits() + ")");
      creditCheckbox.performClick();
    } else
      creditsLayout.setVisibility(View.GONE);

    // Paid delivery on a rental shows the charge here; on a subscription the charge is shown in
    // the subscription block instead, free delivery on a subscription shows the free text, and
    // self pickup or free rental delivery hides the row.
    if (!productDetailsObject.isSelfPickup() && productDetailsObject.getDeliveryCharge() > 0) {
      if (isSubscription) {
        deliveryLayout.setVisibility(View.GONE);
      } else {
        deliveryLayout.setVisibility(View.VISIBLE);
        deliveryValue.setText(getString(R.string.rs_sysmbol) + " " + productDetailsObject.getDeliveryCharge());
      }
    } else if (!productDetailsObject.isSelfPickup() && productDetailsObject.getDeliveryCharge() == 0 && isSubscription) {
      deliveryLayout.setVisibility(View.VISIBLE);
      deliveryValue.setText(getString(R.string.subscription_delivery_free_text));
    } else {
      deliveryLayout.setVisibility(View.GONE);
    }

    // The stored fraction is multiplied by 100 for the label, so a rate of 0.09 reads as 9
    // percent.
    sgstText.setText(MessageBuilder.begin("SGST(@").append(AppUtils.getStringFromDouble(this.orderSummaryObject.
        getSgst() * 100)).append("%)").toString());

    cgstText.setText(MessageBuilder.begin("CGST(@").append(AppUtils.getStringFromDouble(this.orderSummaryObject.
        getCgst() * 100)).append("%)").toString());

    // Recomputes with whatever the credits box shows now, including when no credits row was shown.
    presenter.requestNetAmoutAfterCreditsApplied(creditCheckbox.isChecked());

    securityDepositValue.setText(getString(R.string.rs_sysmbol) + " " + this.orderSummaryObject.getSecurityDeposit());
    // Defaults the deposit to cash, which clears isSecurityDepositOnline and refreshes the payable
    // total.
    cash.performClick();
  }

  /**
   * Recomputes the rent after promo and credits, both GST amounts and the net amount, then stores
   * the credit choice on the summary and refreshes the payable total.
   */
  @Override
  public void setNetAmoutAfterCreditsApplied(boolean isChecked) {
    int creditsToBeUsed;
    if (orderSummaryObject != null) {
      if (isChecked) {
        // Credits are capped at the rent after promo: with total 1000, promo 200 and credits 300,
        // 300 are used and totalRent becomes 500; with credits 900, 800 are used and totalRent
        // becomes 0.
        if (orderSummaryObject.getTotalAmount() - promoAmount >= orderSummaryObject.getCredits())
          creditsToBeUsed = orderSummaryObject.getCredits();
        else
          creditsToBeUsed = (orderSummaryObject.getTotalAmount() - promoAmount);

        // When credits alone cover the total, rent is set to 0 directly; with credits 1200 on a
        // total of 1000, totalRent is 0 and creditsToBeUsed is 800.
        if (orderSummaryObject.getCredits() >= orderSummaryObject.getTotalAmount())
          totalRent = 0;
        else
          totalRent = orderSummaryObject.getTotalAmount() - promoAmount - creditsToBeUsed;
      } else {
        creditsToBeUsed = 0;
        // Without credits a subscription is charged its per-interval amount, with no promo
        // deducted since the promo row is hidden for subscriptions.
        if (isSubscription) {
          totalRent = orderSummaryObject.getProductCpd();
        } else {
          totalRent = orderSummaryObject.getTotalAmount() - promoAmount;
        }
      }

      totalRentValue.setText(getString(R.string.rs_sysmbol) + " " + totalRent);

      // Prints up to two decimals with no forced zeros, so 45.0 shows as "45" and 44.1 as "44.1".
      DecimalFormat df1 = new DecimalFormat("##.##");

      cgst.setText(getString(R.string.rs_sysmbol) + " " + (df1.format(getCGstAmount())));
      sgst.setText(getString(R.string.rs_sysmbol) + " " + (df1.format(getSGstAmount())));

      // With totalRent 500 and both rates at 0.09 this is 500 + 45 + 45 = 590.0.
      netAmount = totalRent + getCGstAmount() + getSGstAmount();

      // For subscriptions the net row is relabelled with the formatted interval unit and its value
      // carries a "/periodType" suffix.
      if (isSubscription) {
        netAmountText.setTextColor(getResources().getColor(R.color.color_black_opaque));
        netAmountValue.setTextColor(getResources().getColor(R.color.color_black_opaque));
        netAmountText.setText(MessageBuilder.begin("Net ").append(AppUtils.getFormattedSubscriptionIntervalUnit(productInterval.getPeriodType()))
            .append(" Rent").toString());

        // Rounded up for display, so 590.4 shows as 591.
        netAmountValue.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(Math.ceil(netAmount))
            + "/" + productInterval.getPeriodType());
      } else {
        netAmountValue.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(Math
            .ceil(netAmount)));
      }


      // The credit choice and the amount used are stored for checkout.
      orderSummaryObject.setCreditsUsedChecked(isChecked);
      orderSummaryObject.setCreditUsed(creditsToBeUsed);
      // The payable total depends on netAmount, so it is refreshed after every recalculation.
      presenter.requestTotalValuePayable(isSecurityDepositOnline);
    }
  }

  /**
   * Logs an add-to-cart event with the rounded-up net amount in INR, then the matching event
   * through the app's default logger.
   */
  private void logAddToCartEvent() {
    //logging add to cart event
    Answers.getInstance().logAddToCart(new AddToCartEvent()
        .putItemPrice(BigDecimal.valueOf(Math.ceil(netAmount)))
        .putCurrency(Currency.getInstance("INR"))
        .putItemName(productDetailsObject.getProductName())
        .putItemId(productDetailsObject.getProductId()));
    AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.add_to_cart_event), null);
  }

  /**
   * Builds the CleverTap add-to-cart properties: the time slot follows the pickup or delivery
   * mode, and the total paid adds the deposit only when it is paid online, using the unrounded
   * netAmount.
   */
  private void logClevertapEvent() {
    //logging clevertap add to cart summary event

    HashMap<String, Object> clevertapMap = new HashMap<>();
    clevertapMap.put(getString(R.string.clevertap_property_delivery), AppUtils.getDateObjFromString(productDetailsObject
        .getStartDate()));
    clevertapMap.put(getString(R.string.clevertap_property_pick_up), AppUtils.getDateObjFromString(productDetailsObject
        .getEndDate()));
    clevertapMap.put(getString(R.string.clevertap_property_product_name), productDetailsObject.getProductName());
    clevertapMap.put(getString(R.string.clevertap_property_product_price), productDetailsObject.getChargePerDay()
        .getDailyPrice());
    clevertapMap.put(getString(R.string.clevertap_property_self_pick_up_or_delivery_status), (productDetailsObject
        .isSelfPickup()) ? "Self Pickup" : "Delivery");
    clevertapMap.put(getString(R.string.clevertap_property_time_slot), (productDetailsObject.isSelfPickup()) ?
        productDetailsObject.getPickupTimeSlot() : productDetailsObject.getDeliveryTimeSlot());
    clevertapMap.put(getString(R.string.clevertap_property_total_amount_paid), isSecurityDepositOnline ?
        (netAmount + orderSummaryObject.getSecurityDeposit()) : netAmount);
    clevertapMap.put(getString(R.string.clevertap_property_category_Name), productDetailsObject.getProductCatAndSubcat()
        .getCategoryName());
    clevertapMap.put(getString(R.string.clevertap_property_subCategory_Name), productDetailsObject
        .getProductCatAndSubcat()
        .getSubcategoryName());
    clevertapMap.put(getString(R.string.clevertap_property_product_url), productDetailsObject.getProductCatAndSubcat()
        .getUrl());

    AppUtils.addEventsToCleverTap(this, ((AppController) getApplication()).getCleverTapInstance(), getString(R
            .string.clevertap_event_add_to_cart_summary),
        clevertapMap);

    //logging update user event for credits update

    AppUtils.updateUserCreditsToCleverTap(((AppController) getApplication()).getCleverTapInstance(), orderSummaryObject
        .getCredits());
  }

  /**
   * The flag received is the deposit-online choice: a rental paid online gives ceil(netAmount +
   * deposit), so 590.4 plus 2000 gives 2591; cash gives ceil(590.4) = 591; a subscription always
   * shows only the deposit. Nothing happens before setData.
   */
  @Override
  public void setTotalValuePayable(boolean isChecked) {

    if (orderSummaryObject != null && !isSubscription) {
      if (isChecked) {
        MessageBuilder.getAmount(Math.ceil(netAmount + securityDepositAmount),
            new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "), totalPayableValue);
        // The online choice is recorded on the summary and logged as an event.
        orderSummaryObject.setSecurityDepositChecked(true);

        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string
            .order_summary_deposit_check), null);

      } else {
        totalPayableValue.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(Math
            .ceil(netAmount)));
        orderSummaryObject.setSecurityDepositChecked(false);
      }
    } else if (orderSummaryObject != null && isSubscription) {
      totalPayableValue.setText(getString(R.string.rs_sysmbol) + " " + securityDepositAmount);
      orderSummaryObject.setSecurityDepositChecked(false);
    }
  }

  /**
   * Shows the deposit explanation from the layout; for subscription deposits the two answers are
   * replaced with subscription text, and the cancel view dismisses the dialog.
   */
  @Override
  public void showLearnMoreDialog(boolean isSubscriptionDeposit) {
    final Dialog dialog = new Dialog(this, R.style.SlideUpDialogStyle);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.know_more_deposit);
    if (isSubscriptionDeposit) {
      TextView howToPay = (MfTextView) dialog.findViewById(R.id.pay_deposit_answer);
      TextView returnDeposit = (MfTextView) dialog.findViewById(R.id.return_deposit_answer);
      howToPay.setText(getString(R.string.how_to_pay_subscription_deposit_answer));
      returnDeposit.setText(getString(R.string.return_subscription_deposit_answer));
    }
    dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });

    dialog.show();
  }

  @Override
  public void launchCheckoutActivity() {
    //set net amount
    orderSummaryObject.setNetAmount((int) Math.ceil(netAmount));

    // netAmount was stored above rounded up to an int, so checkout sees the same whole amount the
    // screen shows.
    Intent intent = new Intent(OrderSummaryActivity.this, CheckoutActivity.class);
    intent.putExtra("parcelable_object", productDetailsObject);
    intent.putExtra("parcelable_object_second", orderSummaryObject);

    // The interval is passed only for subscriptions, under the same key onCreate reads it from.
    if (isSubscription)
      intent.putExtra("parcelable_object_third", productInterval);

    // Passed as a double, since Math.ceil returns one. A subscription's payable is the deposit
    // alone, as the screen shows; otherwise the deposit is included only when it is paid online.
    intent.putExtra("Total payable", isSubscription ? securityDepositAmount : Math.ceil((isSecurityDepositOnline) ? (netAmount +
        securityDepositAmount) : netAmount));
    // Cash on delivery is passed as false when the summary carries no value.
    intent.putExtra("Cod", (orderSummaryObject.getCod() != null) && orderSummaryObject.getCod());

    startActivity(intent);

    // Analytics are logged after checkout starts, using the amounts and choices as they stand at
    // this moment.
    logAddToCartEvent();
    logClevertapEvent();
  }

}

/*
 * Binds the order summary activity's layout views into its fields, wires their check and click
 * listeners, and undoes all of it on unbind. The one-argument constructor uses the window's decor
 * view as the lookup root and delegates to the two-argument one, which does the lookups and fails
 * fast if a required id is missing or has the wrong type. Each view that carries a listener is
 * also kept in its own view field so that unbind can remove the listener. unbind clears every
 * field it set and works only once.
 */
package com.dallavel.mutterfly.activities.ordersummaryscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class OrderSummaryActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; it becomes null after unbind, which marks the binding as
   * cleared.
   */
  public OrderSummaryActivity target;

  /**
   * Credits checkbox, kept so that unbind can detach its check-change listener.
   */
  public View view2131362025;

  /**
   * Promocode layout, kept so that unbind can detach its click listener.
   */
  public View view2131362626;

  /**
   * Call-us text, kept for listener removal in unbind.
   */
  public View view2131361927;

  /**
   * Cash option, kept for listener removal in unbind.
   */
  public View view2131361941;

  /**
   * Online option, kept for listener removal in unbind.
   */
  public View view2131362525;

  /**
   * Learn-more view. The activity has no field for it, so this is the binding's only reference to
   * it.
   */
  public View view2131362368;

  /**
   * Deposit info text, bound only for its click handler.
   */
  public View view2131362072;

  /**
   * Next button, bound only for its click handler; nextImage is a separate field.
   */
  public View view2131362493;

  /**
   * GSTIN layout, bound only for its click handler.
   */
  public View view2131362248;

  @UiThread
  public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target) {
    // Searches from the decor view, so the activity's layout must already be set or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSummaryActivity_ViewBinding(final OrderSummaryActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field cast and a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", MfTextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_value, "field 'productPrice'", MfTextView.class);
    target.productIncludes = Utils.findRequiredViewAsType(source, R.id.product_includes, "field 'productIncludes'", MfTextView.class);
    target.addonsRecyclerview = Utils.findRequiredViewAsType(source, R.id.addons_recyclerview, "field 'addonsRecyclerview'", RecyclerView.class);
    target.netAmountValue = Utils.findRequiredViewAsType(source, R.id.net_amount_value, "field 'netAmountValue'", MfTextView.class);
    target.securityDepositValue = Utils.findRequiredViewAsType(source, R.id.security_deposit_value, "field 'securityDepositValue'", MfTextView.class);
    target.totalPayableValue = Utils.findRequiredViewAsType(source, R.id.total_payable_value, "field 'totalPayableValue'", MfTextView.class);
    target.creditsValue = Utils.findRequiredViewAsType(source, R.id.credits_value, "field 'creditsValue'", MfTextView.class);
    target.couponAmountOff = Utils.findRequiredViewAsType(source, R.id.coupon_amount_off, "field 'couponAmountOff'", MfTextView.class);
    target.couponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'couponTitle'", MfTextView.class);
    target.nextImage = Utils.findRequiredViewAsType(source, R.id.next_image, "field 'nextImage'", ImageView.class);
    target.termsCheckbox = Utils.findRequiredViewAsType(source, R.id.terms_checkbox, "field 'termsCheckbox'", CheckBox.class);
    // Looked up untyped first so that the same View can take the listener after being cast into
    // the field.
    view = Utils.findRequiredView(source, R.id.credits_checkbox, "field 'creditCheckbox' and method 'onCheckedCreditCheckboxCheckBox'");
    target.creditCheckbox = Utils.castView(view, R.id.credits_checkbox, "field 'creditCheckbox'", CheckBox.class);
    view2131362025 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedCreditCheckboxCheckBox(isChecked);
      }
    });
    target.creditsLayout = Utils.findRequiredViewAsType(source, R.id.mutter_credits_layout, "field 'creditsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.promocode_layout, "field 'promocodeLayout' and method 'onPromocodeLayoutClicked'");
    target.promocodeLayout = Utils.castView(view, R.id.promocode_layout, "field 'promocodeLayout'", LinearLayout.class);
    view2131362626 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables them, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPromocodeLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.callus, "field 'callUs' and method 'onClickCallUs'");
    target.callUs = Utils.castView(view, R.id.callus, "field 'callUs'", MfTextView.class);
    view2131361927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCallUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.cash, "field 'cash' and method 'onClickCash'");
    target.cash = Utils.castView(view, R.id.cash, "field 'cash'", MfTextView.class);
    view2131361941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCash();
      }
    });
    view = Utils.findRequiredView(source, R.id.online, "field 'online' and method 'onClickOnline'");
    target.online = Utils.castView(view, R.id.online, "field 'online'", MfTextView.class);
    view2131362525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOnline();
      }
    });
    // Bound without a type check, so these fields are held as plain View.
    target.addonsDivider = Utils.findRequiredView(source, R.id.addons_divider, "field 'addonsDivider'");
    target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'deliveryLayout'", LinearLayout.class);
    target.totalRentLayout = Utils.findRequiredViewAsType(source, R.id.total_rent_layout, "field 'totalRentLayout'", LinearLayout.class);
    target.deliveryValue = Utils.findRequiredViewAsType(source, R.id.delivery_value, "field 'deliveryValue'", MfTextView.class);
    target.cgstText = Utils.findRequiredViewAsType(source, R.id.cgst_text, "field 'cgstText'", MfTextView.class);
    target.sgstText = Utils.findRequiredViewAsType(source, R.id.sgst_text, "field 'sgstText'", MfTextView.class);
    target.cgst = Utils.findRequiredViewAsType(source, R.id.cgst_value, "field 'cgst'", MfTextView.class);
    target.sgst = Utils.findRequiredViewAsType(source, R.id.sgst_value, "field 'sgst'", MfTextView.class);
    target.totalRentValue = Utils.findRequiredViewAsType(source, R.id.total_rent_value, "field 'totalRentValue'", MfTextView.class);
    target.netAmountText = Utils.findRequiredViewAsType(source, R.id.net_amount_text, "field 'netAmountText'", MfTextView.class);
    target.subsDepositInfoText = Utils.findRequiredViewAsType(source, R.id.subs_deposit_info_text, "field 'subsDepositInfoText'", MfTextView.class);
    target.subsDepositValue = Utils.findRequiredViewAsType(source, R.id.subs_deposit_value, "field 'subsDepositValue'", MfTextView.class);
    target.subsNetDepositValue = Utils.findRequiredViewAsType(source, R.id.subs_net_deposit_value, "field 'subsNetDepositValue'", MfTextView.class);
    target.deliveryInfoText = Utils.findRequiredViewAsType(source, R.id.delivery_info_text, "field 'deliveryInfoText'", MfTextView.class);
    target.deliveryChargeValue = Utils.findRequiredViewAsType(source, R.id.delivery_charge_value, "field 'deliveryChargeValue'", MfTextView.class);
    target.deliveryChargeText = Utils.findRequiredViewAsType(source, R.id.delivery_charge_text, "field 'deliveryChargeText'", MfTextView.class);
    // The refundable security view and the two dividers below are also plain View lookups.
    target.refundableSecuritySubsView = Utils.findRequiredView(source, R.id.refundable_security_subs_view, "field 'refundableSecuritySubsView'");
    target.promocodeDivider = Utils.findRequiredView(source, R.id.promocode_divider, "field 'promocodeDivider'");
    target.subscriptionSecurityDivider = Utils.findRequiredView(source, R.id.subscription_security_divider, "field 'subscriptionSecurityDivider'");
    target.refundableSecurityRelative = Utils.findRequiredViewAsType(source, R.id.refundable_security_relative, "field 'refundableSecurityRelative'", RelativeLayout.class);
    // Bound only for its click; no target field is set, so the lookup message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.learn_more, "method 'onClickLearnMore'");
    view2131362368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLearnMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_info_text, "method 'onDespositInfoClicked'");
    view2131362072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDespositInfoClicked();
      }
    });
    // The next button's click goes to onClickNextButton, and the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onClickNextButton'");
    view2131362493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNextButton();
      }
    });
    // The GSTIN layout opens the GST details flow through onClickGstinLayout, with no field kept
    // on the activity.
    view = Utils.findRequiredView(source, R.id.gstin_number_layout, "method 'onClickGstinLayout'");
    view2131362248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickGstinLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSummaryActivity target = this.target;
    // Guards against a second unbind: target is nulled right after this, so a repeat call throws
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared so the binding no longer holds the activity.
    this.target = null;

    // Nulls every field the constructor filled, so the activity keeps no view references after
    // unbind; views bound only for a listener have no field to clear.
    target.toolbar = null;
    target.mainLayout = null;
    target.productName = null;
    target.productPrice = null;
    target.productIncludes = null;
    target.addonsRecyclerview = null;
    target.netAmountValue = null;
    target.securityDepositValue = null;
    target.totalPayableValue = null;
    target.creditsValue = null;
    target.couponAmountOff = null;
    target.couponTitle = null;
    target.nextImage = null;
    target.termsCheckbox = null;
    target.creditCheckbox = null;
    target.creditsLayout = null;
    target.promocodeLayout = null;
    target.callUs = null;
    target.cash = null;
    target.online = null;
    target.addonsDivider = null;
    target.deliveryLayout = null;
    target.totalRentLayout = null;
    target.deliveryValue = null;
    target.cgstText = null;
    target.sgstText = null;
    target.cgst = null;
    target.sgst = null;
    target.totalRentValue = null;
    target.netAmountText = null;
    target.subsDepositInfoText = null;
    target.subsDepositValue = null;
    target.subsNetDepositValue = null;
    target.deliveryInfoText = null;
    target.deliveryChargeValue = null;
    target.deliveryChargeText = null;
    target.refundableSecuritySubsView = null;
    target.promocodeDivider = null;
    target.subscriptionSecurityDivider = null;
    target.refundableSecurityRelative = null;

    ((CompoundButton) view2131362025).setOnCheckedChangeListener(null);
    // The checkbox's listener was just cleared through a CompoundButton cast, because
    // setOnCheckedChangeListener is not declared on View.
    view2131362025 = null;
    // Each click listener is removed before its field is nulled, so the views stop calling into
    // the activity.
    view2131362626.setOnClickListener(null);
    view2131362626 = null;
    view2131361927.setOnClickListener(null);
    view2131361927 = null;
    view2131361941.setOnClickListener(null);
    view2131361941 = null;
    view2131362525.setOnClickListener(null);
    view2131362525 = null;
    // Learn-more, deposit info, next and GSTIN views are unhooked the same way, although the
    // activity never held them.
    view2131362368.setOnClickListener(null);
    view2131362368 = null;
    view2131362072.setOnClickListener(null);
    view2131362072 = null;
    view2131362493.setOnClickListener(null);
    view2131362493 = null;
    view2131362248.setOnClickListener(null);
    view2131362248 = null;
  }
}

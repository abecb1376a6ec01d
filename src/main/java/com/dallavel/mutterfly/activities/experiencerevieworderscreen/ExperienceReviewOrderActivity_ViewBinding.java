/*
 * Binds the review-order screen's views into fields of an ExperienceReviewOrderActivity and
 * connects four of them to its handler methods, then undoes both in unbind. The constructor looks
 * up each id under a root view, stores the view on the target, and keeps the four views that get
 * listeners in its own fields. unbind nulls the target's fields and detaches those listeners, and
 * it may run only once per binding. Both constructors are marked to run on the UI thread.
 */
package com.dallavel.mutterfly.activities.experiencerevieworderscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ExperienceReviewOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the binding as already cleared.
   */
  public ExperienceReviewOrderActivity target;

  /**
   * This field and the three view fields below hold the views that get listeners: promocode
   * layout, credits checkbox, GSTIN layout and proceed button, in that order. unbind uses them to
   * detach those listeners.
   */
  public View view2131362626;

  public View view2131362025;

  public View view2131362248;

  public View view2131362594;

  @UiThread
  public ExperienceReviewOrderActivity_ViewBinding(ExperienceReviewOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceReviewOrderActivity_ViewBinding(final ExperienceReviewOrderActivity target,
      View source) {
    this.target = target;

    // Reused for each of the four views that need a listener, before it is copied into its own
    // field.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.experienceOrderTitle = Utils.findRequiredViewAsType(source, R.id.experience_order_title, "field 'experienceOrderTitle'", MfTextView.class);
    target.experienceOrderImage = Utils.findRequiredViewAsType(source, R.id.experience_order_image, "field 'experienceOrderImage'", ImageView.class);
    target.experienceOrderGuests = Utils.findRequiredViewAsType(source, R.id.experience_order_guests, "field 'experienceOrderGuests'", MfTextView.class);
    target.experienceOrderDates = Utils.findRequiredViewAsType(source, R.id.experience_order_dates, "field 'experienceOrderDates'", MfTextView.class);
    target.priceIntoGuestsText = Utils.findRequiredViewAsType(source, R.id.price_into_guest_text, "field 'priceIntoGuestsText'", MfTextView.class);
    target.priceIntoGuestsValue = Utils.findRequiredViewAsType(source, R.id.price_into_guest_value, "field 'priceIntoGuestsValue'", MfTextView.class);
    target.totalValue = Utils.findRequiredViewAsType(source, R.id.total_value, "field 'totalValue'", MfTextView.class);
    target.couponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'couponTitle'", MfTextView.class);
    target.couponAmountOff = Utils.findRequiredViewAsType(source, R.id.coupon_amount_off, "field 'couponAmountOff'", MfTextView.class);
    target.nextImage = Utils.findRequiredViewAsType(source, R.id.next_image, "field 'nextImage'", ImageView.class);
    // Looked up and cast in separate steps because this view needs both a field and a click
    // handler; the description names both so a failed lookup reports each.
    view = Utils.findRequiredView(source, R.id.promocode_layout, "field 'promocodeLayout' and method 'onPromocodeLayoutClicked'");
    target.promocodeLayout = Utils.castView(view, R.id.promocode_layout, "field 'promocodeLayout'", LinearLayout.class);
    view2131362626 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first is
    // handled, so a double tap calls onPromocodeLayoutClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPromocodeLayoutClicked();
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.creditsLayout = Utils.findRequiredViewAsType(source, R.id.mutter_credits_layout, "field 'creditsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.credits_checkbox, "field 'creditsCheckbox' and method 'onCheckedCreditCheckboxCheckBox'");
    target.creditsCheckbox = Utils.castView(view, R.id.credits_checkbox, "field 'creditsCheckbox'", CheckBox.class);
    view2131362025 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on every change of checked state, including changes made in code, and passes the
        // new state.
        target.onCheckedCreditCheckboxCheckBox(isChecked);
      }
    });
    target.creditsValue = Utils.findRequiredViewAsType(source, R.id.credits_value, "field 'creditsValue'", MfTextView.class);
    target.cgstText = Utils.findRequiredViewAsType(source, R.id.cgst_text, "field 'cgstText'", MfTextView.class);
    target.sgstText = Utils.findRequiredViewAsType(source, R.id.sgst_text, "field 'sgstText'", MfTextView.class);
    target.cgst = Utils.findRequiredViewAsType(source, R.id.cgst_value, "field 'cgst'", MfTextView.class);
    target.sgst = Utils.findRequiredViewAsType(source, R.id.sgst_value, "field 'sgst'", MfTextView.class);
    target.netAmountValue = Utils.findRequiredViewAsType(source, R.id.net_amount_value, "field 'netAmountValue'", MfTextView.class);
    // The GSTIN layout only gets a click handler; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.gstin_number_layout, "method 'onClickGstinLayout'");
    view2131362248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickGstinLayout();
      }
    });
    // The proceed button, like the GSTIN layout, is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.proceed_payment_button, "method 'onClickProceedToPaymentClicked'");
    view2131362594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickProceedToPaymentClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceReviewOrderActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.experienceOrderTitle = null;
    target.experienceOrderImage = null;
    target.experienceOrderGuests = null;
    target.experienceOrderDates = null;
    target.priceIntoGuestsText = null;
    target.priceIntoGuestsValue = null;
    target.totalValue = null;
    target.couponTitle = null;
    target.couponAmountOff = null;
    target.nextImage = null;
    target.promocodeLayout = null;
    target.mainLayout = null;
    target.creditsLayout = null;
    target.creditsCheckbox = null;
    target.creditsValue = null;
    target.cgstText = null;
    target.sgstText = null;
    target.cgst = null;
    target.sgst = null;
    target.netAmountValue = null;

    // Detaching the listeners matters because each anonymous listener captures target, so a view
    // that outlives the binding would otherwise keep the activity reachable.
    view2131362626.setOnClickListener(null);
    view2131362626 = null;
    ((CompoundButton) view2131362025).setOnCheckedChangeListener(null);
    view2131362025 = null;
    view2131362248.setOnClickListener(null);
    view2131362248 = null;
    view2131362594.setOnClickListener(null);
    view2131362594 = null;
  }
}

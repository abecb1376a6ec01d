/*
 * Binds the views of an ExtendedAddOrderActivity layout to that activity's fields and attaches two
 * click handlers, then reverses all of it in unbind. The constructor looks up each view by id
 * under a root view. Utils fails if a required view is missing or has the wrong type. The two
 * clickable views are kept in fields so unbind can detach their listeners later. The constructor
 * must run before unbind, and unbind may run only once per instance.
 */
package com.dallavel.mutterfly.activities.extendedaddorderscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class ExtendedAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. Unbind sets this back to null, which is how a second unbind
   * call is detected.
   */
  public ExtendedAddOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from the terms text view.
   */
  public View view2131362859;

  /**
   * Kept only so unbind can remove the click listener from the pay button, which has no field in
   * the activity.
   */
  public View view2131362561;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole window. This needs the
   * activity's content view to be set already, or the required lookups fail.
   */
  @UiThread
  public ExtendedAddOrderActivity_ViewBinding(ExtendedAddOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtendedAddOrderActivity_ViewBinding(final ExtendedAddOrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.termsCheckbox = Utils.findRequiredViewAsType(source, R.id.terms_checkbox, "field 'termsCheckbox'", CheckBox.class);
    // This view is both stored in a field and given a click handler. It is fetched as a plain View
    // and cast afterwards, and the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.terms_checkbox_text, "field 'termsCheckboxText' and method 'onClickTermsText'");
    target.termsCheckboxText = Utils.castView(view, R.id.terms_checkbox_text, "field 'termsCheckboxText'", MfTextView.class);
    view2131362859 = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, so a double tap does not call
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTermsText();
      }
    });
    target.rentPerDayValue = Utils.findRequiredViewAsType(source, R.id.rent_per_day_value, "field 'rentPerDayValue'", MfTextView.class);
    target.daysExtended = Utils.findRequiredViewAsType(source, R.id.days_extended_value, "field 'daysExtended'", MfTextView.class);
    target.totalValue = Utils.findRequiredViewAsType(source, R.id.total_value, "field 'totalValue'", MfTextView.class);
    target.pointsText = Utils.findRequiredViewAsType(source, R.id.points_text, "field 'pointsText'", MfTextView.class);
    target.gstText = Utils.findRequiredViewAsType(source, R.id.gst_text, "field 'gstText'", MfTextView.class);
    target.gstValue = Utils.findRequiredViewAsType(source, R.id.gst_value, "field 'gstValue'", MfTextView.class);
    target.netAmountValue = Utils.findRequiredViewAsType(source, R.id.net_amount_value, "field 'netAmountValue'", MfTextView.class);
    // Only a handler is bound here, because the activity keeps no field for the pay button.
    view = Utils.findRequiredView(source, R.id.pay_button, "method 'onClickPayButton'");
    view2131362561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtendedAddOrderActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of acting on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.termsCheckbox = null;
    target.termsCheckboxText = null;
    target.rentPerDayValue = null;
    target.daysExtended = null;
    target.totalValue = null;
    target.pointsText = null;
    target.gstText = null;
    target.gstValue = null;
    target.netAmountValue = null;

    // Clearing the listeners drops the anonymous listeners' hold on the activity through the
    // captured target.
    view2131362859.setOnClickListener(null);
    view2131362859 = null;
    view2131362561.setOnClickListener(null);
    view2131362561 = null;
  }
}

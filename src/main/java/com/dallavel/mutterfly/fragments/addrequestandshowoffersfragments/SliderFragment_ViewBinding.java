/*
 * Connects SliderFragment's annotated fields and click handlers to the views of an inflated
 * layout, and disconnects them again. The constructor looks up each required view by id and
 * assigns it to the matching fragment field. It also wires the edit_date and confirm_next views to
 * onEditDateClicked and onConfirmButtonClicked through DebouncingOnClickListener. unbind reverses
 * this and can be called only once.
 */
package com.dallavel.mutterfly.fragments.addrequestandshowoffersfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;
import com.warkiz.widget.IndicatorSeekBar;

public class SliderFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it is null after unbind.
   */
  public SliderFragment target;

  /**
   * Kept so unbind can remove the click listener from the edit_date view.
   */
  public View view2131362121;

  /**
   * Kept so unbind can remove the click listener from the confirm_next view.
   */
  public View view2131361995;

  @UiThread
  public SliderFragment_ViewBinding(final SliderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type, so the layout must contain every bound id.
    target.policyText = Utils.findRequiredViewAsType(source, R.id.policy_text_view, "field 'policyText'", MfTextView.class);
    target.deliveryDateText = Utils.findRequiredViewAsType(source, R.id.delivery_date, "field 'deliveryDateText'", MfTextView.class);
    target.minPriceText = Utils.findRequiredViewAsType(source, R.id.min_price_text, "field 'minPriceText'", MfTextView.class);
    target.rentPerMonthView = Utils.findRequiredViewAsType(source, R.id.rent_per_month_view, "field 'rentPerMonthView'", MfTextView.class);
    target.depositPriceView = Utils.findRequiredViewAsType(source, R.id.deposit_price_view, "field 'depositPriceView'", MfTextView.class);
    target.rentPeriodType = Utils.findRequiredViewAsType(source, R.id.rent_period_type, "field 'rentPeriodType'", MfTextView.class);
    target.slideBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'slideBar'", IndicatorSeekBar.class);
    view = Utils.findRequiredView(source, R.id.edit_date, "method 'onEditDateClicked'");
    view2131362121 = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a quick double
    // tap does not show the picker or confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_next, "method 'onConfirmButtonClicked'");
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SliderFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policyText = null;
    target.deliveryDateText = null;
    target.minPriceText = null;
    target.rentPerMonthView = null;
    target.depositPriceView = null;
    target.rentPeriodType = null;
    target.slideBar = null;

    view2131362121.setOnClickListener(null);
    view2131362121 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
  }
}

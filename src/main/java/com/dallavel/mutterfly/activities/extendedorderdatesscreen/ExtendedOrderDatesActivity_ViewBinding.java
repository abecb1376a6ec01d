/*
 * Binds the views of an ExtendedOrderDatesActivity layout to its fields and attaches the next
 * button's click handler, then clears them in unbind. The constructor finds each view by id under
 * a root view, and Utils fails if a required view is missing or has the wrong type. The next
 * button is kept in a field only so unbind can detach its listener. The constructor must run
 * before unbind, and unbind may run only once per instance.
 */
package com.dallavel.mutterfly.activities.extendedorderdatesscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.sdk.datepicker.widget.MaterialCalendarView;
import com.dallavel.mutterfly.widgets.MfTextView;

public class ExtendedOrderDatesActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Unbind sets this back to null, which marks the bindings as cleared.
   */
  public ExtendedOrderDatesActivity target;

  /**
   * Holds the next button so unbind can remove its listener; the activity keeps no field for it.
   */
  public View view2131362493;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when this runs.
   */
  @UiThread
  public ExtendedOrderDatesActivity_ViewBinding(ExtendedOrderDatesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtendedOrderDatesActivity_ViewBinding(final ExtendedOrderDatesActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.extended_calender, "field 'calendarView'", MaterialCalendarView.class);
    target.rentPerDayValue = Utils.findRequiredViewAsType(source, R.id.rent_per_day_value, "field 'rentPerDayValue'", MfTextView.class);
    target.daysExtended = Utils.findRequiredViewAsType(source, R.id.days_extended_value, "field 'daysExtended'", MfTextView.class);
    target.totalValue = Utils.findRequiredViewAsType(source, R.id.total_value, "field 'totalValue'", MfTextView.class);
    target.gstText = Utils.findRequiredViewAsType(source, R.id.gst_text, "field 'gstText'", MfTextView.class);
    target.gstValue = Utils.findRequiredViewAsType(source, R.id.gst_value, "field 'gstValue'", MfTextView.class);
    target.netAmountValue = Utils.findRequiredViewAsType(source, R.id.net_amount_value, "field 'netAmountValue'", MfTextView.class);
    // Only a click handler is bound for the next button, with no field.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onClickNextButton'");
    view2131362493 = view;
    // The debouncing listener drops a rapid repeat click, so onClickNextButton is not called twice
    // from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtendedOrderDatesActivity target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mainLayout = null;
    target.calendarView = null;
    target.rentPerDayValue = null;
    target.daysExtended = null;
    target.totalValue = null;
    target.gstText = null;
    target.gstValue = null;
    target.netAmountValue = null;

    // Removing the listener drops the anonymous listener's hold on the activity through the
    // captured target.
    view2131362493.setOnClickListener(null);
    view2131362493 = null;
  }
}

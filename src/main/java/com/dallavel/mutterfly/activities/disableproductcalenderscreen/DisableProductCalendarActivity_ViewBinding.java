/*
 * Connects the activity's annotated fields to views found by id and wires the disable button's
 * click to onDisableItemClicked; unbind reverses all of it. The lookups are required, so a missing
 * or wrongly typed view makes binding fail instead of leaving a null field.
 */
package com.dallavel.mutterfly.activities.disableproductcalenderscreen;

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

public class DisableProductCalendarActivity_ViewBinding implements Unbinder {
  public DisableProductCalendarActivity target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  public View view2131362087;

  @UiThread
  public DisableProductCalendarActivity_ViewBinding(DisableProductCalendarActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisableProductCalendarActivity_ViewBinding(final DisableProductCalendarActivity target,
      View source) {
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.disable_item_button, "field 'disableItemButton' and method 'onDisableItemClicked'");
    target.disableItemButton = Utils.castView(view, R.id.disable_item_button, "field 'disableItemButton'", MfTextView.class);
    view2131362087 = view;
    // A debouncing listener ignores taps in rapid succession, so a double tap calls
    // onDisableItemClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDisableItemClicked();
      }
    });
    target.disableItemCalendar = Utils.findRequiredViewAsType(source, R.id.disable_item_calendar, "field 'disableItemCalendar'", MaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisableProductCalendarActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.toolbar = null;
    target.disableItemButton = null;
    target.disableItemCalendar = null;

    view2131362087.setOnClickListener(null);
    view2131362087 = null;
  }
}

/*
 * Connects CalendarFragment's view fields and click handlers to the inflated layout, then takes
 * that link apart again. The constructor looks up each required view by ID, casts it to its
 * field's type and assigns it, and sets click listeners that call onClickChooseDatesButton and
 * onClickCloseImage. unbind nulls every field and removes both listeners, and it may be called
 * only once.
 */
package com.dallavel.mutterfly.fragments.addrequestandshowoffersfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.sdk.datepicker.widget.MaterialCalendarView;
import com.dallavel.mutterfly.widgets.MfTextView;

public class CalendarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as cleared.
   */
  public CalendarFragment target;

  /**
   * Holds the choose-dates view so unbind can remove its click listener.
   */
  public View view2131361964;

  /**
   * Holds the close image view so unbind can remove its click listener.
   */
  public View view2131361976;

  @UiThread
  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    View view;
    // Fails when the layout lacks the ID or the view is not of the given type; the string names
    // the field in that error.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.order_calender, "field 'calendarView'", MaterialCalendarView.class);
    target.noOfDaysValue = Utils.findRequiredViewAsType(source, R.id.no_of_days_value, "field 'noOfDaysValue'", MfTextView.class);
    target.noOfDaysText = Utils.findRequiredViewAsType(source, R.id.no_of_days_text, "field 'noOfDaysText'", MfTextView.class);
    target.totalRentValue = Utils.findRequiredViewAsType(source, R.id.total_value, "field 'totalRentValue'", MfTextView.class);
    target.totalValueText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'totalValueText'", MfTextView.class);
    target.pricePerDayValue = Utils.findRequiredViewAsType(source, R.id.price_per_day_value, "field 'pricePerDayValue'", MfTextView.class);
    target.pricePerDayText = Utils.findRequiredViewAsType(source, R.id.price_per_day_text, "field 'pricePerDayText'", MfTextView.class);
    // The choose button is looked up once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.choose_dates_button, "field 'chooseDatesButton' and method 'onClickChooseDatesButton'");
    target.chooseDatesButton = Utils.castView(view, R.id.choose_dates_button, "field 'chooseDatesButton'", MfTextView.class);
    view2131361964 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChooseDatesButton();
      }
    });
    target.calenderLayout = Utils.findRequiredViewAsType(source, R.id.calender_layout, "field 'calenderLayout'", RelativeLayout.class);
    target.priceSuggestionLayout = Utils.findRequiredViewAsType(source, R.id.price_suggestion_layout, "field 'priceSuggestionLayout'", RelativeLayout.class);
    target.priceSuggestionText = Utils.findRequiredViewAsType(source, R.id.price_suggestion_text, "field 'priceSuggestionText'", MfTextView.class);
    // The close image gets no field, only its click handler.
    view = Utils.findRequiredView(source, R.id.close_image, "method 'onClickCloseImage'");
    view2131361976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    // A second call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.noOfDaysValue = null;
    target.noOfDaysText = null;
    target.totalRentValue = null;
    target.totalValueText = null;
    target.pricePerDayValue = null;
    target.pricePerDayText = null;
    target.chooseDatesButton = null;
    target.calenderLayout = null;
    target.priceSuggestionLayout = null;
    target.priceSuggestionText = null;

    view2131361964.setOnClickListener(null);
    view2131361964 = null;
    view2131361976.setOnClickListener(null);
    view2131361976 = null;
  }
}

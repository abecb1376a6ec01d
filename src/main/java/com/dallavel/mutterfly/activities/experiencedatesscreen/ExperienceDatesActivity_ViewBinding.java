/*
 * Wires an ExperienceDatesActivity's widgets to its fields and click handlers, and later undoes
 * that wiring. The constructor looks up each view under the given root and stores it on the
 * target. For the six time-slot texts and the choose-dates text, it also keeps the view in a field
 * here and attaches a debouncing click listener that calls the matching target method. unbind may
 * run only once after construction: it nulls the target's view fields, removes each listener and
 * drops the kept views.
 */
package com.dallavel.mutterfly.activities.experiencedatesscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.sdk.datepicker.widget.MaterialCalendarView;
import com.dallavel.mutterfly.widgets.MfTextView;

public class ExperienceDatesActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public ExperienceDatesActivity target;

  /**
   * Views that received click listeners are kept in this and the next six fields so unbind can
   * remove those listeners; each is null after unbind.
   */
  public View view2131362885;

  public View view2131362890;

  public View view2131362889;

  public View view2131362884;

  public View view2131362883;

  public View view2131362886;

  public View view2131361965;

  @UiThread
  public ExperienceDatesActivity_ViewBinding(ExperienceDatesActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found; the layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceDatesActivity_ViewBinding(final ExperienceDatesActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the field if the id is absent or
    // the view has the wrong type, so a layout that drops one of these ids fails here rather than
    // later with a null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.experienceCalender = Utils.findRequiredViewAsType(source, R.id.experience_dates_calendar, "field 'experienceCalender'", MaterialCalendarView.class);
    target.timeSlotsLinearLayout = Utils.findRequiredViewAsType(source, R.id.time_slots_linear, "field 'timeSlotsLinearLayout'", LinearLayout.class);
    target.timeSlotsRowOne = Utils.findRequiredViewAsType(source, R.id.time_slots_row_one, "field 'timeSlotsRowOne'", LinearLayout.class);
    target.timeSlotsRowTwo = Utils.findRequiredViewAsType(source, R.id.time_slots_row_two, "field 'timeSlotsRowTwo'", LinearLayout.class);
    target.timeSlotProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'timeSlotProgressBar'", ProgressBar.class);
    // Looked up untyped first so the same view object can be cast into the field and also receive
    // the click listener; the description names both so a missing view's error points to the field
    // and the handler.
    view = Utils.findRequiredView(source, R.id.time_slot_one, "field 'timeSlotOne' and method 'onClickTimeSlotOne'");
    target.timeSlotOne = Utils.castView(view, R.id.time_slot_one, "field 'timeSlotOne'", MfTextView.class);
    view2131362885 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // on a slot reaches onClickTimeSlotOne once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is the final constructor parameter, not this.target, so the listener would still
        // reach the activity after unbind cleared that field; unbind removes the listener to stop
        // that.
        target.onClickTimeSlotOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_slot_two, "field 'timeSlotTwo' and method 'onClickTimeSlotTwo'");
    target.timeSlotTwo = Utils.castView(view, R.id.time_slot_two, "field 'timeSlotTwo'", MfTextView.class);
    view2131362890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTimeSlotTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_slot_three, "field 'timeSlotThree' and method 'onClickTimeSlotThree'");
    target.timeSlotThree = Utils.castView(view, R.id.time_slot_three, "field 'timeSlotThree'", MfTextView.class);
    view2131362889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTimeSlotThree();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_slot_four, "field 'timeSlotFour' and method 'onClickTimeSlotFour'");
    target.timeSlotFour = Utils.castView(view, R.id.time_slot_four, "field 'timeSlotFour'", MfTextView.class);
    view2131362884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTimeSlotFour();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_slot_five, "field 'timeSlotFive' and method 'onClickTimeSlotFive'");
    target.timeSlotFive = Utils.castView(view, R.id.time_slot_five, "field 'timeSlotFive'", MfTextView.class);
    view2131362883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTimeSlotFive();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_slot_six, "field 'timeSlotSix' and method 'onClickTimeSlotSix'");
    target.timeSlotSix = Utils.castView(view, R.id.time_slot_six, "field 'timeSlotSix'", MfTextView.class);
    view2131362886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTimeSlotSix();
      }
    });
    // chooseDate follows the same pattern as the six slots: a bound field, a kept view and a
    // debounced click to onClickChooseDates.
    view = Utils.findRequiredView(source, R.id.choose_dates_text, "field 'chooseDate' and method 'onClickChooseDates'");
    target.chooseDate = Utils.castView(view, R.id.choose_dates_text, "field 'chooseDate'", MfTextView.class);
    view2131361965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickChooseDates();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceDatesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these nulls, any later use of these fields in the activity hits null.
    target.toolbar = null;
    target.experienceCalender = null;
    target.timeSlotsLinearLayout = null;
    target.timeSlotsRowOne = null;
    target.timeSlotsRowTwo = null;
    target.timeSlotProgressBar = null;
    target.timeSlotOne = null;
    target.timeSlotTwo = null;
    target.timeSlotThree = null;
    target.timeSlotFour = null;
    target.timeSlotFive = null;
    target.timeSlotSix = null;
    target.chooseDate = null;

    // Each listener holds the activity through its captured target, so it is detached before the
    // kept reference is dropped.
    view2131362885.setOnClickListener(null);
    view2131362885 = null;
    view2131362890.setOnClickListener(null);
    view2131362890 = null;
    view2131362889.setOnClickListener(null);
    view2131362889 = null;
    view2131362884.setOnClickListener(null);
    view2131362884 = null;
    view2131362883.setOnClickListener(null);
    view2131362883 = null;
    view2131362886.setOnClickListener(null);
    view2131362886 = null;
    view2131361965.setOnClickListener(null);
    view2131361965 = null;
  }
}

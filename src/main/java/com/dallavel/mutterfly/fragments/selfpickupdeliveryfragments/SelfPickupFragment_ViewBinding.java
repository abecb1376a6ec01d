/*
 * Connects a SelfPickupFragment to its layout through ButterKnife. The constructor finds each
 * required view by id, casts it to the field's type and assigns it to the fragment. It also
 * attaches listeners that route spinner selection, drop-down icon clicks and order preview clicks
 * to the fragment's handlers. Views that carry a listener are held here as well, so unbind can
 * detach them after setting every bound field on the fragment to null. Construct it on the UI
 * thread after the layout is inflated, and call unbind only once.
 */
package com.dallavel.mutterfly.fragments.selfpickupdeliveryfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

public class SelfPickupFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this first; a null target marks the bindings as already released.
   */
  public SelfPickupFragment target;

  public View timeSlotSpinnerView;

  public View dropDownIconView;

  public View orderPreviewButtonView;

  @UiThread
  public SelfPickupFragment_ViewBinding(final SelfPickupFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup makes ButterKnife throw if the id is missing or the view has another type, with
    // the quoted field name in the message.
    target.warehouseRecycleview = Utils.findRequiredViewAsType(source, R.id.warehouse_recyclerview, "field 'warehouseRecycleview'", RecyclerView.class);
    target.timeSlotTitle = Utils.findRequiredViewAsType(source, R.id.time_slot_text, "field 'timeSlotTitle'", MfTextView.class);
    target.timeSlotSubtitle = Utils.findRequiredViewAsType(source, R.id.time_slot_sub_text, "field 'timeSlotSubtitle'", MfTextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", MfTextView.class);
    view = Utils.findRequiredView(source, R.id.spinner_time_slots, "field 'timeSlotSpinner' and method 'onItemSelectedTimeSlotSpinner'");
    target.timeSlotSpinner = Utils.castView(view, R.id.spinner_time_slots, "field 'timeSlotSpinner'", AppCompatSpinner.class);
    timeSlotSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the AdapterView, cast to Spinner, reaches the fragment, which then reads the
        // selected position and item from it.
        target.onItemSelectedTimeSlotSpinner(Utils.castParam(p0, "onItemSelected", 0, "onItemSelectedTimeSlotSpinner", 0, Spinner.class));
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.timeSlotDeliveryText = Utils.findRequiredViewAsType(source, R.id.timeslot_delivery_text, "field 'timeSlotDeliveryText'", MfTextView.class);
    target.selfPickupPhone = Utils.findRequiredViewAsType(source, R.id.self_pickup_phone, "field 'selfPickupPhone'", MfEditText.class);
    target.durationDescriptionText = Utils.findRequiredViewAsType(source, R.id.duration_description_text, "field 'durationDescriptionText'", MfTextView.class);
    // Bound as a plain View because the fragment only uses it as a focus target.
    target.timeslotConst = Utils.findRequiredView(source, R.id.slots_view, "field 'timeslotConst'");
    view = Utils.findRequiredView(source, R.id.drop_down_icon, "method 'onClickDropDownIcon'");
    dropDownIconView = view;
    // Debounced so a fast double tap opens the spinner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDropDownIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_preview_button, "method 'onClickOrderPreviewButton'");
    orderPreviewButtonView = view;
    // Debounced so a fast double tap sends a single order preview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrderPreviewButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfPickupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warehouseRecycleview = null;
    target.timeSlotTitle = null;
    target.timeSlotSubtitle = null;
    target.startDate = null;
    target.timeSlotSpinner = null;
    target.mainLayout = null;
    target.timeSlotDeliveryText = null;
    target.selfPickupPhone = null;
    target.durationDescriptionText = null;
    target.timeslotConst = null;

    ((AdapterView<?>) timeSlotSpinnerView).setOnItemSelectedListener(null);
    timeSlotSpinnerView = null;
    dropDownIconView.setOnClickListener(null);
    dropDownIconView = null;
    orderPreviewButtonView.setOnClickListener(null);
    orderPreviewButtonView = null;
  }
}

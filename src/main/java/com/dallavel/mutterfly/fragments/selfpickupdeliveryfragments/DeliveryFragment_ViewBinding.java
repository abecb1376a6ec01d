/*
 * Connects a DeliveryFragment to the views of its inflated layout through ButterKnife. The
 * constructor looks up each required view by id in the source view, casts it to the field's type
 * and stores it on the fragment. It also attaches listeners that call the fragment's handlers for
 * the time-slot spinner, the edit-address text, the drop-down icon and the order preview button.
 * Views that got a listener are kept in fields here so that unbind can detach those listeners
 * later. Construction must happen on the UI thread before the fragment uses its views, and unbind
 * may run only once.
 */
package com.dallavel.mutterfly.fragments.selfpickupdeliveryfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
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

public class DeliveryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  public DeliveryFragment target;

  /**
   * Kept only so unbind can remove the listener; the same view also sits in target.timeSlotSpinner
   * until unbind.
   */
  public View timeSlotSpinnerView;

  public View editTextView;

  public View dropDownIconView;

  public View orderPreviewButtonView;

  @UiThread
  public DeliveryFragment_ViewBinding(final DeliveryFragment target, View source) {
    this.target = target;

    View view;
    target.timeSlotTitle = Utils.findRequiredViewAsType(source, R.id.time_slot_text, "field 'timeSlotTitle'", MfTextView.class);
    target.timeSlotSubtitle = Utils.findRequiredViewAsType(source, R.id.time_slot_sub_text, "field 'timeSlotSubtitle'", MfTextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", MfTextView.class);
    // Looked up as a plain View first because the same view serves both the field and the
    // selection listener; a missing id makes ButterKnife throw with this description in the
    // message.
    view = Utils.findRequiredView(source, R.id.spinner_time_slots, "field 'timeSlotSpinner' and method 'onItemSelectedTimeSlotSpinner'");
    target.timeSlotSpinner = Utils.castView(view, R.id.spinner_time_slots, "field 'timeSlotSpinner'", AppCompatSpinner.class);
    timeSlotSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // The AdapterView is cast to Spinner before the call; the clicked view, position and id
        // are not passed, so the fragment reads the selection from the spinner itself.
        target.onItemSelectedTimeSlotSpinner(Utils.castParam(p0, "onItemSelected", 0, "onItemSelectedTimeSlotSpinner", 0, Spinner.class));
      }

      // Clearing the selection has no effect on the fragment.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.line1, "field 'lineOne'", MfEditText.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.line2, "field 'lineTwo'", MfEditText.class);
    target.pincode = Utils.findRequiredViewAsType(source, R.id.pincode, "field 'pincode'", MfEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", MfEditText.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", MfTextView.class);
    target.enterAddresslayout = Utils.findRequiredViewAsType(source, R.id.enter_address_layout, "field 'enterAddresslayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'editText' and method 'onClickEditAddress'");
    target.editText = Utils.castView(view, R.id.edit_text, "field 'editText'", MfTextView.class);
    editTextView = view;
    // The debouncing listener filters out rapid repeated taps, so a quick double tap does not run
    // onClickEditAddress twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditAddress();
      }
    });
    target.durationDescriptionText = Utils.findRequiredViewAsType(source, R.id.duration_description_text, "field 'durationDescriptionText'", MfTextView.class);
    target.slotView = Utils.findRequiredView(source, R.id.slots_view, "field 'slotView'");
    target.deliveryTimeSlotsView = Utils.findRequiredView(source, R.id.delivery_time_slots_view, "field 'deliveryTimeSlotsView'");
    // Only a click handler is bound here; the fragment keeps no field for the icon.
    view = Utils.findRequiredView(source, R.id.drop_down_icon, "method 'onClickDropDownIcon'");
    dropDownIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDropDownIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_preview_button, "method 'onClickOrderPreviewButton'");
    orderPreviewButtonView = view;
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
    DeliveryFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSlotTitle = null;
    target.timeSlotSubtitle = null;
    target.startDate = null;
    target.timeSlotSpinner = null;
    target.lineOne = null;
    target.lineTwo = null;
    target.pincode = null;
    target.phone = null;
    target.addressText = null;
    target.enterAddresslayout = null;
    target.editText = null;
    target.durationDescriptionText = null;
    target.slotView = null;
    target.deliveryTimeSlotsView = null;

    ((AdapterView<?>) timeSlotSpinnerView).setOnItemSelectedListener(null);
    timeSlotSpinnerView = null;
    editTextView.setOnClickListener(null);
    editTextView = null;
    dropDownIconView.setOnClickListener(null);
    dropDownIconView = null;
    orderPreviewButtonView.setOnClickListener(null);
    orderPreviewButtonView = null;
  }
}

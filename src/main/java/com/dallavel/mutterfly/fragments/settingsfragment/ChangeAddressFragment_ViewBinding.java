/*
 * Connects ChangeAddressFragment's annotated fields to views in the inflated layout and routes
 * taps on the bottom button to onClickContinueButton. The constructor looks up each view by id and
 * fails if a required view is absent or of the wrong type. unbind reverses this: it nulls every
 * field and removes the click listener. The binding holds the fragment in target until unbind,
 * which may run only once.
 */
package com.dallavel.mutterfly.fragments.settingsfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

public class ChangeAddressFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  public ChangeAddressFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  public View bottomContinueView;

  @UiThread
  public ChangeAddressFragment_ViewBinding(final ChangeAddressFragment target, View source) {
    this.target = target;

    View view;
    // One view backs both the continueButton field and the click handler, so it is looked up once
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.bottom_continue_text, "field 'continueButton' and method 'onClickContinueButton'");
    target.continueButton = Utils.castView(view, R.id.bottom_continue_text, "field 'continueButton'", MfTextView.class);
    bottomContinueView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap triggers a single save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinueButton();
      }
    });
    target.addressLineOne = Utils.findRequiredViewAsType(source, R.id.address_text_one, "field 'addressLineOne'", MfEditText.class);
    target.addressLineTwo = Utils.findRequiredViewAsType(source, R.id.address_text_two, "field 'addressLineTwo'", MfEditText.class);
    target.addressLineFour = Utils.findRequiredViewAsType(source, R.id.address_text_four, "field 'addressLineFour'", MfEditText.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", MfTextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userName'", MfTextView.class);
    target.editAddressButton = Utils.findRequiredViewAsType(source, R.id.edit_address_button, "field 'editAddressButton'", MfTextView.class);
    target.addAddressLayout = Utils.findRequiredViewAsType(source, R.id.add_address_layout, "field 'addAddressLayout'", LinearLayout.class);
    target.existingAddressLayout = Utils.findRequiredViewAsType(source, R.id.existing_address_layout, "field 'existingAddressLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailText'", MfEditText.class);
    // emailDivider is a plain View, so no cast is needed.
    target.emailDivider = Utils.findRequiredView(source, R.id.email_divider, "field 'emailDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAddressFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueButton = null;
    target.addressLineOne = null;
    target.addressLineTwo = null;
    target.addressLineFour = null;
    target.addressText = null;
    target.userName = null;
    target.editAddressButton = null;
    target.addAddressLayout = null;
    target.existingAddressLayout = null;
    target.mainLayout = null;
    target.emailText = null;
    target.emailDivider = null;

    // Removing the listener also drops its captured reference to the fragment.
    bottomContinueView.setOnClickListener(null);
    bottomContinueView = null;
  }
}

/*
 * Looks up the views of an OTPFragment's layout, stores them in the fragment's fields and wires
 * four click listeners that forward to the fragment's handler methods. The constructor must run on
 * the UI thread after the layout is inflated, and each lookup throws with the quoted field or
 * method name if its id is missing or the view has another type. It keeps the four clickable views
 * itself, so unbind can detach their listeners and then clear both the fragment's fields and its
 * own.
 */
package com.dallavel.mutterfly.fragments.settingsfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

/**
 * Binds the number and OTP steps of OTPFragment and their four clicks. The send-OTP button is the
 * id the fragment names by number (2131362547), pinned as otpFAB.
 */
public class OTPFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  public OTPFragment target;

  public View changeNumberView;

  public View resendTimerView;

  public View confirmFABView;

  public View otpFABView;

  @UiThread
  public OTPFragment_ViewBinding(final OTPFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view. The view is looked up once, cast into a field
    // where there is one, kept in a member for unbind, then given its listener.
    View view;
    target.mobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.et_mobile_num, "field 'mobileNumberEditText'", MfEditText.class);
    view = Utils.findRequiredView(source, R.id.changeNumber, "field 'changeNumberText' and method 'onClickChangeNumber'");
    target.changeNumberText = Utils.castView(view, R.id.changeNumber, "field 'changeNumberText'", MfTextView.class);
    changeNumberView = view;
    // DebouncingOnClickListener drops further clicks that arrive before its reset runs, so a
    // double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeNumber();
      }
    });
    target.otpEditText = Utils.findRequiredViewAsType(source, R.id.et_otp1, "field 'otpEditText'", MfEditText.class);
    view = Utils.findRequiredView(source, R.id.resend_timer, "field 'timerText' and method 'onClickResendTimer'");
    target.timerText = Utils.castView(view, R.id.resend_timer, "field 'timerText'", MfTextView.class);
    resendTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResendTimer();
      }
    });
    target.enterOtpLayout = Utils.findRequiredViewAsType(source, R.id.view2, "field 'enterOtpLayout'", LinearLayout.class);
    target.mobileNumberLayout = Utils.findRequiredViewAsType(source, R.id.view1, "field 'mobileNumberLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirmFAB, "field 'confirm' and method 'onClickResendOtpFabButton'");
    target.confirm = Utils.castView(view, R.id.confirmFAB, "field 'confirm'", FloatingActionButton.class);
    confirmFABView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResendOtpFabButton();
      }
    });
    // The send button has no field, so only the click method is bound to it.
    view = Utils.findRequiredView(source, R.id.otpFAB, "method 'onClickOtpFabButton'");
    otpFABView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOtpFabButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from reaching views of a torn-down layout; code that
    // uses them after unbind sees null.
    target.mobileNumberEditText = null;
    target.changeNumberText = null;
    target.otpEditText = null;
    target.timerText = null;
    target.enterOtpLayout = null;
    target.mobileNumberLayout = null;
    target.confirm = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener holds the fragment and would keep it alive through any view that outlives it.
    changeNumberView.setOnClickListener(null);
    changeNumberView = null;
    resendTimerView.setOnClickListener(null);
    resendTimerView = null;
    confirmFABView.setOnClickListener(null);
    confirmFABView = null;
    otpFABView.setOnClickListener(null);
    otpFABView = null;
  }
}

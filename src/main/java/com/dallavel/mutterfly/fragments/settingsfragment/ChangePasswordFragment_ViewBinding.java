/*
 * Wires ChangePasswordFragment's three password fields and its submit button to views in the
 * inflated layout. Submit taps reach onClickSubmitButton through a debouncing listener. unbind
 * nulls those fields, removes the listener and marks the binding released, so it must not be
 * called twice.
 */
package com.dallavel.mutterfly.fragments.settingsfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfEditText;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  public ChangePasswordFragment target;

  public View submitView;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.currentpassword = Utils.findRequiredViewAsType(source, R.id.current_pswd, "field 'currentpassword'", MfEditText.class);
    target.newpassword = Utils.findRequiredViewAsType(source, R.id.newpswd, "field 'newpassword'", MfEditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmpass, "field 'confirmPassword'", MfEditText.class);
    // The submit view backs both the field and the click handler, so one lookup is cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClickSubmitButton'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", MfButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmitButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentpassword = null;
    target.newpassword = null;
    target.confirmPassword = null;
    target.submit = null;

    // Detaching the listener releases its captured reference to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

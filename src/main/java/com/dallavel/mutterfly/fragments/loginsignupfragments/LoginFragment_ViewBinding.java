/*
 * Connects LoginFragment's nine view fields to the inflated layout. It attaches debounced click
 * listeners for the Facebook button, the main action button and the forgot-password link. Those
 * three views are both assigned to the fragment and kept here so unbind can detach their
 * listeners. unbind nulls every field and listener, and throws if called a second time.
 */
package com.dallavel.mutterfly.fragments.loginsignupfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

public class LoginFragment_ViewBinding implements Unbinder {
  public LoginFragment target;

  public View viewFbAction;

  public View viewBtnAction;

  public View viewForgotPassword;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'userName'", MfEditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'email'", MfEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'password'", MfEditText.class);
    target.referalIcon = Utils.findRequiredViewAsType(source, R.id.image_referal, "field 'referalIcon'", ImageView.class);
    target.referal = Utils.findRequiredViewAsType(source, R.id.etRefereal, "field 'referal'", MfEditText.class);
    // For a view that is both a field and a click target, one findRequiredView call serves both,
    // and castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.fbAction, "field 'fbActionButton' and method 'onClickFacebookButton'");
    target.fbActionButton = Utils.castView(view, R.id.fbAction, "field 'fbActionButton'", Button.class);
    viewFbAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through because the handler declares a View parameter.
        target.onClickFacebookButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'actionButton' and method 'onClickActionButton'");
    target.actionButton = Utils.castView(view, R.id.btnAction, "field 'actionButton'", MfButton.class);
    viewBtnAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickActionButton(v);
      }
    });
    // This view is still required even though initFragment hides it, so a layout lacking imageone
    // fails binding.
    target.usernameIcon = Utils.findRequiredViewAsType(source, R.id.imageone, "field 'usernameIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'onClickForgotPassword'");
    target.forgotPassword = Utils.castView(view, R.id.forgot_password, "field 'forgotPassword'", MfTextView.class);
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgotPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat unbind hit the throw above.
    this.target = null;

    target.userName = null;
    target.email = null;
    target.password = null;
    target.referalIcon = null;
    target.referal = null;
    target.fbActionButton = null;
    target.actionButton = null;
    target.usernameIcon = null;
    target.forgotPassword = null;

    // Detaching the listeners stops a late tap from reaching handlers that read the fields just
    // nulled.
    viewFbAction.setOnClickListener(null);
    viewFbAction = null;
    viewBtnAction.setOnClickListener(null);
    viewBtnAction = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
  }
}

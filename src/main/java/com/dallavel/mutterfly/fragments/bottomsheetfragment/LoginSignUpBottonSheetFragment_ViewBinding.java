/*
 * Binds LoginSignUpBottonSheetFragment's three display views and three click handlers to an
 * inflated layout, and releases them. The constructor looks up each required id and sets the image
 * and text fields. It attaches a DebouncingOnClickListener to signup_text, login_text and
 * fb_button that calls onClickSignUp, onClickLogin and onClickfbButton. unbind clears the fields
 * and listeners and throws if called twice.
 */
package com.dallavel.mutterfly.fragments.bottomsheetfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class LoginSignUpBottonSheetFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public LoginSignUpBottonSheetFragment target;

  /**
   * Holds the signup_text view so unbind can remove its listener.
   */
  public View view2131362777;

  /**
   * Holds the login_text view so unbind can remove its listener.
   */
  public View view2131362396;

  /**
   * Holds the fb_button view so unbind can remove its listener.
   */
  public View view2131362186;

  @UiThread
  public LoginSignUpBottonSheetFragment_ViewBinding(final LoginSignUpBottonSheetFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not the expected class, and names the
    // field in the message.
    target.loginPlaceholderImage = Utils.findRequiredViewAsType(source, R.id.login_placeholder_image, "field 'loginPlaceholderImage'", ImageView.class);
    target.loginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'loginTitle'", MfTextView.class);
    target.loginSubtitle = Utils.findRequiredViewAsType(source, R.id.login_subtitle, "field 'loginSubtitle'", MfTextView.class);
    view = Utils.findRequiredView(source, R.id.signup_text, "method 'onClickSignUp'");
    view2131362777 = view;
    // Debouncing drops clicks that follow too closely, so one tap reaches the fragment's listener
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_text, "method 'onClickLogin'");
    view2131362396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_button, "method 'onClickfbButton'");
    view2131362186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfbButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSignUpBottonSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPlaceholderImage = null;
    target.loginTitle = null;
    target.loginSubtitle = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the fragment.
    view2131362777.setOnClickListener(null);
    view2131362777 = null;
    view2131362396.setOnClickListener(null);
    view2131362396 = null;
    view2131362186.setOnClickListener(null);
    view2131362186 = null;
  }
}

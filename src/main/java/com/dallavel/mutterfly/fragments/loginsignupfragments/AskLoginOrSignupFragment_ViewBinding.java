/*
 * Binds AskLoginOrSignupFragment's image and two text fields. Taps on the sign-up text, login text
 * and Facebook button are routed to the fragment's handlers through debounced listeners. The three
 * clickable views are kept here only so unbind can remove their listeners; they are not assigned
 * to the fragment. unbind clears the fragment's fields, detaches the listeners and can run only
 * once.
 */
package com.dallavel.mutterfly.fragments.loginsignupfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class AskLoginOrSignupFragment_ViewBinding implements Unbinder {
  public AskLoginOrSignupFragment target;

  public View viewSignupText;

  public View viewLoginText;

  public View viewFbButton;

  @UiThread
  public AskLoginOrSignupFragment_ViewBinding(final AskLoginOrSignupFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, so a
    // mismatched layout fails during onCreateView.
    target.loginPlaceholder = Utils.findRequiredViewAsType(source, R.id.login_placeholder_image, "field 'loginPlaceholder'", ImageView.class);
    target.loginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'loginTitle'", MfTextView.class);
    target.loginSubtitle = Utils.findRequiredViewAsType(source, R.id.login_subtitle, "field 'loginSubtitle'", MfTextView.class);
    // The local view variable is reused for each clickable view; only the field copy survives for
    // unbind.
    view = Utils.findRequiredView(source, R.id.signup_text, "method 'onClickSignUp'");
    viewSignupText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_text, "method 'onClickLogin'");
    viewLoginText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_button, "method 'onClickfbButton'");
    viewFbButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickfbButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskLoginOrSignupFragment target = this.target;
    // Because target is nulled right after this check, any later call takes the throw branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPlaceholder = null;
    target.loginTitle = null;
    target.loginSubtitle = null;

    // Removing the listeners breaks the path from these views back to the fragment, whose handlers
    // would otherwise run with nulled fields.
    viewSignupText.setOnClickListener(null);
    viewSignupText = null;
    viewLoginText.setOnClickListener(null);
    viewLoginText = null;
    viewFbButton.setOnClickListener(null);
    viewFbButton = null;
  }
}

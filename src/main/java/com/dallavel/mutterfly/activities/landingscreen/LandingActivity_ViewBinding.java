/*
 * Connects LandingActivity's layout to its fields and click handlers. The constructor looks up
 * each view by id, stores two of them in the activity's fields, and attaches click listeners that
 * call the matching @OnClick methods. References to the four clickable views are kept so unbind
 * can detach their listeners, and unbind may run only once per binding.
 */
package com.dallavel.mutterfly.activities.landingscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class LandingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  public LandingActivity target;

  public View view2131362398;

  public View view2131362131;

  public View view2131362863;

  public View view2131362593;

  @UiThread
  public LandingActivity_ViewBinding(LandingActivity target) {
    // With no root given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandingActivity_ViewBinding(final LandingActivity target, View source) {
    this.target = target;

    View view;
    target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'fbLoginButton'", LoginButton.class);
    // email_text is both a bound field and a click target, so one lookup serves both, and the
    // description names both uses for the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.email_text, "field 'signupLoginByEmail' and method 'onClickLoginWithEmail'");
    target.signupLoginByEmail = Utils.castView(view, R.id.email_text, "field 'signupLoginByEmail'", MfTextView.class);
    view2131362131 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLoginWithEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.loging_with_fb, "method 'onClickLoginWithFacebook'");
    view2131362398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLoginWithFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_text, "method 'onClickTerms'");
    view2131362863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_text, "method 'onClickPrivacyPolicy'");
    view2131362593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPrivacyPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingActivity target = this.target;
    // A second call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fbLoginButton = null;
    target.signupLoginByEmail = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131362131.setOnClickListener(null);
    view2131362131 = null;
    view2131362398.setOnClickListener(null);
    view2131362398 = null;
    view2131362863.setOnClickListener(null);
    view2131362863 = null;
    view2131362593.setOnClickListener(null);
    view2131362593 = null;
  }
}

/*
 * Looks up the tab layout, pager and Facebook button for LoginSignUpActivity by id and stores them
 * in its fields; unlike the landing binding it attaches no click listeners. unbind clears the
 * fields and may be called only once, since a second call throws IllegalStateException.
 */
package com.dallavel.mutterfly.activities.loginsignupscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.dallavel.mutterfly.R;

public class LoginSignUpActivity_ViewBinding implements Unbinder {
  public LoginSignUpActivity target;

  @UiThread
  public LoginSignUpActivity_ViewBinding(LoginSignUpActivity target) {
    // Without a given root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSignUpActivity_ViewBinding(LoginSignUpActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'fbLoginButton'", LoginButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.fbLoginButton = null;
  }
}

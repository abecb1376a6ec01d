/*
 * Binding helper that looks up the profile activity's toolbar, text fields, image and content
 * container, assigns them to its fields and releases them again on unbind.
 */
package com.dallavel.mutterfly.activities.profilescreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class ProfileActivity_ViewBinding implements Unbinder {
  public ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // Each typed lookup fails at bind time if the id is absent from the layout or the view has a
    // different class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.work = Utils.findRequiredViewAsType(source, R.id.work, "field 'work'", MfTextView.class);
    target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", MfTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", MfTextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    // mainLayout is a plain View, so it is found with findRequiredView, without a type check.
    target.mainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // Only the first unbind succeeds; it nulls target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.toolbar = null;
    target.work = null;
    target.education = null;
    target.name = null;
    target.profileImage = null;
    target.mainLayout = null;
  }
}

/*
 * Connects EditProfileActivity's annotated fields to the views in its layout, attaches click
 * handlers, and removes both again in unbind. The one-argument constructor searches from the
 * activity window's decor view. The two-argument constructor looks up each id through Utils, which
 * fails if a required view is missing or has the wrong type. The three clickable views are also
 * kept here so that unbind can remove their listeners.
 */
package com.dallavel.mutterfly.activities.editprofilescreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  public EditProfileActivity target;

  /**
   * These three fields hold the avatar, birthday and phone views; unbind clears their listeners
   * and then the fields.
   */
  public View view2131362311;

  public View view2131362115;

  public View view2131362126;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.imguserdet, "field 'userProfileImage' and method 'onClickUserProfileImage'");
    target.userProfileImage = Utils.castView(view, R.id.imguserdet, "field 'userProfileImage'", ImageView.class);
    view2131362311 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserProfileImage();
      }
    });
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", MfEditText.class);
    target.work = Utils.findRequiredViewAsType(source, R.id.work, "field 'work'", MfEditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.editProfetName, "field 'name'", MfEditText.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.editProfgender, "field 'gender'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.editProfbirhtday, "field 'birthday' and method 'onClickEditBirthday'");
    target.birthday = Utils.castView(view, R.id.editProfbirhtday, "field 'birthday'", MfTextView.class);
    view2131362115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.editprofphoneno, "field 'phoneNumber' and method 'onClickEditProfile'");
    target.phoneNumber = Utils.castView(view, R.id.editprofphoneno, "field 'phoneNumber'", MfTextView.class);
    view2131362126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditProfile();
      }
    });
    target.email = Utils.findRequiredViewAsType(source, R.id.editProfetEmail, "field 'email'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A null target marks a binding that has already been cleared, so a second unbind throws. The
    // target is set to null first so this guard keeps working.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field of the activity is cleared, so the activity no longer refers to these views
    // after unbinding.
    target.toolbar = null;
    target.userProfileImage = null;
    target.school = null;
    target.work = null;
    target.name = null;
    target.gender = null;
    target.birthday = null;
    target.phoneNumber = null;
    target.email = null;

    view2131362311.setOnClickListener(null);
    view2131362311 = null;
    view2131362115.setOnClickListener(null);
    view2131362115 = null;
    view2131362126.setOnClickListener(null);
    view2131362126 = null;
  }
}

/*
 * Connects SettingsActivity's annotated fields and click handlers to views in its layout, and
 * undoes that in unbind. The constructor finds each required view by ID under the given root,
 * fills five fields of the activity and gives thirteen rows a debouncing click listener that calls
 * the matching activity method. Those rows are kept in the View fields so that unbind can later
 * detach their listeners. unbind must run at most once: it nulls the activity fields, removes
 * every listener and clears its own references.
 */
package com.dallavel.mutterfly.activities.settingscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as already released.
   */
  public SettingsActivity target;

  /**
   * This field and the twelve below each keep one clicked row so unbind can remove its listener;
   * the constructor sets each pairing, for example this one holds change_password_layout.
   */
  public View view2131361958;

  public View view2131362971;

  public View view2131362123;

  public View view2131361955;

  public View view2131361956;

  public View view2131361834;

  public View view2131362348;

  public View view2131362181;

  public View view2131362191;

  public View view2131361798;

  public View view2131362861;

  public View view2131362592;

  public View view2131362399;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: the view is found, optionally cast into the activity field,
    // remembered in its View field, then given a listener.
    View view;
    // findRequiredViewAsType throws if the ID is absent or has another type, so a layout that
    // drops or retypes a view fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.change_password_layout, "field 'changePasswordLayout' and method 'onClickChangePassword'");
    target.changePasswordLayout = Utils.castView(view, R.id.change_password_layout, "field 'changePasswordLayout'", RelativeLayout.class);
    view2131361958 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one is
    // accepted, so a double tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangePassword(v);
      }
    });
    // The divider is kept as a plain View because only its visibility is changed.
    target.changePasswordDivider = Utils.findRequiredView(source, R.id.change_password_divider, "field 'changePasswordDivider'");
    view = Utils.findRequiredView(source, R.id.verification_layout, "field 'verificationLayout' and method 'onClickVerification'");
    target.verificationLayout = Utils.castView(view, R.id.verification_layout, "field 'verificationLayout'", RelativeLayout.class);
    view2131362971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVerification(v);
      }
    });
    // The main layout has no click handler, so it needs no View field.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_profile_layout, "method 'onClickEditProfile'");
    view2131362123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEditProfile(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_address_layout, "method 'onClickChangeAddress'");
    view2131361955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeAddress(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_city_layout, "method 'onClickChangeCity'");
    view2131361956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeCity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_payout_layout, "method 'onClickAddPayoutActivity'");
    view2131361834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddPayoutActivity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_layout, "method 'onClickInvite'");
    view2131362348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInvite(v);
      }
    });
    // The FAQ row is wired to the activity method named on.
    view = Utils.findRequiredView(source, R.id.faq_layout, "method 'on'");
    view2131362181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'onClickFeedback'");
    view2131362191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFeedback(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_layout, "method 'onClickAboutUs'");
    view2131361798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAboutUs(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_layout, "method 'onClickTerms'");
    view2131362861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTerms(v);
      }
    });
    // The privacy policy row calls onClickAddPayout, which the activity uses to open type 9.
    view = Utils.findRequiredView(source, R.id.privacy_policy_layout, "method 'onClickAddPayout'");
    view2131362592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddPayout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_layout, "method 'onClickLogout'");
    view2131362399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogout(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from referencing the views.
    target.toolbar = null;
    target.changePasswordLayout = null;
    target.changePasswordDivider = null;
    target.verificationLayout = null;
    target.mainLayout = null;

    // Each remembered row loses its listener, which also drops that listener's reference to the
    // activity.
    view2131361958.setOnClickListener(null);
    view2131361958 = null;
    view2131362971.setOnClickListener(null);
    view2131362971 = null;
    view2131362123.setOnClickListener(null);
    view2131362123 = null;
    view2131361955.setOnClickListener(null);
    view2131361955 = null;
    view2131361956.setOnClickListener(null);
    view2131361956 = null;
    view2131361834.setOnClickListener(null);
    view2131361834 = null;
    view2131362348.setOnClickListener(null);
    view2131362348 = null;
    view2131362181.setOnClickListener(null);
    view2131362181 = null;
    view2131362191.setOnClickListener(null);
    view2131362191 = null;
    view2131361798.setOnClickListener(null);
    view2131361798 = null;
    view2131362861.setOnClickListener(null);
    view2131362861 = null;
    view2131362592.setOnClickListener(null);
    view2131362592 = null;
    view2131362399.setOnClickListener(null);
    view2131362399 = null;
  }
}

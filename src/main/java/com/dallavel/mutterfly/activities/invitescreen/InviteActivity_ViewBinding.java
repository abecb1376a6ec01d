/*
 * Connects InviteActivity's fields and click handlers to the views in its layout. The constructor
 * looks up each view by ID and assigns the typed fields. It also wires six click listeners that
 * call the matching activity methods. unbind undoes this by clearing the fields and listeners, and
 * it can succeed only once.
 */
package com.dallavel.mutterfly.activities.invitescreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class InviteActivity_ViewBinding implements Unbinder {
  public InviteActivity target;

  /**
   * These fields keep each clickable view so unbind can later detach its listener.
   */
  public View view2131362110;

  public View view2131362756;

  public View view2131362762;

  public View view2131362759;

  public View view2131362760;

  public View view2131362346;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequired calls fail when a view is missing or has the wrong type; the string names the
    // field or method in that error.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.referalCode = Utils.findRequiredViewAsType(source, R.id.referal_code, "field 'referalCode'", MfTextView.class);
    // earn_main_text is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.earn_main_text, "field 'earnMainText' and method 'onClickEarnMainText'");
    target.earnMainText = Utils.castView(view, R.id.earn_main_text, "field 'earnMainText'", MfTextView.class);
    view2131362110 = view;
    // The debouncing listener filters repeated clicks that arrive close together before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEarnMainText();
      }
    });
    target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'fbLoginButton'", LoginButton.class);
    target.fragementContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragementContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.share_fb, "method 'onClickShareFacebookLayout'");
    view2131362756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareFacebookLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_whatsapp, "method 'onClickShareWhatsappLayout'");
    view2131362762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWhatsappLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_mail, "method 'onClickShareMailLayout'");
    view2131362759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareMailLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_more, "method 'onClickShareMoreLayout'");
    view2131362760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareMoreLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friends_text, "method 'onClickInviteFriendText'");
    view2131362346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInviteFriendText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // Clearing target first makes a second unbind find null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.toolbar = null;
    target.referalCode = null;
    target.earnMainText = null;
    target.fbLoginButton = null;
    target.fragementContainer = null;

    // Removing each listener drops its reference to the activity before the view field is cleared.
    view2131362110.setOnClickListener(null);
    view2131362110 = null;
    view2131362756.setOnClickListener(null);
    view2131362756 = null;
    view2131362762.setOnClickListener(null);
    view2131362762 = null;
    view2131362759.setOnClickListener(null);
    view2131362759 = null;
    view2131362760.setOnClickListener(null);
    view2131362760 = null;
    view2131362346.setOnClickListener(null);
    view2131362346 = null;
  }
}

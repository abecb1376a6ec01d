/*
 * Attaches SignUpFragment's seven fields to the inflated layout and wires debounced click
 * listeners for the action button and the Facebook button. The action button is assigned to the
 * fragment and also kept here. The Facebook button is kept only for listener removal, since the
 * fragment has no field for it. unbind nulls the fields, removes both listeners and throws on a
 * second call.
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
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfEditText;

public class SignUpFragment_ViewBinding implements Unbinder {
  public SignUpFragment target;

  public View viewBtnAction;

  public View viewFbAction;

  @UiThread
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong class, so binding fails
    // at once on a mismatched layout.
    target.userName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'userName'", MfEditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'email'", MfEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'password'", MfEditText.class);
    target.referalIcon = Utils.findRequiredViewAsType(source, R.id.image_referal, "field 'referalIcon'", ImageView.class);
    target.referal = Utils.findRequiredViewAsType(source, R.id.etRefereal, "field 'referal'", MfEditText.class);
    // One lookup feeds both the actionButton field and the click listener, and castView throws if
    // the view is not an MfButton.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'actionButton' and method 'onClickActionButton'");
    target.actionButton = Utils.castView(view, R.id.btnAction, "field 'actionButton'", MfButton.class);
    viewBtnAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickActionButton(v);
      }
    });
    target.usernameIcon = Utils.findRequiredViewAsType(source, R.id.imageone, "field 'usernameIcon'", ImageView.class);
    // Only the click handler needs this view, so it is found without a type check.
    view = Utils.findRequiredView(source, R.id.fbAction, "method 'onClickFacebookButton'");
    viewFbAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFacebookButton(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpFragment target = this.target;
    // Once the first call nulls target, every later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.email = null;
    target.password = null;
    target.referalIcon = null;
    target.referal = null;
    target.actionButton = null;
    target.usernameIcon = null;

    // Removing the listeners cuts the views' references back to the fragment after its fields have
    // been nulled.
    viewBtnAction.setOnClickListener(null);
    viewBtnAction = null;
    viewFbAction.setOnClickListener(null);
    viewFbAction = null;
  }
}

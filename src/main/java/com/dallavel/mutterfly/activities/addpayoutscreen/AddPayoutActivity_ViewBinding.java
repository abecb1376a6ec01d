/*
 * Binds AddPayoutActivity's toolbar, three text fields, confirm button, two panels and main layout
 * by id, and sends confirm-button clicks to onClickConfirmButton. The constructor that takes only
 * the activity looks views up in its window's decor view. unbind nulls every bound field and
 * removes the click listener. It clears its own target first, so a second call throws
 * IllegalStateException.
 */
package com.dallavel.mutterfly.activities.addpayoutscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfEditText;

public class AddPayoutActivity_ViewBinding implements Unbinder {
  public AddPayoutActivity target;

  /**
   * Kept so unbind can detach the confirm button's click listener.
   */
  public View view2131361906;

  @UiThread
  public AddPayoutActivity_ViewBinding(AddPayoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPayoutActivity_ViewBinding(final AddPayoutActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.accname, "field 'accountName'", MfEditText.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.accnumb, "field 'accountNumber'", MfEditText.class);
    target.accountIfsc = Utils.findRequiredViewAsType(source, R.id.accifsc, "field 'accountIfsc'", MfEditText.class);
    // One lookup serves both the confirmButton field and the click handler; castView then checks
    // that the view is an MfButton.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'confirmButton' and method 'onClickConfirmButton'");
    target.confirmButton = Utils.castView(view, R.id.btnConfirm, "field 'confirmButton'", MfButton.class);
    view2131361906 = view;
    // The same button first switches the layout and then saves, so ignoring repeat taps in quick
    // succession keeps one double tap from doing both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirmButton();
      }
    });
    target.infoRelative = Utils.findRequiredViewAsType(source, R.id.rlInfo, "field 'infoRelative'", RelativeLayout.class);
    target.detailRelative = Utils.findRequiredViewAsType(source, R.id.rlDetail, "field 'detailRelative'", RelativeLayout.class);
    // mainLayout is bound as a plain View, so no type check applies to it.
    target.mainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPayoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.accountName = null;
    target.accountNumber = null;
    target.accountIfsc = null;
    target.confirmButton = null;
    target.infoRelative = null;
    target.detailRelative = null;
    target.mainLayout = null;

    view2131361906.setOnClickListener(null);
    view2131361906 = null;
  }
}

/*
 * Looks up the six views that MutterflyCreditsActivity marks with @BindView, stores them in its
 * public fields, and connects the invite button to onClickInviteFriendsButton. unbind clears the
 * fields and the click listener, and it can run only once.
 */
package com.dallavel.mutterfly.activities.mfcreditscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class MutterflyCreditsActivity_ViewBinding implements Unbinder {
  public MutterflyCreditsActivity target;

  public View view2131362345;

  @UiThread
  public MutterflyCreditsActivity_ViewBinding(MutterflyCreditsActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MutterflyCreditsActivity_ViewBinding(final MutterflyCreditsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not of
    // the given type; binding therefore needs all six views in activity_mutterfly_credits.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.creditRecyclerview = Utils.findRequiredViewAsType(source, R.id.credit_transaction_recyclerview, "field 'creditRecyclerview'", RecyclerView.class);
    target.creditBalance = Utils.findRequiredViewAsType(source, R.id.credit_balance, "field 'creditBalance'", MfTextView.class);
    target.noCreditTransactionLayout = Utils.findRequiredViewAsType(source, R.id.no_credit_transaction_layout, "field 'noCreditTransactionLayout'", LinearLayout.class);
    target.emptyWalletText = Utils.findRequiredViewAsType(source, R.id.empty_wallet_text, "field 'emptyWalletText'", MfTextView.class);
    // The button is kept in a field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.invite_friends_button, "method 'onClickInviteFriendsButton'");
    view2131362345 = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so one burst of taps
    // starts one invite screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInviteFriendsButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MutterflyCreditsActivity target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any later use of them in the activity throws
    // NullPointerException.
    target.toolbar = null;
    target.mainLayout = null;
    target.creditRecyclerview = null;
    target.creditBalance = null;
    target.noCreditTransactionLayout = null;
    target.emptyWalletText = null;

    // Removing the listener stops the button from keeping the activity reachable after unbinding.
    view2131362345.setOnClickListener(null);
    view2131362345 = null;
  }
}

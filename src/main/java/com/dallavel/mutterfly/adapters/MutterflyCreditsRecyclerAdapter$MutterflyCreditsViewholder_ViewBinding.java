/*
 * Connects a credit log row's four text fields to the views in its inflated layout and releases
 * them again. The constructor finds each view by resource id under the root view, checks it is an
 * MfTextView and stores it on the holder. unbind nulls the same fields.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class MutterflyCreditsRecyclerAdapter$MutterflyCreditsViewholder_ViewBinding implements Unbinder {
  public MutterflyCreditsRecyclerAdapter.MutterflyCreditsViewholder target;

  @UiThread
  public MutterflyCreditsRecyclerAdapter$MutterflyCreditsViewholder_ViewBinding(
      MutterflyCreditsRecyclerAdapter.MutterflyCreditsViewholder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'date'", MfTextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'amount'", MfTextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks_text, "field 'remarks'", MfTextView.class);
    target.expiry = Utils.findRequiredViewAsType(source, R.id.expiry_text, "field 'expiry'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutterflyCreditsRecyclerAdapter.MutterflyCreditsViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind meets the null check and throws.
    this.target = null;

    target.date = null;
    target.amount = null;
    target.remarks = null;
    target.expiry = null;
  }
}

/*
 * Binds the two text fields of StatsViewHolder to the views with matching ids inside source, and
 * clears them again on unbind. findRequiredViewAsType fails if a view is missing or has the wrong
 * type, and it names the field in its message.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class StatsAdapter$StatsViewHolder_ViewBinding implements Unbinder {
  public StatsAdapter.StatsViewHolder target;

  @UiThread
  public StatsAdapter$StatsViewHolder_ViewBinding(StatsAdapter.StatsViewHolder target, View source) {
    this.target = target;

    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", MfTextView.class);
    target.productTotalPrice = Utils.findRequiredViewAsType(source, R.id.product_total_price, "field 'productTotalPrice'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatsAdapter.StatsViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
    target.productTotalPrice = null;
  }
}

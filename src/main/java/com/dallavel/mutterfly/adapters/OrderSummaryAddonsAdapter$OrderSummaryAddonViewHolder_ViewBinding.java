/*
 * Connects an OrderSummaryAddonViewHolder to its row view: the constructor looks up the name and
 * price text views by id and stores them in the holder's fields, and unbind clears those fields
 * and the target again.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class OrderSummaryAddonsAdapter$OrderSummaryAddonViewHolder_ViewBinding implements Unbinder {
  public OrderSummaryAddonsAdapter.OrderSummaryAddonViewHolder target;

  @UiThread
  public OrderSummaryAddonsAdapter$OrderSummaryAddonViewHolder_ViewBinding(
      OrderSummaryAddonsAdapter.OrderSummaryAddonViewHolder target, View source) {
    this.target = target;

    target.addonName = Utils.findRequiredViewAsType(source, R.id.addon_name, "field 'addonName'", MfTextView.class);
    target.addonPrice = Utils.findRequiredViewAsType(source, R.id.addon_price, "field 'addonPrice'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSummaryAddonsAdapter.OrderSummaryAddonViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addonName = null;
    target.addonPrice = null;
  }
}

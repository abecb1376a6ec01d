/*
 * Connects an OrderViewHolder to its row view. The constructor looks up nine required views by id:
 * the product image, name, dates, rent, rating layout and bar, divider, and the extend and deposit
 * buttons. Each view is cast to its field's type before being stored in the holder. unbind clears
 * the stored target and then sets every one of those fields back to null.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class OrdersAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  public OrdersAdapter.OrderViewHolder target;

  @UiThread
  public OrdersAdapter$OrderViewHolder_ViewBinding(OrdersAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    target.productImage = Utils.findRequiredViewAsType(source, R.id.resource_image, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.resource_name, "field 'productName'", MfTextView.class);
    target.toFromDate = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'toFromDate'", MfTextView.class);
    target.totalRent = Utils.findRequiredViewAsType(source, R.id.total_rent_text, "field 'totalRent'", MfTextView.class);
    target.ratingLayout = Utils.findRequiredViewAsType(source, R.id.rating_relative, "field 'ratingLayout'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    // The divider is stored as a plain View, so this lookup does no type cast.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.extendOrderButton = Utils.findRequiredViewAsType(source, R.id.extend_order_button, "field 'extendOrderButton'", MfTextView.class);
    target.paySecuritydeposit = Utils.findRequiredViewAsType(source, R.id.pay_security_deposit_button, "field 'paySecuritydeposit'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersAdapter.OrderViewHolder target = this.target;
    // Guards against a repeated unbind; the target is cleared before the fields so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.productName = null;
    target.toFromDate = null;
    target.totalRent = null;
    target.ratingLayout = null;
    target.ratingBar = null;
    target.divider = null;
    target.extendOrderButton = null;
    target.paySecuritydeposit = null;
  }
}

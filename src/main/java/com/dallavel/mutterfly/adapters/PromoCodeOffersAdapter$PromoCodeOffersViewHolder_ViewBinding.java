/*
 * Assigns the four coupon row views (code, title, minimum order value and expiry date) from the
 * inflated source view to the holder. unbind nulls them and drops the target, and a second unbind
 * is refused with an IllegalStateException.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class PromoCodeOffersAdapter$PromoCodeOffersViewHolder_ViewBinding implements Unbinder {
  public PromoCodeOffersAdapter.PromoCodeOffersViewHolder target;

  @UiThread
  public PromoCodeOffersAdapter$PromoCodeOffersViewHolder_ViewBinding(
      PromoCodeOffersAdapter.PromoCodeOffersViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view that is not an MfTextView, throws while
    // the holder is being built, naming the field from the description string.
    target.promocode = Utils.findRequiredViewAsType(source, R.id.promocode, "field 'promocode'", MfTextView.class);
    target.promocodeTitle = Utils.findRequiredViewAsType(source, R.id.promocode_title, "field 'promocodeTitle'", MfTextView.class);
    target.minOrderValue = Utils.findRequiredViewAsType(source, R.id.min_order_value, "field 'minOrderValue'", MfTextView.class);
    target.validUntilDate = Utils.findRequiredViewAsType(source, R.id.valid_until_date, "field 'validUntilDate'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoCodeOffersAdapter.PromoCodeOffersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promocode = null;
    target.promocodeTitle = null;
    target.minOrderValue = null;
    target.validUntilDate = null;
  }
}

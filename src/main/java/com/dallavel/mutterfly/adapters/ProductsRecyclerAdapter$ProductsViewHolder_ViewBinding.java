/*
 * Binds the three views of a product grid cell (name, price text and square image) from a source
 * view onto the holder's fields. unbind releases them, and it throws if called again after the
 * target has been cleared.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;
import com.dallavel.mutterfly.widgets.SquareImageView;

public class ProductsRecyclerAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  public ProductsRecyclerAdapter.ProductsViewHolder target;

  @UiThread
  public ProductsRecyclerAdapter$ProductsViewHolder_ViewBinding(
      ProductsRecyclerAdapter.ProductsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so the layout must
    // contain all three views with these types.
    target.childResourceName = Utils.findRequiredViewAsType(source, R.id.cat_item_name, "field 'childResourceName'", MfTextView.class);
    target.childResourcePrice = Utils.findRequiredViewAsType(source, R.id.cat_price, "field 'childResourcePrice'", MfTextView.class);
    target.childImage = Utils.findRequiredViewAsType(source, R.id.cat_image, "field 'childImage'", SquareImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsRecyclerAdapter.ProductsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childResourceName = null;
    target.childResourcePrice = null;
    target.childImage = null;
  }
}

/*
 * Finds the single product_name text view in a row and stores it on the holder. On unbind it
 * clears that field and its own target, and a second unbind throws.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class ProductListWhatsIncludeAdapter$ProductSplitViewHolder_ViewBinding implements Unbinder {
  public ProductListWhatsIncludeAdapter.ProductSplitViewHolder target;

  @UiThread
  public ProductListWhatsIncludeAdapter$ProductSplitViewHolder_ViewBinding(
      ProductListWhatsIncludeAdapter.ProductSplitViewHolder target, View source) {
    this.target = target;

    // Throws while the holder is built if the layout has no product_name view or that view is not
    // an MfTextView. The string labels the field in the error.
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListWhatsIncludeAdapter.ProductSplitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
  }
}

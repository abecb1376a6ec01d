/*
 * Binds the four views of the product selection layout to ProductNameDescriptionFragment and
 * routes clicks on button_add_item to onAddItemButtonClicked, implementing Butter Knife's
 * Unbinder. Only this binding holds the button view, so unbind can remove its listener. unbind
 * then nulls the fragment's fields and throws if it is called again.
 */
package com.dallavel.mutterfly.fragments.addproductsfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class ProductNameDescriptionFragment_ViewBinding implements Unbinder {
  public ProductNameDescriptionFragment target;

  public View addItemButtonView;

  /**
   * Each required lookup throws when the id is missing from source or the view has a different
   * class.
   */
  @UiThread
  public ProductNameDescriptionFragment_ViewBinding(
      final ProductNameDescriptionFragment target, View source) {
    this.target = target;

    View view;
    target.productRecyclerview = Utils.findRequiredViewAsType(source, R.id.products_recyclerview, "field 'productRecyclerview'", RecyclerView.class);
    target.productSearchview = Utils.findRequiredViewAsType(source, R.id.product_search_view, "field 'productSearchview'", SearchView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.noProductLayout = Utils.findRequiredViewAsType(source, R.id.no_product_layout, "field 'noProductLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_add_item, "method 'onAddItemButtonClicked'");
    addItemButtonView = view;
    // Debounced: a click arriving while an earlier one is still being handled is dropped, so the
    // web view activity is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddItemButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductNameDescriptionFragment target = this.target;
    // target is null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecyclerview = null;
    target.productSearchview = null;
    target.mainLayout = null;
    target.noProductLayout = null;

    addItemButtonView.setOnClickListener(null);
    addItemButtonView = null;
  }
}

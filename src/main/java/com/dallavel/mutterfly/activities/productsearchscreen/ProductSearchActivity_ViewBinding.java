/*
 * Binding helper that fills the search activity's toolbar and empty-results layout fields from the
 * inflated views and clears them again on unbind.
 */
package com.dallavel.mutterfly.activities.productsearchscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  public ProductSearchActivity target;

  @UiThread
  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    // With no view given, lookups start from the window's decor view, which contains everything
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSearchActivity_ViewBinding(ProductSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view is of another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noItemFoundLayout = Utils.findRequiredViewAsType(source, R.id.no_item_found_layout, "field 'noItemFoundLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.noItemFoundLayout = null;
  }
}

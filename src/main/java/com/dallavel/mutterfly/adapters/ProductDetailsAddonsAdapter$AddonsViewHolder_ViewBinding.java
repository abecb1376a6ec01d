/*
 * Looks up the two views an addon row needs inside a given source view and stores them on the
 * holder's public fields. unbind later clears those fields and its own target reference. The
 * constructor must run first, and unbind can succeed only once.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class ProductDetailsAddonsAdapter$AddonsViewHolder_ViewBinding implements Unbinder {
  public ProductDetailsAddonsAdapter.AddonsViewHolder target;

  @UiThread
  public ProductDetailsAddonsAdapter$AddonsViewHolder_ViewBinding(
      ProductDetailsAddonsAdapter.AddonsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    // The quoted string names the field in that error.
    target.addonsImage = Utils.findRequiredViewAsType(source, R.id.addons_image, "field 'addonsImage'", ImageView.class);
    target.addonsName = Utils.findRequiredViewAsType(source, R.id.addon_name, "field 'addonsName'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsAddonsAdapter.AddonsViewHolder target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addonsImage = null;
    target.addonsName = null;
  }
}

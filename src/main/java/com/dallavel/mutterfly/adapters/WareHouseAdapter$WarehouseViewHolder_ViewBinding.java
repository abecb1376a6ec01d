/*
 * Binds the three views of a warehouse row holder by id and clears them again. The constructor
 * looks up each id in source and casts the view, and it fails if a view is missing or of another
 * type. unbind nulls the references and can run only once per binding.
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

public class WareHouseAdapter$WarehouseViewHolder_ViewBinding implements Unbinder {
  public WareHouseAdapter.WarehouseViewHolder target;

  @UiThread
  public WareHouseAdapter$WarehouseViewHolder_ViewBinding(
      WareHouseAdapter.WarehouseViewHolder target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the id is absent.
    target.warehouseAddressText = Utils.findRequiredViewAsType(source, R.id.warehouse_address, "field 'warehouseAddressText'", MfTextView.class);
    target.viewOnMap = Utils.findRequiredViewAsType(source, R.id.view_on_map, "field 'viewOnMap'", MfTextView.class);
    target.imageSelected = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'imageSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WareHouseAdapter.WarehouseViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warehouseAddressText = null;
    target.viewOnMap = null;
    target.imageSelected = null;
  }
}

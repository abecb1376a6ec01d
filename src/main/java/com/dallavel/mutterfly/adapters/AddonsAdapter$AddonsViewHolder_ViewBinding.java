/*
 * Fills an add-on row holder's name, price, image and add-button fields from views found by id
 * inside the row's view, and nulls them in unbind. A missing or wrongly typed view fails with an
 * error naming the field. unbind may be called only once; a second call throws
 * IllegalStateException because target is already null.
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

public class AddonsAdapter$AddonsViewHolder_ViewBinding implements Unbinder {
  public AddonsAdapter.AddonsViewHolder target;

  @UiThread
  public AddonsAdapter$AddonsViewHolder_ViewBinding(AddonsAdapter.AddonsViewHolder target,
      View source) {
    this.target = target;

    target.addonName = Utils.findRequiredViewAsType(source, R.id.addon_name, "field 'addonName'", MfTextView.class);
    target.addonPriceText = Utils.findRequiredViewAsType(source, R.id.addon_price_text, "field 'addonPriceText'", MfTextView.class);
    target.addonImage = Utils.findRequiredViewAsType(source, R.id.addon_image, "field 'addonImage'", ImageView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddonsAdapter.AddonsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets a repeated unbind be caught by the check above.
    this.target = null;

    target.addonName = null;
    target.addonPriceText = null;
    target.addonImage = null;
    target.addButton = null;
  }
}

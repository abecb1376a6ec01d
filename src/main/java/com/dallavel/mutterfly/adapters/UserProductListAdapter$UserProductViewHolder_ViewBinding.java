/*
 * Binds five views of UserProductViewHolder (the image, name, status text, rating bar and an
 * enable/disable icon) to the views with matching ids inside source. Each view is checked for
 * presence and type, and any error names its field. unbind sets all five fields and the target to
 * null, and a second unbind throws.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class UserProductListAdapter$UserProductViewHolder_ViewBinding implements Unbinder {
  public UserProductListAdapter.UserProductViewHolder target;

  @UiThread
  public UserProductListAdapter$UserProductViewHolder_ViewBinding(UserProductListAdapter.UserProductViewHolder target,
      View source) {
    this.target = target;

    target.userProductImage = Utils.findRequiredViewAsType(source, R.id.user_product_image, "field 'userProductImage'", ImageView.class);
    target.userProductName = Utils.findRequiredViewAsType(source, R.id.user_product_name, "field 'userProductName'", MfTextView.class);
    target.userProductStatus = Utils.findRequiredViewAsType(source, R.id.user_product_status, "field 'userProductStatus'", MfTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    // This icon is the ImageView whose drawable bindProduct switches between the red and the green
    // radio-button images.
    target.enableDisableIcon = Utils.findRequiredViewAsType(source, R.id.enable_disable_icon, "field 'enableDisableIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProductListAdapter.UserProductViewHolder target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProductImage = null;
    target.userProductName = null;
    target.userProductStatus = null;
    target.ratingBar = null;
    target.enableDisableIcon = null;
  }
}

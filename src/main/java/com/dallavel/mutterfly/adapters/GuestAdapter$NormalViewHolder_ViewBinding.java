/*
 * Fills a guest row holder's name text, image and edit label by looking up required views by id on
 * the row, and nulls those fields on unbind; target records the bound holder so a repeated unbind
 * is detected.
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

public class GuestAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  public GuestAdapter.NormalViewHolder target;

  @UiThread
  public GuestAdapter$NormalViewHolder_ViewBinding(GuestAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.guestName = Utils.findRequiredViewAsType(source, R.id.guest_name, "field 'guestName'", MfTextView.class);
    target.guestImage = Utils.findRequiredViewAsType(source, R.id.guest_image, "field 'guestImage'", ImageView.class);
    target.editGuest = Utils.findRequiredViewAsType(source, R.id.edit_guest_text, "field 'editGuest'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestAdapter.NormalViewHolder target = this.target;
    // target is nulled right after this check, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guestName = null;
    target.guestImage = null;
    target.editGuest = null;
  }
}

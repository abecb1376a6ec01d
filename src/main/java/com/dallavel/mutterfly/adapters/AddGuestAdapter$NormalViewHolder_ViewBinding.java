/*
 * Fills a guest row holder's name, image and edit-text fields from views found by id inside the
 * row's view, and nulls them again in unbind. Each lookup fails, naming the field, if its id is
 * absent or has the wrong view type. unbind may run once; a second call throws
 * IllegalStateException.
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

public class AddGuestAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  public AddGuestAdapter.NormalViewHolder target;

  @UiThread
  public AddGuestAdapter$NormalViewHolder_ViewBinding(AddGuestAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.guestName = Utils.findRequiredViewAsType(source, R.id.guest_name, "field 'guestName'", MfTextView.class);
    target.guestImage = Utils.findRequiredViewAsType(source, R.id.guest_image, "field 'guestImage'", ImageView.class);
    target.editGuest = Utils.findRequiredViewAsType(source, R.id.edit_guest_text, "field 'editGuest'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGuestAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.guestName = null;
    target.guestImage = null;
    target.editGuest = null;
  }
}

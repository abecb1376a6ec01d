/*
 * Binds UpdateAppActivity's update image and wires a click on the update button to
 * OnClickUpdateButton. The button is kept in a field so unbind can remove the listener. As with
 * the other bindings, unbind may run only once.
 */
package com.dallavel.mutterfly.activities.updateappscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class UpdateAppActivity_ViewBinding implements Unbinder {
  public UpdateAppActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  public View updateButton;

  @UiThread
  public UpdateAppActivity_ViewBinding(UpdateAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAppActivity_ViewBinding(final UpdateAppActivity target, View source) {
    this.target = target;

    View view;
    target.updateImage = Utils.findRequiredViewAsType(source, R.id.update_image, "field 'updateImage'", ImageView.class);
    // Only a plain View is needed because the button is used just for its click listener, so no
    // type check is made.
    view = Utils.findRequiredView(source, R.id.update_button, "method 'OnClickUpdateButton'");
    updateButton = view;
    // The debouncing listener drops rapid repeat clicks, so one double tap does not call
    // OnClickUpdateButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickUpdateButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateImage = null;

    // The listener captures the activity, so it is removed before the reference is dropped; the
    // button then no longer holds the activity.
    updateButton.setOnClickListener(null);
    updateButton = null;
  }
}

/*
 * Connects the map screen's close icon to MapActivity.onClickCloseIcon through a debouncing click
 * listener, and unbind removes that link.
 */
package com.dallavel.mutterfly.activities.mapactivityscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class MapActivity_ViewBinding implements Unbinder {
  public MapActivity target;

  public View view2131361976;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Binds against the window's decor view, so the close icon is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no close_image view.
    view = Utils.findRequiredView(source, R.id.close_image, "method 'onClickCloseIcon'");
    view2131361976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseIcon();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener stops the view from holding a reference to the activity after
    // unbinding.
    view2131361976.setOnClickListener(null);
    view2131361976 = null;
  }
}

/*
 * Connects an included-item row's image and name views to its holder and releases them. The
 * constructor finds both by resource id under the root view with a type check, and unbind nulls
 * them. A second unbind throws because target is cleared first.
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

public class MutterflyProductIncludeAdapter$IncludeViewHolder_ViewBinding implements Unbinder {
  public MutterflyProductIncludeAdapter.IncludeViewHolder target;

  @UiThread
  public MutterflyProductIncludeAdapter$IncludeViewHolder_ViewBinding(
      MutterflyProductIncludeAdapter.IncludeViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type.
    target.includesImage = Utils.findRequiredViewAsType(source, R.id.includes_image, "field 'includesImage'", ImageView.class);
    target.includesName = Utils.findRequiredViewAsType(source, R.id.includes_name, "field 'includesName'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutterflyProductIncludeAdapter.IncludeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includesImage = null;
    target.includesName = null;
  }
}

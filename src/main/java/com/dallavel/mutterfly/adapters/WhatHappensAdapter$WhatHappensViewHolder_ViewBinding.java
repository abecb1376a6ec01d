/*
 * Binds the five views of a WhatHappens row holder by id and clears them again. The icon, title
 * and content are cast to their types, while the top and bottom views are kept as plain View. A
 * missing id or wrong type fails at construction. unbind nulls every reference and is allowed once
 * per binding.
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

public class WhatHappensAdapter$WhatHappensViewHolder_ViewBinding implements Unbinder {
  public WhatHappensAdapter.WhatHappensViewHolder target;

  @UiThread
  public WhatHappensAdapter$WhatHappensViewHolder_ViewBinding(
      WhatHappensAdapter.WhatHappensViewHolder target, View source) {
    this.target = target;

    target.iconImage = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MfTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", MfTextView.class);
    // findRequiredView skips the type check, so any view type under this id is accepted.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatHappensAdapter.WhatHappensViewHolder target = this.target;
    // Throws on a repeated unbind, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImage = null;
    target.title = null;
    target.content = null;
    target.topView = null;
    target.bottomView = null;
  }
}

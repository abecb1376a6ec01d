/*
 * Connects a horizontal-grid row holder to its layout views and later disconnects them. The
 * constructor looks up the list, title and subtitle views in the source view by id and casts each
 * one to its field type, failing if any is missing; unbind then clears those fields, and may run
 * only once.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class HomeFeedNewMainAdapter$HorizontalGridRecyclerViewHolder_ViewBinding implements Unbinder {
  public HomeFeedNewMainAdapter.HorizontalGridRecyclerViewHolder target;

  @UiThread
  public HomeFeedNewMainAdapter$HorizontalGridRecyclerViewHolder_ViewBinding(HomeFeedNewMainAdapter.HorizontalGridRecyclerViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MfTextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFeedNewMainAdapter.HorizontalGridRecyclerViewHolder target = this.target;
    // The first call sets target to null, so a second unbind throws here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
    target.subTitle = null;
  }
}

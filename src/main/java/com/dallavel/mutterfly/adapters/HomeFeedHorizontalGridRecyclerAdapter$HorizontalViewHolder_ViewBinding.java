/*
 * Connects a HorizontalViewHolder to its item view: the constructor finds image, name and price
 * inside source and assigns them to the holder, and unbind sets them back to null and forgets the
 * holder. Unbinding a second time throws an IllegalStateException.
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

public class HomeFeedHorizontalGridRecyclerAdapter$HorizontalViewHolder_ViewBinding implements Unbinder {
    public HomeFeedHorizontalGridRecyclerAdapter.HorizontalViewHolder target;

    /**
     * Must run on the main thread, as UiThread declares, because it reads views from the
     * hierarchy.
     */
    @UiThread
    public HomeFeedHorizontalGridRecyclerAdapter$HorizontalViewHolder_ViewBinding(HomeFeedHorizontalGridRecyclerAdapter.HorizontalViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", MfTextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", MfTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFeedHorizontalGridRecyclerAdapter.HorizontalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.name = null;
        target.price = null;
    }
}

/*
 * Connects a CategoryViewHolder to its item view: the constructor finds category_image and
 * category_title inside source and stores them in the holder's fields, and unbind nulls those
 * fields and drops the holder reference. Butter Knife's findRequiredViewAsType fails when a view
 * is missing or has the wrong class.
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

public class HomeFeedHorizontalGridRecyclerAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
    public HomeFeedHorizontalGridRecyclerAdapter.CategoryViewHolder target;

    @UiThread
    public HomeFeedHorizontalGridRecyclerAdapter$CategoryViewHolder_ViewBinding(HomeFeedHorizontalGridRecyclerAdapter.CategoryViewHolder target, View source) {
        this.target = target;

        target.categoryImage = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'categoryImage'", ImageView.class);
        target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'categoryTitle'", MfTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFeedHorizontalGridRecyclerAdapter.CategoryViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryImage = null;
        target.categoryTitle = null;
    }
}

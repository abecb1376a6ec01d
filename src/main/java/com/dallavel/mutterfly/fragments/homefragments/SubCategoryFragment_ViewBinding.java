/*
 * Binds SubCategoryFragment's two recycler views from the inflated layout by resource id, and
 * fails if either view is missing or is not a RecyclerView. unbind nulls both fields again and
 * throws if it is called a second time.
 */
package com.dallavel.mutterfly.fragments.homefragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class SubCategoryFragment_ViewBinding implements Unbinder {
    public SubCategoryFragment target;

    @UiThread
    public SubCategoryFragment_ViewBinding(SubCategoryFragment target, View source) {
        this.target = target;

        target.subCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.subcategory_recyclerview, "field 'subCategoryRecyclerView'", RecyclerView.class);
        target.productsRecyclerView = Utils.findRequiredViewAsType(source, R.id.products_recyclerview, "field 'productsRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubCategoryFragment target = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subCategoryRecyclerView = null;
        target.productsRecyclerView = null;
    }
}

/*
 * Connects UserProductListFragment's views from an inflated layout and wires up its add button.
 * The constructor looks up each required view under source, stores it in the fragment's public
 * fields, and attaches a debounced click listener that calls onClickAddProductFabButton. unbind
 * reverses all of that. The object holds the fragment and the button view between the two calls,
 * so unbind is meant to run once, after construction.
 */
package com.dallavel.mutterfly.fragments.homefragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class UserProductListFragment_ViewBinding implements Unbinder {
  public UserProductListFragment target;

  public View viewFabAdd;

  @UiThread
  public UserProductListFragment_ViewBinding(final UserProductListFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error ButterKnife's Utils raises when the id is
    // absent, so a layout lacking fab_add fails here rather than later.
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'addProductButton' and method 'onClickAddProductFabButton'");
    target.addProductButton = Utils.castView(view, R.id.fab_add, "field 'addProductButton'", FloatingActionButton.class);
    viewFabAdd = view;
    // The debouncing listener ignores repeated taps that land before the previous click has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddProductFabButton();
      }
    });
    target.userProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_product_recylerview, "field 'userProductRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.user_product_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noItemsText = Utils.findRequiredViewAsType(source, R.id.no_items_text, "field 'noItemsText'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProductListFragment target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addProductButton = null;
    target.userProductRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.noItemsText = null;

    // Clearing the listener drops the anonymous class's reference to the fragment, so the button
    // can no longer call into a fragment whose fields are now null.
    viewFabAdd.setOnClickListener(null);
    viewFabAdd = null;
  }
}

/*
 * Fills the four view fields of OrdersActivity by looking up their ids in the activity's decor
 * view, or in a given root view. unbind clears those fields and the stored target. A second unbind
 * throws IllegalStateException.
 */
package com.dallavel.mutterfly.activities.orderscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class OrdersActivity_ViewBinding implements Unbinder {
  public OrdersActivity target;

  @UiThread
  public OrdersActivity_ViewBinding(OrdersActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersActivity_ViewBinding(OrdersActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, naming the field in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ordersTabs = Utils.findRequiredViewAsType(source, R.id.tabs_orders, "field 'ordersTabs'", TabLayout.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.orders_viewpager, "field 'orderViewPager'", ViewPager.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersActivity target = this.target;
    // The target is cleared first, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ordersTabs = null;
    target.orderViewPager = null;
    target.swipeRefreshLayout = null;
  }
}

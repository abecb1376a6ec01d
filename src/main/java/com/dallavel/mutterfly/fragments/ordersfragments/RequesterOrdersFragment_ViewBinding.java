/*
 * Connects RequesterOrdersFragment's three public view fields to views in its inflated layout, and
 * clears them again on unbind. Binding fails if any of the three ids is missing or has an
 * unexpected view type.
 */
package com.dallavel.mutterfly.fragments.ordersfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class RequesterOrdersFragment_ViewBinding implements Unbinder {
  public RequesterOrdersFragment target;

  @UiThread
  public RequesterOrdersFragment_ViewBinding(RequesterOrdersFragment target, View source) {
    this.target = target;

    // Each lookup raises an exception naming the field when the id is absent or its view is not of
    // the given class.
    target.requesterOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.orders_recyclerview, "field 'requesterOrderRecyclerView'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.noOrdersLayout = Utils.findRequiredViewAsType(source, R.id.no_orders_layout, "field 'noOrdersLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequesterOrdersFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding references to views that have been torn
    // down.
    target.requesterOrderRecyclerView = null;
    target.mainLayout = null;
    target.noOrdersLayout = null;
  }
}

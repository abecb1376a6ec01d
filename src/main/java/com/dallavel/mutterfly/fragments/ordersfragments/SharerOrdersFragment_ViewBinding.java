/*
 * Connects SharerOrdersFragment's three public view fields to views in its inflated layout, and
 * clears them on unbind. Binding fails at once if any of the three ids is missing or bound to a
 * different view type.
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

public class SharerOrdersFragment_ViewBinding implements Unbinder {
  public SharerOrdersFragment target;

  @UiThread
  public SharerOrdersFragment_ViewBinding(SharerOrdersFragment target, View source) {
    this.target = target;

    // Each lookup raises an exception naming the field when the view is absent or has the wrong
    // class.
    target.sharerOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.orders_recyclerview, "field 'sharerOrderRecyclerView'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.noOrdersLayout = Utils.findRequiredViewAsType(source, R.id.no_orders_layout, "field 'noOrdersLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharerOrdersFragment target = this.target;
    // Because target is cleared right after this check, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references so the destroyed views are not kept alive through it.
    target.sharerOrderRecyclerView = null;
    target.mainLayout = null;
    target.noOrdersLayout = null;
  }
}

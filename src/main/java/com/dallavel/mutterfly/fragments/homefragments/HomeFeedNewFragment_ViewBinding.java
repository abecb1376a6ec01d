/*
 * Wires a HomeFeedNewFragment's five views and its view button to the inflated layout, routes
 * button clicks to OnClickViewButton, and undoes all of this on unbind.
 */
package com.dallavel.mutterfly.fragments.homefragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class HomeFeedNewFragment_ViewBinding implements Unbinder {
  public HomeFeedNewFragment target;

  /**
   * Kept here so unbind can detach the click listener, since the fragment holds no reference to
   * this button.
   */
  public View viewButton;

  @UiThread
  public HomeFeedNewFragment_ViewBinding(final HomeFeedNewFragment target, View source) {
    this.target = target;

    target.feedMainRecyclerview = Utils.findRequiredViewAsType(source, R.id.home_feed_main_recyclerview, "field 'feedMainRecyclerview'", RecyclerView.class);
    target.orderInfoLayout = Utils.findRequiredViewAsType(source, R.id.order_info_layout, "field 'orderInfoLayout'", CardView.class);
    target.orderInfoSubtitle = Utils.findRequiredViewAsType(source, R.id.order_info_subtitle, "field 'orderInfoSubtitle'", MfTextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // Fails when the layout lacks view_button, naming the method that needs it in the message.
    viewButton = Utils.findRequiredView(source, R.id.view_button, "method 'OnClickViewButton'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls OnClickViewButton only once.
    viewButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClickViewButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFeedNewFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedMainRecyclerview = null;
    target.orderInfoLayout = null;
    target.orderInfoSubtitle = null;
    target.mainLayout = null;
    target.shimmerFrameLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer reaches the unbound target.
    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}

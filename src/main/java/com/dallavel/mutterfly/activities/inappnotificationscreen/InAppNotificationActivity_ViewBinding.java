/*
 * Connects InAppNotificationActivity's five view fields to views found by id and wires the two
 * link views' clicks to the activity's handlers; unbind undoes both and may run only once. The
 * link views are kept in their own fields so unbind can still remove their listeners after the
 * activity's fields are nulled.
 */
package com.dallavel.mutterfly.activities.inappnotificationscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class InAppNotificationActivity_ViewBinding implements Unbinder {
  public InAppNotificationActivity target;

  public View searchProductLinkView;
  public View listNewItemLinkView;

  @UiThread
  public InAppNotificationActivity_ViewBinding(InAppNotificationActivity target) {
    // The one-argument form searches the window's decor view, so ids are looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InAppNotificationActivity_ViewBinding(final InAppNotificationActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.notificationRecyclerview = Utils.findRequiredViewAsType(source, R.id.notification_recyclerview, "field 'notificationRecyclerview'", RecyclerView.class);
    target.noNotificationLayout = Utils.findRequiredViewAsType(source, R.id.no_notification_layout, "field 'noNotificationLayout'", LinearLayout.class);
    // The link is first found as a plain View so the same object can be cast for the field and
    // given the click listener; the description names both field and method for the exception
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.search_product_link, "field 'searchProductLink' and method 'onSearchProductLinkClicked'");
    target.searchProductLink = Utils.castView(view, R.id.search_product_link, "field 'searchProductLink'", MfTextView.class);
    searchProductLinkView = view;
    // DebouncingOnClickListener suppresses clicks that come in quick succession, so one double tap
    // does not restart the home screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchProductLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.list_new_item_link, "field 'listNewItemLink' and method 'onListNewItemLinkClicked'");
    target.listNewItemLink = Utils.castView(view, R.id.list_new_item_link, "field 'listNewItemLink'", MfTextView.class);
    listNewItemLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListNewItemLinkClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InAppNotificationActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.notificationRecyclerview = null;
    target.noNotificationLayout = null;
    target.searchProductLink = null;
    target.listNewItemLink = null;

    // The anonymous listeners hold the activity as target, so clearing them lets the views drop
    // that reference.
    searchProductLinkView.setOnClickListener(null);
    searchProductLinkView = null;
    listNewItemLinkView.setOnClickListener(null);
    listNewItemLinkView = null;
  }
}

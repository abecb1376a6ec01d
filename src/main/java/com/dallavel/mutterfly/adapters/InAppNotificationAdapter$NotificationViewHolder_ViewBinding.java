/*
 * Connects a notification row's view fields to the views in its inflated layout and later releases
 * them. The constructor looks up six views by resource id inside the given root view, casts each
 * to its field's type and stores it on the holder. unbind sets the same six fields back to null.
 * One instance serves one holder and can be unbound only once.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class InAppNotificationAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  public InAppNotificationAdapter.NotificationViewHolder target;

  @UiThread
  public InAppNotificationAdapter$NotificationViewHolder_ViewBinding(
      InAppNotificationAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the layout lacks the id or the view has a
    // different type, and the error names the field.
    target.notificationLayout = Utils.findRequiredViewAsType(source, R.id.main_notif_layout, "field 'notificationLayout'", RelativeLayout.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", MfTextView.class);
    target.notificationContent = Utils.findRequiredViewAsType(source, R.id.notification_content, "field 'notificationContent'", MfTextView.class);
    target.notificationDate = Utils.findRequiredViewAsType(source, R.id.notification_date, "field 'notificationDate'", MfTextView.class);
    target.notificationImage = Utils.findRequiredViewAsType(source, R.id.notification_image, "field 'notificationImage'", ImageView.class);
    target.notificationTypeImage = Utils.findRequiredViewAsType(source, R.id.notification_type_image, "field 'notificationTypeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InAppNotificationAdapter.NotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later call to unbind meets the null check above
    // and throws.
    this.target = null;

    target.notificationLayout = null;
    target.notificationTitle = null;
    target.notificationContent = null;
    target.notificationDate = null;
    target.notificationImage = null;
    target.notificationTypeImage = null;
  }
}

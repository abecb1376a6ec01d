/*
 * Connects EventPreviewActivity's fields to views in its layout by resource id and routes
 * know-more button clicks to onClickKnowMoreButton; unbind reverses every assignment and detaches
 * the listener.
 */
package com.dallavel.mutterfly.activities.eventpreviewscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class EventPreviewActivity_ViewBinding implements Unbinder {
  public EventPreviewActivity target;

  /**
   * Keeps the button's view so unbind can remove its click listener after the target is gone.
   */
  public View view2131362359;

  @UiThread
  public EventPreviewActivity_ViewBinding(EventPreviewActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventPreviewActivity_ViewBinding(final EventPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitle'", MfTextView.class);
    target.eventDescription = Utils.findRequiredViewAsType(source, R.id.event_description, "field 'eventDescription'", MfTextView.class);
    target.eventImage = Utils.findRequiredViewAsType(source, R.id.event_image, "field 'eventImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.know_more_button, "field 'knowMoreButton' and method 'onClickKnowMoreButton'");
    target.knowMoreButton = Utils.castView(view, R.id.know_more_button, "field 'knowMoreButton'", MfTextView.class);
    view2131362359 = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a fast double tap opens the web view once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickKnowMoreButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventPreviewActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.eventTitle = null;
    target.eventDescription = null;
    target.eventImage = null;
    target.knowMoreButton = null;

    view2131362359.setOnClickListener(null);
    view2131362359 = null;
  }
}

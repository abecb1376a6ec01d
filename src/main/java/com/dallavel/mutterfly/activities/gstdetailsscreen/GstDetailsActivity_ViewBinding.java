/*
 * Connects GstDetailsActivity's fields to views found under a root view and wires the save button
 * to onClickSaveButton through ButterKnife's debouncing listener. unbind reverses this so the
 * activity stops holding the views.
 */
package com.dallavel.mutterfly.activities.gstdetailsscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfEditText;

public class GstDetailsActivity_ViewBinding implements Unbinder {
  public GstDetailsActivity target;

  public View view2131362704;

  @UiThread
  public GstDetailsActivity_ViewBinding(GstDetailsActivity target) {
    // With no root given, lookups use the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GstDetailsActivity_ViewBinding(final GstDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gstinNameText = Utils.findRequiredViewAsType(source, R.id.gstin_name, "field 'gstinNameText'", MfEditText.class);
    target.gstinNumberText = Utils.findRequiredViewAsType(source, R.id.gstin_number, "field 'gstinNumberText'", MfEditText.class);
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onClickSaveButton'");
    // Kept so unbind can remove the click listener.
    view2131362704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSaveButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GstDetailsActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.gstinNameText = null;
    target.gstinNumberText = null;

    view2131362704.setOnClickListener(null);
    view2131362704 = null;
  }
}

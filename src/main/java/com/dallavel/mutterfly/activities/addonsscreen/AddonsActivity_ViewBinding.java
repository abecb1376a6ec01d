/*
 * Binds AddonsActivity's views by id, wires the done button's click to onClickDoneButton, and
 * undoes both in unbind. The one-argument constructor looks views up in the window's decor view.
 * findRequiredViewAsType fails if an id is missing or has the wrong type. unbind clears its target
 * first, so a second call throws IllegalStateException.
 */
package com.dallavel.mutterfly.activities.addonsscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class AddonsActivity_ViewBinding implements Unbinder {
  public AddonsActivity target;

  /**
   * Holds the done button so unbind can remove its click listener.
   */
  public View view2131362105;

  @UiThread
  public AddonsActivity_ViewBinding(AddonsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddonsActivity_ViewBinding(final AddonsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
    target.addonsRecyclerview = Utils.findRequiredViewAsType(source, R.id.addons_recyclerview, "field 'addonsRecyclerview'", RecyclerView.class);
    target.addonImage = Utils.findRequiredViewAsType(source, R.id.addon_image, "field 'addonImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.done_button, "method 'onClickDoneButton'");
    view2131362105 = view;
    // DebouncingOnClickListener ignores extra clicks that come in quick succession, so a fast
    // double tap does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDoneButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddonsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mainLayout = null;
    target.addonsRecyclerview = null;
    target.addonImage = null;

    view2131362105.setOnClickListener(null);
    view2131362105 = null;
  }
}

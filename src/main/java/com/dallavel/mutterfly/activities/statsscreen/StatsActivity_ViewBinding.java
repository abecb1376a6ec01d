/*
 * Connects StatsActivity's five view fields to views in its layout and clears them again. Each
 * lookup by id must find a view of the stated type, or construction fails. unbind nulls the same
 * fields and may run only once per binding.
 */
package com.dallavel.mutterfly.activities.statsscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class StatsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already cleared.
   */
  public StatsActivity target;

  @UiThread
  public StatsActivity_ViewBinding(StatsActivity target) {
    // The decor view is the window's root, so lookups search the whole window; the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatsActivity_ViewBinding(StatsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.noStatsLayout = Utils.findRequiredViewAsType(source, R.id.no_stats_layout, "field 'noStatsLayout'", LinearLayout.class);
    target.totalEarning = Utils.findRequiredViewAsType(source, R.id.monthly_earing, "field 'totalEarning'", MfTextView.class);
    target.statsRecyclerview = Utils.findRequiredViewAsType(source, R.id.stats_recyclerview, "field 'statsRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatsActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mainLayout = null;
    target.noStatsLayout = null;
    target.totalEarning = null;
    target.statsRecyclerview = null;
  }
}

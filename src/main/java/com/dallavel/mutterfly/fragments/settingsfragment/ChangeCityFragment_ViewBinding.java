/*
 * Binds ChangeCityFragment's recycler view field from the inflated layout and clears it on unbind;
 * a second unbind throws IllegalStateException.
 */
package com.dallavel.mutterfly.fragments.settingsfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class ChangeCityFragment_ViewBinding implements Unbinder {
  public ChangeCityFragment target;

  @UiThread
  public ChangeCityFragment_ViewBinding(ChangeCityFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks city_recyclerview or that view is not a RecyclerView.
    target.cityRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_recyclerview, "field 'cityRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityRecyclerView = null;
  }
}

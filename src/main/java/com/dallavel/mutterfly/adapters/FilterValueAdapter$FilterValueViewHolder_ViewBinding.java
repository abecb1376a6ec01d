/*
 * Wires the filter-value row's check image and value text into the holder's public fields by id
 * lookup on the row view, and clears them again on unbind; target keeps the bound holder so that
 * unbind can tell whether it has already run.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class FilterValueAdapter$FilterValueViewHolder_ViewBinding implements Unbinder {
  public FilterValueAdapter.FilterValueViewHolder target;

  @UiThread
  public FilterValueAdapter$FilterValueViewHolder_ViewBinding(
      FilterValueAdapter.FilterValueViewHolder target, View source) {
    this.target = target;

    target.checkImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImage'", ImageView.class);
    target.valueName = Utils.findRequiredViewAsType(source, R.id.value_name_text, "field 'valueName'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterValueAdapter.FilterValueViewHolder target = this.target;
    // Because the first unbind sets target to null, a second call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkImage = null;
    target.valueName = null;
  }
}

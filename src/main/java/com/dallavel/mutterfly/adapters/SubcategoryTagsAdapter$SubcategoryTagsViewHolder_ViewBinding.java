/*
 * Binds SubcategoryTagsViewHolder.subcategoryText to the MfTextView with id subcategory_text
 * inside source, and fails with the field name in its message if that view is absent or of another
 * type. unbind sets both the field and the stored target to null.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class SubcategoryTagsAdapter$SubcategoryTagsViewHolder_ViewBinding implements Unbinder {
  public SubcategoryTagsAdapter.SubcategoryTagsViewHolder target;

  @UiThread
  public SubcategoryTagsAdapter$SubcategoryTagsViewHolder_ViewBinding(SubcategoryTagsAdapter.SubcategoryTagsViewHolder target,
      View source) {
    this.target = target;

    target.subcategoryText = Utils.findRequiredViewAsType(source, R.id.subcategory_text, "field 'subcategoryText'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubcategoryTagsAdapter.SubcategoryTagsViewHolder target = this.target;
    // Guards against a second unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subcategoryText = null;
  }
}

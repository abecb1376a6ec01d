/*
 * Binds a CategoryFragment's tab strip and pager to views found in the inflated layout and clears
 * both again on unbind.
 */
package com.dallavel.mutterfly.fragments.homefragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  public CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout, naming the field in its
    // message.
    target.categoryTabs = Utils.findRequiredViewAsType(source, R.id.tabs_category, "field 'categoryTabs'", TabLayout.class);
    target.subcategoryViewpager = Utils.findRequiredViewAsType(source, R.id.subcategory_viewpager, "field 'subcategoryViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind throws because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTabs = null;
    target.subcategoryViewpager = null;
  }
}

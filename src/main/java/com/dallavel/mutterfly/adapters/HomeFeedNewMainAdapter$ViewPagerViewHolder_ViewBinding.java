/*
 * Connects a view-pager row holder to its title, subtitle, pager and page-indicator views, then
 * releases them. The constructor finds each required view by id in the source view and casts it to
 * the field type, failing when one is absent; unbind nulls the same four fields and may run only
 * once per binding.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.CircleIndicator;
import com.dallavel.mutterfly.widgets.MfTextView;

public class HomeFeedNewMainAdapter$ViewPagerViewHolder_ViewBinding implements Unbinder {
  public HomeFeedNewMainAdapter.ViewPagerViewHolder target;

  @UiThread
  public HomeFeedNewMainAdapter$ViewPagerViewHolder_ViewBinding(HomeFeedNewMainAdapter.ViewPagerViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MfTextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", MfTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFeedNewMainAdapter.ViewPagerViewHolder target = this.target;
    // The first unbind clears target, so this check makes a repeated call fail rather than touch
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.viewPager = null;
    target.indicator = null;
  }
}

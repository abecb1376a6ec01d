/*
 * Connects the walkthrough activity's pager, indicator and three clickable views to its fields and
 * handlers, and later disconnects them. The one-argument constructor searches from the window's
 * decor view. The two-argument one finds each view by id, throws if one is missing or of the wrong
 * type, and attaches debouncing click listeners for skip, next and get started. unbind clears the
 * five fields and the three listeners, and it throws if called a second time.
 */
package com.dallavel.mutterfly.activities.walkthroughscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.CircleIndicator;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfTextView;

public class WalkthroughActivity_ViewBinding implements Unbinder {
  public WalkthroughActivity target;

  /**
   * Each of these three fields keeps a clicked view so unbind can remove its listener later.
   */
  public View view2131362782;

  public View view2131362492;

  public View view2131362217;

  @UiThread
  public WalkthroughActivity_ViewBinding(WalkthroughActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalkthroughActivity_ViewBinding(final WalkthroughActivity target, View source) {
    this.target = target;

    View view;
    target.walkthroughViewpager = Utils.findRequiredViewAsType(source, R.id.walkthrough_viewpager, "field 'walkthroughViewpager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", CircleIndicator.class);
    // The lookup and the cast are separate steps, so the same view can serve both as the skip
    // field and as the holder of its click listener.
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onClickSkip'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", MfTextView.class);
    view2131362782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClickNext'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    view2131362492 = view;
    // Debounced so a quick double tap on next does not reach onClickNext twice before the first
    // tap is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_started, "field 'getStarted' and method 'onClickGetStarted'");
    target.getStarted = Utils.castView(view, R.id.get_started, "field 'getStarted'", MfButton.class);
    view2131362217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetStarted();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkthroughActivity target = this.target;
    // Fails fast on a repeated unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walkthroughViewpager = null;
    target.pageIndicator = null;
    target.skip = null;
    target.next = null;
    target.getStarted = null;

    // Listeners are removed after the fields are cleared, so no click can reach the activity once
    // the bindings are gone.
    view2131362782.setOnClickListener(null);
    view2131362782 = null;
    view2131362492.setOnClickListener(null);
    view2131362492 = null;
    view2131362217.setOnClickListener(null);
    view2131362217 = null;
  }
}

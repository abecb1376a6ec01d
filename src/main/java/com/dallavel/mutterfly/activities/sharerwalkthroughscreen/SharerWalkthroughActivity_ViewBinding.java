/*
 * Connects SharerWalkthroughActivity to its layout. The constructor finds each view by id in a
 * root view, writes it into the activity's public fields, and routes clicks on skip and got-it to
 * OnClickSkip and OnClickGotItButton. unbind undoes all of this, and may run only once.
 */
package com.dallavel.mutterfly.activities.sharerwalkthroughscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.CircleIndicator;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfTextView;

public class SharerWalkthroughActivity_ViewBinding implements Unbinder {
  public SharerWalkthroughActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  public View skipView;

  public View gotItView;

  @UiThread
  public SharerWalkthroughActivity_ViewBinding(SharerWalkthroughActivity target) {
    // The one-argument form searches the window's decor view, so it only works after
    // setContentView has built the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharerWalkthroughActivity_ViewBinding(final SharerWalkthroughActivity target,
      View source) {
    this.target = target;

    View view;
    target.walkthroughViewpager = Utils.findRequiredViewAsType(source, R.id.walkthrough_viewpager, "field 'walkthroughViewpager'", ViewPager.class);
    // The description string only feeds the error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'OnClickSkip'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", MfTextView.class);
    skipView = view;
    // The debouncing listener drops a repeat click that arrives in quick succession, so a double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.got_it, "field 'gotItButton' and method 'OnClickGotItButton'");
    target.gotItButton = Utils.castView(view, R.id.got_it, "field 'gotItButton'", MfButton.class);
    gotItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickGotItButton();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SharerWalkthroughActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above instead of touching
    // released views.
    this.target = null;

    target.walkthroughViewpager = null;
    target.skip = null;
    target.gotItButton = null;
    target.indicator = null;

    skipView.setOnClickListener(null);
    skipView = null;
    gotItView.setOnClickListener(null);
    gotItView = null;
  }
}

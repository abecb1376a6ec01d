/*
 * Connects the verification walkthrough activity's fields and click handlers to views in its
 * layout, and later disconnects them. The one-argument constructor searches from the window's
 * decor view. The two-argument one looks up each view by id, fails if a required view is missing
 * or of the wrong type, and routes clicks to OnClickVerifyButton and OnClickSkip. unbind clears
 * the activity's four fields and both click listeners, and it can succeed only once.
 */
package com.dallavel.mutterfly.activities.verificationwalkthroughscreen;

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

public class VerificationWalkthroughActivity_ViewBinding implements Unbinder {
  public VerificationWalkthroughActivity target;

  /**
   * Holds the verify button so unbind can detach its click listener. The field below does the same
   * for skip.
   */
  public View view2131362973;

  public View view2131362782;

  @UiThread
  public VerificationWalkthroughActivity_ViewBinding(VerificationWalkthroughActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationWalkthroughActivity_ViewBinding(final VerificationWalkthroughActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view is not a ViewPager. The quoted text
    // names the field in that error.
    target.verificationViewPager = Utils.findRequiredViewAsType(source, R.id.verification_viewpager, "field 'verificationViewPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.verify_button, "field 'verifyButton' and method 'OnClickVerifyButton'");
    target.verifyButton = Utils.castView(view, R.id.verify_button, "field 'verifyButton'", MfButton.class);
    view2131362973 = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickVerifyButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'OnClickSkip'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", MfTextView.class);
    view2131362782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSkip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationWalkthroughActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationViewPager = null;
    target.pageIndicator = null;
    target.verifyButton = null;
    target.skip = null;

    // Removing the listeners stops the anonymous classes, which hold target, from keeping the
    // activity reachable through these views.
    view2131362973.setOnClickListener(null);
    view2131362973 = null;
    view2131362782.setOnClickListener(null);
    view2131362782 = null;
  }
}

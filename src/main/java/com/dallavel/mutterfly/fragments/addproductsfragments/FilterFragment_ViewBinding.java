/*
 * Binds FilterFragment's view pager and next button from the inflated view. A debounced click on
 * the button is routed to onNextButtonClicked, and unbind later clears both fields and that
 * listener.
 */
package com.dallavel.mutterfly.fragments.addproductsfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;
import com.dallavel.mutterfly.widgets.MfViewPager;

public class FilterFragment_ViewBinding implements Unbinder {
  public FilterFragment target;

  public View view2131362493;

  @UiThread
  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    target.wizardViewPager = Utils.findRequiredViewAsType(source, R.id.wizard_viewpager, "field 'wizardViewPager'", MfViewPager.class);
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextButtonClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", MfTextView.class);
    // The button view is kept here only so that unbind can remove its listener.
    view2131362493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wizardViewPager = null;
    target.nextButton = null;

    // The listener captures target, so it is removed before the view reference is dropped.
    view2131362493.setOnClickListener(null);
    view2131362493 = null;
  }
}

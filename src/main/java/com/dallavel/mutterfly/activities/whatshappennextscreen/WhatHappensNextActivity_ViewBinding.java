/*
 * Fills WhatHappensNextActivity's toolbar and RecyclerView fields from views found by id, and
 * routes taps on the got-it button to onClickGotItButton. unbind nulls the fields, removes the
 * button's listener and drops the button reference. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.dallavel.mutterfly.activities.whatshappennextscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class WhatHappensNextActivity_ViewBinding implements Unbinder {
  public WhatHappensNextActivity target;

  /**
   * Holds the got-it button so that unbind can remove the listener set on it.
   */
  public View view2131362222;

  @UiThread
  public WhatHappensNextActivity_ViewBinding(WhatHappensNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhatHappensNextActivity_ViewBinding(final WhatHappensNextActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.whatHappensRecyclerview = Utils.findRequiredViewAsType(source, R.id.what_happens_recyclerview, "field 'whatHappensRecyclerview'", RecyclerView.class);
    // The message names the method, so a missing button is reported against onClickGotItButton.
    view = Utils.findRequiredView(source, R.id.got_it_button, "method 'onClickGotItButton'");
    view2131362222 = view;
    // A debouncing listener, so rapid repeated taps do not run onClickGotItButton several times in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGotItButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatHappensNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call is caught by the check above.
    this.target = null;

    target.toolbar = null;
    target.whatHappensRecyclerview = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into the activity.
    view2131362222.setOnClickListener(null);
    view2131362222 = null;
  }
}

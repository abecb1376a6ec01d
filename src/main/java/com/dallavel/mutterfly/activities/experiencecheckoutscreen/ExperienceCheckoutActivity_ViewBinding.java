/*
 * Binds the checkout activity's toolbar field to its view and releases it again. The view is
 * looked up in the given source, which defaults to the window's decor view. unbind clears both the
 * stored target and the field, so a second unbind throws IllegalStateException.
 */
package com.dallavel.mutterfly.activities.experiencecheckoutscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class ExperienceCheckoutActivity_ViewBinding implements Unbinder {
  public ExperienceCheckoutActivity target;

  @UiThread
  public ExperienceCheckoutActivity_ViewBinding(ExperienceCheckoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceCheckoutActivity_ViewBinding(ExperienceCheckoutActivity target, View source) {
    this.target = target;

    // The view is required: findRequiredViewAsType fails if R.id.toolbar is absent or not a
    // Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceCheckoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}

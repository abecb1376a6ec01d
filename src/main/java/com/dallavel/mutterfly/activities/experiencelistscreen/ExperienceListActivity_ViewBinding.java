/*
 * Binds an ExperienceListActivity's toolbar and RecyclerView fields to views found in its window,
 * and clears them on unbind. No click listeners are attached, so unbind only nulls the two fields
 * after checking that the binding is still live.
 */
package com.dallavel.mutterfly.activities.experiencelistscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class ExperienceListActivity_ViewBinding implements Unbinder {
  public ExperienceListActivity target;

  @UiThread
  public ExperienceListActivity_ViewBinding(ExperienceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceListActivity_ViewBinding(ExperienceListActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has the wrong type, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.experienceRecyclervView = Utils.findRequiredViewAsType(source, R.id.experience_recyclerview, "field 'experienceRecyclervView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceListActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.experienceRecyclervView = null;
  }
}

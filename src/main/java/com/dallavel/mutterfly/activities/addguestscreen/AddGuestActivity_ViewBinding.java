/*
 * Holds the Butter Knife binding for AddGuestActivity. The constructor finds the toolbar and guest
 * list by id and assigns them to the activity's fields, and it wires the next button to
 * onClickNextButton through a debouncing listener. unbind clears those fields and that listener
 * again.
 */
package com.dallavel.mutterfly.activities.addguestscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class AddGuestActivity_ViewBinding implements Unbinder {
  public AddGuestActivity target;

  /**
   * Kept so that unbind can detach the click listener from the next button.
   */
  public View view2131362493;

  @UiThread
  public AddGuestActivity_ViewBinding(AddGuestActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGuestActivity_ViewBinding(final AddGuestActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.guestRecyclerView = Utils.findRequiredViewAsType(source, R.id.guest_recyclerview, "field 'guestRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onClickNextButton'");
    view2131362493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGuestActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.guestRecyclerView = null;

    view2131362493.setOnClickListener(null);
    view2131362493 = null;
  }
}

/*
 * Wires the error fragment's views and click handlers to an inflated layout, and undoes that
 * wiring. The constructor looks up the required views in source, assigns them to the target's
 * public fields and installs debouncing click listeners that call the target's handlers. The two
 * numbered View fields keep the clicked views so that unbind can remove their listeners. unbind
 * may succeed only once per instance.
 */
package com.dallavel.mutterfly.fragments.checkoutfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class PaymentConnectionErrorFragment_ViewBinding implements Unbinder {
  public PaymentConnectionErrorFragment target;

  public View view2131361925;

  public View view2131362933;

  @UiThread
  public PaymentConnectionErrorFragment_ViewBinding(final PaymentConnectionErrorFragment target,
      View source) {
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    // call_us is both the callUsLink field and the click source for onTryAgainButtonClicked, so it
    // is looked up once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.call_us, "field 'callUsLink' and method 'onTryAgainButtonClicked'");
    target.callUsLink = Utils.castView(view, R.id.call_us, "field 'callUsLink'", MfTextView.class);
    view2131361925 = view;
    // The anonymous listener captures the final target parameter, so it keeps a reference to the
    // fragment until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.try_again_button, "method 'onCallUsClicked'");
    view2131362933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallUsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentConnectionErrorFragment target = this.target;
    // A second call finds target already null and throws, which makes the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.callUsLink = null;

    // Clearing the listeners drops their captured references to the fragment.
    view2131361925.setOnClickListener(null);
    view2131361925 = null;
    view2131362933.setOnClickListener(null);
    view2131362933 = null;
  }
}

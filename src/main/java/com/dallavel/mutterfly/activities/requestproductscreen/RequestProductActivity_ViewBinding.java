package com.dallavel.mutterfly.activities.requestproductscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

/**
 * Binds the request screen's toolbar field to the view found under the decor view.
 */
public class RequestProductActivity_ViewBinding implements Unbinder {
  public RequestProductActivity target;

  @UiThread
  public RequestProductActivity_ViewBinding(RequestProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestProductActivity_ViewBinding(RequestProductActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}

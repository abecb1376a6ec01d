/*
 * Binds the activity's toolbar field to its view inside a layout root, and clears that field on
 * unbind. The single-argument constructor uses the window's decor view as that root.
 */
package com.dallavel.mutterfly.activities.extendordercheckoutscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class ExtendOrderCheckoutActivity_ViewBinding implements Unbinder {
    public ExtendOrderCheckoutActivity target;

    @UiThread
    public ExtendOrderCheckoutActivity_ViewBinding(ExtendOrderCheckoutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExtendOrderCheckoutActivity_ViewBinding(ExtendOrderCheckoutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no view with this id or the view is not
        // a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExtendOrderCheckoutActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field is nulled, so any later unbind call fails the
        // check above.
        this.target = null;

        target.toolbar = null;
    }
}

/*
 * Binds the activity's toolbar for ButterKnife's Unbinder contract. The constructors look the
 * toolbar up in a given root view, or by default in the window's decor view, and unbind clears it.
 */
package com.dallavel.mutterfly.activities.addproductscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class AddProductsActivity_ViewBinding implements Unbinder {
    public AddProductsActivity target;

    @UiThread
    public AddProductsActivity_ViewBinding(AddProductsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddProductsActivity_ViewBinding(AddProductsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if R.id.toolbar is missing or is not a Toolbar, naming the
        // field in its message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddProductsActivity target = this.target;
        // target is set to null below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}

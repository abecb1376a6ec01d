/*
 * Binds FragmentHolderActivity's toolbar field to the view with id toolbar and clears it on
 * unbind. The lookup fails at bind time if the layout lacks that view, and calling unbind a second
 * time throws.
 */
package com.dallavel.mutterfly.activities.fragmentholderscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class FragmentHolderActivity_ViewBinding implements Unbinder
{
    public FragmentHolderActivity target;

    @UiThread
    public FragmentHolderActivity_ViewBinding(FragmentHolderActivity target)
    {
        // Searches the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FragmentHolderActivity_ViewBinding(FragmentHolderActivity target, View source)
    {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        FragmentHolderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}

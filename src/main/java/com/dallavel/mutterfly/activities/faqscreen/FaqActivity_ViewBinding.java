/*
 * Binds FaqActivity's toolbar, list and bottom bar fields to views under a given root, and wires
 * the read-all button to onReadAllFaqsClick; unbind clears all of it. The lookups are required
 * ones, so a layout missing any of these ids fails at bind time rather than leaving a null field.
 */
package com.dallavel.mutterfly.activities.faqscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

public class FaqActivity_ViewBinding implements Unbinder
{
    public FaqActivity target;

    /**
     * Holds the read-all button so unbind can remove its click listener.
     */
    public View view2131362647;

    @UiThread
    public FaqActivity_ViewBinding(FaqActivity target)
    {
        // With no explicit root, the activity's decor view is searched, so this must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaqActivity_ViewBinding(final FaqActivity target, View source)
    {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.faqRecyclerview = Utils.findRequiredViewAsType(source, R.id.faq_recylerview, "field 'faqRecyclerview'", RecyclerView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.read_all_faqs_button, "method 'onReadAllFaqsClick'");
        view2131362647 = view;
        // The debouncing listener ignores repeat clicks that come in quick succession, so a double
        // tap calls onReadAllFaqsClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onReadAllFaqsClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        FaqActivity target = this.target;
        // A second unbind throws here, because the first call nulls the target before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.faqRecyclerview = null;
        target.bottomLayout = null;

        view2131362647.setOnClickListener(null);
        view2131362647 = null;
    }
}

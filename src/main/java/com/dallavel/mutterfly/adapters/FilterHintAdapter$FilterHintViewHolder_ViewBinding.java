/*
 * Connects a filter hint row holder to its hint name text and bullet text. The constructor finds
 * both by id inside the row and stores them on the holder. unbind drops the holder reference and
 * nulls both fields, and a second call throws because the reference is already gone.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class FilterHintAdapter$FilterHintViewHolder_ViewBinding implements Unbinder {
    public FilterHintAdapter.FilterHintViewHolder target;

    @UiThread
    public FilterHintAdapter$FilterHintViewHolder_ViewBinding(FilterHintAdapter.FilterHintViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or holds another view type.
        target.hintName = Utils.findRequiredViewAsType(source, R.id.hint_name_text, "field 'hintName'", MfTextView.class);
        target.bullet = Utils.findRequiredViewAsType(source, R.id.bullet_text, "field 'bullet'", MfTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FilterHintAdapter.FilterHintViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hintName = null;
        target.bullet = null;
    }
}

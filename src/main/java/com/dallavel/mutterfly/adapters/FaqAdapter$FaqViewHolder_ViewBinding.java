/*
 * Connects an FAQ row holder to its six views: number, question, answer, expand icon, answer
 * container and the clickable main layout. The constructor finds each view by id inside the row
 * and stores it on the holder, and unbind releases them all. The holder reads mainLayout right
 * after its base constructor returns, so these fields must be set by then.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class FaqAdapter$FaqViewHolder_ViewBinding implements Unbinder {
    public FaqAdapter.FaqViewHolder target;

    @UiThread
    public FaqAdapter$FaqViewHolder_ViewBinding(FaqAdapter.FaqViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type throws, with the quoted field name in the
        // message.
        target.questionNumber = Utils.findRequiredViewAsType(source, R.id.q_no, "field 'questionNumber'", MfTextView.class);
        target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", MfTextView.class);
        target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", MfTextView.class);
        target.expandImage = Utils.findRequiredViewAsType(source, R.id.expand_image, "field 'expandImage'", ImageView.class);
        target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FaqAdapter.FaqViewHolder target = this.target;
        // Releasing twice throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionNumber = null;
        target.question = null;
        target.answer = null;
        target.expandImage = null;
        target.answerLayout = null;
        target.mainLayout = null;
    }
}

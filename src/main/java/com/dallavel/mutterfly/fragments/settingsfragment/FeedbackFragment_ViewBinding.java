/*
 * Binds FeedbackFragment's text field and attaches a debouncing click listener to the send button
 * that calls onClickSendFeedbackButton. unbind clears both and throws if run twice.
 */
package com.dallavel.mutterfly.fragments.settingsfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfEditText;

public class FeedbackFragment_ViewBinding implements Unbinder {
  public FeedbackFragment target;

  public View sendFeedbackView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.feedbackEditText = Utils.findRequiredViewAsType(source, R.id.feedback_edit_text, "field 'feedbackEditText'", MfEditText.class);
    // Only the click is needed, so the view is kept in sendFeedbackView just so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.send_feedback, "method 'onClickSendFeedbackButton'");
    sendFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendFeedbackButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackEditText = null;

    sendFeedbackView.setOnClickListener(null);
    sendFeedbackView = null;
  }
}

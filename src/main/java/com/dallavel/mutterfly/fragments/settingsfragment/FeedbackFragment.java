/*
 * Lets the user type feedback and, when the send button is tapped, hands the text to the host
 * activity, which must implement FeedBackListener.
 */
package com.dallavel.mutterfly.fragments.settingsfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfEditText;

public class FeedbackFragment extends Fragment {

    @BindView(R.id.feedback_edit_text)
    public MfEditText feedbackEditText;

    public FeedBackListener feedBackListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FeedBackListener) {
            feedBackListener = (FeedBackListener) context;
        } else {
            throw new RuntimeException(context + " must implement FeedBackListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        feedBackListener = null;
    }

    /**
     * The send button has no field of its own; it is bound only for this click handler.
     */
    @OnClick(R.id.send_feedback)
    public void onClickSendFeedbackButton() {
        // After onDetach the listener is null and the tap is ignored.
        if (feedBackListener != null) {
            // The text is passed untrimmed, so empty or blank feedback still reaches the listener.
            feedBackListener.onSendFeedBackClicked(feedbackEditText.getText().toString());
        }
    }

    public interface FeedBackListener {
        void onSendFeedBackClicked(String feedback);
    }
}

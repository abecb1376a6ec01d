/*
 * Shows a payment connection error screen with a try-again button and an underlined call-us link,
 * and passes both clicks on to the host that attached it. onAttach requires the Context to
 * implement the nested listener interface and keeps it until onDetach clears it. onCreateView
 * inflates the layout and binds the views through ButterKnife before initFragment styles them. The
 * try-again path also hides the main layout after it notifies the host.
 */
package com.dallavel.mutterfly.fragments.checkoutfragments;

import text.format.message.util.MessageBuilder;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class PaymentConnectionErrorFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach; both click handlers call it without a null check,
     * so clicks must only arrive while the fragment is attached.
     */
    public PaymentConnectionErrorListener paymentConnectionErrorListener;

    @BindView(R.id.main_layout)
    public LinearLayout mainLayout;

    @BindView(R.id.call_us)
    public MfTextView callUsLink;

    /**
     * Must run after ButterKnife.bind, since it touches mainLayout and callUsLink. It makes the
     * layout visible again and underlines the whole call_us string, with the span running from 0
     * to its length.
     */
    private void initFragment() {
        mainLayout.setVisibility(View.VISIBLE);
        String linkText = getString(R.string.call_us);
        SpannableString content = new SpannableString(linkText);
        content.setSpan(new UnderlineSpan(), 0, linkText.length(), 0);
        callUsLink.setTextColor(ContextCompat.getColor(getContext(), R.color.color_link_blue_lighter));
        callUsLink.setText(content);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PaymentConnectionErrorListener) {
            paymentConnectionErrorListener = (PaymentConnectionErrorListener) context;
        } else {
            // The exception text is whatever MessageBuilder builds from the context and this
            // suffix; attaching to a host without the interface fails at once.
            throw new RuntimeException(MessageBuilder.buildMessage(context, new StringBuilder(), "must implement PaymentConnectionErrorListener"));
        }
    }

    /**
     * Bound to try_again_button by the binding class. It tells the host to retry first, then hides
     * mainLayout until initFragment shows it again on a later onCreateView.
     */
    @OnClick(R.id.try_again_button)
    public void onCallUsClicked() {
        paymentConnectionErrorListener.onTryAgainClicked();
        mainLayout.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_connection_error, container, false);
        ButterKnife.bind(this, view);
        initFragment();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        paymentConnectionErrorListener = null;
    }

    /**
     * Bound to the call_us link; it forwards to the host's onCallUsClicked and leaves the layout
     * visible.
     */
    @OnClick(R.id.call_us)
    public void onTryAgainButtonClicked() {
        paymentConnectionErrorListener.onCallUsClicked();
    }

    public interface PaymentConnectionErrorListener {
        void onCallUsClicked();

        void onTryAgainClicked();
    }
}

/*
 * Drives a two-step phone check: the user enters a mobile number and asks for a code, then enters
 * the code and confirms. Each tap goes to the host through OTPListener, which the attached context
 * must implement. switchViewAndStartTimer swaps the number layout for the code layout and starts a
 * 30-second countdown that keeps the resend link disabled. onDestroyView cancels that timer so it
 * stops updating views that are being released.
 */
package com.dallavel.mutterfly.fragments.settingsfragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

public class OTPFragment extends Fragment {
    @BindView(R.id.et_mobile_num)
    public MfEditText mobileNumberEditText;
    @BindView(R.id.changeNumber)
    public MfTextView changeNumberText;
    @BindView(R.id.et_otp1)
    public MfEditText otpEditText;
    @BindView(R.id.resend_timer)
    public MfTextView timerText;
    @BindView(R.id.view2)
    public LinearLayout enterOtpLayout;
    @BindView(R.id.view1)
    public LinearLayout mobileNumberLayout;
    @BindView(R.id.confirmFAB)
    public FloatingActionButton confirm;
    public OTPListener otpListener;
    public Context context;
    /**
     * At most one timer runs: starting a new one cancels the old one, and onDestroyView cancels
     * and clears it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OTPListener) {
            otpListener = (OTPListener) context;
        } else {
            throw new RuntimeException(context + "must implement OTPListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_otp, container, false);
        ButterKnife.bind(this, rootView);
        context = getContext();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling before super stops onTick from writing to timerText once the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        otpListener = null;
    }

    @OnClick(2131362547)
    public void onClickOtpFabButton() {
        if (otpListener != null) {
            // Sends the trimmed number with isResend false, for the first request.
            String mobileNumber = mobileNumberEditText.getText().toString().trim();
            otpListener.onSendOtpClicked(mobileNumber, false);
        }
    }

    @OnClick(R.id.confirmFAB)
    public void onClickResendOtpFabButton() {
        if (otpListener != null) {
            String mobileNumber = mobileNumberEditText.getText().toString().trim();
            String otp = otpEditText.getText().toString().trim();
            otpListener.onConfirmButtonClicked(mobileNumber, otp);
        }
    }

    @OnClick(R.id.resend_timer)
    public void onClickResendTimer() {
        if (otpListener != null) {
            // The resend path passes the number untrimmed and sets isResend to true.
            otpListener.onSendOtpClicked(mobileNumberEditText.getText().toString(), true);
        }
    }

    @OnClick(R.id.changeNumber)
    public void onClickChangeNumber() {
        // Only swaps the layouts back; a running timer keeps going.
        enterOtpLayout.setVisibility(View.GONE);
        mobileNumberLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Call only while the view is bound. The timer is cancelled when the fragment's view is destroyed.
     */
    public void switchViewAndStartTimer() {
        mobileNumberLayout.setVisibility(View.GONE);
        enterOtpLayout.setVisibility(View.VISIBLE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timer runs for 30000 ms in 1000 ms steps. onTick shows whole seconds by integer
        // division: the first tick shows 30, and 12999 ms left shows 12.
        countDownTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                // The resend link is made unclickable on every tick, so a tap during the countdown
                // does nothing.
                timerText.setClickable(false);
                timerText.setText("Resend OTP in 00 : " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                // The link becomes tappable again only after the full 30 seconds, and it takes the
                // primary color.
                timerText.setClickable(true);
                timerText.setText("Resend OTP");
                timerText.setTextColor(ContextCompat.getColor(context, R.color.color_primary));
            }
        }.start();

    }


    public interface OTPListener {
        void onConfirmButtonClicked(String mobileNumber, String otp);

        /**
         * isResend tells the first request (false) apart from a resend (true).
         */
        void onSendOtpClicked(String mobileNumber, boolean isResend);
    }
}

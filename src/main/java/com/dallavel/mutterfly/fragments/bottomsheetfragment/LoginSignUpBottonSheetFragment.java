/*
 * A bottom sheet that offers login, sign-up and Facebook login, and forwards each choice to the
 * host's AskLoginFragmentListener. onAttach takes the host as the listener or fails. onCreateView
 * inflates and binds the layout, then hides the placeholder image, title and subtitle. onDetach
 * drops the listener.
 */
package com.dallavel.mutterfly.fragments.bottomsheetfragment;

import text.format.message.util.MessageBuilder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.fragments.AskLoginFragmentListener;
import com.dallavel.mutterfly.widgets.MfTextView;

public class LoginSignUpBottonSheetFragment extends BottomSheetDialogFragment {
    public AskLoginFragmentListener mListener;
    @BindView(R.id.login_placeholder_image)
    public ImageView loginPlaceholderImage;
    @BindView(R.id.login_title)
    public MfTextView loginTitle;
    @BindView(R.id.login_subtitle)
    public MfTextView loginSubtitle;

    /**
     * Hides the placeholder image, title and subtitle of the inflated layout; the login, sign-up
     * and Facebook controls stay as inflated.
     */
    private void initFragment() {
        loginPlaceholderImage.setVisibility(View.GONE);
        loginTitle.setVisibility(View.GONE);
        loginSubtitle.setVisibility(View.GONE);
    }


    @OnClick(R.id.login_text)
    public void onClickLogin() {
        // Login is reported with 1 and sign-up with 0 through the same listener method.
        mListener.onLoginOrSignupClicked(1);
    }

    @OnClick(R.id.signup_text)
    public void onClickSignUp() {
        mListener.onLoginOrSignupClicked(0);
    }

    public LoginSignUpBottonSheetFragment() {

    }


    @OnClick(R.id.fb_button)
    public void onClickfbButton() {
        mListener.onFacebookLoginClicked();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement AskLoginFragmentListener fails here with a
        // RuntimeException.
        if (context instanceof AskLoginFragmentListener) {
            mListener = ((AskLoginFragmentListener) context);
        } else {
            throw new RuntimeException(MessageBuilder.buildMessage(context, new StringBuilder(), " must implement AskLoginFragmentListener"));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached activity.
        mListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask_login_or_signup, container, false);
        ButterKnife.bind(this, view);
        initFragment();
        return view;
    }
}

/*
 * Shows the shared login/sign-up form in sign-up mode. Unlike LoginFragment it changes no
 * visibility, so the layout's default state is shown. onAttach demands a LoginSignupListener host,
 * and onCreateView inflates, binds and stores the context. The email and Facebook taps each log an
 * analytics event through the application's Facebook logger before forwarding to the host.
 */
package com.dallavel.mutterfly.fragments.loginsignupfragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.loginsignupscreen.LoginSignupListener;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfEditText;

public class SignUpFragment extends Fragment {

  @BindView(R.id.etName)
  public MfEditText userName;
  @BindView(R.id.etEmail)
  public MfEditText email;
  @BindView(R.id.etPassword)
  public MfEditText password;
  @BindView(R.id.image_referal)
  public ImageView referalIcon;
  @BindView(R.id.etRefereal)
  public MfEditText referal;
  @BindView(R.id.btnAction)
  public MfButton actionButton;
  @BindView(R.id.imageone)
  public ImageView usernameIcon;
  /**
   * Set in onCreateView. Both click handlers rely on it, and on the application being an
   * AppController.
   */
  public Context context;
  public LoginSignupListener mListener;

  public SignUpFragment() {
    // Required empty public constructor
  }

  @OnClick(R.id.btnAction)
  public void onClickActionButton(View v) {
    AppUtils.addEventToFb(((AppController) context.getApplicationContext()).getDefaultFbLogger(),
        getString(R.string.signup_fragment_email_signup),null);
    if (mListener != null) {
      // false marks a sign-up. Only the referral text is trimmed, so name, email and password
      // reach the host with any surrounding spaces.
      mListener.onLoginSignupButtonClicked("email", userName.getText().toString(),
          email.getText().toString(), password.getText().toString(),
          false, referal.getText().toString().trim());
    }
  }

  /**
   * The Facebook button has no bound field in this class, only this handler.
   */
  @OnClick(R.id.fbAction)
  public void onClickFacebookButton(View v) {
    AppUtils.addEventToFb(((AppController) context.getApplicationContext()).getDefaultFbLogger(),
        getString(R.string.signup_fragment_fb_signup),null);
    if (mListener != null) {
      mListener.onFacebookActionButtonClicked();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof LoginSignupListener) {
      mListener = (LoginSignupListener) context;
    } else {
      throw new RuntimeException(context
          + "must implement LoginSignupListener");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.fragment_login_signup, container,
        false);
    // Binding must come before any click, since the handlers read the bound edit texts.
    ButterKnife.bind(this, rootView);
    context = getContext();
    return rootView;
  }

}

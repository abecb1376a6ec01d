/*
 * Shows the shared login/sign-up form in login mode and forwards the user's action to the host
 * activity. onAttach requires the host to be a LoginSignupListener. onCreateView inflates the
 * form, binds the views, saves the context and hides the sign-up-only controls. The email button
 * logs an analytics event through the application's Facebook logger and passes the field texts to
 * the host with the login flag set. The Facebook tap also logs an event, while the forgot-password
 * tap is forwarded directly.
 */
package com.dallavel.mutterfly.fragments.loginsignupfragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.dallavel.mutterfly.widgets.MfTextView;

public class LoginFragment extends Fragment {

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
  @BindView(R.id.fbAction)
  public Button fbActionButton;
  @BindView(R.id.btnAction)
  public MfButton actionButton;
  @BindView(R.id.imageone)
  public ImageView usernameIcon;
  @BindView(R.id.forgot_password)
  public MfTextView forgotPassword;
  /**
   * Captured in onCreateView. The click handlers cast its application context to AppController, so
   * the app must use that Application class.
   */
  public Context context;
  /**
   * Assigned in onAttach and reset to null in onDetach.
   */
  public LoginSignupListener mListener;

  public LoginFragment() {
    // Required empty public constructor
  }

  /**
   * Hides the name and referral inputs with their icons, shows the forgot-password link and
   * relabels the button. SignUpFragment inflates the same layout and skips this step.
   */
  private void initFragment() {
    userName.setVisibility(View.GONE);
    usernameIcon.setVisibility(View.GONE);
    referalIcon.setVisibility(View.GONE);
    referal.setVisibility(View.GONE);
    forgotPassword.setVisibility(View.VISIBLE);
    actionButton.setText("Login");
  }

  @OnClick(R.id.btnAction)
  public void onClickActionButton(View v) {
    // The event is logged before the null check on mListener, so it is recorded even when no host
    // is attached.
    AppUtils.addEventToFb(((AppController) context.getApplicationContext()).getDefaultFbLogger(),
        getString(R.string.login_fragment_email_login),null);
    if (mListener != null) {
      // The hidden name field's text is still sent as it stands. true marks a login, and the
      // referral code is always empty.
      mListener.onLoginSignupButtonClicked("email", userName.getText().toString(),
          email.getText().toString(), password.getText().toString(),
          true, "");
    }
  }

  @OnClick(R.id.fbAction)
  public void onClickFacebookButton(View v) {
    AppUtils.addEventToFb(((AppController) context.getApplicationContext()).getDefaultFbLogger(),
        getString(R.string.login_fragment_fb_login),null);
    if (mListener != null) {
      mListener.onFacebookActionButtonClicked();
    }
  }

  @OnClick(R.id.forgot_password)
  public void onClickForgotPassword() {
    mListener.onForgotPasswordClicked();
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
    ButterKnife.bind(this, rootView);
    // Set after binding and before returning the view, so it is in place before any click can
    // reach the handlers.
    context = getContext();
    initFragment();
    return rootView;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }
}

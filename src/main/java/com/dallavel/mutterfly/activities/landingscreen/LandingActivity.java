/*
 * Landing screen offering Facebook login, email signup or login, and links to the terms and
 * privacy pages, split into a view and a presenter. Each tap is first logged as an event through
 * the app's default Facebook logger. It is then either handled here or passed to
 * LandingActivityPresenter, which calls back into the launch methods below. The Facebook entry is
 * a separate view whose click is forwarded to the bound LoginButton, whose listener hands the
 * shared CallbackManager to the presenter. onActivityResult must feed results into that same
 * CallbackManager for the Facebook login to complete.
 */
package com.dallavel.mutterfly.activities.landingscreen;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.fragmentholderscreen.FragmentHolderActivity;
import com.dallavel.mutterfly.activities.loginsignupscreen.LoginSignUpActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.Arrays;

public class LandingActivity extends BaseActivity<LandingActivityPresenter> implements LandingActivityContract.LandingView {

    @BindView(R.id.fb_login_button)
    public LoginButton fbLoginButton;

    @BindView(R.id.email_text)
    public MfTextView signupLoginByEmail;

    public CallbackManager callbackManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the presenter already exists while the base class's
        // onCreate runs.
        presenter = new LandingActivityPresenter(this);
        super.onCreate(savedInstanceState);

        // From API 21 up, the status bar is made translucent so the layout can extend beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_landing);
        ButterKnife.bind(this);

        /**
         * Facebook login integration by this CallbackManager and using presenter get data from fb
         */
        callbackManager = CallbackManager.Factory.create();
        // Besides the public profile, this requests email, gender and birthday, and it is set
        // before any click can start the login.
        fbLoginButton.setReadPermissions(Arrays.asList("public_profile", "email", "user_gender", "user_birthday"));
        fbLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.callDoAuthFacebookApi(callbackManager);
            }
        });

        // The two-argument fromHtml exists only from API 24; older devices use the one-argument
        // form, which parses like legacy mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            signupLoginByEmail.setText(Html.fromHtml(getString(R.string.signup_login_with_email), Html.FROM_HTML_MODE_LEGACY));
        } else {
            signupLoginByEmail.setText(Html.fromHtml(getString(R.string.signup_login_with_email)));
        }


    }

    /**
     * Passes activity results on to the Facebook login flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without the manager the Facebook result cannot be processed, so the user is asked to
        // retry instead.
        if (callbackManager != null) {
            // Pass the activity result back to the Facebook SDK
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } else {
            showMessage("Please try again");
        }

    }

    @Override
    public void launchFragmentHolderActivity(int fragmentType, String title) {
        // The receiving activity has to read these same two extra keys; fragmentType is passed
        // through unchanged, e.g. 8 from onClickTerms.
        Intent intent = new Intent(LandingActivity.this, FragmentHolderActivity.class);
        intent.putExtra("fragment_holder_intent_data", fragmentType);
        intent.putExtra("toolbar_title", title);
        startActivity(intent);
    }

    @OnClick(R.id.loging_with_fb)
    public void onClickLoginWithFacebook() {
        AppUtils.addEventToFb(((AppController) getApplicationContext()).getDefaultFbLogger(), getString(R.string.landing_activity_fblogin), null);
        // Forwards the tap to fbLoginButton so the click listener set in onCreate runs and the
        // presenter starts the Facebook flow.
        fbLoginButton.performClick();
    }

    @Override
    public void launchLoginSignupActivity() {
        launchActivity(LoginSignUpActivity.class);
    }

    @OnClick(R.id.email_text)
    public void onClickLoginWithEmail() {
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.landing_activity_email_login), null);
        // Goes through the presenter, which calls launchLoginSignupActivity back on this view.
        presenter.requestLoginSignupActivity();
    }

    @OnClick(R.id.terms_text)
    public void onClickTerms() {
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.landing_activity_terms), null);
        presenter.requestFragmentHolderActivity(8, "Terms");
    }

    @OnClick(R.id.privacy_policy_text)
    public void onClickPrivacyPolicy() {
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.landing_activity_privacy_policy), null);
        presenter.requestFragmentHolderActivity(9, "Privacy Policy");
    }
}

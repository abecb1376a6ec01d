/*
 * Screen with two tabs, signup first and login second, plus a Facebook login button. It is both
 * the view for LoginSignUpActivityPresenter and the LoginSignupListener that receives form
 * actions. Form submissions and forgot-password requests pass through the presenter, which
 * validates input or calls back into showForgotPasswordDialog. When login completes, onLoginDone
 * may open a follow-up screen chosen by the launching intent, then returns the result to the
 * caller and finishes. As on the landing screen, Facebook results must reach the shared
 * CallbackManager through onActivityResult.
 */
package com.dallavel.mutterfly.activities.loginsignupscreen;

import text.format.message.util.MessageBuilder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.orderscreen.OrdersActivity;
import com.dallavel.mutterfly.activities.verificationscreen.VerificationActivity;
import com.dallavel.mutterfly.adapters.ViewPagerAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.fragments.loginsignupfragments.LoginFragment;
import com.dallavel.mutterfly.fragments.loginsignupfragments.SignUpFragment;
import com.dallavel.mutterfly.widgets.MfEditText;

import java.util.Arrays;

public class LoginSignUpActivity extends BaseActivity<LoginSignUpActivityPresenter>
        implements LoginSignUpActivityContract.LoginSignUpView, LoginSignupListener {

    @BindView(R.id.tablayout)
    public TabLayout tabLayout;

    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    @BindView(R.id.fb_login_button)
    public LoginButton fbLoginButton;

    public CallbackManager callbackManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, as on the landing screen, so it exists when the base
        // onCreate runs.
        presenter = new LoginSignUpActivityPresenter(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_sign_up);
        ButterKnife.bind(this);

        // The order of addFragment fixes the tab indexes: 0 is SignUpFragment, 1 is LoginFragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new SignUpFragment(), "I am new here");
        adapter.addFragment(new LoginFragment(), "I have an account");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // The "integer" extra picks the starting tab and defaults to 0 (signup); a caller passing
        // 1 opens the login tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("integer", 0));

        callbackManager = CallbackManager.Factory.create();
        // The same permissions as the landing screen, listed in a different order.
        fbLoginButton.setReadPermissions(Arrays.asList("public_profile", "user_gender", "email", "user_birthday"));
        fbLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.callDoAuthFacebookApi(callbackManager);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            // Pass the activity result back to the Facebook SDK
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } else {
            showMessage("Please try again");
        }
    }

    @Override
    public void onForgotPasswordClicked() {
        // The keyboard is hidden before the presenter calls back into showForgotPasswordDialog.
        hideKeyboard();
        presenter.requestForgotPasswordDialog();
    }

    @Override
    public void onLoginDone(Object result) {

        // The "string" extra names an optional follow-up screen: "orderdetails" starts
        // OrdersActivity and "verification" starts VerificationActivity, each receiving the same
        // value; any other value starts nothing.
        if (getIntent().hasExtra("string")) {
            switch (getIntent().getStringExtra("string")) {
                case "orderdetails":
                    startActivity(new Intent(this, OrdersActivity.class).putExtra("string", getIntent().getStringExtra("string")));
                    break;
                case "verification":
                    startActivity(new Intent(this, VerificationActivity.class).putExtra("string", getIntent().getStringExtra("string")));
                    break;
            }
        }

        // Runs in every case, so the caller always gets RESULT_OK with the result; result must be
        // Parcelable or null, or the cast throws.
        Intent intent = new Intent();
        intent.putExtra("result_intent_data", (Parcelable) result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFacebookActionButtonClicked() {
        // Clicking the bound LoginButton runs the listener set in onCreate, which starts the
        // Facebook flow through the presenter.
        fbLoginButton.performClick();
    }

    @Override
    public void onLoginSignupButtonClicked(String source, String fullname, String email, String password, boolean isLogin, String referralCode) {
        hideKeyboard();
        presenter.callDoAuthApi(source, fullname, email, password, isLogin, referralCode);
    }

    /**
     * Used to show a dialog to input email address for forgot password operation
     *
     */
    @Override
    public void showForgotPasswordDialog() {
        // The theme wrapper gives the dialog the AlertDialogCustom style.
        final Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_forgot_password);
        if (dialog.getWindow() != null)
            MessageBuilder.applyWindowFlags(0, dialog.getWindow());
        // Looked up on the dialog, not the activity, because the field lives in the dialog's own
        // layout.
        final MfEditText emailEditText = (MfEditText) dialog.findViewById(R.id.email_edit_text);
        dialog.findViewById(R.id.send_email_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = emailEditText.getText().toString();

                // An empty or malformed address keeps the dialog open and shows a message; e.g.
                // "abc@" fails the pattern.
                if (email.equals("") || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    showMessage("Please enter valid email id");
                    return;
                }
                presenter.callForgotPasswordApi(email);
                // The dialog closes as soon as the request is queued, before any response; the
                // outcome appears later as a message from the presenter.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

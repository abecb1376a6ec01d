/*
 * Shows the signed-in user's referral code and lets them share it, or asks a signed-out user to
 * log in first. The activity creates its presenter, binds its views and then takes one of two
 * paths. It either asks the presenter to fetch the code, or it places the login/signup fragment in
 * the container. The presenter calls back through the view methods to fill the layout, toggle
 * loaders and open dialogs. Results from the login screen come back under request code 555 and end
 * in onLoginDone, which removes the fragment and fetches the code. All other activity results are
 * passed to the Facebook callback manager.
 */
package com.dallavel.mutterfly.activities.invitescreen;

import text.format.message.util.MessageBuilder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.widget.LoginButton;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.loginsignupscreen.LoginSignUpActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.DoAuthRes;
import com.dallavel.mutterfly.data.network.model.FacebookLoginResponse;
import com.dallavel.mutterfly.data.network.model.referearnmodels.UserReferCodeResponse;
import com.dallavel.mutterfly.fragments.AskLoginFragmentListener;
import com.dallavel.mutterfly.fragments.loginsignupfragments.AskLoginOrSignupFragment;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.Arrays;

public class InviteActivity extends BaseActivity<InviteActivityPresenter> implements InviteActivityContract.InviteView,AskLoginFragmentListener {

    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.referal_code)
    public MfTextView referalCode;
    @BindView(R.id.earn_main_text)
    public MfTextView earnMainText;

    @BindView(R.id.fb_login_button)
    public LoginButton fbLoginButton;
    @BindView(R.id.fragment_container)
    public FrameLayout fragementContainer;

    /**
     * Created when the activity is built, so onLoginDone removes the same instance that onCreate
     * placed in the container.
     */
    public AskLoginOrSignupFragment askLoginOrSignupFragment = new AskLoginOrSignupFragment();

    /**
     * Stays null until setLayout runs with a successful response, and shareText is built at the
     * same moment.
     */
    public String userReferCode;
    /**
     * Holds the most recent referral entry dialog so that dismissReferalDialog can close it.
     */
    public Dialog referalDialog;
    public String shareText;
    public ShareDialog fbDialog;
    /**
     * Receives share results through its registered callback and is handed to the presenter's
     * Facebook login. onActivityResult forwards every result other than the 555 request code to
     * it.
     */
    public CallbackManager callbackManager;
    /**
     * Assigned only inside showReferalCodeDialog; showReferalLoading and hideReferalLoading depend
     * on that call having happened.
     */
    public ProgressBar referalProgressBar;
    /**
     * Read by onBackPressed; when it is non-null, Back goes to the home screen instead of the
     * usual handling.
     */
    public Uri data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the presenter is already set while the base class's
        // onCreate runs.
        presenter = new InviteActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        setupToolbar(toolbar,true,"");

        // Stays hidden until setLayout has a referral code and share text to show.
        mainLayout.setVisibility(View.GONE);

        fbDialog = new ShareDialog(this);
        callbackManager = CallbackManager.Factory.create();
        // Handles the outcome of the share dialog opened by onClickShareFacebookLayout. Every
        // outcome only shows a message.
        fbDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                showMessage("Post shared successully");
            }

            @Override
            public void onCancel() {
                showMessage("Facebook share cancelled");

            }

            @Override
            public void onError(FacebookException error) {
                showMessage("Failed to share on facebook");
                error.printStackTrace();
            }
        });

        // These are the permissions requested when this button starts a Facebook login.
        fbLoginButton.setPermissions(Arrays.asList("public_profile", "email", "user_gender", "user_birthday"));
        fbLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback manager goes to the presenter's login helper, so the login result
                // comes back through onActivityResult.
                presenter.doFbLoginOrSignup(callbackManager);

            }
        });

        // Logged in: fetch the code and keep the toolbar transparent over the content. Logged out:
        // show the ask-login fragment with a coloured, titled toolbar.
        if (isLoggedIn()) {
            presenter.callGetReferalCodeApi();
            setToolbarColorAndTitle(android.R.color.transparent,"");
        }
        else{
            Bundle bundle = new Bundle();
            bundle.putInt("integer", 1);
            askLoginOrSignupFragment.setArguments(bundle);
            presenter.requestFragment(askLoginOrSignupFragment);
            setToolbarColorAndTitle(R.color.color_primary,"Invite Friends");
        }
    }

    @Override
    public void onBackPressed() {
        if (data != null) {
            finishAndLaunchOtherActivity(HomeActivity.class);
        } else {
            // A caller that passed "integer" equal to 1 gets normal back handling. Any other
            // value, or a missing extra, clears the task and opens the home screen.
            int launchedFrom = getIntent().getIntExtra("integer", 0);
            if (launchedFrom == 1) {
                super.onBackPressed();
            } else {
                finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
            }
        }
    }

    /**
     * color is a colour resource ID resolved through ContextCompat, not an ARGB value.
     */
    private void setToolbarColorAndTitle(int color, String title){
        toolbar.setBackgroundColor(ContextCompat.getColor(InviteActivity.this, color));
        getSupportActionBar().setTitle(title);
    }

    @OnClick(R.id.earn_main_text)
    public void onClickEarnMainText() {
        presenter.requestKnowMoreDialog();
    }

    @Override
    public void setLayout(UserReferCodeResponse responseModel) {
        userReferCode = responseModel.getReferCode();
        // The HTML renders italic and underlined, coloured spans. Tapping this view opens the Know
        // More dialog through onClickEarnMainText.
        earnMainText.setText(Html.fromHtml("Friends get Rs.100 when they signup, you get Rs. 150 when they Shop. We call this <i>Sharing is Earning</i>. <font color='#00988B'><u>Know More</u></font>"));
        referalCode.setText(userReferCode);
        // This text is used by the Facebook, mail and generic share actions. The WhatsApp action
        // builds its own shorter message.
        shareText = presenter.getUserFirstName() + " has invited you to check out Lendery - a rental marketplace for premium items. Sign up using this code " + userReferCode + " and get Rs 100 on your first order.\nhttps://lendery.example/" + userReferCode;

        // Revealed only after the code and both texts have been set.
        mainLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.invite_friends_text)
    public void onClickInviteFriendText() {
        presenter.openShareIntent(shareText);
    }

    @OnClick(R.id.share_fb)
    public void onClickShareFacebookLayout(){
        AppUtils.shareViaFacebook(fbDialog, shareText);
    }

    @OnClick(R.id.share_whatsapp)
    public void onClickShareWhatsappLayout(){
        AppUtils.shareViaWhatsapp(this, presenter.getUserFirstName() + " has invited you to check out Lendery. Sign up using this code " + userReferCode + " and get Rs 100 on your first order.\nhttps://lendery.example/" + userReferCode);
    }

    @OnClick(R.id.share_mail)
    public void onClickShareMailLayout(){
        presenter.openShareMailIntent(shareText);
    }

    @OnClick(R.id.share_more)
    public void onClickShareMoreLayout(){
        presenter.openShareIntent(shareText);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void showReferalCodeDialog() {
        // A new dialog is built on each call, and the field is replaced so later dismiss and
        // loading calls act on this one.
        referalDialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        View dialogContent = View.inflate(this, R.layout.referal_dialog_layout, null);
        // getWindow can return null, so the window styling is applied only when a window exists.
        if (referalDialog.getWindow() != null)
            MessageBuilder.applyWindow(0, referalDialog.getWindow());
        // Android requires window features to be requested before content is set, so this comes
        // before setContentView.
        referalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        referalDialog.setContentView(dialogContent);

        MfEditText referalEditText = dialogContent.findViewById(R.id.referal_edit_text);
        MfTextView errorText = dialogContent.findViewById(R.id.error_text);

        referalProgressBar = dialogContent.findViewById(R.id.referal_progressBar);

        View skipButton = dialogContent.findViewById(R.id.button_skip);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                referalDialog.dismiss();
            }
        });
        View confirmButton = dialogContent.findViewById(R.id.button_confirm);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input reveals the error text and sends nothing.
                // Otherwise the error is hidden and the trimmed code is posted with the platform
                // "ANDROID".
                if (!referalEditText.getText().toString().trim().isEmpty()) {
                    if (errorText.getVisibility() == View.VISIBLE) {
                        errorText.setVisibility(View.INVISIBLE);
                    }

                    presenter.callPostReferalCodeApi(referalEditText.getText().toString().trim(),"ANDROID");
                } else {
                    errorText.setVisibility(View.VISIBLE);
                }
            }
        });
        // Touches outside do not close it, so it closes through Skip or after a successful post.
        referalDialog.setCanceledOnTouchOutside(false);
        referalDialog.show();
    }

    @Override
    public void showKnowMoreDialog() {
        // Uses the shared bottom-up layout, with its call-us section hidden for this screen.
        final Dialog dialog = new Dialog(this, R.style.SlideUpDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_up_dialog);

        MfTextView dialogHeading = dialog.findViewById(R.id.dialog_heading);
        dialogHeading.setText("Refer & Earn");
        MfTextView dialogContent = dialog.findViewById(R.id.dialog_content);
        dialogContent.setText(R.string.refer_earn_dialog_text);

        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.call_us_layout).setVisibility(View.GONE);

        dialog.show();
    }

    @Override
    public void showReferalLoading() {
        // Works only after showReferalCodeDialog has assigned referalProgressBar.
        referalProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissReferalDialog() {
        // The presenter calls this after a successful post. The credits dialog follows whether or
        // not the entry dialog was still showing.
        if (referalDialog.isShowing()) {
            referalDialog.dismiss();
        }
        presenter.requestCreditsEarnedDialog();
    }

    @Override
    public void showCreditsEarnedDialog() {
        // Built the same way as the referral dialog, with the same window styling and no title
        // bar.
        final Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        View dialogContent = View.inflate(this, R.layout.money_earned_dialog, null);
        if (dialog.getWindow() != null)
            MessageBuilder.applyWindow(0, dialog.getWindow());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogContent);

        MfTextView dialogTitle = dialogContent.findViewById(R.id.title);
        MfTextView dialogSubtitle = dialogContent.findViewById(R.id.subtitle);
        ImageView dialogImage = dialogContent.findViewById(R.id.image);
        MfTextView gotItButton = dialogContent.findViewById(R.id.button_got_it);

        dialogTitle.setText(getString(R.string.earned_rs_100_title));
        dialogSubtitle.setText(getString(R.string.this_will_be_auto_applied_towards_your_first_order));

        Glide.with(this).load(R.drawable.wallet).into(dialogImage);

        gotItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    @Override
    public void hideReferalLoading() {
        referalProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 555 is the request code used by onLoginOrSignupClicked. Only an OK result that carries
        // data reaches onLoginDone; every other request code goes to the Facebook callback
        // manager.
        if (requestCode == 555) {
            if (resultCode == RESULT_OK && data != null) {
                onLoginDone(data.getParcelableExtra("result_intent_data"));
            }
        } else {
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onLoginDone(Object fullResponseObject) {
        // A FacebookLoginResponse whose type is "Signup-fb" opens the referral entry dialog. A
        // DoAuthRes whose isReferCodeApplied is true opens the credits dialog instead. Any other
        // object skips both and only runs the steps below.
        if (fullResponseObject instanceof FacebookLoginResponse && ((FacebookLoginResponse) fullResponseObject).getType() != null && ((FacebookLoginResponse) fullResponseObject).getType().equals("Signup-fb")) {
            presenter.requestReferalCodeDialog();
        } else if (fullResponseObject instanceof DoAuthRes && ((DoAuthRes) fullResponseObject).isReferCodeApplied()) {
            presenter.requestCreditsEarnedDialog();
        }
        // In every case the code is fetched, the login fragment removed, its container hidden and
        // the toolbar made transparent.
        presenter.callGetReferalCodeApi();
        getSupportFragmentManager().beginTransaction().remove(askLoginOrSignupFragment).commit();
        fragementContainer.setVisibility(View.GONE);
        setToolbarColorAndTitle(android.R.color.transparent,"");
    }

    @Override
    public void setFragment(Fragment fragment) {
        // replace swaps out whatever fragment the container already holds.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    public void onLoginOrSignupClicked(int integer) {
        // The "integer" value is passed on to the login screen, and the request code matches the
        // 555 check in onActivityResult.
        Intent intent = new Intent(this, LoginSignUpActivity.class);
        intent.putExtra("integer", integer);
        startActivityForResult(intent, 555);
    }

    @Override
    public void onFacebookLoginClicked() {
        // Runs fbLoginButton's click listener, which starts the presenter's Facebook login with
        // the permissions set in onCreate.
        fbLoginButton.performClick();

    }

}

/*
 * Shows the settings menu and turns each row tap into a logged analytics event plus a call on
 * SettingsActivityPresenter, which calls back into this class's launch methods to open the
 * matching screen. The content stays hidden until the presenter's settings request calls
 * setSettingsData, which reveals it and decides whether the verification row shows. The user
 * record stored in preferences gates the whole setup: with no user, nothing further is prepared.
 * Rows that differ only by content share one FragmentHolderActivity intent and are told apart by
 * an integer type and a toolbar title.
 */
package com.dallavel.mutterfly.activities.settingscreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.addpayoutscreen.AddPayoutActivity;
import com.dallavel.mutterfly.activities.editprofilescreen.EditProfileActivity;
import com.dallavel.mutterfly.activities.fragmentholderscreen.FragmentHolderActivity;
import com.dallavel.mutterfly.activities.verificationscreen.VerificationActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;

public class SettingsActivity extends BaseActivity<SettingsActivityPresenter> implements SettingsActivityContract.SettingsView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.change_password_layout)
    public RelativeLayout changePasswordLayout;
    @BindView(R.id.change_password_divider)
    public View changePasswordDivider;
    @BindView(R.id.verification_layout)
    public RelativeLayout verificationLayout;
    @BindView(R.id.main_layout)
    public LinearLayout mainLayout;

    /**
     * Built once in onCreate and reused for every holder-screen option; each launch overwrites the
     * same two extras, so an earlier tap's type and title are replaced by the next one.
     */
    public Intent settingHolderIntent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created before super.onCreate so it already exists while the base
        // class's onCreate runs.
        presenter = new SettingsActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        // Kept hidden until setSettingsData runs, so the verification row's visibility is settled
        // before anything is seen.
        mainLayout.setVisibility(View.GONE);

        // Reads the user saved under "user_data"; null means no user is stored.
        User user = (User) AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);

        // With no user, the toolbar is not set up, no settings request is made,
        // settingHolderIntent stays null and the main layout stays hidden.
        if (user == null)
            return;

        setupToolbar(toolbar, true, "Settings");
        // Starts the asynchronous settings request; its outcome arrives later in setSettingsData.
        presenter.callSettingsApi();

        settingHolderIntent = new Intent(SettingsActivity.this, FragmentHolderActivity.class);

        // Facebook logins have no password to change
        if ("fb".equalsIgnoreCase(user.getLoginType())) {
            changePasswordLayout.setVisibility(View.GONE);
            changePasswordDivider.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.edit_profile_layout)
    public void onClickEditProfile(View view) {
        // Each click handler first logs its own string-resource event to the application's default
        // Facebook logger, then delegates to the presenter.
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.settings_edit_profile), null);
        presenter.onEditProfiledClicked();
    }

    @OnClick(R.id.logout_layout)
    public void onClickLogout(View view) {
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.settings_logout), null);
        // The current device ID goes into the logout request.
        presenter.callLogoutApi(AppUtils.getDeviceID(getApplicationContext()));
    }

    @OnClick(R.id.change_address_layout)
    public void onClickChangeAddress(View view) {
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.change_address_settings), null);
        // The integer for each option is the type FragmentHolderActivity receives: 1 password, 2
        // address, 3 city, 5 FAQ, 6 feedback, 7 about us, 8 terms, 9 privacy policy; the title
        // becomes its toolbar text.
        presenter.onSettingsOptionsClicked(2, "Change Address");
    }

    @OnClick(R.id.change_city_layout)
    public void onClickChangeCity(View view) {
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.settings_change_city), null);
        presenter.onSettingsOptionsClicked(3, "Change City");
    }

    @OnClick(R.id.change_password_layout)
    public void onClickChangePassword(View view) {
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.settings_change_password), null);
        presenter.onSettingsOptionsClicked(1, "Change Password");
    }

    @OnClick(R.id.verification_layout)
    public void onClickVerification(View view) {
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.settings_verification), null);
        presenter.onVerificationClicked();
    }

    @OnClick(R.id.faq_layout)
    public void on(View view) {
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.settings_faq), null);
        presenter.onSettingsOptionsClicked(5, "FAQ");
    }

    @OnClick(R.id.feedback_layout)
    public void onClickFeedback(View view) {
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.settings_feedback), null);
        presenter.onSettingsOptionsClicked(6, "Feedback");
    }

    @OnClick(R.id.about_us_layout)
    public void onClickAboutUs(View view) {
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.settings_about_us), null);
        presenter.onSettingsOptionsClicked(7, "About Us");
    }

    @OnClick(R.id.terms_layout)
    public void onClickTerms(View view) {
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.settings_terms), null);
        presenter.onSettingsOptionsClicked(8, "Terms");
    }

    @OnClick(R.id.add_payout_layout)
    public void onClickAddPayoutActivity(View view) {
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.settings_add_payout), null);
        presenter.onAddPayoutClicked();
    }

    @OnClick(R.id.privacy_policy_layout)
    public void onClickAddPayout(View view) {
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.settings_privacy_policy), null);
        presenter.onSettingsOptionsClicked(9, "Privacy Policy");
    }

    @OnClick(R.id.invite_layout)
    public void onClickInvite(View view) {
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.settings_invite), null);
        presenter.onInviteClicked();
    }

    @Override
    public void lauchEditProfileActivity() {
        Intent intent = new Intent(SettingsActivity.this, EditProfileActivity.class);
        startActivity(intent);
    }

    @Override
    public void lauchAddPayoutActivity() {
        Intent intent = new Intent(SettingsActivity.this, AddPayoutActivity.class);
        startActivity(intent);
    }

    @Override
    public void lauchSettingHolderActivity(int type, String title) {
        // For example, tapping Change City puts type 3 and the title "Change City" here before
        // FragmentHolderActivity starts.
        settingHolderIntent.putExtra("fragment_holder_intent_data", type);
        settingHolderIntent.putExtra("toolbar_title", title);
        startActivity(settingHolderIntent);
    }

    @Override
    public void launchVerificationActivity() {
        Intent intent = new Intent(SettingsActivity.this, VerificationActivity.class);
        // VerificationActivity receives true under the key "boolean".
        intent.putExtra("boolean", true);
        startActivity(intent);
    }

    @Override
    public void setSettingsData(boolean data) {

        // true from the response shows the verification row; false, which a failed or offline
        // request also passes, hides it.
        if (data)
            verificationLayout.setVisibility(View.VISIBLE);
        else
            verificationLayout.setVisibility(View.GONE);

        // Runs for a successful call, a failed one and one made with no connection.
        mainLayout.setVisibility(View.VISIBLE);
    }
}

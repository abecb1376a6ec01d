/*
 * Runs the home screen: a bottom navigation bar swaps fragments into one container, and a toolbar
 * shows the saved city, a search icon and a notification icon. The activity is the view side of a
 * presenter pair. It sends clicks and fragment callbacks to HomeActivityPresenter, and the
 * presenter calls back into view methods that open dialogs, launch screens or pass data to the
 * fragment now in the container. Login runs either through a separate screen started for a result
 * or through a Facebook button. That button's callback manager receives the activity results that
 * are not handled here. Methods that pass data check the current fragment's type first, so a
 * result that arrives after the user switched tabs is dropped.
 */
package com.dallavel.mutterfly.activities.homeactivityscreen;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.fragmentholderscreen.FragmentHolderActivity;
import com.dallavel.mutterfly.activities.inappnotificationscreen.InAppNotificationActivity;
import com.dallavel.mutterfly.activities.loginsignupscreen.LoginSignUpActivity;
import com.dallavel.mutterfly.activities.mfcreditscreen.MutterflyCreditsActivity;
import com.dallavel.mutterfly.activities.orderscreen.OrdersActivity;
import com.dallavel.mutterfly.activities.productsearchscreen.ProductSearchActivity;
import com.dallavel.mutterfly.activities.settingscreen.SettingsActivity;
import com.dallavel.mutterfly.activities.statsscreen.StatsActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.classes.BottomNavigationViewHelper;
import com.dallavel.mutterfly.data.network.model.DoAuthRes;
import com.dallavel.mutterfly.data.network.model.FacebookLoginResponse;
import com.dallavel.mutterfly.data.network.model.citymodels.City;
import com.dallavel.mutterfly.data.network.model.feedmodel.FeedObject;
import com.dallavel.mutterfly.data.network.model.userproductsmodel.UserProduct;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.fragments.AskLoginFragmentListener;
import com.dallavel.mutterfly.fragments.homefragments.CategoryFragment;
import com.dallavel.mutterfly.fragments.homefragments.HomeFeedNewFragment;
import com.dallavel.mutterfly.fragments.homefragments.MyProfileFragment;
import com.dallavel.mutterfly.fragments.homefragments.SubCategoryFragment;
import com.dallavel.mutterfly.fragments.homefragments.UserProductListFragment;
import com.dallavel.mutterfly.fragments.loginsignupfragments.AskLoginOrSignupFragment;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.Arrays;
import java.util.List;

/**
 * Implements the listener interfaces of four home fragments plus the ask-login listener, so those
 * fragments can call up into the activity, which mostly relays each call to the presenter.
 */
public class HomeActivity extends BaseActivity<HomeActivityPresenter> implements HomeActivityContract.HomeView,
        UserProductListFragment.UserProductListListener, MyProfileFragment.MyProfileListener, HomeFeedNewFragment.HomeFeedListener, SubCategoryFragment.SubCategoryFragmentListener, AskLoginFragmentListener {

    @BindView(R.id.bottom_navigation)
    public BottomNavigationView bottomNavigationView;
    @BindView(R.id.current_city)
    public MfTextView toolbarCurrentCity;
    @BindView(R.id.toolbar_location_layout)
    public LinearLayout toolbarLocationLayout;
    @BindView(R.id.mf_toolbar_layout)
    public View toolbarLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.searchviewtext)
    public ImageView searchIcon;
    @BindView(R.id.notification_icon)
    public View notificationIcon;
    @BindView(R.id.notification_indicator_layout)
    public MfTextView notificationIndicatior;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.fb_login_button)
    public LoginButton fbLoginButton;
    /**
     * Tab selected at start; defaults to home and is overwritten in onCreate from the launch
     * intent.
     */
    public int navigationId = R.id.action_bottom_home;
    /**
     * Set by the first back press and cleared by a delayed runnable 2000 ms later; a second press
     * while it is true lets the activity exit.
     */
    public boolean doubleBackToExitPressedOnce;
    /**
     * Assigned only in showReferalCodeDialog, along with referalProgressBar below, so
     * showReferalLoading, hideReferalLoading and dismissReferalDialog depend on that dialog having
     * been built first.
     */
    public Dialog referalDialog;
    public ProgressBar referalProgressBar;
    public PreferenceManager preferenceManager;
    /**
     * Created in onCreate and handed to the presenter for Facebook login; onActivityResult also
     * forwards every request code other than 555 and 1000 to it.
     */
    public CallbackManager callbackManager;

    /**
     * Returns whatever fragment now occupies the container, or null before the first commit, so
     * callers test its type before casting.
     */
    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Override
    public void setBottomNavigationView(int id) {
        BottomNavigationViewHelper.removeShiftingMode(bottomNavigationView);
        // Each tab selection builds a fresh fragment and asks the presenter to show it, and the
        // view ends up in setFragment. The visibility of the toolbar, the search icon and the
        // notification icon is set for each tab.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Default visibility of the notification icon; the search and my-items branches
                // then hide it whatever the login state.
                if (isLoggedIn())
                    notificationIcon.setVisibility(View.VISIBLE);
                else
                    notificationIcon.setVisibility(View.GONE);

                switch (item.getItemId()) {
                    case R.id.action_bottom_home:
                        toolbarLayout.setVisibility(View.VISIBLE);
                        searchIcon.setVisibility(View.GONE);
                        presenter.requestFragment(new HomeFeedNewFragment());
                        break;
                    case R.id.action_bottom_search:
                        toolbarLayout.setVisibility(View.VISIBLE);
                        searchIcon.setVisibility(View.VISIBLE);
                        notificationIcon.setVisibility(View.GONE);
                        presenter.requestFragment(new CategoryFragment());
                        break;
                    case R.id.action_bottom_my_items:
                        searchIcon.setVisibility(View.GONE);
                        notificationIcon.setVisibility(View.GONE);
                        if (isLoggedIn()) {
                            toolbarLayout.setVisibility(View.GONE);
                            presenter.requestFragment(new UserProductListFragment());
                        } else {
                            // Logged-out users get the ask-login fragment instead, with the tab id
                            // stored under the "integer" key.
                            Fragment fragment = new AskLoginOrSignupFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("integer", R.id.action_bottom_my_items);
                            fragment.setArguments(bundle);
                            toolbarLayout.setVisibility(View.VISIBLE);
                            presenter.requestFragment(fragment);
                        }
                        break;
                    case R.id.action_bottom_my_profile:
                        toolbarLayout.setVisibility(View.VISIBLE);
                        searchIcon.setVisibility(View.GONE);
                        if (isLoggedIn()) {
                            presenter.checkIfUserProfileIsMissing();
                            notificationIcon.setVisibility(View.VISIBLE);
                            presenter.requestFragment(new MyProfileFragment());
                        } else {
                            Fragment fragment = new AskLoginOrSignupFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("integer", R.id.action_bottom_my_profile);
                            fragment.setArguments(bundle);
                            presenter.requestFragment(fragment);
                        }
                        break;

                }

                // Returning true tells the bar to show the tapped item as selected.
                return true;
            }
        });

        // Selecting the id in code fires the listener set above, so this call is what loads the
        // first fragment; the listener has to be attached before it.
        bottomNavigationView.setSelectedItemId(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The presenter is assigned before super.onCreate so that it already exists while the base
        // class's onCreate runs.
        presenter = new HomeActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding has to follow setContentView; every @BindView field is null until then.
        ButterKnife.bind(this);

        setupToolbar(toolbar, false, "");

        // A launch from an in-app notification takes its tab from the extras bundle, where getInt
        // yields 0 if navigation_id is absent, and reports the notification id. Any other launch
        // reads navigation_id with home as the default.
        if (getIntent().hasExtra("is_from_in_app_notification")) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                navigationId = bundle.getInt("navigation_id");
                presenter.callNotificationCheckedApi(bundle.getString("notification_id"));
                AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.notification_home_screen), null);
            }
        } else {
            navigationId = getIntent().getIntExtra("navigation_id", R.id.action_bottom_home);
        }

        // Called once here with the starting tab id resolved above.
        presenter.requestBottomNavigationView(navigationId);
        preferenceManager = new PreferenceManager(this);

        // The indicator shows "1" until the notification icon is tapped, which saves
        // is_notification_read as true.
        if (preferenceManager.getBooleanForKey("is_notification_read", false)) {
            notificationIndicatior.setVisibility(View.GONE);
        } else {
            notificationIndicatior.setVisibility(View.VISIBLE);
            notificationIndicatior.setText("1");
        }

        notificationIndicatior.setVisibility(View.GONE);

        // Both values are read but not used; the "what's new" dialog is not shown from here
        new PreferenceManager(this).getIntForKey("previous_app_version", -1);
        getIntent().getBooleanExtra("show_whats_new_dialog", true);

        // The launching screen can ask for the referral-code dialog or the credits-earned dialog
        // on arrival; both extras default to false.
        if (getIntent() != null && getIntent().getBooleanExtra("show_refer_code_dialog", false))
            presenter.requestReferalCodeDialog();

        if (getIntent() != null && getIntent().getBooleanExtra("show_credits_earned_dialog", false))
            presenter.requestCreditsEarnedDialog();

        callbackManager = CallbackManager.Factory.create();
        // Facebook read permissions requested when the login flow starts.
        fbLoginButton.setPermissions(Arrays.asList("public_profile", "email", "user_gender", "user_birthday"));
        // Replaces the button's own click handling, so login runs through the presenter with this
        // activity's callback manager; onFacebookLoginClicked reaches the same path by simulating
        // a click.
        fbLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.doFbLoginOrSignup(callbackManager);
            }
        });

    }

    @OnClick(R.id.notification_icon)
    public void onClickNotificatonIcon() {
        launchActivity(InAppNotificationActivity.class);
        // Saving the flag here makes the indicator check in onCreate hide it on later launches.
        preferenceManager.saveBooleanForKey("is_notification_read", true);
        notificationIndicatior.setVisibility(View.GONE);
    }

    @OnClick(R.id.toolbar_location_layout)
    public void onClickToolbarLocation(View view) {
        Intent intent = new Intent(this, FragmentHolderActivity.class);
        intent.putExtra("fragment_holder_intent_data", 3);
        intent.putExtra("toolbar_title", "Choose City");
        // Request code 1000 routes the chooser's result to the city branch of onActivityResult,
        // which reloads the current tab.
        startActivityForResult(intent, 1000);
        overridePendingTransition(R.anim.slide_up_screen, R.anim.no_change);

        // Disabled so a second tap cannot open another chooser; onResume makes it clickable again.
        view.setClickable(false);
    }

    @OnClick(R.id.searchviewtext)
    public void onClickToolbarSearch() {
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.home_feed_search), null);
        presenter.requestToolbarSearchClicked();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
        toolbarLocationLayout.setClickable(true);
        // Reads the saved City on every resume, so a city picked in the chooser shows on return. A
        // missing city, a null name or an empty name shows "mutterfly" instead.
        City city = (City) AppUtils.deserializeAndGetFromPreference(this, "city_object", City.class);
        String cityName = city == null || city.getName() == null || city.getName().isEmpty() ? "mutterfly" : city.getName();
        toolbarCurrentCity.setText(cityName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 555: login / sign up screen, 1000: city chooser
        if (requestCode == 555) {
            // A cancelled login or a missing intent is ignored; otherwise onLoginDone decides what
            // to do from the parcelable's type.
            if (resultCode == RESULT_OK && data != null) {
                Object object = data.getParcelableExtra("result_intent_data");
                onLoginDone(object);
            }
        } else if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // Clicking the selected tab's view runs the navigation listener again, which
                // rebuilds that tab's fragment after the city changed.
                bottomNavigationView.findViewById(bottomNavigationView.getSelectedItemId()).performClick();
            }
        } else {
            // Every other request code goes to the Facebook callback manager, so a login started
            // by the button can complete.
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            } else {
                showMessage("Please try again");
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        showMessage("Press back again to exit");

        // The Handler clears the flag after 2000 ms. For example, presses at 0 ms and 1500 ms
        // exit, while presses at 0 ms and 2500 ms only show the message twice.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public void setFragment(Fragment fragment) {
        // Collapses the app bar for the ask-login fragment and expands it, animated, for any other
        // fragment.
        if (fragment instanceof AskLoginOrSignupFragment)
            appBarLayout.setExpanded(false,true);
        else
            appBarLayout.setExpanded(true, true);

        // Replacing rather than adding keeps one fragment in the container.
        // commitAllowingStateLoss lets a swap requested after state was saved, such as one from a
        // login result, go through without an exception.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void setUserProductListRecyclerView(List<UserProduct> myItemsList) {
        // Only the my-items fragment receives the list; if another tab is showing, the data is
        // dropped.
        if (getCurrentFragment() instanceof UserProductListFragment)
            ((UserProductListFragment) getCurrentFragment()).setUserProductRecyclerView(myItemsList);
    }

    @Override
    public void setNoItemsText() {
        if (getCurrentFragment() instanceof UserProductListFragment)
            ((UserProductListFragment) getCurrentFragment()).setNoItemsText();
    }

    @Override
    public void onInviteFriendsClicked() {
        presenter.launchInviteActivity();
    }

    @Override
    public void onOrdersClicked() {
        presenter.requestActivity(OrdersActivity.class);
    }

    @Override
    public void onStatsClicked() {
        presenter.requestActivity(StatsActivity.class);
    }

    @Override
    public void onSettingsClicked() {
        launchActivity(SettingsActivity.class);
    }

    @Override
    public void onCallGetUserProductsApi() {
        presenter.callgetUserProductsApi();
    }

    @Override
    public void onCallOrderStats() {
        presenter.callUserOrderStatsApi();
    }

    @Override
    public void onHomeFeedApiCall() {
        presenter.callHomeFeedApi();
    }

    @Override
    public void setUpHomeRecyclerView(List<FeedObject> mFeedList) {
        // Feed data reaches only the home feed fragment; the shimmer and JSON-reading methods
        // below follow the same type check.
        if (getCurrentFragment() instanceof HomeFeedNewFragment)
            ((HomeFeedNewFragment) getCurrentFragment()).setHomeFeedRecyclerView(mFeedList);
    }

    @Override
    public void readFeedFromJason() {
        if (getCurrentFragment() instanceof HomeFeedNewFragment)
            ((HomeFeedNewFragment) getCurrentFragment()).readFeedFromJson();
    }

    @Override
    public void onToolbarSearchClicked() {
        launchActivity(ProductSearchActivity.class);
    }

    @Override
    public void hideShimmerLayout() {
        if (getCurrentFragment() instanceof HomeFeedNewFragment)
            ((HomeFeedNewFragment) getCurrentFragment()).hideShimmerLayout();
    }

    @Override
    public void showShimmerLayout() {
        if (getCurrentFragment() instanceof HomeFeedNewFragment)
            ((HomeFeedNewFragment) getCurrentFragment()).showShimmerLayout();
    }

    @Override
    public void showReferalLoading() {
        referalProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReferalLoading() {
        referalProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showOrderStatsOption() {
        // Only has an effect while the profile fragment is showing.
        if (getCurrentFragment() instanceof MyProfileFragment)
            ((MyProfileFragment) getCurrentFragment()).showOrderStatsView();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void showReferalCodeDialog() {
        // A new themed dialog with a transparent window, so the inflated layout supplies the
        // visible shape. The no-title feature is requested before setContentView, as Android
        // requires.
        referalDialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        @SuppressLint("InflateParams") View dialogView = View.inflate(this, R.layout.referal_dialog_layout, null);
        if (referalDialog.getWindow() != null)
            referalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        referalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        referalDialog.setContentView(dialogView);

        final MfEditText referalEditText = dialogView.findViewById(R.id.referal_edit_text);
        final MfTextView errorText = dialogView.findViewById(R.id.error_text);

        // Kept in a field so the presenter can toggle it through showReferalLoading and
        // hideReferalLoading while the code is posted.
        referalProgressBar = dialogView.findViewById(R.id.referal_progressBar);

        dialogView.findViewById(R.id.button_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                referalDialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input shows the error text and makes no call. Otherwise
                // any visible error is hidden and the trimmed code is posted with platform
                // "ANDROID".
                if (!referalEditText.getText().toString().trim().isEmpty()) {
                    if (errorText.getVisibility() == View.VISIBLE)
                        errorText.setVisibility(View.INVISIBLE);
                    presenter.callPostReferalCodeApi(referalEditText.getText().toString().trim(), "ANDROID");
                } else {
                    errorText.setVisibility(View.VISIBLE);
                }
            }
        });

        // Outside taps do not close it; the skip button or dismissReferalDialog does.
        referalDialog.setCanceledOnTouchOutside(false);
        referalDialog.show();
    }

    @Override
    public void dismissReferalDialog() {
        if (referalDialog.isShowing())
            referalDialog.dismiss();

        // Closing through this method always requests the credits-earned dialog next, whereas the
        // skip button dismisses without it.
        presenter.requestCreditsEarnedDialog();
    }

    @Override
    public void showCreditsEarnedDialog() {
        // Built like the referral dialog, but it holds no field reference; its only exit is the
        // got-it button, since outside taps are disabled.
        final Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        @SuppressLint("InflateParams") View dialogView = View.inflate(this, R.layout.money_earned_dialog, null);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        MfTextView title = dialogView.findViewById(R.id.title);
        MfTextView subtitle = dialogView.findViewById(R.id.subtitle);
        ImageView image = dialogView.findViewById(R.id.image);
        MfTextView buttonGotIt = dialogView.findViewById(R.id.button_got_it);

        title.setText(getString(R.string.earned_rs_100_title));
        subtitle.setText(getString(R.string.this_will_be_auto_applied_towards_your_first_order));
        Glide.with(this).load(R.drawable.wallet).into(image);
        buttonGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void showWhatsNewDialog() {
        // Built like the other dialogs; the description is an HTML string resource parsed with
        // Html.fromHtml.
        final Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        @SuppressLint("InflateParams") View dialogView = View.inflate(this, R.layout.dialog_learn_more, null);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        String title = "What's New";

        MfTextView mTitle, mDesc;

        mTitle = dialogView.findViewById(R.id.title);
        mDesc = dialogView.findViewById(R.id.maindesc);


        mTitle.setText(title);
        mDesc.setText(Html.fromHtml(getResources().getString(R.string.update_txt)));

        dialogView.findViewById(R.id.okay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Left empty, so calls to showFragment and hideFragment have no effect on this screen.
     */
    @Override
    public void showFragment() {
    }

    @Override
    public void hideFragment() {
    }

    @Override
    public void onLoginDone(Object object) {
        // A Facebook result whose type equals "Signup-fb" gets the referral-code dialog. A
        // DoAuthRes with a referral code already applied gets the credits dialog, and any other
        // object skips both.
        if (object instanceof FacebookLoginResponse) {
            FacebookLoginResponse facebookLoginResponse = (FacebookLoginResponse) object;
            if (facebookLoginResponse.getType() != null && facebookLoginResponse.getType().equals("Signup-fb"))
                presenter.requestReferalCodeDialog();
        } else if (object instanceof DoAuthRes) {
            if (((DoAuthRes) object).isReferCodeApplied())
                presenter.requestCreditsEarnedDialog();
        }

        // Reloads the selected tab only if it depends on login: my items hides the toolbar and the
        // notification icon, my profile shows the icon, and home or search keep their fragment.
        int id = bottomNavigationView.getSelectedItemId();
        switch (id) {

            case R.id.action_bottom_my_items:
                toolbarLayout.setVisibility(View.GONE);
                notificationIcon.setVisibility(View.GONE);
                presenter.requestFragment(new UserProductListFragment());
                break;
            case R.id.action_bottom_my_profile:
                notificationIcon.setVisibility(View.VISIBLE);
                presenter.requestFragment(new MyProfileFragment());
                break;

        }
    }

    @Override
    public void onSettingsLayoutClicked() {
        presenter.requestSettingsClicked();
    }

    @Override
    public void onCreditsClicked() {
        presenter.requestMutterflyCreditsActivity();
    }

    @Override
    public void onInviteFriendsLayoutClicked() {
        presenter.requestInviteFriendsClicked();
    }

    @Override
    public void launchMutterflyCreditsActivity() {
        Intent intent = new Intent(this, MutterflyCreditsActivity.class);
        intent.putExtra("integer", 1);
        startActivity(intent);
    }

    @Override
    public void onFacebookLoginClicked() {
        // Simulates a tap so the listener set in onCreate starts the presenter's Facebook flow.
        fbLoginButton.performClick();
    }

    @Override
    public void onLoginOrSignupClicked(int integer) {
        Intent intent = new Intent(this, LoginSignUpActivity.class);
        intent.putExtra("integer", integer);
        // Request code 555 makes onActivityResult pass the returned object to onLoginDone; the
        // given integer is forwarded unchanged under "integer".
        startActivityForResult(intent, 555);
    }
}

/*
 * Shows one experience's detail screen and the booking, login and referral dialogs launched from
 * it. The id comes from a deep link (matched by title against a cached list), from an
 * "experienceId" extra, or from a later intent. The id is passed to the presenter's
 * callGetExperienceApi, and the presenter calls back into setExperienceData to fill the views, the
 * map and the calendar. Clicks are routed to the presenter, which calls back into the launch and
 * show methods. Login results arrive through onActivityResult and onLoginDone and can chain into
 * the referral-code and credits dialogs.
 */
package com.dallavel.mutterfly.activities.experiencescreen;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.experiencedatesscreen.ExperienceDatesActivity;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.loginsignupscreen.LoginSignUpActivity;
import com.dallavel.mutterfly.activities.mapactivityscreen.MapActivity;
import com.dallavel.mutterfly.activities.profilescreen.ProfileActivity;
import com.dallavel.mutterfly.activities.splashscreen.SplashActivity;
import com.dallavel.mutterfly.adapters.ImageViewPagerAdapter;
import com.dallavel.mutterfly.adapters.MutterflyProductUserImagesAdapter;
import com.dallavel.mutterfly.adapters.RatingReviewAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.classes.CircleTransform;
import com.dallavel.mutterfly.data.network.model.DoAuthRes;
import com.dallavel.mutterfly.data.network.model.FacebookLoginResponse;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceDetails;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceModel;
import com.dallavel.mutterfly.data.network.model.offersmodel.RatingReview;
import com.dallavel.mutterfly.fragments.AskLoginFragmentListener;
import com.dallavel.mutterfly.fragments.bottomsheetfragment.LoginSignUpBottonSheetFragment;
import com.dallavel.mutterfly.models.UserAddress;
import com.dallavel.mutterfly.sdk.datepicker.widget.CalendarDay;
import com.dallavel.mutterfly.sdk.datepicker.widget.MaterialCalendarView;
import com.dallavel.mutterfly.sdk.datepicker.widget.OnDateSelectedListener;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.CircleIndicator;
import com.dallavel.mutterfly.widgets.CustomInfoWindow;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the contract's view side for the presenter and the Google Maps ready callback. It
 * also answers the login bottom sheet through AskLoginFragmentListener. Most view fields are
 * public and are read only after ButterKnife binds them.
 */
public class ExperienceActivity extends BaseActivity<ExperienceActivityPresenter>
        implements ExperienceActivityContract.ExperienceView, OnMapReadyCallback, AskLoginFragmentListener {

    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;
    @BindView(R.id.availablity_calender)
    public MaterialCalendarView availablityCalender;
    @BindView(R.id.event_description)
    public MfTextView eventDescription;
    @BindView(R.id.notes_description)
    public MfTextView notesDescription;
    @BindView(R.id.review_main_layout)
    public RelativeLayout mainReviewLayout;
    @BindView(R.id.experience_text)
    public MfTextView experienceText;
    @BindView(R.id.included_text)
    public MfTextView includedText;
    @BindView(R.id.review_description)
    public MfTextView reviewDescription;
    @BindView(R.id.group_size_layout)
    public LinearLayout groupSizeLayout;
    @BindView(R.id.whats_included_description)
    public MfTextView whatsIncludedDescription;
    @BindView(R.id.by_user_profile_pic)
    public ImageView byUserProfile;
    @BindView(R.id.by_user_name)
    public MfTextView byUserName;
    @BindView(R.id.meeting_point_layout)
    public RelativeLayout meetingPointLayout;
    @BindView(R.id.meeting_point_description)
    public MfTextView meetingPointDescription;
    @BindView(R.id.price_text)
    public MfTextView experiencePrice;
    @BindView(R.id.unit_text)
    public MfTextView experienceUnit;
    @BindView(R.id.group_size_text)
    public MfTextView groupSizeText;
    @BindView(R.id.group_size_description)
    public MfTextView groupSizeDescription;
    @BindView(R.id.hours_text)
    public MfTextView hoursText;
    @BindView(R.id.experience_image_viewpager)
    public ViewPager imageViewPager;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.review_profile_pic)
    public ImageView reviewerProfilePic;
    @BindView(R.id.review_user_name)
    public MfTextView reviewerName;
    @BindView(R.id.user_images_viewpager)
    public ViewPager userImagesViewpager;
    @BindView(R.id.user_images_layout)
    public LinearLayout userImagesLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rating_bar)
    public RatingBar experienceRatingBar;
    @BindView(R.id.fb_login_button)
    public LoginButton fbLoginButton;
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;


    // Members
    public ExperienceModel experienceModel;
    /**
     * Created in onCreate only when an experience id was found, so it stays null otherwise, and
     * onActivityResult then cannot forward Facebook results.
     */
    public CallbackManager callbackManager;
    /**
     * Kept so onActivityResult can dismiss the login sheet that launchExperienceDatesActivity
     * opened, once a login result comes back.
     */
    public BottomSheetDialogFragment loginBottomSheet;
    public String experienceId;
    /**
     * Set by showReferalCodeDialog and read by dismissReferalDialog, so that method relies on the
     * dialog having been shown first.
     */
    public Dialog referalDialog;
    /**
     * Taken from the referral dialog layout each time that dialog is built; the loading show and
     * hide methods toggle it.
     */
    public ProgressBar referalProgressBar;

    /**
     * Reads experienceModel, so it must only run after the model is set; it is called as the last
     * step of setExperienceData. It sends the title and a path made from the lowercased title as
     * event properties.
     */
    private void logExperienceSingleCleverTapEvent() {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(getString(R.string.clevertap_property_experience_name), experienceModel.getExperienceTitle());
        properties.put(getString(R.string.clevertap_property_experience_url), "shop.example/experience/" + AppUtils.getLowercaseString(experienceModel.getExperienceTitle()));

        AppUtils.addEventsToCleverTap(this, ((AppController) getApplicationContext()).getCleverTapInstance(), getString(R.string.clevertap_event_experience_single_viewed), properties);
    }


    /**
     * A screen opened from a deep link has no app screens behind it, so back goes to the home
     * screen instead. A screen opened from a notification clears the task and starts home. Every
     * other case uses the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getData() != null) {
            finishAndLaunchOtherActivity(HomeActivity.class);
        } else if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("is_from_notification")) {
            finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The host name and the host picture both lead to the presenter, which calls back into
     * launchProfileActivity with the lender id.
     */
    @OnClick(R.id.by_user_name)
    public void onClickByUserName() {
        presenter.requestProfileActivity();
    }


    @OnClick(R.id.by_user_profile_pic)
    public void onClickGuestByUserProfilePic() {
        presenter.requestProfileActivity();
    }

    @OnClick(R.id.map_view_layout)
    public void onClickMapViewLayout() {
        presenter.requestMapActivity();
    }

    /**
     * The calendar area, the check-dates button and a date tap all go through the presenter to
     * launchExperienceDatesActivity. That method opens the dates screen only for a logged-in user.
     */
    @OnClick(R.id.material_calender_view)
    public void onClickCalendarLayout() {
        presenter.requestExperienceDatesActivity();
    }

    /**
     * Guarded because the model is null until the experience response arrives; without the guard a
     * tap during loading would throw.
     */
    @OnClick(R.id.cancelltion_policy_layout)
    public void onClickCancellationPolicyText() {
        if (experienceModel != null) {
            presenter.requestBottomUpDialog("Cancellation policy", experienceModel.getCancellationPolicy());
        }
    }

    @OnClick(R.id.guest_requirements_layout)
    public void onClickGuestRequirementsText() {
        if (experienceModel != null) {
            presenter.requestBottomUpDialog("Guest requirements", experienceModel.getGuestRequirementsPolicy());
        }
    }

    @OnClick(R.id.check_dates_button)
    public void onClickCheckDatesButton() {
        presenter.requestExperienceDatesActivity();
    }

    /**
     * Replaces the text cut to 100 characters by setExperienceData with the full event
     * description, so a tap expands it in place.
     */
    @OnClick(R.id.event_description)
    public void onClickEventDetails() {
        if (experienceModel != null && experienceModel.getExperienceDetails() != null) {
            eventDescription.setText(experienceModel.getExperienceDetails().getEventDescription());
        }
    }

    @OnClick(R.id.notes_description)
    public void onClickNotesDetails() {
        if (experienceModel != null && experienceModel.getExperienceDetails() != null) {
            notesDescription.setText(experienceModel.getExperienceDetails().getNotesDescription());
        }
    }

    /**
     * The presenter fetches all reviews for this id and hands the list to
     * showRatingReviewRecyclerDialog.
     */
    @OnClick(R.id.view_all_reviews_layout)
    public void onClickViewAllReviews() {
        if (experienceModel.getExperienceDetails() != null) {
            presenter.callGetAllRatingReviewsApi(experienceModel.getExperienceId());
        }
    }

    /**
     * Resolves the experience id from one of three sources, then starts the fetch and sets up
     * Facebook login. Both happen only when the id is non-empty, so an unresolved deep link leaves
     * the screen with no data request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate runs, so the field is already set during
        // that call.
        presenter = new ExperienceActivityPresenter(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience);
        // Must follow setContentView; the bound views exist only once the layout is inflated.
        ButterKnife.bind(this);
        if (getIntent().getData() != null) {

            try {
                // For a deep link the last path segment is a hyphenated title; for example
                // "city-food-walk" becomes "city food walk" before it is compared.
                String name = getIntent().getData().getLastPathSegment();
                getIntent().getData().toString();

                name = name.replace("-", " ");
                // Matches the title case-insensitively against the cached experience list and
                // takes the first match's id. If nothing matches, experienceId stays null and no
                // request is made.
                List<ExperienceModel> experienceModelList = AppUtils.deserializeAndGetExperienceListFromPreference(this, "experience_list");
                for (ExperienceModel experienceModel : experienceModelList) {
                    if (experienceModel.getExperienceTitle().equalsIgnoreCase(name)) {
                        this.experienceId = experienceModel.getExperienceId();
                        break;
                    }
                }

            } catch (Exception e) {
                // Any failure while resolving the link, such as a missing segment or list,
                // finishes this screen and restarts at the splash screen.
                e.printStackTrace();
                finishAndLaunchOtherActivity(SplashActivity.class);

            }


        } else if (getIntent().hasExtra("experienceId")) {
            // A plain "experienceId" extra, as sent from inside the app, is used directly.
            this.experienceId = getIntent().getStringExtra("experienceId");
        } else {
            // The remaining case reads the same key from the extras bundle and also logs the
            // notification-screen event to the Facebook logger.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                this.experienceId = extras.getString("experienceId");
                AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.notification_experience_screen), null);

            }
        }

        if (this.experienceId != null && !this.experienceId.isEmpty()) {
            presenter.callGetExperienceApi(experienceId);
            // One CallbackManager per activity receives the Facebook SDK's results;
            // onActivityResult forwards them to it.
            callbackManager = CallbackManager.Factory.create();

            // Read permissions requested from Facebook when the user logs in through this button.
            fbLoginButton.setReadPermissions(Arrays.asList("public_profile", "email", "user_gender", "user_birthday"));

            // The button's click is overridden so that the presenter runs the login or sign-up
            // flow with this activity's callback manager.
            fbLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.doFbLoginOrSignup(callbackManager);
                }
            });
        }


    }

    /**
     * Handles a new intent delivered to the already-running screen, for example from a
     * notification. Any intent with extras overwrites the stored id, even with null.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


        if (intent != null && intent.getExtras() != null) {

            // The stored id changes here and the experience is requested again for it.
            this.experienceId = intent.getExtras().getString("experienceId");
            if (this.experienceId != null && !this.experienceId.isEmpty()) {
                presenter.callGetExperienceApi(experienceId);
            }
            // Logged whenever the new intent has extras, whether or not an id was found.
            AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.notification_experience_screen), null);

        }
    }

    /**
     * Runs after getMapAsync in setExperienceData and relies on experienceModel having been
     * assigned there. With no coordinates the map gets no marker.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (experienceModel.getMeetingPoint() != null) {
            String line1 = (experienceModel.getMeetingPoint().getLine1() != null && !experienceModel.getMeetingPoint().getLine1().isEmpty()) ? experienceModel.getMeetingPoint().getLine1() : "";
            String line2 = (experienceModel.getMeetingPoint().getLine2() != null && !experienceModel.getMeetingPoint().getLine2().isEmpty()) ? experienceModel.getMeetingPoint().getLine2() : "";
            String landmark = (experienceModel.getMeetingPoint().getLandmark() != null && !experienceModel.getMeetingPoint().getLandmark().isEmpty()) ? experienceModel.getMeetingPoint().getLandmark() : "";
            String pincode = (experienceModel.getMeetingPoint().getPincode() != null && !experienceModel.getMeetingPoint().getPincode().isEmpty()) ? experienceModel.getMeetingPoint().getPincode() : "";

            // Missing parts become empty strings but keep their spaces. For example, with only
            // line1 "A" and pincode "P" this gives "A   P"; trim below removes only the leading
            // and trailing spaces.
            String address = line1 + " " + line2 + " " + landmark + " " + pincode;


            String lat = experienceModel.getMeetingPoint().getLatitude();
            String longi = experienceModel.getMeetingPoint().getLongitude();

            if (lat != null && !lat.isEmpty() && longi != null && !longi.isEmpty()) {
                // Both strings must parse as decimal numbers; a non-numeric value throws
                // NumberFormatException here.
                double latDouble = Double.parseDouble(lat);
                double longiDouble = Double.parseDouble(longi);

                // Centres on the meeting point at zoom level 16, a street-level view.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latDouble, longiDouble), 16));
                // Gestures are off, so the map acts as a fixed preview; tapping the map layout
                // opens the full MapActivity instead.
                googleMap.getUiSettings().setAllGesturesEnabled(false);

                // The custom adapter draws the marker's info window, and showInfoWindow opens it
                // right away so the address is visible without a tap.
                CustomInfoWindow customInfoWindow = new CustomInfoWindow(LayoutInflater.from(this));
                googleMap.setInfoWindowAdapter(customInfoWindow);
                googleMap
                        .addMarker(new MarkerOptions()
                                .position(new LatLng(latDouble, longiDouble))
                                .title(address.trim())).showInfoWindow();
            }
        }

    }

    /**
     * The login bottom sheet asks for Facebook login; clicking the hidden login button runs the
     * same path as a direct tap, through the presenter with the callback manager.
     */
    @Override
    public void onFacebookLoginClicked() {
        fbLoginButton.performClick();

    }

    /**
     * The flag is passed on as the "integer" extra for LoginSignUpActivity.
     */
    @Override
    public void onLoginOrSignupClicked(int flag) {
        Intent intent = new Intent(this, LoginSignUpActivity.class);
        intent.putExtra("integer", flag);
        // Request code 555 is matched in onActivityResult to recognise the result of this login or
        // sign-up screen.
        startActivityForResult(intent, 555);

    }

    /**
     * Splits results into those from the app's own login screen and everything else, which goes to
     * the Facebook callback manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled login, or one without data, is ignored. A successful one closes the sheet
        // and hands the parcelable result to onLoginDone.
        if (requestCode == 555) {
            if (resultCode == RESULT_OK && data != null) {

                if (loginBottomSheet != null) {
                    loginBottomSheet.dismiss();
                }
                onLoginDone(data.getParcelableExtra("result_intent_data"));
            }
        } else if (callbackManager != null) {
            // All other request codes are treated as Facebook login results, but only when the
            // callback manager exists. It exists only if onCreate found an id.
            if (loginBottomSheet != null) {
                loginBottomSheet.dismiss();
            }
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } else {
            // Reached only when no callback manager was created, so there is nothing to deliver
            // the result to.
            showMessage("Please try again");
        }
    }

    /**
     * A Facebook response of type "Signup-fb" marks a new account, which gets the referral-code
     * dialog and stops there. A DoAuthRes with a referral code already applied gets the credits
     * dialog. Any other result does nothing.
     */
    @Override
    public void onLoginDone(Object result) {
        if (result instanceof FacebookLoginResponse) {
            if (((FacebookLoginResponse) result).getType() != null && ((FacebookLoginResponse) result).getType().equals("Signup-fb")) {
                presenter.requestReferalCodeDialog();
                return;
            }
        }
        if (result instanceof DoAuthRes) {
            if (((DoAuthRes) result).isReferCodeApplied()) {
                presenter.requestCreditsEarnedDialog();
            }
        }


    }

    /**
     * Called by the presenter with the fetched experience; fills every section and hides the ones
     * with no data. The model is stored first because onMapReady, the click handlers and the
     * CleverTap event all read the field later.
     */
    @Override
    public void setExperienceData(ExperienceModel experienceModel) {
        this.experienceModel = experienceModel;

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Asynchronous: onMapReady runs later on the main thread, which is why the model field has
        // to be set before this call.
        mapFragment.getMapAsync(this);


        if (experienceModel.getExperienceImagesList() != null && !experienceModel.getExperienceImagesList().isEmpty()) {
            // Copies the image URLs into a new list for the pager adapter; the final true is
            // passed to ImageViewPagerAdapter as is.
            List<String> imageList = new ArrayList<>();

            for (int i = 0; i < experienceModel.getExperienceImagesList().size(); i++) {
                imageList.add(experienceModel.getExperienceImagesList().get(i));
            }

            ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(this, imageList, Glide.with(this), true);
            imageViewPager.setAdapter(adapter);

            // With zero or one image there is nothing to page between, so the dot indicator is
            // hidden.
            if (imageList.size() <= 1) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setStrokeColor(ContextCompat.getColor(this, R.color.color_white));
                indicator.setFillColor(ContextCompat.getColor(this, R.color.color_white));
                indicator.setViewPager(imageViewPager);
            }


        }

        // Only one day can be selected, and days outside the allowed range are still drawn.
        availablityCalender.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        availablityCalender.setShowOtherDates(MaterialCalendarView.SHOW_OUT_OF_RANGE);


        // Marks the experience's unavailable dates on the calendar.
        AppUtils.setDisableDates(this, availablityCalender, experienceModel.getDisableDates());

        // Today's parts, with the month zero-based as Calendar.MONTH returns it; they are compared
        // with the first available date below.
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);

        // If the experience has available dates
        if (experienceModel.getAvailableDates() != null && !experienceModel.getAvailableDates().isEmpty()) {
            // Only the first entry of the available-date list is used, split into year, month and
            // day.
            String[] dateArray = experienceModel.getAvailableDates().get(0) // yyyy-MM-dd
                    .split("-");


            // A date that is not three numeric parts throws here, and nothing in this method
            // catches it.
            int dateYear = Integer.parseInt(dateArray[0]);
            // Minus one so the month matches Calendar.MONTH, which counts from 0. For example "2"
            // becomes 1.
            int dateMonth = Integer.parseInt(dateArray[1]) - 1;
            int dateDay = Integer.parseInt(dateArray[2]);

            // The first available date becomes the minimum only when it is not before today. For
            // example, with today at month index 2, day 10, and a
            // first date of month index 2, day 15, the range runs from the 15th to the same day
            // one year on. Every other branch uses today to today plus one year.
            if (currentYear <= dateYear) {
                // Together with the next condition, this compares year, then month, then day, so
                // it is true only when today is on or before the first available date.
                if (currentYear < dateYear || currentMonth <= dateMonth) {
                    // The same-day case counts as not before today, so a first date equal to today
                    // also becomes the minimum.
                    if (currentYear < dateYear || currentMonth < dateMonth || currentDay <= dateDay) {
                        availablityCalender.state().edit()
                                .setMinimumDate(CalendarDay.from(dateYear, dateMonth, dateDay))
                                .setMaximumDate(CalendarDay.from(dateYear + 1, dateMonth, dateDay))
                                .commit();
                    } else {
                        availablityCalender.state().edit()
                                .setMinimumDate(CalendarDay.from(currentYear, currentMonth, currentDay))
                                .setMaximumDate(CalendarDay.from(currentYear + 1, currentMonth, currentDay))
                                .commit();
                    }
                } else {
                    availablityCalender.state().edit()
                            .setMinimumDate(CalendarDay.from(currentYear, currentMonth, currentDay))
                            .setMaximumDate(CalendarDay.from(currentYear + 1, currentMonth, currentDay))
                            .commit();
                }
            } else {
                availablityCalender.state().edit()
                        .setMinimumDate(CalendarDay.from(currentYear, currentMonth, currentDay))
                        .setMaximumDate(CalendarDay.from(currentYear + 1, currentMonth, currentDay))
                        .commit();
            }
        } else {
            availablityCalender.state().edit()
                    .setMinimumDate(CalendarDay.from(currentYear, currentMonth, currentDay))
                    .setMaximumDate(CalendarDay.from(currentYear + 1, currentMonth, currentDay))
                    .commit();
        }

        List<String> dateList = new ArrayList<>();
        // Builds today's date as year-month-day with the month converted back to 1-based and no
        // zero padding, for example month index 2, day 5 gives "-3-5". The list is passed to
        // setDisableDates as the second call.
        dateList.add(currentYear + "-" + String.valueOf(currentMonth + 1) + "-" + currentDay);
        AppUtils.setDisableDates(this, availablityCalender, dateList);

        // Tapping any date does not book it; it goes through the presenter to the login-gated
        // dates screen.
        availablityCalender.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                presenter.requestExperienceDatesActivity();
            }
        });


        experienceText.setText(experienceModel.getExperienceSubTitle());

        // What's included: split on <br /> and join the parts
        String[] whatIncludedText = experienceModel.getIncludedThings().split("<br />");
        // The short summary holds at most the first three items, for example "Tea<br />Snacks<br
        // />Guide<br />Water" gives "Tea, Snacks, Guide".
        StringBuilder sb = new StringBuilder();
        int temfCount = 0;
        if (whatIncludedText.length > 3) {
            temfCount = 3;
        } else {
            temfCount = whatIncludedText.length;
        }

        for (int i = 0; i < temfCount; i++) {
            sb.append(whatIncludedText[i].trim() + ", ");
        }

        // Drops the final ", " that the loop added after the last item. An empty input splits to
        // one empty part, so the summary becomes empty.
        includedText.setText(sb.substring(0, sb.length() - 2).trim());


        // The full list shows every part on its own line, ending with a newline.
        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < whatIncludedText.length; i++) {
            sb2.append(whatIncludedText[i].trim() + "\n");
        }

        whatsIncludedDescription.setText(sb2);


        // Time, event and notes are filled only when details exist; otherwise the layout's own
        // text stays.
        if (experienceModel.getExperienceDetails() != null) {
            ExperienceDetails experienceDetails = experienceModel.getExperienceDetails();
            hoursText.setText(experienceDetails.getTimeLimit());

            // Texts over 100 characters are cut to the first 100 and given a "... read more"
            // suffix. Tapping shows the full text through onClickEventDetails.
            if (experienceDetails.getEventDescription().length() > 100) {
                String text = experienceDetails.getEventDescription().substring(0, 100) + "... read more";

                Spannable spannable = new SpannableString(text);
                // The last 9 characters are exactly "read more", so only those are coloured. For
                // example a 150-character description gives a 113-character text, and the span
                // covers 104 to 113.
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_green)),
                        text.length() - 9,
                        text.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                eventDescription.setText(spannable, TextView.BufferType.SPANNABLE);
            } else {
                eventDescription.setText(experienceDetails.getEventDescription());
            }

            if (experienceDetails.getNotesDescription().length() > 100) {
                String text = experienceDetails.getNotesDescription().substring(0, 100) + "... read more";

                Spannable spannable = new SpannableString(text);
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_green)),
                        text.length() - 9,
                        text.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                notesDescription.setText(spannable, TextView.BufferType.SPANNABLE);
            } else {
                notesDescription.setText(experienceDetails.getNotesDescription());
            }
        }


        UserAddress meetingPoint = experienceModel.getMeetingPoint();
        if (meetingPoint != null) {

            // The meeting point is shown only when both line1 and line2 are non-empty; landmark
            // and pincode are optional.
            if (!(meetingPoint.getLine1() != null && !meetingPoint.getLine1().isEmpty() && meetingPoint.getLine2() != null && !meetingPoint.getLine2().isEmpty())) {
                meetingPointLayout.setVisibility(View.GONE);
            } else {
                String landmark = (meetingPoint.getLandmark() != null && !meetingPoint.getLandmark().isEmpty()) ? meetingPoint.getLandmark() : "";
                String pincode = (meetingPoint.getPincode() != null && !meetingPoint.getPincode().isEmpty()) ? meetingPoint.getPincode() : "";

                // The parts are joined with single spaces and trimmed; empty optional parts leave
                // double spaces in the middle.
                String completeAddress = meetingPoint.getLine1() + " " + meetingPoint.getLine2() + " " + landmark + " " + pincode + " ";
                meetingPointDescription.setText(completeAddress.trim());
            }


        } else {
            meetingPointLayout.setVisibility(View.GONE);
        }

        // The host's name and circular photo; a random placeholder is shown while the image loads.
        if (experienceModel.getExperienceHost() != null) {
            byUserName.setText(experienceModel.getExperienceHost().getExperienceUserName());

            Glide.with(this)
                    .load(experienceModel.getExperienceHost().getExperienceUserPic())
                    .crossFade()
                    .transform(new CircleTransform(this))
                    .placeholder(AppUtils.getRandomPlaceholderImage())
                    .into(byUserProfile);
        }


        if (experienceModel.getExperienceReviewer() != null) {
            reviewerName.setText(experienceModel.getExperienceReviewer().getExperienceUserName());

            Glide.with(this)
                    .load(experienceModel.getExperienceReviewer().getExperienceUserPic())
                    .crossFade()
                    .transform(new CircleTransform(this))
                    .placeholder(AppUtils.getRandomPlaceholderImage())
                    .into(reviewerProfilePic);
        }

        // A rating of 0 is treated as no review, so the whole review block is hidden.
        if (experienceModel.getExperienceReview() != null && experienceModel.getExperienceReview().getExperienceRating() != 0) {
            mainReviewLayout.setVisibility(View.VISIBLE);
            experienceRatingBar.setRating(experienceModel.getExperienceReview().getExperienceRating());
            reviewDescription.setText(experienceModel.getExperienceReview().getExperienceReview());
        } else {
            mainReviewLayout.setVisibility(View.GONE);
        }

        // The amount is prefixed with the rs_sysmbol string resource, and the unit goes in its own
        // view.
        if (experienceModel.getExperiencePrice() != null) {
            experiencePrice.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(experienceModel.getExperiencePrice().getAmount()));
            experienceUnit.setText(experienceModel.getExperiencePrice().getUnit());
        }

        // A group size of 0 hides the group-size section entirely.
        if (experienceModel.getGroupSizeCount() != 0) {
            groupSizeText.setText("Group size of " + experienceModel.getGroupSizeCount());
            groupSizeDescription.setText(experienceModel.getGroupSizeSubTitle());
        } else {
            groupSizeLayout.setVisibility(View.GONE);
        }

        if (experienceModel.getUserExperienceImages() != null && !experienceModel.getUserExperienceImages().isEmpty()) {
            // calculate margins
            int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    getResources().getDisplayMetrics());
            // 16 dp is converted to pixels, for example 32 px at a density of 2. The same value is
            // used as side padding and as the page gap.
            userImagesViewpager.setPadding(pageMargin, 0, pageMargin, 0);
            // With clipping off, pages scroll into the padding, so the edges of the next and
            // previous photos stay visible.
            userImagesViewpager.setClipToPadding(false);
            userImagesViewpager.setPageMargin(pageMargin);

            MutterflyProductUserImagesAdapter adapter = new MutterflyProductUserImagesAdapter(this, experienceModel.getUserExperienceImages(), Glide.with(this));
            userImagesViewpager.setAdapter(adapter);
        } else {
            userImagesLayout.setVisibility(View.GONE);
        }

        // Set up last, with an empty title, after all content is filled.
        setupToolbar(toolbar, true, "");
        logExperienceSingleCleverTapEvent();
    }

    /**
     * Builds a slide-up dialog for the cancellation-policy and guest-requirement texts. It also
     * has a "Call us" line that hands off to the presenter's call intent.
     */
    @Override
    public void showBottomUpDialog(String title, String description) {
        final Dialog mBottomSheetDialog = new Dialog(this,
                R.style.SlideUpDialogStyle);
        View contentView = View.inflate(this, R.layout.bottom_up_dialog, null);
        mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBottomSheetDialog.setContentView(contentView);

        MfTextView heading = contentView.findViewById(R.id.dialog_heading);
        heading.setText(title);
        MfTextView content = contentView.findViewById(R.id.dialog_content);
        content.setText(description);

        // The cancel view is looked up through the dialog, which works because setContentView has
        // already attached contentView.
        mBottomSheetDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });


        MfTextView callus = contentView.findViewById(R.id.callus);

        // Deprecated :  Html.fromHtml(String);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and later the two-argument fromHtml is used; older versions only have the
            // one-argument form. The font tag colours only the "Call us" part.
            callus.setText(Html.fromHtml(getString(R.string.query) + " " + "<font color=\"#00988B\"> Call us </font> ",
                    Html.FROM_HTML_MODE_LEGACY));
        } else {
            callus.setText(Html.fromHtml(getString(R.string.query) + " " +
                    "<font color=\"#00988B\"> Call us </font> "));
        }

        // The presenter receives this activity as the context for starting the call intent.
        callus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.lauchCallusIntent(ExperienceActivity.this);

            }
        });

        mBottomSheetDialog.show();
    }

    /**
     * Logged-in users go to the dates screen with the whole model as a parcelable. Others get the
     * login sheet, whose reference is kept for onActivityResult to dismiss.
     */
    @Override
    public void launchExperienceDatesActivity() {
        if (isLoggedIn()) {
            Intent intentMap = new Intent(this, ExperienceDatesActivity.class);
            intentMap.putExtra("parcelable_object", experienceModel);

            startActivity(intentMap);
        } else {
            loginBottomSheet = new LoginSignUpBottonSheetFragment();
            loginBottomSheet.show(getSupportFragmentManager(), loginBottomSheet.getTag());
        }

    }

    /**
     * Opens the full map only when a meeting point exists, passing it as a parcelable.
     */
    @Override
    public void launchMapActivity() {
        if (experienceModel != null && experienceModel.getMeetingPoint() != null) {
            Intent intentMap = new Intent(this, MapActivity.class);
            intentMap.putExtra("parcelable_object", experienceModel.getMeetingPoint());

            startActivity(intentMap);
        }

    }

    /**
     * The profile screen is keyed by the experience's lender id.
     */
    @Override
    public void launchProfileActivity() {
        Intent intentProfile = new Intent(this, ProfileActivity.class);
        intentProfile.putExtra("profile_id", experienceModel.getLenderId());

        startActivity(intentProfile);
    }

    /**
     * Shows every fetched review in a vertical list inside a slide-up dialog, with a cancel button
     * to close it.
     */
    @Override
    public void showRatingReviewRecyclerDialog(List<RatingReview> ratingReviewList) {
        final Dialog dialog = new Dialog(this, R.style.SlideUpDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_up_rating_review_dialog);

        MfTextView heading = dialog.findViewById(R.id.dialog_heading);
        heading.setText("Reviews");
        RecyclerView review_rattings_recyclerview = dialog.findViewById(R.id.rating_review_recyclerview);
        // Fixed size lets the RecyclerView skip re-measuring itself when adapter contents change.
        review_rattings_recyclerview.setHasFixedSize(true);
        review_rattings_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        review_rattings_recyclerview.setAdapter(new RatingReviewAdapter(this, ratingReviewList, Glide.with(this)));

        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shown after a new Facebook sign-up so the user can enter a referral code or skip.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void showReferalCodeDialog() {
        // The dialog and its progress bar are stored in fields because the presenter later drives
        // them through dismissReferalDialog and the loading methods.
        referalDialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));

        LayoutInflater li = LayoutInflater.from(this);
        View view = li.inflate(R.layout.referal_dialog_layout, null);

        if (referalDialog.getWindow() != null) {
            // A colour of 0 is fully transparent, so only the inflated layout's own background
            // shows.
            referalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        referalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        referalDialog.setContentView(view);
        final MfEditText editText = (MfEditText) view.findViewById(R.id.referal_edit_text);
        final MfTextView errorText = (MfTextView) view.findViewById(R.id.error_text);
        referalProgressBar = view.findViewById(R.id.referal_progressBar);

        view.findViewById(R.id.button_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                referalDialog.dismiss();
            }
        });

        view.findViewById(R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blank or whitespace-only code shows the error text and sends nothing. A
                // non-blank code hides any earlier error and posts the trimmed code with the
                // platform "ANDROID".
                if (!editText.getText().toString().trim().isEmpty()) {
                    if (errorText.getVisibility() == View.VISIBLE) {
                        errorText.setVisibility(View.INVISIBLE);
                    }

                    presenter.callPostReferalCodeApi(editText.getText().toString().trim(), "ANDROID");
                } else {
                    errorText.setVisibility(View.VISIBLE);
                }
            }
        });

        // Touching outside does not close it, so the user has to choose skip or confirm.
        referalDialog.setCanceledOnTouchOutside(false);
        referalDialog.show();
    }

    /**
     * Confirms that credits were earned. It is reached after a successful referral through
     * dismissReferalDialog, or after a login whose referral code was already applied.
     */
    @Override
    public void showCreditsEarnedDialog() {
        Dialog creditsEarnedDialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        LayoutInflater li = LayoutInflater.from(this);
        View view = li.inflate(R.layout.money_earned_dialog, null);

        if (creditsEarnedDialog.getWindow() != null) {
            creditsEarnedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        creditsEarnedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        creditsEarnedDialog.setContentView(view);
        MfTextView title = (MfTextView) view.findViewById(R.id.title);
        MfTextView subtitle = (MfTextView) view.findViewById(R.id.subtitle);
        ImageView dialogImage = (ImageView) view.findViewById(R.id.image);
        MfTextView gotItButton = (MfTextView) view.findViewById(R.id.button_got_it);

        title.setText(getString(R.string.earned_rs_100_title));
        subtitle.setText(getString(R.string.this_will_be_auto_applied_towards_your_first_order));

        Glide.with(this).load(R.drawable.wallet).into(dialogImage);

        gotItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creditsEarnedDialog.dismiss();
            }
        });

        creditsEarnedDialog.setCanceledOnTouchOutside(false);
        creditsEarnedDialog.show();
    }

    /**
     * Called by the presenter after the referral code is accepted; the dialog is closed only if
     * still open, and the credits dialog always follows.
     */
    @Override
    public void dismissReferalDialog() {
        if (referalDialog.isShowing()) {
            referalDialog.dismiss();
        }

        presenter.requestCreditsEarnedDialog();
    }

    /**
     * Needs showReferalCodeDialog to have run first, since that is where the progress bar field is
     * set.
     */
    @Override
    public void showReferalLoading() {
        referalProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReferalLoading() {
        referalProgressBar.setVisibility(View.GONE);
    }

    /**
     * Hides the real content and shows the animated placeholder while the experience loads;
     * hideShimmerLayout reverses both steps.
     */
    @Override
    public void showShimmerLayout() {
        mainLayout.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmerAnimation();
    }

    /**
     * The animation is stopped before the placeholder is hidden, so it does not keep running while
     * hidden.
     */
    @Override
    public void hideShimmerLayout() {
        shimmerFrameLayout.stopShimmerAnimation();
        shimmerFrameLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }
}

/*
 * Robolectric tests of browsing experiences from the Home feed in Mumbai: the premium list, an
 * event banner with its know-more link, one experience's details, host, map, policy and reviews,
 * signing up with a referral on the way to the dates screen, and opening an experience from a web
 * link. Every test starts with the city stored in preferences. Some also fetch the city's
 * experience list from the test API and store it, since the list screen and the link lookup read
 * it from there. The helpers at the end launch Home, wait for its feed, find a feed row's pager
 * and return the page view at a given index so a test can tap it.
 */
package com.dallavel.mutterfly.activities.experiencescreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.eventpreviewscreen.EventPreviewActivity;
import com.dallavel.mutterfly.activities.experiencedatesscreen.ExperienceDatesActivity;
import com.dallavel.mutterfly.activities.experiencelistscreen.ExperienceListActivity;
import com.dallavel.mutterfly.activities.extendedorderdatesscreen.CalendarScreenTest;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.loginsignupscreen.LoginSignUpActivity;
import com.dallavel.mutterfly.activities.mapactivityscreen.MapActivity;
import com.dallavel.mutterfly.activities.splashscreen.SplashActivity;
import com.dallavel.mutterfly.activities.webviewscreen.WebViewActivity;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceModel;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.utils.AppUtils;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Premium experiences, an event and one experience from Home's feed (Mumbai), and its link. */
@Config(qualifiers = "h2000dp")
public class ExperienceTest extends CalendarScreenTest {

    @Before
    public void storeCity() {
        // Runs before each test so the screens find Mumbai stored as the chosen city.
        new PreferenceManager(RuntimeEnvironment.getApplication())
                .saveStringForKey("city_object", "{\"id\":\"MUM\",\"name\":\"Mumbai\",\"isEnabled\":true}");
    }

    /** The city's experiences, as a city change stores them. */
    static void storeExperienceList() throws Exception {
        // execute() makes the request on the calling thread, so the list is stored before this
        // method returns.
        AppUtils.serializeAndStoreInPreference(RuntimeEnvironment.getApplication(), "experience_list",
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(RuntimeEnvironment.getApplication()))
                        .doRequestExperiencesList().execute().body().getExperienceModelList());
    }

    @Test
    public void premiumListFromHomeOpensAnExperience() throws Exception {
        storeExperienceList();
        Activity home = home();
        // Page 2 of feed row 3 opens the experience list.
        click(feedPage(home, 3, 2));
        final Activity list = next(home);
        assertEquals(ExperienceListActivity.class, list.getClass());
        String shown = shownText(list);
        // Each list row shows the title, price and unit; the free experience shows ₹ 0.
        assertTrue(shown, shown.contains("Two hours at the wheel in Bandra\n₹ 1200 person\n"));
        assertTrue(shown, shown.contains("Free community drive at Versova\n₹ 0 person\n"));
        RecyclerView rows = list.findViewById(R.id.experience_recyclerview);
        click(rows.getChildAt(0));
        // Tapping the first row opens that experience by its id.
        assertEquals("exp-pottery-mum", next(list).getIntent().getStringExtra("experienceId"));
    }

    @Test
    public void eventBannerShowsTheEventAndKnowMore() {
        Activity home = home();
        // Page 0 of feed row 5 is the event banner.
        click(feedPage(home, 5, 0));
        Activity event = next(home);
        assertEquals(EventPreviewActivity.class, event.getClass());
        assertTrue(shownText(event).contains("Monsoon trek meet-up\nMeet fellow trekkers and borrow gear for the season."));
        click(event.findViewById(R.id.know_more_button));
        Intent web = shadowOf(event).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Know more opens the web view with the event's link as an extra.
        assertEquals("https://blog.app.example/events/monsoon/", web.getStringExtra("webview_link"));
    }

    @Test
    public void experienceFromHomeShowsDetailsHostMapAndReviews() {
        // Logged in, so the check-dates tap at the end reaches the dates screen rather than the
        // login sheet.
        loginAs(USER);
        Activity home = home();
        click(feedPage(home, 3, 0));
        ExperienceActivity exp = open((ExperienceActivity) next(home));
        String shown = shownText(exp);
        // The shown text has a fixed order: title, duration, inclusions, price, unit, then group
        // size.
        assertTrue(shown, shown.contains("Two hours at the wheel in Bandra\n2 hours\nClay, tools, aprons and firing\n₹ 1200\nperson\n"
                + "Group size of 6\nUp to 6 guests a slot\n"));
        assertTrue(shown, shown.contains("Hosted by\nRavi\nReviews\nAsha\nLoved every minute.\n"));
        // The image pager has one page for each image in the model.
        assertEquals(exp.experienceModel.getExperienceImagesList().size(), exp.imageViewPager.getAdapter().getCount());
        // The first map marker sits at the experience's location, and its title joins the venue,
        // street, city, landmark and postcode.
        Marker pin = ((SupportMapFragment) exp.getSupportFragmentManager().findFragmentById(R.id.map)).getMap().getMarkers().get(0);
        // Latitude is compared within 1e-6.
        assertEquals(19.0544, pin.getPosition().latitude, 1e-6);
        assertEquals("Clay Room, 14 Chapel Road Bandra West, Mumbai Near the church 400050", pin.getTitle());

        click(exp.findViewById(R.id.map_view_layout));
        assertEquals(MapActivity.class.getName(), shadowOf(exp).getNextStartedActivity().getComponent().getClassName());
        click(exp.byUserName);
        // Tapping the host name starts the host's profile with the host's id.
        assertEquals("u-ravi", shadowOf(exp).getNextStartedActivity().getStringExtra("profile_id"));
        click(exp.findViewById(R.id.cancelltion_policy_layout));
        assertEquals("Cancellation policy", heading(ShadowDialog.getLatestDialog()));
        // Call us in the policy dialog starts a dial intent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.callus));
        assertEquals(Intent.ACTION_DIAL, shadowOf(exp).getNextStartedActivity().getAction());
        click(exp.findViewById(R.id.view_all_reviews_layout));
        // The reviews dialog opens after its data loads, so the test polls the heading of the
        // latest dialog; heading also copes with there being no dialog.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Reviews".equals(heading(ShadowDialog.getLatestDialog()));
            }
        });
        RecyclerView reviews = ShadowDialog.getLatestDialog().findViewById(R.id.rating_review_recyclerview);
        assertTrue(reviews.getAdapter().getItemCount() > 0);
        click(exp.findViewById(R.id.check_dates_button));
        // Check dates passes the whole model as a parcelable, and its id must match the experience
        // that was opened.
        assertEquals("exp-pottery-mum", ((ExperienceModel) next(exp).getIntent().getParcelableExtra("parcelable_object")).getExperienceId());
    }

    @Test
    public void loggedOutUserSignsUpWithReferralOnTheWayToDates() {
        ExperienceActivity exp = open(launch(ExperienceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ExperienceActivity.class).putExtra("experienceId", "exp-pottery-mum")));
        click(exp.findViewById(R.id.check_dates_button));
        // With no logged-in user, the tap shows a login bottom sheet instead of the dates screen.
        View sheet = exp.loginBottomSheet.getView();
        click(sheet.findViewById(R.id.signup_text));
        ShadowActivity.IntentForResult login = shadowOf(exp).getNextStartedActivityForResult();
        // 555 is the request code the experience screen uses for sign-up.
        assertEquals(555, login.requestCode);
        final LoginSignUpActivity signUp = Robolectric.buildActivity(LoginSignUpActivity.class, login.intent).setup().get();
        // The form fields sit inside the sign-up pager, so they are looked up from it.
        View page = signUp.findViewById(R.id.viewpager);
        type(page, R.id.etName, "Mira Das");
        type(page, R.id.etEmail, "mira@example.com");
        type(page, R.id.etPassword, "mira1234");
        type(page, R.id.etRefereal, "ASHA200");
        click(page.findViewById(R.id.btnAction));
        // Sign-up runs against the test API, and the screen finishes once the account is made.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return signUp.isFinishing();
            }
        });
        // Handing back the result shows the referral reward dialog on the experience screen.
        shadowOf(exp).receiveResult(login.intent, Activity.RESULT_OK, shadowOf(signUp).getResultIntent());
        assertTrue(shownText(ShadowDialog.getLatestDialog()).contains("You have earned ₹ 100"));
        // The same button now reaches the dates screen.
        click(exp.findViewById(R.id.check_dates_button));
        assertEquals(ExperienceDatesActivity.class, next(exp).getClass());
    }

    @Test
    public void linkFindsTheExperienceByTitleElseGoesToTheStart() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/experience/pottery-for-beginners"));
        // The link names the experience by a title slug; with no list stored the lookup fails and
        // the screen sends the user to the splash screen.
        ExperienceActivity lost = launch(ExperienceActivity.class, link);
        assertEquals(SplashActivity.class.getName(), shadowOf(lost).getNextStartedActivity().getComponent().getClassName());
        storeExperienceList();
        // The list must be stored after the first launch; with it in place the same link resolves
        // to an experience and shows its title.
        assertEquals("Two hours at the wheel in Bandra", open(launch(ExperienceActivity.class, link)).experienceText.getText().toString());
    }

    // ---------------------------------------------------------------- the way there

    /** Waits for the experience to load. */
    public static ExperienceActivity open(final ExperienceActivity exp) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return exp.experienceModel != null;
            }
        });
        return exp;
    }

    static String heading(Dialog dialog) {
        // Returns null when there is no dialog, so polling callers don't fail before one appears.
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.dialog_heading)).getText().toString();
    }

    static String shownText(Dialog dialog) {
        return shownText(dialog.getWindow().getDecorView());
    }

    static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    static Activity home() {
        // The feed loads asynchronously, and this heading appears once it is filled.
        final Activity home = launch(HomeActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shownText(home).contains("Hosted by locals");
            }
        });
        return home;
    }

    /** The page of the feed row's pager, as far as a swipe brings it in. */
    static View feedPage(Activity home, int row, int page) {
        RecyclerView feed = home.findViewById(R.id.home_feed_main_recyclerview);
        ViewPager pager = pagerIn(feed.getChildAt(row));
        // Selecting the page and idling lays out the pages around it.
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++)
            pages.add(pager.getChildAt(i));
        // Pager children keep the order in which they were added, not page order, so they are
        // sorted by left edge.
        Collections.sort(pages, new Comparator<View>() {
            public int compare(View a, View b) {
                return a.getLeft() - b.getLeft();
            }
        });
        return pages.get(page);
    }

    static ViewPager pagerIn(View view) {
        if (view instanceof ViewPager)
            return (ViewPager) view;
        // Depth-first search: the loop runs only for view groups and returns the first pager
        // found; null means no pager lies below this view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pagerIn(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }
}

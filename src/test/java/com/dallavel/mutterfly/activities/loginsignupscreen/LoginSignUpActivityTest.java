/*
 * Robolectric tests for the combined login/sign-up screen. It is entered from the profile and
 * items tabs, from an experience's bottom sheet, from a verification link, and directly. Four
 * static helpers open the screen from a clicked link, find the login tab's view, fill in and
 * submit email and password, and wait for the screen to finish. The tests cover sign-up with and
 * without a referral code, validation messages shown as toasts, failed login, offline handling,
 * password reset, and Facebook login. Outcomes are read from the shadow activity and from the
 * token and user data that PreferenceManager saves.
 */
package com.dallavel.mutterfly.activities.loginsignupscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dallavel.mutterfly.AccountTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.experiencescreen.ExperienceActivity;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.verificationscreen.VerificationActivity;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.fragments.loginsignupfragments.LoginFragment;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginSignUpActivityTest extends AccountTest {

    /**
     * Clicks the link under root, takes the for-result intent the host queued, checks request code
     * 555, and builds the real screen from that same intent. setup() runs it through create and
     * resume, so the screen sees whatever tab extra the host put in.
     */
    private static LoginSignUpActivity open(Activity host, View root, int link) {
        root.findViewById(link).performClick();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(555, started.requestCode);
        return Robolectric.buildActivity(LoginSignUpActivity.class, started.intent).setup().get();
    }

    /**
     * Returns the root view of the first attached LoginFragment. If no login tab is attached, it
     * fails the test with an AssertionError rather than returning null.
     */
    private static View loginPage(LoginSignUpActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof LoginFragment)
                return f.getView();
        throw new AssertionError("no login tab");
    }

    /**
     * Types email and password into whatever page view is given, then presses the action button.
     * Any name or referral field must already be filled in before this call.
     */
    private static void submit(View page, String email, String password) {
        type(page, R.id.etEmail, email);
        type(page, R.id.etPassword, password);
        click(page, R.id.btnAction);
    }

    /**
     * Polls until the screen finishes itself, which these tests use as the sign that the server
     * call has returned and the result is set.
     */
    private static void waitForFinish(final Activity activity) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    @Test
    public void signUpWithReferralCodeFromMyProfileTab() {
        // No loginAs here, so the profile tab shows the join prompt instead of a profile.
        HomeActivity home = launch(HomeActivity.class);
        click(home.getWindow().getDecorView(), R.id.action_bottom_my_profile);
        assertTrue(shownText(home).contains("JOIN THE MUTTERFLY GANG!"));
        LoginSignUpActivity screen = open(home, home.getWindow().getDecorView(), R.id.signup_text);
        // The sign-up link opens tab 0, while the items tab's login link (below) opens tab 1.
        assertEquals(0, screen.viewPager.getCurrentItem());

        View page = screen.findViewById(R.id.viewpager);
        type(page, R.id.etName, "Mira Das");
        // The code is typed with spaces on both sides. The later credit dialog appears only if
        // those spaces are ignored when the code is checked.
        type(page, R.id.etRefereal, " ASHA200 ");
        submit(page, "mira@example.com", "mira1234");
        waitForFinish(screen);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        PreferenceManager preferences = new PreferenceManager(home);
        assertFalse(preferences.getAccessToken().isEmpty());
        assertTrue(preferences.getStringForKey("user_data", "").contains("mira@example.com"));
        // Hands the sign-up result back to home by hand. Home is what shows the credit dialog, not
        // the sign-up screen.
        shadowOf(home).receiveResult(new Intent(home, LoginSignUpActivity.class), Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertTrue(dialogText(latestDialog()).contains("You have earned ₹ 100"));
        // The full name "Mira Das" is saved on the server with "Das" as the last name, so the name
        // is split after the first word.
        assertTrue(api.userJson("mira@example.com").contains("\"lastName\":\"Das\""));
    }

    @Test
    public void loginFromVerificationLinkOpensVerification() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/verification"));
        // Opened from the link while logged out, the verification screen finishes at once and
        // starts the login screen instead.
        VerificationActivity verification = launch(VerificationActivity.class, link);
        assertTrue(verification.isFinishing());
        LoginSignUpActivity screen = (LoginSignUpActivity) next(verification);

        submit(loginPage(screen), USER, "asha1234");
        waitForFinish(screen);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(VerificationActivity.class.getName(), opened.getComponent().getClassName());
        // After login, the screen reopens verification with the extra "verification", the same
        // word as the link's path.
        assertEquals("verification", opened.getStringExtra("string"));
    }

    @Test
    public void signUpChecks() {
        LoginSignUpActivity screen = launch(LoginSignUpActivity.class);
        View page = screen.findViewById(R.id.viewpager);
        // Each row is name, email, password and the expected toast. Every row except the last
        // fails on an earlier check, so the referral code set once below is checked only in the
        // last row.
        String[][] cases = {{"Mira", "m@x.in", "p", "Please enter your fullname"},
                {"Mira Das", "", "p", "Please enter your email"},
                {"Mira Das", "mira@", "p", "Please enter valid email"},
                {"Mira Das", "mira@example.com", "", "Please enter your password"},
                {"Asha K", USER, "x", "An account with this email already exists. Please log in"},
                {"Mira Das", "mira@example.com", "p", "Invalid referral code"}};
        // Typed once and left in place for every row, since nothing below clears it.
        type(page, R.id.etRefereal, "NOPE1");
        for (String[] c : cases) {
            type(page, R.id.etName, c[0]);
            submit(page, c[1], c[2]);
            // Copied into a final local because the anonymous Callable can only capture final
            // variables.
            final String expected = c[3];
            // All six expected messages differ, so each wait can only end on the toast from its
            // own row, never on one left over from the row before.
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return expected.equals(lastToast());
                }
            });
        }
    }

    @Test
    public void loginChecksAfterSignUp() {
        LoginSignUpActivity signUp = launch(LoginSignUpActivity.class);
        type(signUp.findViewById(R.id.viewpager), R.id.etName, "Mira Das");
        submit(signUp.findViewById(R.id.viewpager), "mira@example.com", "mira1234");
        // Signs the new user up first, so that the later login attempts target an account that
        // exists.
        waitForFinish(signUp);
        // Back later, logged out.
        new PreferenceManager(signUp).setAccessToken("");

        // Extra "integer" 1 opens the screen on the login tab, as the next assertion checks.
        Intent loginTab = new Intent(RuntimeEnvironment.getApplication(), LoginSignUpActivity.class).putExtra("integer", 1);
        LoginSignUpActivity screen = launch(LoginSignUpActivity.class, loginTab);
        assertEquals(1, screen.viewPager.getCurrentItem());
        // The right account with another user's password. The screen must stay open and save no
        // token.
        submit(loginPage(screen), "mira@example.com", "asha1234");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Incorrect email or password".equals(lastToast());
            }
        });
        assertFalse(screen.isFinishing());
        assertTrue(new PreferenceManager(screen).getAccessToken().isEmpty());

        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so that it can be restored after the offline check.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        submit(loginPage(screen), "mira@example.com", "mira1234");
        // Checked with no wait, so the no-internet dialog appears during the click itself, before
        // any server call.
        assertTrue(dialogText(latestDialog()).contains("No Internet Connection"));

        shadowOf(cm).setActiveNetworkInfo(online);
        submit(loginPage(screen), "mira@example.com", "mira1234");
        waitForFinish(screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void forgotPasswordSendsResetLink() {
        LoginSignUpActivity screen = launch(LoginSignUpActivity.class);
        click(loginPage(screen), R.id.forgot_password);
        Dialog dialog = latestDialog();
        // An address with no dot after the @ fails the local check: the toast shows at once and
        // the dialog stays open.
        type(dialog.getWindow().getDecorView(), R.id.email_edit_text, "asha@example");
        click(dialog.getWindow().getDecorView(), R.id.send_email_button);
        assertEquals("Please enter valid email id", lastToast());
        assertTrue(dialog.isShowing());

        type(dialog.getWindow().getDecorView(), R.id.email_edit_text, USER);
        click(dialog.getWindow().getDecorView(), R.id.send_email_button);
        // A well-formed address closes the dialog right away; the confirmation toast arrives only
        // after the server reply, hence the wait.
        assertFalse(dialog.isShowing());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ("We have sent a link to reset your password to " + USER).equals(lastToast());
            }
        });

        click(loginPage(screen), R.id.forgot_password);
        // latestDialog is called again because a new reset dialog opens for the second try.
        type(latestDialog().getWindow().getDecorView(), R.id.email_edit_text, "nobody@example.com");
        click(latestDialog().getWindow().getDecorView(), R.id.send_email_button);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "No account found for nobody@example.com".equals(lastToast());
            }
        });
    }

    @Test
    public void facebookLoginGoesToFacebook() {
        LoginSignUpActivity screen = launch(LoginSignUpActivity.class);
        click(screen.findViewById(R.id.viewpager), R.id.fbAction);
        ShadowActivity.IntentForResult facebook = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), facebook.intent.getComponent().getClassName());
        // A cancelled result from Facebook is turned into the cancellation toast.
        shadowOf(screen).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Login cancelled", lastToast());
    }

    @Test
    public void facebookLoginChecks() {
        LoginSignUpActivity screen = launch(LoginSignUpActivity.class);
        click(screen.findViewById(R.id.viewpager), R.id.fbAction);
        ShadowActivity.IntentForResult facebook = shadowOf(screen).getNextStartedActivityForResult();
        // An OK result with an empty intent carries no login data and ends in the generic error
        // toast.
        shadowOf(screen).receiveResult(facebook.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Something went wrong", lastToast());

        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no network, the Facebook button shows the no-internet dialog and starts nothing.
        click(screen.findViewById(R.id.viewpager), R.id.fbAction);
        assertTrue(dialogText(latestDialog()).contains("No Internet Connection"));

        // A Graph "me" reply the server can't use: its message, and Facebook logged out.
        new CommonApisHelper().callDoAuthFacebookApi(screen, screen, new PreferenceManager(screen), "fb", "fb-token", "", new JsonObject(), null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Cannot read your Facebook profile".equals(lastToast());
            }
        });
        assertNull(AccessToken.getCurrentAccessToken());
    }

    @Test
    public void myItemsPromptOpensLoginTab() {
        // Launched logged out, so the items tab shows the login prompt for listing items.
        HomeActivity home = launch(HomeActivity.class);
        click(home.getWindow().getDecorView(), R.id.action_bottom_my_items);
        assertTrue(shownText(home).contains("Rent & Earn\nLogin to list your item."));
        LoginSignUpActivity screen = open(home, home.getWindow().getDecorView(), R.id.login_text);
        assertEquals(1, screen.viewPager.getCurrentItem());
        // The items prompt has its own Facebook button, which starts Facebook straight from home.
        click(home.getWindow().getDecorView(), R.id.fb_button);
        assertEquals(FacebookActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void experienceDatesPromptInBottomSheet() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExperienceActivity.class).putExtra("experienceId", "exp-pottery-mum");
        final ExperienceActivity experience = launch(ExperienceActivity.class, intent);
        // The dates button appears only once the experience has loaded, so the test waits before
        // clicking it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return experience.findViewById(R.id.check_dates_button).isShown();
            }
        });
        click(experience.getWindow().getDecorView(), R.id.check_dates_button);
        // Logged out, the dates button opens the login bottom sheet. In this context its title is
        // hidden.
        View sheet = experience.loginBottomSheet.getDialog().getWindow().getDecorView();
        assertEquals(View.GONE, sheet.findViewById(R.id.login_title).getVisibility());
        // The host for the for-result intent is the experience screen, while the clicked link sits
        // in the sheet's view.
        LoginSignUpActivity screen = open(experience, sheet, R.id.signup_text);
        assertEquals(0, screen.viewPager.getCurrentItem());
    }

    @Test
    public void facebookSignUpAsksForReferralCode() {
        HomeActivity home = launch(HomeActivity.class);
        // Gson's JsonParser.parse reads leniently, so the unquoted keys and single-quoted values
        // here parse as normal JSON.
        JsonObject me = new JsonParser().parse("{id:'fb-77',first_name:'Kiran',last_name:'Rao',email:'kiran@example.com'}").getAsJsonObject();
        // Facebook can't be reached here: the test hands over what its Graph "me" call would give.
        new CommonApisHelper().callDoAuthFacebookApi(home, home, new PreferenceManager(home), "fb", "fb-token", "kiran@example.com", me, null);
        // A new Facebook account is first asked for a referral code. The wait ends when a dialog
        // holding the code field is on screen.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return latestDialog() != null && latestDialog().findViewById(R.id.referal_edit_text) != null;
            }
        });
        final Dialog referral = latestDialog();
        View view = referral.getWindow().getDecorView();
        click(view, R.id.button_confirm);
        // An empty code shows the inline error with no wait, so it is rejected before any server
        // call.
        assertEquals(View.VISIBLE, view.findViewById(R.id.error_text).getVisibility());
        type(view, R.id.referal_edit_text, "NOPE1");
        click(view, R.id.button_confirm);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Invalid referral code".equals(lastToast());
            }
        });
        // An unknown code keeps the dialog open so another code can be entered.
        assertTrue(referral.isShowing());
        type(view, R.id.referal_edit_text, "ASHA200");
        click(view, R.id.button_confirm);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A valid code closes the referral dialog and leads to the credit dialog.
                return !referral.isShowing() && dialogText(latestDialog()).contains("You have earned");
            }
        });
        // The saved user data comes from the first name in the Facebook reply.
        assertTrue(new PreferenceManager(home).getStringForKey("user_data", "").contains("Kiran"));
    }
}

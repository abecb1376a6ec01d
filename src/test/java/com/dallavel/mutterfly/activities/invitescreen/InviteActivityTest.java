/*
 * Robolectric tests for the invite screen. When logged in and opened from the profile tab, it
 * shows the user's referral code, shares it through a chooser or straight to WhatsApp, and opens a
 * know-more dialog. When logged out, its sign-up link starts the login/sign-up screen for a
 * result, and the test hands that result back so the screen can show the credit dialog and the new
 * user's own code. With no app able to take the share, it shows a toast instead.
 */
package com.dallavel.mutterfly.activities.invitescreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.InfoScreenTestBase;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.loginsignupscreen.LoginSignUpActivity;
import com.dallavel.mutterfly.fragments.loginsignupfragments.SignUpFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteActivityTest extends InfoScreenTestBase {

    @Test
    public void profileInviteShowsCodeAndSharesIt() {
        loginAs(USER);
        HomeActivity home = launch(HomeActivity.class);
        click(home.findViewById(R.id.action_bottom_my_profile));
        click(home.findViewById(R.id.invite_ll));
        // The invite screen is the activity that the last click on home started, so the two clicks
        // before this must open the profile tab and then the invite row.
        Activity invite = next(home);
        waitForText(invite, "ASHA200");

        click(invite.findViewById(R.id.share_more));
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent under EXTRA_INTENT, so the message is read from
        // that inner intent. The assertion's first argument prints the whole text if the check
        // fails.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Asha has invited you") && text.contains("code ASHA200"));
        // The WhatsApp share is not a chooser: it is a single intent narrowed to one package, with
        // the code in the text extra.
        click(invite.findViewById(R.id.share_whatsapp));
        Intent whatsapp = shadowOf(invite).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).contains("ASHA200"));

        click(invite.findViewById(R.id.earn_main_text));
        Dialog knowMore = ShadowDialog.getLatestDialog();
        assertEquals("Refer & Earn", ((TextView) knowMore.findViewById(R.id.dialog_heading)).getText().toString());
    }

    @Test
    public void loggedOutSignUpWithFriendsCodeShowsCreditsAndOwnCode() throws Exception {
        // Opened straight, with no loginAs, so the screen starts logged out. It gets the same
        // integer extra 1 that the credits screen's invite button sends.
        Activity invite = launch(InviteActivity.class, intent(InviteActivity.class).putExtra("integer", 1));
        click(invite.findViewById(R.id.signup_text));
        // Sign-up must be started for a result (request code 555) so the invite screen can learn
        // the outcome when the result comes back.
        ShadowActivity.IntentForResult login = shadowOf(invite).getNextStartedActivityForResult();
        assertEquals(555, login.requestCode);
        assertEquals(LoginSignUpActivity.class.getName(), login.intent.getComponent().getClassName());
        final Activity signUp = open(login.intent);
        // Looks through the attached fragments for the sign-up page. If none is attached, form
        // stays null and the first findViewById below throws.
        View form = null;
        for (Fragment f : ((FragmentActivity) signUp).getSupportFragmentManager().getFragments())
            if (f instanceof SignUpFragment) form = f.getView();
        ((EditText) form.findViewById(R.id.etName)).setText("Kiran Shah");
        ((EditText) form.findViewById(R.id.etEmail)).setText("kiran@example.com");
        ((EditText) form.findViewById(R.id.etPassword)).setText("kiran123");
        ((EditText) form.findViewById(R.id.etRefereal)).setText("RAVI500");
        click(form.findViewById(R.id.btnAction));
        // The sign-up screen finishes itself only after the server reply, so finishing marks the
        // point where its result code and data are set.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return signUp.isFinishing();
            }
        });
        // Robolectric does not pass results between activities built separately, so the sign-up
        // result is delivered by hand, under the intent the invite screen started.
        shadowOf(invite).receiveResult(login.intent, shadowOf(signUp).getResultCode(), shadowOf(signUp).getResultIntent());

        // The new user's own code is taken to be shown once the text KIRAN appears.
        waitForText(invite, "KIRAN");
        String shown = "";
        // Keeps the title of the last dialog that is still showing and has a title view. If no
        // dialog matches, shown stays empty and the assertion fails.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.title) != null)
                shown = ((TextView) d.findViewById(R.id.title)).getText().toString();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.earned_rs_100_title), shown);
        // After a successful sign-up, the logged-out prompt container is hidden.
        assertEquals(View.GONE, invite.findViewById(R.id.fragment_container).getVisibility());
    }

    @Test
    public void noShareAppShowsMessage() {
        loginAs(USER);
        Activity invite = launch(InviteActivity.class, intent(InviteActivity.class).putExtra("integer", 1));
        waitForText(invite, "ASHA200");
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves. The share click therefore fails, and the screen reports this with
        // a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(invite.findViewById(R.id.share_more));
        assertEquals("No Application Found!", lastToast());
    }
}

/*
 * Drives settings pages hosted in the fragment holder against the stub API: password, address,
 * feedback and the mobile number change with its OTP. page opens the settings screen once per test
 * and reuses it, so a test can reopen a page to see what was saved. Each check types into the
 * fields and taps submit. It then confirms both the toast and the server state, through
 * api.userJson or a fresh login call.
 */
package com.dallavel.mutterfly.activities.fragmentholderscreen;

import android.app.Activity;
import android.os.Looper;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.editprofilescreen.EditProfileActivity;
import com.dallavel.mutterfly.activities.settingscreen.ProfileTest;

import org.junit.Test;

import java.time.Duration;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings pages of the fragment holder: password, address, feedback and mobile number. */
public class FragmentHolderActivityTest extends ProfileTest {

    /**
     * The number the OTP tests switch to. It differs from the stored number that
     * otpChecksAndResend checks at the end.
     */
    private static final String NEW_NUMBER = "9123456789";

    /**
     * Kept between calls of page, so a reopened page comes from the same settings screen.
     */
    private Activity settings;
    /**
     * The edit profile screen behind the OTP page, kept so the test can hand a result back to it.
     */
    private Activity edit;

    /**
     * row is a view id on the settings screen, not a position. The helper returns once the
     * fragment container is shown.
     */
    private Activity page(int row) {
        if (settings == null)
            settings = openSettings(USER);
        Activity page = open(settings, row);
        waitFor(shown(page, R.id.fragment_container));
        return page;
    }

    private void changePassword(Activity page, String old, String password, String confirm) {
        type(page, R.id.current_pswd, old);
        type(page, R.id.newpswd, password);
        type(page, R.id.confirmpass, confirm);
        click(page, R.id.submit);
    }

    @Test
    public void changePasswordClosesAndTheNewOneLogsIn() throws Exception {
        Activity page = page(R.id.change_password_layout);
        changePassword(page, "asha1234", "sunrise99", "sunrise99");
        toast("Password changed successfully");
        finished(page);
        // Logs in through the API with the new password, proving the change reached the server.
        String login = call("doAuth", "", "{\"loginType\":\"email\",\"username\":\"\",\"email\":\"" + USER + "\",\"password\":\"sunrise99\"}");
        assertTrue(login.contains("\"error\":false"));
    }

    @Test
    public void changePasswordChecks() {
        Activity page = page(R.id.change_password_layout);
        // Three failing submits on one page cover a missing old password, a mismatched
        // confirmation and a wrong current password. The page stays open after all of them.
        changePassword(page, "", "a", "a");
        toast("Enter old password first");
        changePassword(page, "asha1234", "sunrise99", "sunrise98");
        toast("New password doesn't match with confirm password");
        changePassword(page, "wrong", "sunrise99", "sunrise99");
        toast("Your current password is not correct");
        assertFalse(page.isFinishing());
    }

    @Test
    public void changeAddressStoresTheNewLine() {
        Activity page = page(R.id.change_address_layout);
        assertEquals("B-402 Sea Breeze", text(page, R.id.address_text_one));
        assertEquals("400053", text(page, R.id.address_text_four));
        type(page, R.id.address_text_one, "12 Hill Road");
        click(page, R.id.bottom_continue_text);
        toast("Address updated successfully");
        finished(page);
        // Only line1 of the address with this id changes, and the stored JSON is checked for that
        // exact run of fields.
        assertTrue(api.userJson(USER).contains("\"id\":\"ad-asha-1\",\"ad_type\":\"Home\",\"line1\":\"12 Hill Road\""));
        // Reopening the page from the same settings screen shows the saved line.
        assertEquals("12 Hill Road", text(page(R.id.change_address_layout), R.id.address_text_one));
    }

    @Test
    public void shortPincodeIsRefused() {
        Activity page = page(R.id.change_address_layout);
        type(page, R.id.address_text_four, "40005");
        click(page, R.id.bottom_continue_text);
        // Five digits are refused before the address is saved, so the stored pincode stays 400053.
        toast("Pincode cant be less than 6 digits");
        assertFalse(page.isFinishing());
        assertTrue(api.userJson(USER).contains("\"pincode\":\"400053\""));
    }

    @Test
    public void feedbackIsSentAndTheScreenStays() {
        Activity page = page(R.id.feedback_layout);
        // An empty feedback is refused first. The screen stays open even after a successful send.
        click(page, R.id.send_feedback);
        toast("Please give proper feedback");
        type(page, R.id.feedback_edit_text, "More cameras in Pune, please");
        click(page, R.id.send_feedback);
        toast("Thanks for your feedback");
        assertFalse(page.isFinishing());
    }

    private Activity otpPage() {
        settings = openSettings(USER);
        edit = open(settings, R.id.edit_profile_layout);
        Activity page = open(edit, R.id.editprofphoneno);
        assertTrue(shownText(page).startsWith("Change mobile number\n"));
        return page;
    }

    @Test
    public void changeMobileNumberWithItsOtp() {
        Activity page = otpPage();
        type(page, R.id.et_mobile_num, NEW_NUMBER);
        click(page, R.id.otpFAB);
        toast("We have sent an OTP to " + NEW_NUMBER);
        waitFor(shown(page, R.id.et_otp1));
        // The stub server records each OTP it sends, so the test reads it from there.
        type(page, R.id.et_otp1, ApiServer.lastOtp(NEW_NUMBER));
        click(page, R.id.confirmFAB);
        toast("Mobile number verified");
        finished(page);
        assertTrue(api.userJson(USER).contains("\"number\":\"" + NEW_NUMBER + "\""));
        // back on the edit screen, whose Done sends the number it shows
        shadowOf(edit).receiveResult(page.getIntent(), Activity.RESULT_CANCELED, null);
        // Once the result is delivered, the edit screen shows the verified number.
        assertEquals(NEW_NUMBER, text(edit, R.id.editprofphoneno));
        shadowOf(edit).clickMenuItem(((EditProfileActivity) edit).MENU_ITEM_DONE);
        toast("Profile updated successfully");
        assertTrue(api.userJson(USER).contains("\"number\":\"" + NEW_NUMBER + "\""));
    }

    @Test
    public void otpChecksAndResend() {
        Activity page = otpPage();
        type(page, R.id.et_mobile_num, "98765");
        click(page, R.id.otpFAB);
        toast("Please enter a valid mobile number");
        type(page, R.id.et_mobile_num, NEW_NUMBER);
        click(page, R.id.otpFAB);
        waitFor(shown(page, R.id.et_otp1));
        click(page, R.id.confirmFAB);
        toast("Please enter the otp sent to your number");
        String first = ApiServer.lastOtp(NEW_NUMBER);
        // Picks a code that is sure to differ from the one sent: 1111 if that was 0000, otherwise
        // 0000.
        type(page, R.id.et_otp1, first.equals("0000") ? "1111" : "0000");
        click(page, R.id.confirmFAB);
        toast("Incorrect OTP. Please try again");
        // resend is offered once the 30 s timer has run out
        assertTrue(text(page, R.id.resend_timer).startsWith("Resend OTP in 00 : "));
        // 31 s is one second past the countdown, so its last tick has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("Resend OTP", text(page, R.id.resend_timer));
        click(page, R.id.resend_timer);
        toast("We have sent an OTP to " + NEW_NUMBER);
        assertFalse(page.isFinishing());
        // No OTP was confirmed, so the server still holds the old number.
        assertTrue(api.userJson(USER).contains("\"number\":\"9876543210\""));
    }
}

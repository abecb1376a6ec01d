package com.dallavel.mutterfly.activities.addpayoutscreen;

import android.app.Activity;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.settingscreen.ProfileTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddPayoutActivityTest extends ProfileTest {

    @Test
    public void bankDetailsAreSavedAfterTheInfoPanel() {
        Activity payout = open(openSettings(USER), R.id.add_payout_layout);
        waitFor(shown(payout, R.id.rlInfo));
        // The first confirm only closes the info panel; the same button is then relabelled Save.
        click(payout, R.id.btnConfirm);
        assertEquals("Save", text(payout, R.id.btnConfirm));
        type(payout, R.id.accname, "Asha Rao");
        type(payout, R.id.accnumb, "123456789012");
        type(payout, R.id.accifsc, "SBIN0001234");
        click(payout, R.id.btnConfirm);
        toast("Bank details saved");
        finished(payout);
        assertTrue(api.userJson(USER).contains("\"name\":\"Asha Rao\",\"ac_no\":\"123456789012\",\"IFSC\":\"SBIN0001234\""));
    }

    @Test
    public void laterVisitsGoStraightToTheFilledForm() {
        Activity settings = openSettings("ravi@example.com");
        // One confirm past the info panel, then the screen is opened afresh to see whether the
        // panel is skipped.
        click(open(settings, R.id.add_payout_layout), R.id.btnConfirm);
        Activity payout = open(settings, R.id.add_payout_layout);
        assertFalse(payout.findViewById(R.id.rlInfo).isShown());
        assertEquals("50100012345678", text(payout, R.id.accnumb));
        // Clearing IFSC alone is enough to block the save.
        type(payout, R.id.accifsc, "");
        click(payout, R.id.btnConfirm);
        toast("Any of above fields can't be empty");
        assertFalse(payout.isFinishing());
    }
}

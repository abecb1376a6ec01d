package com.dallavel.mutterfly.activities.addproductscreen;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v7.widget.SearchView;
import android.widget.EditText;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.disableproductcalenderscreen.DisableProductCalendarActivity;
import com.dallavel.mutterfly.activities.fragmentholderscreen.FragmentHolderActivity;
import com.dallavel.mutterfly.activities.whatshappennextscreen.WhatHappensNextActivity;
import com.dallavel.mutterfly.data.pref.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An item added, described, photographed, listed, priced, made live, deactivated, reviewed. */
public class AddProductsActivityTest extends ListingTestBase {

    private static final String RAVI = "ravi@example.com";

    /** Picks the catalogue product by its searched name, then answers the camera questions. */
    private static void describeCamera(AddProductsActivity add) {
        // Searches the catalogue for "canon", picks the DSLR, then answers the wizard in order:
        // accessories, age and a free-text note. It ends on the Add Details page.
        tap(add, "Item Name");
        ((SearchView) add.findViewById(R.id.product_search_view)).setQuery("canon", false);
        tap(add, "Canon EOS 200D DSLR");
        waitText(add, "What comes with your camera?");
        tap(add, "Kit lens");
        tap(add, "Next");
        tap(add, "Under 1 year");
        tap(add, "Next");
        ((EditText) add.findViewById(R.id.wizard_viewpager).findViewWithTag("AddtitionalTextInfo")).setText("Two batteries");
        tap(add, "Next");
        waitText(add, "Add Details");
    }

    private static void allowGallery() {
        // With storage permission already granted, tapping the photo goes straight to the image
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void d01_rowOpensItemCard() {
        // A row name opens that existing item; null opens a new item instead (as in d02 and d03).
        AddProductsActivity add = open(myItems(RAVI), "My Canon 200D");
        String card = shownText(add);
        assertTrue(card, card.contains("Add Details\n"));
        assertTrue(card, card.contains("My Canon 200D\n"));
        // (?s) lets . span lines, so the card must have a line holding a positive whole number
        // with no leading zero right before "See what you will earn", e.g. "\n450\nSee what you
        // will earn\n".
        assertTrue(card, card.matches("(?s).*\n[1-9]\\d*\nSee what you will earn\n.*"));
        assertTrue(card, card.contains("Deactivate\n"));
    }

    @Test
    public void d02_userWithoutMobileVerifiesItFirst() {
        // This user has no mobile number, so the screen opens on verification rather than on the
        // item card.
        AddProductsActivity add = open(myItems("neha@example.com"), null);
        assertTrue(shownText(add).contains("Verify mobile"));
        ((EditText) add.findViewById(R.id.et_mobile_num)).setText("9811122233");
        click(add.findViewById(R.id.otpFAB));
        waitFor(otpSent("9811122233"));
        ((EditText) add.findViewById(R.id.et_otp1)).setText(ApiServer.lastOtp("9811122233"));
        click(add.findViewById(R.id.confirmFAB));
        waitText(add, "Add Details");
        // After verification the stored user JSON includes the verified number.
        assertTrue(new PreferenceManager(add).getStringForKey("user_data", "").contains("9811122233"));
    }

    private static Callable<Boolean> otpSent(final String number) {
        return new Callable<Boolean>() {
            @Override public Boolean call() { return ("We have sent an OTP to " + number).equals(lastToast()); }
        };
    }

    @Test
    public void d03_newItemDescribedFromCatalogue() {
        Activity home = myItems(USER);
        AddProductsActivity add = open(home, null);
        describeCamera(add);
        assertTrue(shownText(add).contains("Canon EOS 200D DSLR\nDescribe your item"));
        // Backing out returns a result to the list; returnResult delivers it, after which the new
        // row reads Description Incomplete.
        add.onBackPressed();
        returnResult(add, home);
        waitText(home, "Description Incomplete");
        assertTrue(shownText(home).contains("Canon EOS 200D DSLR\nDescription Incomplete"));
    }

    @Test
    public void d04_photoPickedIsPreviewed() {
        AddProductsActivity add = open(myItems(USER), null);
        allowGallery();
        click(add.findViewById(R.id.product_image));
        pickPhoto(add);
        assertFalse(shownText(add).contains("Add a photo"));
        // Exactly one upload part is held for the single picked image.
        assertEquals(1, add.imagePartList.size());
    }

    @Test
    public void d05_listedItemGoesForPricing() {
        Activity home = myItems(RAVI);
        AddProductsActivity add = open(home, "Btwin hybrid");
        tap(add, "Btwin hybrid");
        waitText(add, "What condition is it in?");
        tap(add, "Good");
        tap(add, "Next");
        // Two more Nexts pass the remaining wizard pages without answers for this already-listed
        // item.
        tap(add, "Next");
        waitText(add, "Add Details");
        allowGallery();
        click(add.findViewById(R.id.product_image));
        pickPhoto(add);
        tap(add, "List my item");
        assertEquals(WhatHappensNextActivity.class, next(add).getClass());
        assertEquals("Thanks! Hybrid cycle is sent for approval. We will price it shortly", lastToast());
        assertTrue(add.isFinishing());
        returnResult(add, home);
        waitText(home, "Hybrid cycle\nPending approval");
        api.priceListings();
        tapMyItems(home);
        assertTrue(shownText(home).contains("Hybrid cycle\nPending user approval"));
    }

    @Test
    public void d06_earningsShownThenItemMadeLive() {
        Activity home = myItems(RAVI);
        final AddProductsActivity add = open(home, "Coleman dome tent");
        waitText(add, "Make my item live");
        String summary = shownText(add);
        // Requires an Earnings line, then each of Per day, Per week and Per month followed by a
        // line holding a positive whole number.
        assertTrue(summary, summary.matches("(?s)Earnings\n.*Per day\n[1-9]\\d*\nPer week\n[1-9]\\d*\nPer month\n[1-9]\\d*\n.*"));
        tap(add, "See what is included");
        assertTrue(shownText(add).contains("Condition - Good"));
        // Ticking the terms box is what allows the item to go live; without it the screen refuses
        // (see itemGoesLiveOnlyWithTermsTicked).
        click(add.findViewById(R.id.item_approval_checkbox));
        tap(add, "Make my item live");
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() { return add.isFinishing(); }
        });
        returnResult(add, home);
        waitText(home, "Coleman dome tent\nLive");
    }

    @Test
    public void d07_itemDeactivatedForRange() {
        AddProductsActivity add = open(myItems(RAVI), "My Canon 200D");
        tap(add, "Deactivate");
        Activity calendar = next(add);
        assertEquals(DisableProductCalendarActivity.class, calendar.getClass());
        // The range starts two days from today and lasts two more days; e.g. on the 10th, the
        // calendar days 12 and 14 are tapped by their labels.
        LocalDate from = LocalDate.now().plusDays(2), to = from.plusDays(2);
        tap(calendar, String.valueOf(from.getDayOfMonth()));
        tap(calendar, String.valueOf(to.getDayOfMonth()));
        tap(calendar, "Disable");
        assertTrue(dialog(R.id.positive_button).contains("Your item will be deactivated between"));
        waitFor(finishing(calendar));
        returnResult(calendar, add);
        assertTrue(shownText(add), shownText(add).contains("Item Deactivated from " + from.getDayOfMonth()));
        // The item screen's result code after deactivation is 104, the same as after reactivation
        // in d08.
        assertEquals(104, shadowOf(add).getResultCode());
    }

    private static Callable<Boolean> finishing(final Activity a) {
        return new Callable<Boolean>() {
            @Override public Boolean call() { return a.isFinishing(); }
        };
    }

    @Test
    public void d08_deactivatedItemReactivated() throws Exception {
        LocalDate from = LocalDate.now().plusDays(5);
        post(RAVI, "userProduct/up-ravi-dslr/disabledDates", "{\"from\":\"" + from + "\",\"to\":\"" + from.plusDays(1) + "\",\"type\":\"disable\"}");
        AddProductsActivity add = open(myItems(RAVI), "My Canon 200D");
        assertTrue(shownText(add).contains("Item Deactivated from"));
        tap(add, "Activate");
        assertTrue(dialog(R.id.positive_button).contains("Make item active"));
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() { return "Your item is active again".equals(lastToast()); }
        });
        assertTrue(shownText(add).contains("Deactivate\n"));
        assertFalse(shownText(add).contains("Item Deactivated from"));
        assertEquals(104, shadowOf(add).getResultCode());
    }

    @Test
    public void d09_reviewsOfTheItem() throws Exception {
        LocalDate from = LocalDate.now().plusDays(20);
        // The default user orders catalogue item mum-canon-dslr 20 days ahead for two days. The
        // 4-star review posted on that order is then expected under Ravi's My Canon 200D.
        String order = api.addOrder(USER, "mum-canon-dslr", from.toString(), from.plusDays(2).toString());
        post(USER, "ratingReview/add", "{\"orderId\":\"" + order + "\",\"stars\":4,\"review\":\"Sharp pictures\"}");
        AddProductsActivity add = open(myItems(RAVI), "My Canon 200D");
        tap(add, "Reviews");
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() { return dialog(0).contains("Reviews for My Canon 200D"); }
        });
        assertTrue(dialog(0).contains("Sharp pictures"));
    }

    // ---- rules of the add screen

    @Test
    public void unknownProductOrEmptyWizardPageIsSaid() {
        AddProductsActivity add = open(myItems(USER), null);
        tap(add, "Item Name");
        SearchView search = add.findViewById(R.id.product_search_view);
        search.setQuery("hovercraft", false);
        // An unknown product offers "Add my item", which starts a web view whose link extra
        // contains "forms".
        tap(add, "Add my item");
        assertTrue(shadowOf(add).getNextStartedActivity().getStringExtra("webview_link").contains("forms"));
        search.setQuery("canon", false);
        tap(add, "Canon EOS 200D DSLR");
        waitText(add, "What comes with your camera?");
        // Next with no accessory ticked shows the at-least-one message; ticking one removes it.
        tap(add, "Next");
        assertTrue(shownText(add).contains("Please select at least one option"));
        tap(add, "Memory card");
        assertFalse(shownText(add).contains("Please select at least one option"));
        tap(add, "Next");
        // The first Next moves to the age page; the second, with no age chosen, shows the
        // one-option message.
        tap(add, "Next");
        assertTrue(shownText(add).contains("Please select one option"));
        tap(add, "1 to 3 years");
        tap(add, "Next");
        // The note page left empty blocks the last Next.
        tap(add, "Next");
        assertTrue(shownText(add).contains("Please add a note"));
    }

    @Test
    public void wrongMobileOrOtpKeepsUserOnVerification() {
        AddProductsActivity add = open(myItems("neha@example.com"), null);
        ((EditText) add.findViewById(R.id.et_mobile_num)).setText("981112223");
        click(add.findViewById(R.id.otpFAB));
        assertEquals("Please enter a valid mobile number", lastToast());
        ((EditText) add.findViewById(R.id.et_mobile_num)).setText("9811122233");
        click(add.findViewById(R.id.otpFAB));
        waitFor(otpSent("9811122233"));
        // Confirming with the OTP field still empty is refused at once.
        click(add.findViewById(R.id.confirmFAB));
        assertEquals("Please enter the otp sent to your number", lastToast());
        ((EditText) add.findViewById(R.id.et_otp1)).setText("0000");
        click(add.findViewById(R.id.confirmFAB));
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() { return "Incorrect OTP. Please try again".equals(lastToast()); }
        });
        assertTrue(shownText(add).startsWith("Verify mobile"));
    }

    @Test
    public void listingAsksForPhotoAnswersThenPickupAddress() throws Exception {
        // Verifies this user's mobile through the API first, so the screen opens past
        // verification.
        post("neha@example.com", "user/verifyMobile", "{\"number\":\"9811122233\"}");
        post("neha@example.com", "user/verifyOTP", "{\"number\":\"9811122233\",\"otp\":\"" + ApiServer.lastOtp("9811122233") + "\"}");
        AddProductsActivity add = open(myItems("neha@example.com"), null);
        tap(add, "List my item");
        assertEquals("Please fill all the information before listing your item", lastToast());
        click(add.findViewById(R.id.product_image));
        // Calls the permission callback directly with a denial, as if the user refused the dialog.
        add.onRequestPermissionsResult(AddProductsActivity.REQUEST_READ_EXTERNAL_STORAGE,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(lastToast().startsWith("Permission required for uploading image."));
        describeCamera(add);
        allowGallery();
        click(add.findViewById(R.id.product_image));
        pickPhoto(add);
        tap(add, "List my item");
        // With the description and photo done but no pickup address, listing opens the fragment
        // holder with 2 in fragment_holder_intent_data, which shows the address form.
        Activity address = next(add);
        assertEquals(FragmentHolderActivity.class, address.getClass());
        assertEquals(2, address.getIntent().getIntExtra("fragment_holder_intent_data", 0));
        assertTrue(shownText(address).contains("Pickup Address"));
    }

    @Test
    public void itemGoesLiveOnlyWithTermsTicked() {
        AddProductsActivity add = open(myItems(RAVI), "Coleman dome tent");
        waitText(add, "Make my item live");
        tap(add, "Make my item live");
        assertEquals("Please agree above terms to list your item.", lastToast());
        assertFalse(add.isFinishing());
        tap(add, "FAQs");
        // The -1 default would show if the FAQs screen were started without the integer extra; the
        // screen passes 0.
        assertEquals(0, shadowOf(add).getNextStartedActivity().getIntExtra("integer", -1));
    }
}

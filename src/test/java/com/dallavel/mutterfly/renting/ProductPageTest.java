/*
 * Exercises the product page opened by product, which launches it with an id and the integer extra
 * 1 and waits for its details to load. Tests read the page's shown text and views, tap its
 * buttons, menu and rating row, and inspect the intents it starts or the dialogs it shows. The
 * last three tests launch the page directly instead. A removed product, no network or an empty id
 * all leave productDetailsObject null, which product would wait on.
 */
package com.dallavel.mutterfly.renting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.mutterflyproductscreen.MutterflyProductNewActivity;
import com.dallavel.mutterfly.activities.requestproductscreen.RequestProductActivity;
import com.dallavel.mutterfly.fragments.addrequestandshowoffersfragments.CalendarFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product page, its share, policies, call us and reviews. */
public class ProductPageTest extends RentingTest {

    @Test
    public void showsDetailsAndAsksForDates() {
        MutterflyProductNewActivity page = product("mum-canon-dslr");
        String shown = shownText(page);
        // Each string is asserted with itself as the message, so a failure names the missing text.
        for (String s : new String[]{"Canon EOS 200D DSLR", "\u20b9 450 /Day", "\u20b9 2660 /Week", "\u20b9 9000 /Month",
                "Sensor\n24.1 MP APS-C", "Camera body\n18-55mm lens", "Camera was spotless", "User photos", "Tripod", "Select dates"}) {
            assertTrue(s, shown.contains(s));
        }
        assertEquals("Electronics", page.productDetailsObject.getProductCatAndSubcat().getCategoryName());
        // A dated product hides the subscription note.
        assertEquals(View.GONE, page.findViewById(R.id.subscription_availability).getVisibility());

        click(page, R.id.check_availablity_button);
        RequestProductActivity request = (RequestProductActivity) next(page);
        // The default of true makes this check prove the extra is set to false, not merely absent.
        assertFalse(request.getIntent().getBooleanExtra("is_subscription", true));
        assertEquals("mum-canon-dslr", request.productDetailsObject.getProductId());
        // The request screen opens on its calendar fragment for dated products.
        assertTrue(request.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CalendarFragment);

        // opened from Home's lists ("integer"): back just closes the page
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void shareSendsNameDailyPriceAndLink() {
        MutterflyProductNewActivity page = product("blr-gopro-hero");
        // Clicks the share menu item by id through the shadow, with no toolbar tap needed.
        shadowOf(page).clickMenuItem(MutterflyProductNewActivity.MENU_ITEM_SHARE);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using?", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual SEND intent, which carries the message.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The message names the product, its daily starting price of 300, and its page link.
        assertEquals("Hey, check out Example Rentals and rent GoPro Hero 8 Black starting at \u20b9 300"
                + " https://rentals.example/item/party/gopro-hero-8-black", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void policyDialogsAndCallUs() {
        MutterflyProductNewActivity page = product("mum-canon-dslr");
        click(page, R.id.delivery_policy_text);
        Dialog delivery = dialog();
        // The delivery policy dialog hides its heading; its content begins with its own title
        // instead.
        assertEquals(View.GONE, delivery.findViewById(R.id.dialog_heading).getVisibility());
        assertTrue(text(delivery.getWindow().getDecorView(), R.id.dialog_content).startsWith("Delivery\nThe product is delivered"));

        click(page, R.id.cancellation_policy_text);
        // A new dialog now becomes the latest one, so dialog() returns the cancellation dialog.
        View cancellation = dialog().getWindow().getDecorView();
        assertEquals("Cancellation policy", text(cancellation, R.id.dialog_heading));
        assertEquals(page.getString(R.string.cancellation_policy_content), text(cancellation, R.id.dialog_content));
        // Call us inside the dialog starts a dial intent, which opens the dialler with the number
        // rather than calling.
        click(cancellation.findViewById(R.id.callus));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:08000000000", dial.getDataString());
    }

    @Test
    public void reviewsDialogListsEveryReview() {
        MutterflyProductNewActivity page = product("mum-canon-dslr");
        // Keeps the dialog shown before the tap, so the reviews dialog can be told apart from it.
        final Dialog before = dialog();
        click(page, R.id.rating_bar_layout);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The reviews arrive after a load, so the wait needs a new dialog that is also
                // showing.
                return dialog() != before && dialog().isShowing();
            }
        });
        View reviews = dialog().getWindow().getDecorView();
        assertEquals("Reviews for Canon EOS 200D DSLR", text(reviews, R.id.dialog_heading));
        RecyclerView list = reviews.findViewById(R.id.rating_review_recyclerview);
        // Both reviews of this product are in the list.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void removedProductShowsTheServerMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MutterflyProductNewActivity.class)
                .putExtra("productId", "mum-sold-tv").putExtra("integer", 1);
        // Launched directly, because product() would wait on details that stay null here.
        final MutterflyProductNewActivity page = launch(MutterflyProductNewActivity.class, intent);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The page shows the server's message as a toast once the lookup comes back.
                return "This product is no longer available".equals(lastToast());
            }
        });
        // After the failure the loading shimmer is hidden and no details are kept.
        assertEquals(View.GONE, page.findViewById(R.id.shimmer_layout).getVisibility());
        assertNull(page.productDetailsObject);
    }

    @Test
    public void offlineThePageStaysEmpty() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the page treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MutterflyProductNewActivity.class)
                .putExtra("productId", "mum-canon-dslr").putExtra("integer", 1);
        MutterflyProductNewActivity page = launch(MutterflyProductNewActivity.class, intent);
        // No wait is used: offline, the page has already hidden its shimmer and bottom card by the
        // time launch returns.
        assertEquals(View.GONE, page.findViewById(R.id.shimmer_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.bottom_card).getVisibility());
        assertNull(page.productDetailsObject);
    }

    @Test
    public void withoutIdNothingLoadsAndActionsFail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MutterflyProductNewActivity.class)
                .putExtra("productId", "").putExtra("integer", 1);
        MutterflyProductNewActivity page = launch(MutterflyProductNewActivity.class, intent);
        assertEquals(View.GONE, page.findViewById(R.id.shimmer_layout).getVisibility());
        assertNull(page.productDetailsObject);
        // With no details loaded, both the reviews tap and the share item fall back to error
        // toasts.
        click(page, R.id.rating_bar_layout);
        assertEquals("Something went wrong", lastToast());
        shadowOf(page).clickMenuItem(MutterflyProductNewActivity.MENU_ITEM_SHARE);
        assertEquals("Something went wrong while sharing.", lastToast());
    }
}

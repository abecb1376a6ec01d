/*
 * Shared steps that take a test from a chosen product through the order summary and checkout to a
 * confirmation screen. product() fetches the product as the product page does and fills in dates
 * and a delivery or pickup slot; checkout() feeds it to the order summary and returns the checkout
 * screen it opens; confirmation() waits for the confirmation to finish loading. city() must run
 * before product() and checkout() when a product belongs to another city, because they read the
 * saved city. Experience bookings go through their own checkout screen.
 */
package com.dallavel.mutterfly.activities.checkoutscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dallavel.mutterfly.AppTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.experiencecheckoutscreen.ExperienceCheckoutActivity;
import com.dallavel.mutterfly.activities.orderconfirmscreen.OrderConfirmActivity;
import com.dallavel.mutterfly.activities.orderconfirmscreen.OrderConfirmedNewActivity;
import com.dallavel.mutterfly.activities.ordersummaryscreen.OrderSummaryActivity;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.RetrofitApiService;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceModel;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceOrderModel;
import com.dallavel.mutterfly.data.network.model.guestmodel.GuestModel;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetails;
import com.dallavel.mutterfly.data.pref.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the renting flow that the checkout, confirmation and orders tests share. */
public abstract class OrderFlowTest extends AppTest {

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Idling the main looper runs whatever the click posted, so the screen's state can be checked
     * right after.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void city(String id) {
        // Saves only the city's id, in quotes, as the JSON that the screens read back as the
        // chosen city.
        new PreferenceManager(RuntimeEnvironment.getApplication()).saveStringForKey("city_object", "{\"id\":\"" + id + "\"}");
    }

    /** The product as the product page loads it, with the dates and delivery chosen on it. */
    protected static ProductDetails product(String id, int nights, String slot, String warehouse) throws Exception {
        RetrofitApiService service = RetroClient.getRetroClient();
        // Blocking Retrofit calls on the test thread; an error reply makes body() null, so the
        // test fails here with a NullPointerException.
        ProductDetails p = service.doGetProductDetailsApiCall(id).execute().body().getProductDetails();
        p.setProductCatAndSubcat(service.doGetProductCatAndSubcatDetailsApiCall(id).execute().body().getProductCatAndSubcat());
        // Starts two days ahead; for 2 nights the dates are today+2 to today+4 and noOfDays is 3,
        // as the days are counted inclusively.
        p.setStartDate(LocalDate.now().plusDays(2).toString());
        p.setEndDate(LocalDate.now().plusDays(2 + nights).toString());
        p.setNoOfDays(nights + 1);
        // A warehouse means self-pickup, and the slot becomes the pickup slot; with none, the slot
        // is the delivery slot.
        p.setSelfPickup(warehouse != null);
        if (warehouse != null) {
            p.setWarehouseId(warehouse);
            p.setPickupTimeSlot(slot);
        } else
            p.setDeliveryTimeSlot(slot);
        return p;
    }

    /** Order summary with the terms ticked, then "next": the checkout screen it opens. */
    protected static CheckoutActivity checkout(ProductDetails p) {
        // The string list is empty but present, as the summary reads it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSummaryActivity.class)
                .putExtra("parcelable_object", p).putStringArrayListExtra("string_list", new ArrayList<String>());
        final OrderSummaryActivity summary = launch(OrderSummaryActivity.class, intent);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The summary's main layout is shown only once its data has loaded; ticking terms
                // and tapping next earlier would act on an empty screen.
                return summary.mainLayout.getVisibility() == View.VISIBLE;
            }
        });
        summary.termsCheckbox.setChecked(true);
        click(summary, R.id.next_button);
        return (CheckoutActivity) next(summary);
    }

    /**
     * Ravi's one-night order of the Delhi stroller, placed through checkout at no charge, so its
     * deposit is left to be paid: the confirmation it opens.
     */
    protected OrderConfirmedNewActivity strollerOrder() throws Exception {
        loginAs("ravi@example.com");
        city("DEL");
        CheckoutActivity checkout = checkout(product("del-baby-stroller", 1, "11AM-1PM", "wh-del-saket"));
        // The stroller order's total is zero, so the card tap confirms without a gateway.
        click(checkout, R.id.card_layout);
        return confirmation(checkout);
    }

    protected static <T extends Activity> T confirmation(Activity from) {
        final Activity shown = next(from);
        // T is only cast, never checked; this assertion makes any other screen fail with a clear
        // message.
        assertTrue(shown instanceof OrderConfirmedNewActivity);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shown.findViewById(R.id.main_layout).getVisibility() == View.VISIBLE;
            }
        });
        return (T) shown;
    }

    /**
     * Books the free sunrise yoga in two days as the experience pages leave it for the experience
     * checkout, paid there: the experience confirmation it opens.
     */
    protected static OrderConfirmActivity bookFreeExperience() throws Exception {
        // A blocking call to the test server; as in product(), an error reply fails here on a null
        // body.
        ExperienceModel experience = RetroClient.getRetroClient().doGetExperienceApiCall("exp-sunrise-yoga-blr").execute().body().getExperienceModel();
        ExperienceOrderModel booking = new ExperienceOrderModel();
        booking.setExperienceId(experience.getExperienceId());
        booking.setLenderId(experience.getLenderId());
        booking.setSelectDates(today(2));
        booking.setTimeSlot("6AM-7AM");
        // An empty list, not null, so the checkout has a guest list to read.
        booking.setGuestList(new ArrayList<GuestModel>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExperienceCheckoutActivity.class)
                .putExtra("parcelable_object", experience).putExtra("parcelable_object_second", booking).putExtra("Total payable", 0d);
        ExperienceCheckoutActivity checkout = launch(ExperienceCheckoutActivity.class, intent);
        click(checkout, R.id.card_layout);
        final OrderConfirmActivity shown = (OrderConfirmActivity) next(checkout);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shown.mainLayout.getVisibility() == View.VISIBLE;
            }
        });
        return shown;
    }

    protected static String today(int days) {
        // LocalDate.toString gives ISO yyyy-MM-dd, the form the screens take for dates.
        return LocalDate.now().plusDays(days).toString();
    }
}

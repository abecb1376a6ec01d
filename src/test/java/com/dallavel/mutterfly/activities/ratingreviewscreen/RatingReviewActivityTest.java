/*
 * Robolectric tests of the rating screen, opened from a past order's row in My orders or from a
 * notification's extras. shown launches the screen and waits for its main layout, and the My
 * orders helpers find and tap the row. The tests cover a low rating with a tag and a review, which
 * is sent back to the list and shown again on reopening. They also cover a missing star rating, a
 * notification rating that ends at Home, and a notification without an order id.
 */
package com.dallavel.mutterfly.activities.ratingreviewscreen;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.checkoutscreen.OrderFlowTest;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.orderscreen.OrdersActivity;
import com.dallavel.mutterfly.activities.orderscreen.OrdersActivityTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rating an order from My orders, and the rules of the rating screen. */
public class RatingReviewActivityTest extends OrderFlowTest {

    static RatingReviewActivity shown(Intent intent) {
        // The screen loads before it shows, so it is returned only once its main layout is
        // visible.
        final RatingReviewActivity rating = launch(RatingReviewActivity.class, intent);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rating.mainLayout.getVisibility() == View.VISIBLE;
            }
        });
        return rating;
    }

    @Test
    public void pastOrderIsRatedFromMyOrders() {
        loginAs(USER);
        // The order lies wholly in the past and is rated from its row in My orders.
        api.addOrder(USER, "mum-canon-dslr", today(-5), today(-3));
        OrdersActivity orders = OrdersActivityTest.orders(new Intent());
        RecyclerView list = OrdersActivityTest.rows(orders, 0, 1);
        click(OrdersActivityTest.row(list, 0, R.id.rating_relative));
        Intent started = shadowOf(orders).getNextStartedActivity();
        RatingReviewActivity rating = shown(started);
        assertEquals("How was your Canon EOS 200D DSLR experience ?", rating.experienceText.getText().toString());

        // Two stars read as Bad and show the first row of tags, from which Delivery is picked.
        rating.ratingBar.setRating(2);
        assertEquals("Bad", rating.ratingTitle.getText().toString());
        assertEquals(View.VISIBLE, rating.tageContainerOne.getVisibility());
        click(rating, R.id.tag_delivery);
        rating.reviewEditText.setText("Came a day late.");
        click(rating, R.id.submit_rating);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Thanks for rating us".equals(lastToast());
            }
        });
        assertTrue(rating.isFinishing());
        // Submitting finishes with result code 100; handing that result back to My orders makes
        // the row show the new two-star rating.
        assertEquals(100, shadowOf(rating).getResultCode());
        Intent result = shadowOf(rating).getResultIntent();
        shadowOf(orders).receiveResult(started, 100, result);
        assertEquals(2, ((RatingBar) OrdersActivityTest.row(list, 0, R.id.rating_bar)).getRating(), 0);

        // Reopening with the same intent loads the saved rating, the review text and the single
        // tag.
        RatingReviewActivity again = shown(started);
        assertEquals(2, again.ratingBar.getRating(), 0);
        assertEquals("Came a day late.", again.reviewEditText.getText().toString());
        assertEquals(1, again.tags.size());
        assertEquals("Delivery", again.tags.get(0));
    }

    @Test
    public void ratingWithoutStarsIsRefused() {
        loginAs(USER);
        api.addOrder(USER, "mum-canon-dslr", today(-5), today(-3));
        OrdersActivity orders = OrdersActivityTest.orders(new Intent());
        click(OrdersActivityTest.row(OrdersActivityTest.rows(orders, 0, 1), 0, R.id.rating_relative));
        RatingReviewActivity rating = shown(shadowOf(orders).getNextStartedActivity());
        // A rating of zero stars is refused with a toast, and the screen stays open.
        rating.ratingBar.setRating(0);
        click(rating, R.id.submit_rating);
        assertEquals("Please rate us", lastToast());
        assertTrue(!rating.isFinishing());
    }

    @Test
    public void ratingFromANotificationGoesHome() {
        loginAs(USER);
        String orderId = api.addOrder(USER, "mum-canon-dslr", today(-5), today(-3));
        // A notification supplies the order and product as extras instead of a row; experience_id
        // is empty for a product order.
        RatingReviewActivity rating = shown(new Intent(RuntimeEnvironment.getApplication(), RatingReviewActivity.class)
                .putExtra("product_name", "Canon EOS 200D DSLR").putExtra("_id", orderId).putExtra("product_id", "mum-canon-dslr")
                .putExtra("user_product_id", "up-ravi-dslr").putExtra("experience_id", ""));
        rating.ratingBar.setRating(5);
        // Five stars keep the tag row hidden, unlike the two-star case.
        assertEquals(View.GONE, rating.tageContainerOne.getVisibility());
        click(rating, R.id.submit_rating);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Thanks for rating us".equals(lastToast());
            }
        });
        // When opened from a notification, submitting leads on to Home.
        assertEquals(HomeActivity.class.getName(), shadowOf(rating).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationWithoutAnOrderIsRefused() {
        loginAs(USER);
        // Without the _id extra, the screen reports an error at once and keeps its main layout
        // hidden.
        Activity rating = launch(RatingReviewActivity.class, new Intent(RuntimeEnvironment.getApplication(), RatingReviewActivity.class)
                .putExtra("product_name", "Canon EOS 200D DSLR").putExtra("product_id", "mum-canon-dslr"));
        assertEquals("Something went wrong", lastToast());
        assertEquals(View.GONE, rating.findViewById(R.id.main_layout).getVisibility());
    }
}

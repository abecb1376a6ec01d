/*
 * Checks the order summary reached through summary, which books the 10th to 14th of next month
 * (four days at 450) with delivery in the third slot. The amounts follow one chain: rent 1800 plus
 * delivery 150, less credits and any coupon, gives total rent; the net then adds 9% CGST and the
 * same amount again, so 1800 gives 162 and 2124. Taps on the credits box, the deposit mode and the
 * promo screen redraw these values, and the next button passes them to CheckoutActivity as extras.
 * Results from the promo screen are fed back by hand with receiveResult, followed by a main-looper
 * idle.
 */
package com.dallavel.mutterfly.renting;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.checkoutscreen.CheckoutActivity;
import com.dallavel.mutterfly.activities.fragmentholderscreen.FragmentHolderActivity;
import com.dallavel.mutterfly.activities.gstdetailsscreen.GstDetailsActivity;
import com.dallavel.mutterfly.data.network.model.preordermodel.OrderSummary;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order summary's amounts, deposit mode, terms and coupons. */
public class OrderSummaryTest extends RentingTest {

    @Test
    public void totalsDepositAndTermsLeadToCheckout() {
        loginAs(USER);
        Activity summary = summary("mum-canon-dslr");
        // Four days at 450 gives the 1800 rent line.
        assertTrue(shownText(summary).contains("Canon EOS 200D DSLR\n\u20b9 1800\n"));
        assertEquals("\u20b9 150", text(summary, R.id.delivery_value));
        // Credits start checked and take off 150, exactly cancelling the delivery charge.
        assertEquals("\u20b9 (150)", text(summary, R.id.credits_value));
        assertTrue(((CheckBox) summary.findViewById(R.id.credits_checkbox)).isChecked());
        assertEquals("\u20b9 1800", text(summary, R.id.total_rent_value));
        assertEquals("\u20b9 162", text(summary, R.id.cgst_value));
        // Net is 1800 + 162 + 162 = 2124.
        assertEquals("\u20b9 2124", text(summary, R.id.net_amount_value));
        assertEquals("\u20b9 2124", text(summary, R.id.total_payable_value));
        // Choosing online adds a 5000 deposit to the payable amount only: 2124 + 5000 = 7124,
        // while the net stays 2124.
        click(summary, R.id.online);
        assertEquals("\u20b9 7124", text(summary, R.id.total_payable_value));

        // While terms are unchecked, next is refused with a toast.
        click(summary, R.id.next_button);
        assertEquals("Kindly click on checkbox to proceed.", lastToast());
        click(summary, R.id.terms_checkbox);
        click(summary, R.id.next_button);
        Intent checkout = shadowOf(summary).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        // The payable amount with deposit and the net without it travel separately: the double
        // extra holds 7124, and the parcelled OrderSummary holds 2124.
        assertEquals(7124.0, checkout.getDoubleExtra("Total payable", 0), 0);
        assertTrue(checkout.getBooleanExtra("Cod", false));
        OrderSummary order = checkout.getParcelableExtra("parcelable_object_second");
        assertEquals(2124, order.getNetAmount());
        assertEquals(150, order.getCreditUsed());
    }

    @Test
    public void withoutCreditsTheWholeRentIsTaxed() {
        loginAs(USER);
        Activity summary = summary("mum-canon-dslr");
        // Unchecking credits restores the 150: total rent becomes 1950.
        click(summary, R.id.credits_checkbox);
        assertEquals("\u20b9 1950", text(summary, R.id.total_rent_value));
        // 1950 is taxed at 9% twice, 175.5 each, giving 2301 after rounding.
        assertEquals("\u20b9 2301", text(summary, R.id.net_amount_value));
    }

    @Test
    public void gstinAndTermsLinksOpenTheirScreens() {
        loginAs(USER);
        Activity summary = summary("mum-canon-dslr");
        // The GSTIN row opens the GST details screen.
        click(summary, R.id.gstin_number_layout);
        assertEquals(GstDetailsActivity.class.getName(), shadowOf(summary).getNextStartedActivity().getComponent().getClassName());
        CheckBox terms = summary.findViewById(R.id.terms_checkbox);
        Spanned text = (Spanned) terms.getText();
        // The terms link is the first ClickableSpan in the checkbox's text; its onClick is called
        // directly with the checkbox as the view.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(terms);
        Intent shown = shadowOf(summary).getNextStartedActivity();
        assertEquals(FragmentHolderActivity.class.getName(), shown.getComponent().getClassName());
        // The holder screen learns which page to show from this int extra.
        assertEquals(8, shown.getIntExtra("fragment_holder_intent_data", 0));
    }

    @Test
    public void offerFromThePromoScreenLowersTheNet() {
        loginAs(USER);
        Activity summary = summary("mum-canon-dslr");
        click(summary, R.id.promocode_layout);
        ShadowActivity.IntentForResult asked = shadowOf(summary).peekNextStartedActivityForResult();
        // The promo screen is started for a result with request code 1000, which receiveResult
        // answers below.
        assertEquals(1000, asked.requestCode);
        assertEquals("product", asked.intent.getStringExtra("type"));
        // The rent passed here is the base for percentage offers: SAVE10 later comes back as 180,
        // which is 10% of 1800.
        assertEquals(1800, asked.intent.getIntExtra("integer", 0));
        final Activity promo = shown(next(summary), R.id.main_layout);
        assertTrue(shownText(promo).contains("FIRST100\nFlat 100 off your first rental\n\u20b9 100\n31 Dec 2099\nSAVE10\n"));

        RecyclerView offers = promo.findViewById(R.id.promocode_offers_recyclerview);
        // The second row of the offers list is SAVE10, listed after FIRST100.
        click(offers.getChildAt(1));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return promo.isFinishing();
            }
        });
        // Picking an offer closes the promo screen with RESULT_OK and the chosen coupon in its
        // result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(promo).getResultCode());
        shadowOf(summary).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(promo).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Coupon (SAVE10)", text(summary, R.id.coupon_title));
        // A coupon of 180 on 1800 gives total rent 1800 + 150 - 150 - 180 = 1620, and 1620 x 1.18
        // = 1911.6, which rounds to 1912.
        assertEquals("\u20b9 (180)", text(summary, R.id.coupon_amount_off));
        assertEquals("\u20b9 1620", text(summary, R.id.total_rent_value));
        assertEquals("\u20b9 1912", text(summary, R.id.net_amount_value));
    }

    @Test
    public void creditsOverTheRentLeftAfterTheCouponLeaveNothingToPay() {
        loginAs(USER);
        // Tops the user's credits up by 1650, reaching 1800 with the 150 already shown.
        api.addCredit(USER, 1650);
        Activity summary = summary("mum-canon-dslr");
        // the coupon is taken on the whole rent, with credits off
        click(summary, R.id.credits_checkbox);
        click(summary, R.id.promocode_layout);
        ShadowActivity.IntentForResult asked = shadowOf(summary).peekNextStartedActivityForResult();
        final Activity promo = shown(next(summary), R.id.main_layout);
        ((EditText) promo.findViewById(R.id.promocode_edittext)).setText("SAVE10");
        // A typed code is applied through the apply button instead of the offers list.
        click(promo, R.id.apply_button);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return promo.isFinishing();
            }
        });
        shadowOf(summary).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(promo).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Credits go back on after the coupon is in; they cover more than the remainder, and total
        // rent stops at 0 instead of going negative.
        click(summary, R.id.credits_checkbox);
        // 1950 less the 195 coupon is 1755, under asha's 1800 credits
        assertEquals("\u20b9 0", text(summary, R.id.total_rent_value));
    }

    @Test
    public void typedCodesAreChecked() {
        loginAs(USER);
        Activity summary = summary("mum-canon-dslr");
        click(summary, R.id.promocode_layout);
        final Activity promo = shown(next(summary), R.id.main_layout);
        // An empty code is refused at once with a toast.
        click(promo, R.id.apply_button);
        assertEquals("Please enter your promocode", lastToast());
        ((EditText) promo.findViewById(R.id.promocode_edittext)).setText("OLD50");
        click(promo, R.id.apply_button);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The expired code is refused only after the reply comes back, so the test waits
                // for the toast.
                return "This promocode has expired".equals(lastToast());
            }
        });
        // On a refused code, the promo screen stays open.
        assertFalse(promo.isFinishing());
    }

    @Test
    public void planSummaryChargesThePeriodAndTheDeposit() {
        loginAs(USER);
        Activity request = request("mum-ps4-pro", true);
        click(request, R.id.confirm_next);
        Activity delivery = shown(next(request), R.id.main_layout);
        // Plan deliveries show no time slots, and the preview goes through without one.
        assertEquals(View.GONE, delivery.findViewById(R.id.delivery_time_slots_view).getVisibility());
        click(delivery, R.id.order_preview_button);
        Activity summary = shown(next(delivery), R.id.main_layout);
        // Rent is shown per month, times the plan's six months.
        assertEquals("\u20b9 1800/month x 6", text(summary, R.id.product_value));
        // 1800 x 1.18 = 2124 per month.
        assertEquals("\u20b9 2124/month", text(summary, R.id.net_amount_value));
        // The payable amount is the 4000 deposit alone, not a month's rent.
        assertEquals("\u20b9 4000", text(summary, R.id.total_payable_value));
        assertEquals(View.GONE, summary.findViewById(R.id.promocode_layout).getVisibility());
        // Promo codes and credits are both hidden for plans.
        assertEquals(View.GONE, summary.findViewById(R.id.mutter_credits_layout).getVisibility());
        click(summary, R.id.terms_checkbox);
        click(summary, R.id.next_button);
        Intent checkout = shadowOf(summary).getNextStartedActivity();
        // With the slider untouched, the six-month interval is the one sent to checkout.
        assertEquals("iv-ps4-6", ((com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductInterval)
                checkout.getParcelableExtra("parcelable_object_third")).getIntervalId());
    }
}

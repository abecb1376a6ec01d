/*
 * Checks that add-ons are priced for the chosen rental dates, that tapping one marks it added, and
 * that done hands the picked add-on ids and the product to the delivery screen.
 */
package com.dallavel.mutterfly.renting;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.deliverypickupscreen.DeliveryPickupActivity;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Add-ons priced for the chosen dates. */
public class AddonsTest extends RentingTest {

    @Test
    public void addonsPricedForTheDatesGoToDelivery() {
        Activity addons = addons("mum-canon-dslr");
        // Three add-ons with prices for the chosen dates, each with its own add button.
        assertTrue(shownText(addons).contains("50mm f/1.8 lens\nAdd 600\nadd\nTripod\nAdd 240\nadd\n64GB memory card\nAdd 120\nadd"));
        RecyclerView list = addons.findViewById(R.id.addons_recyclerview);
        // Child 1 is the tripod row; only it is picked.
        click(list.getChildAt(1).findViewById(R.id.add_button));
        assertEquals("added", text(list.getChildAt(1), R.id.add_button));

        click(addons, R.id.done_button);
        DeliveryPickupActivity delivery = (DeliveryPickupActivity) next(addons);
        // Only the picked add-on's id is passed under "string_list", one entry.
        assertEquals(Collections.singletonList("addon-tripod"), delivery.getIntent().getStringArrayListExtra("string_list"));
        assertEquals("mum-canon-dslr", delivery.productDetailsObject.getProductId());
    }
}

/*
 * Tests the GST details screen reached from the order summary. A filled name and number are saved
 * to the user's profile on the server and close the screen. A missing number is refused with a
 * toast and the screen stays open. gstDetails builds the summary from the fetched product, with
 * dates three to five days ahead and self pickup, then opens the GSTIN row.
 */
package com.dallavel.mutterfly.activities.gstdetailsscreen;

import android.app.Activity;
import android.content.Intent;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.ordersummaryscreen.OrderSummaryActivity;
import com.dallavel.mutterfly.activities.settingscreen.ProfileTest;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetails;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetailsResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GstDetailsActivityTest extends ProfileTest {

    /** The GST row of the order summary, opened with the product and dates its caller passes. */
    private Activity gstDetails() throws Exception {
        loginAs(USER);
        // Fetched from the stub API and parsed with Gson into the model that the summary receives
        // as its parcelable extra.
        ProductDetails product = new Gson().fromJson(call("product/mum-canon-dslr", "", null), ProductDetailsResponse.class).getProductDetails();
        product.setStartDate(LocalDate.now().plusDays(3).toString());
        product.setEndDate(LocalDate.now().plusDays(5).toString());
        product.setSelfPickup(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSummaryActivity.class)
                .putExtra("parcelable_object", product).putStringArrayListExtra("string_list", new ArrayList<String>());
        return open(launch(OrderSummaryActivity.class, intent), R.id.gstin_number_layout);
    }

    @Test
    public void gstDetailsAreSaved() throws Exception {
        Activity gst = gstDetails();
        // The test user starts with no GST name.
        assertEquals("", text(gst, R.id.gstin_name));
        type(gst, R.id.gstin_name, "Studio Nine LLP");
        type(gst, R.id.gstin_number, "27AAACS1234A1Z5");
        click(gst, R.id.save_button);
        toast("GST Details Updated");
        finished(gst);
        assertTrue(api.userJson(USER).contains("\"gstinName\":\"Studio Nine LLP\",\"gstinNumber\":\"27AAACS1234A1Z5\""));
    }

    @Test
    public void emptyGstFieldsAreRefused() throws Exception {
        Activity gst = gstDetails();
        // Only the name is filled, so the save is refused.
        type(gst, R.id.gstin_name, "Studio Nine LLP");
        click(gst, R.id.save_button);
        toast("Please fill your GST details");
        assertFalse(gst.isFinishing());
    }
}

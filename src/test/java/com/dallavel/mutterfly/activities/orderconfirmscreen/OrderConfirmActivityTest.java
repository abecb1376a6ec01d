/*
 * Tests that booking a free experience ends on its confirmation screen with the order's fields
 * filled in, and that the invoice card saves a PDF to storage.
 */
package com.dallavel.mutterfly.activities.orderconfirmscreen;

import android.Manifest;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.checkoutscreen.OrderFlowTest;
import com.dallavel.mutterfly.utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The confirmation of a booked experience, and its invoice. */
public class OrderConfirmActivityTest extends OrderFlowTest {

    @Test
    public void bookedExperienceShowsItsConfirmationAndInvoice() throws Exception {
        loginAs(USER);
        OrderConfirmActivity shown = bookFreeExperience();
        assertTrue(shown.orderIdValue.getText().toString().startsWith("RO"));
        assertEquals("Sunrise yoga in Cubbon Park", shown.productName.getText().toString());
        assertEquals(AppUtils.getDate(today(2)), shown.startDate.getText().toString());
        // The view named endDate holds the booked time slot, not a date.
        assertEquals("6AM-7AM", shown.endDate.getText().toString());
        assertEquals("Shared By", shown.sharedByText.getText().toString());
        assertEquals("Ravi", shown.sharerName.getText().toString());

        // Write access is granted before the tap so the invoice is saved at once; the toast then
        // carries the saved file's path after a fixed prefix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(shown, R.id.view_invoice_card);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lastToast() != null && lastToast().startsWith("Invoice saved to ");
            }
        });
        // The path is whatever follows the prefix; the bytes are read as ISO-8859-1 so each byte
        // becomes one character and the %PDF header can be matched as text.
        File invoice = new File(lastToast().substring("Invoice saved to ".length()));
        assertTrue(new String(Files.readAllBytes(invoice.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }
}

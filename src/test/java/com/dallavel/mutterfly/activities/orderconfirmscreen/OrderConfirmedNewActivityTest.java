/*
 * Robolectric tests of the order details screen in all its variants: the requester view with its
 * price breakup, and the lender view with earnings, FAQ and explore links. They also cover
 * single-day, subscription and extension orders, invoice download with its failure and permission
 * cases, and paying the security deposit online. Orders are created through the test server's api,
 * and open starts the screen the way My orders does. downloadInvoice drives the shared invoice
 * path, with an optional step for screens that first ask which invoice to take.
 */
package com.dallavel.mutterfly.activities.orderconfirmscreen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.checkoutscreen.OrderFlowTest;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.RetrofitApiService;
import com.dallavel.mutterfly.data.network.model.extendordersmodels.AddExtendedOrderModel;
import com.dallavel.mutterfly.data.network.model.extendordersmodels.ExtendedAddOrderResponse;
import com.dallavel.mutterfly.activities.extendedaddorderscreen.ConfirmExtendedOrderRequest;
import com.dallavel.mutterfly.activities.faqscreen.FaqActivity;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.utils.AppUtils;
import com.razorpay.Checkout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order details screen in its variants, its invoice and the online deposit. */
public class OrderConfirmedNewActivityTest extends OrderFlowTest {

    /** The details screen as My orders opens it for a row. */
    static OrderConfirmedNewActivity open(String orderId, int role, boolean subscription, String extendId) {
        // The integer extra carries the viewer's role: these tests pass 1 for the person who
        // rented and 0 for the lender. extend_order_id is always sent, and is empty when there is
        // no extension.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmedNewActivity.class)
                .putExtra("order_id", orderId).putExtra("is_bulk_order", false).putExtra("integer", role).putExtra("extend_order_id", extendId);
        // is_subscription is put only for subscriptions; for other orders the extra is absent
        // rather than false.
        if (subscription)
            intent.putExtra("is_subscription", true);
        final OrderConfirmedNewActivity shown = launch(OrderConfirmedNewActivity.class, intent);
        // The details load after launch, so the screen is returned only once its main layout is
        // visible.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shown.mainLayout.getVisibility() == View.VISIBLE;
            }
        });
        return shown;
    }

    /** Taps the invoice card with storage allowed; the saved file's text. */
    static String downloadInvoice(OrderConfirmedNewActivity shown, Runnable choose) throws Exception {
        // Write access is granted before the tap so the download is not held up by a permission
        // request; invoiceNeedsTheStoragePermission covers that request separately.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(shown, R.id.view_invoice_layout);
        // choose runs after the tap and before the wait, for screens where the tap first opens a
        // list of invoices to pick from.
        if (choose != null)
            choose.run();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lastToast() != null && lastToast().startsWith("Invoice saved to ");
            }
        });
        // The file path follows the toast's prefix; ISO-8859-1 maps each byte to one character, so
        // callers can check the %PDF header as text.
        return new String(Files.readAllBytes(new File(lastToast().substring("Invoice saved to ".length())).toPath()), "ISO-8859-1");
    }

    @Test
    public void requesterSeesTheOrderAndItsBreakup() {
        loginAs(USER);
        // Role 1 opens the requester's view of the logged-in user's own rental.
        OrderConfirmedNewActivity shown = open(api.addOrder(USER, "mum-canon-dslr", today(3), today(5)), 1, false, "");
        String text = shownText(shown);
        assertTrue(text, text.contains("Order ID #RO"));
        // Dates are shown without the year, followed by the booked slot.
        assertTrue(text, text.contains("Canon EOS 200D DSLR\n" + AppUtils.getDatewithoutyear(today(3)) + " - " + AppUtils.getDatewithoutyear(today(5)) + " (10AM-12PM)"));
        // Opening the breakup flips its label and shows the total: 900 rent plus 150 delivery is
        // 1050, each 9% tax adds 94.5, and 1050 + 189 gives 1239.
        click(shown, R.id.show_breakup_text);
        assertEquals("- Hide Breakup", shown.breakupText.getText().toString());
        // rent 2 x 450 + delivery 150, with 9% CGST and 9% SGST
        assertEquals("₹ 1239", shown.netAmountValue.getText().toString());
        // Show more reveals further order details, among them the email address of a party to the
        // order.
        click(shown, R.id.show_more_text);
        assertTrue(shownText(shown).contains("asha@example.com"));
    }

    @Test
    public void lenderSeesWhatTheyEarn() throws Exception {
        // The order is placed before logging in as the lender, and role 0 then opens the lender's
        // view of it.
        String orderId = api.addOrder(USER, "mum-canon-dslr", today(3), today(5));
        loginAs("ravi@example.com");
        OrderConfirmedNewActivity shown = open(orderId, 0, false, "");
        assertTrue(shown.earnedTitle.getText().toString().startsWith("You just earned ₹ "));
        // For the lender, the deposit line names a pickup on the end date within the slot, and the
        // amount the renter pays is hidden.
        assertEquals("Pickup on " + AppUtils.getDatewithoutyear(today(5)) + " between 10AM-12PM", shown.securityDepositInfo.getText().toString());
        assertEquals(View.GONE, shown.netAmountValue.getVisibility());
        assertTrue(downloadInvoice(shown, null).startsWith("%PDF"));
        click(shown, R.id.faq_layout);
        Intent faq = shadowOf(shown).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), faq.getComponent().getClassName());
        // The FAQ screen receives the same role value the details screen was opened with.
        assertEquals(0, faq.getIntExtra("integer", -1));
        assertEquals("explore more", shown.exploreMoreButton.getText().toString());
        click(shown, R.id.explore_more_button);
        assertEquals(HomeActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void singleOrderShowsItsLength() {
        loginAs(USER);
        // A start and end on the same day still show a length of 2 days next to the single date.
        OrderConfirmedNewActivity shown = open(api.addOrder(USER, "blr-camping-kit", today(3), today(3)), 1, false, "");
        assertEquals(AppUtils.getDate(today(3)) + "  (2 days )", shown.productDates.getText().toString());
    }

    @Test
    public void subscriptionShowsTheNextDueDateAndItsInvoices() throws Exception {
        loginAs(USER);
        // The end date is three months after the start, built the same way as the start, so the
        // next due date shown is one month after the start.
        final OrderConfirmedNewActivity shown = open(api.addOrder(USER, "mum-ps4-pro", today(3), java.time.LocalDate.now().plusDays(3).plusMonths(3).toString()), 1, true, "");
        assertEquals("Next Due Date", shown.netAmountText.getText().toString());
        assertEquals(AppUtils.getDate(java.time.LocalDate.now().plusDays(3).plusMonths(1).toString()), shown.netAmountValue.getText().toString());
        String invoice = downloadInvoice(shown, new Runnable() {
            public void run() {
                // For a subscription, the invoice tap opens a dialog tagged subscription_invoices;
                // here it must list exactly one invoice, whose button is tapped to download it.
                DialogFragment dialog = (DialogFragment) shown.getSupportFragmentManager().findFragmentByTag("subscription_invoices");
                RecyclerView rows = dialog.getDialog().findViewById(R.id.invoices_recyclerview);
                assertEquals(1, rows.getAdapter().getItemCount());
                // The dialog's list is measured and laid out by hand so that its first row exists
                // as a child view before it is tapped.
                rows.measure(0, 0);
                rows.layout(0, 0, 1000, 1000);
                click(rows.getChildAt(0).findViewById(R.id.invoice_button));
            }
        });
        assertTrue(invoice.startsWith("%PDF"));
    }

    @Test
    public void extensionShowsItsOwnDates() throws Exception {
        String orderId = api.addOrder(USER, "mum-canon-dslr", today(1), today(3));
        loginAs(USER);
        RetrofitApiService service = RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(RuntimeEnvironment.getApplication()));
        // The extension is added and confirmed directly through the API, running from the original
        // end date for two more days; the confirmation carries a payment id and two tax rates of
        // 0.09.
        ExtendedAddOrderResponse added = service.doAddExtendedOrderApiCall(new AddExtendedOrderModel(false, orderId, today(3), today(5), "ANDROID")).execute().body();
        service.doConfirmExtendedOrderApiCall(new ConfirmExtendedOrderRequest(orderId, added.getExtendedOrderObjectId(), added.getExtendedSecurityObjectId(),
                "pay_ext1", null, 0.09, 0.09, "ANDROID")).execute();
        loginAs("ravi@example.com");
        // Opened by the lender with the extension's id, the screen shows the extension's dates and
        // length instead of the original order's.
        OrderConfirmedNewActivity shown = open(orderId, 0, false, added.getExtendedOrderObjectId());
        assertEquals(AppUtils.getDatewithoutyear(today(3)) + " - " + AppUtils.getDatewithoutyear(today(5)) + " (10AM-12PM)", shown.productDates.getText().toString());
        assertEquals("2 days", shown.noOfDaysValue.getText().toString());
    }

    @Test
    public void invoiceIsDownloaded() throws Exception {
        loginAs(USER);
        OrderConfirmedNewActivity shown = open(api.addOrder(USER, "mum-canon-dslr", today(3), today(5)), 1, false, "");
        String invoice = downloadInvoice(shown, null);
        assertTrue(invoice.startsWith("%PDF"));
    }

    @Test
    public void failedInvoiceAsksToTryAgain() throws Exception {
        loginAs(USER);
        OrderConfirmedNewActivity shown = open(api.addOrder(USER, "mum-canon-dslr", today(3), today(5)), 1, false, "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Binding port 0 obtains a free port, and closing it leaves a local address that refuses
        // connections. Pointing the API there after the screen has loaded makes only the invoice
        // request fail.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty(RetroClient.API_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        click(shown, R.id.view_invoice_layout);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Failed to download invoice. Please try again".equals(lastToast());
            }
        });
    }

    @Test
    public void invoiceNeedsTheStoragePermission() {
        loginAs(USER);
        OrderConfirmedNewActivity shown = open(api.addOrder(USER, "mum-canon-dslr", today(3), today(5)), 1, false, "");
        // Without storage access, the tap asks for write permission; the denial is then fed back
        // directly with the screen's own request code.
        click(shown, R.id.view_invoice_layout);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(shown).getLastRequestedPermission().requestedPermissions[0]);
        shown.onRequestPermissionsResult(OrderConfirmedNewActivity.REQUEST_WRITE_EXTERNAL_STORAGE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(lastToast().startsWith("Permission required for downloading invoice"));
    }

    @Test
    public void depositIsPaidOnlineFromTheConfirmation() throws Exception {
        // strollerOrder yields a confirmation that still owes a security deposit, so the bottom
        // button offers to pay online instead of explore more.
        final OrderConfirmedNewActivity shown = strollerOrder();
        assertEquals("Pay security deposit online", shown.exploreMoreButton.getText().toString());
        click(shown, R.id.explore_more_button);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lastToast() != null;
            }
        });
        // With no payment arranged, the first tap ends in a cancellation toast, and the screen
        // stays usable for a second try.
        assertEquals("Payment cancelled: no payment gateway is available", lastToast());
        // After succeedNextPayment, the second tap is expected to end in the thank-you dialog
        // quoting the 1200 deposit.
        Checkout.succeedNextPayment("pay_deposit1");
        click(shown, R.id.explore_more_button);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // the loader is a dialog too: wait for the one that holds the message
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.subtitle) != null;
            }
        });
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.subtitle);
        assertEquals("Thank you, we have received your payment of Rs 1200 for Security Deposit for Baby stroller.", message.getText().toString());
        // Dismissing the dialog reloads the screen; once it shows again the deposit is no longer
        // owed, and the button reads explore more again.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_got_it));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shown.mainLayout.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("explore more", shown.exploreMoreButton.getText().toString());
    }
}

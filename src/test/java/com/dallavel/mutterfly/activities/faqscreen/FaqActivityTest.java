/*
 * Checks the FAQ screen both when reached from an order's details and when opened directly. The
 * integer extra decides which question list is loaded. A row's answer expands only when tapped,
 * and the read-all button opens the fragment holder with page 5. Launched without the extra, no
 * adapter is set and the bottom layout stays hidden.
 */
package com.dallavel.mutterfly.activities.faqscreen;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.InfoScreenTestBase;
import com.dallavel.mutterfly.activities.fragmentholderscreen.FragmentHolderActivity;
import com.dallavel.mutterfly.activities.orderconfirmscreen.OrderConfirmedNewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FaqActivityTest extends InfoScreenTestBase {

    @Test
    public void orderDetailsFaqShowsRequesterAnswersAndLinksToAll() throws Exception {
        loginAs(USER);
        // A future order of the test user gives the details screen something to show. Integer 1
        // selects the details mode whose FAQ link is used.
        String orderId = api.addOrder(USER, "mum-canon-dslr", "2030-01-10", "2030-01-12");
        Activity details = launch(OrderConfirmedNewActivity.class,
                intent(OrderConfirmedNewActivity.class).putExtra("order_id", orderId).putExtra("integer", 1));
        waitForText(details, "Canon EOS 200D DSLR");
        click(details.findViewById(R.id.faq_layout));

        Activity faq = next(details);
        waitForText(faq, "What is the security deposit?");
        // Questions are numbered, so the second one is shown as "2." above its text.
        assertTrue(shownText(faq).contains("2.\nCan I extend my order?"));
        View row = ((RecyclerView) faq.findViewById(R.id.faq_recylerview)).getChildAt(0);
        // Answers start collapsed, and clicking the row's main layout reveals them.
        assertEquals(View.GONE, row.findViewById(R.id.answer_layout).getVisibility());
        click(row.findViewById(R.id.main_layout));
        assertEquals(View.VISIBLE, row.findViewById(R.id.answer_layout).getVisibility());
        assertEquals("A refundable amount held until the item comes back in good shape.",
                ((TextView) row.findViewById(R.id.answer)).getText().toString());

        click(faq.findViewById(R.id.read_all_faqs_button));
        Intent all = shadowOf(faq).getNextStartedActivity();
        assertEquals(FragmentHolderActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(5, all.getIntExtra("fragment_holder_intent_data", 0));
    }

    @Test
    public void sharerRoleShowsSharerListAndNoRoleLoadsNothing() {
        // With integer 0 the other question list loads, and the deposit question from the order
        // FAQ is absent.
        Activity sharer = launch(FaqActivity.class, intent(FaqActivity.class).putExtra("integer", 0));
        waitForText(sharer, "How do I list an item?");
        assertFalse(shownText(sharer).contains("What is the security deposit?"));

        FaqActivity none = launch(FaqActivity.class);
        assertEquals(null, none.adapter);
        assertEquals(View.GONE, none.findViewById(R.id.bottom_layout).getVisibility());
    }
}

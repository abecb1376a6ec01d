/*
 * Opens the what-happens-next screen bare and checks that its four steps appear in order and that
 * the got-it button closes it.
 */
package com.dallavel.mutterfly.activities.whatshappennextscreen;

import android.support.v7.widget.RecyclerView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.InfoScreenTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WhatHappensNextActivityTest extends InfoScreenTestBase {

    @Test
    public void showsFourStepsAndGotItCloses() {
        // AddProductsActivity opens it with no extras once an item is listed
        WhatHappensNextActivity next = launch(WhatHappensNextActivity.class);
        String shown = shownText(next);
        int one = shown.indexOf(next.getString(R.string.whats_next_step_one_title));
        int two = shown.indexOf(next.getString(R.string.whats_next_step_two_title));
        int three = shown.indexOf(next.getString(R.string.whats_next_step_three_title));
        // The first three titles must all be found and come in this order; the shown text is the
        // failure message.
        assertTrue(shown, one >= 0 && one < two && two < three);
        RecyclerView steps = next.findViewById(R.id.what_happens_recyclerview);
        assertEquals(4, steps.getAdapter().getItemCount());
        // Position 3 is the last of the four steps and is only bound once scrolled to.
        steps.scrollToPosition(3);
        waitForText(next, next.getString(R.string.whats_next_step_four_text));

        click(next.findViewById(R.id.got_it_button));
        assertTrue(next.isFinishing());
    }
}

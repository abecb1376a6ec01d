/*
 * Opens the city picker page of the fragment holder (page number 3) and taps the fourth of its
 * five cities. The picker then only shows a coming-soon toast: it stays open, starts nothing and
 * leaves the stored city preference empty.
 */
package com.dallavel.mutterfly.activities.fragmentholderscreen;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dallavel.mutterfly.AppTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.data.pref.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The city picker's rule for a city that is not served yet. */
public class ChangeCityTest extends AppTest {

    @Test
    public void disabledCityOnlySaysComingSoon() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHolderActivity.class)
                .putExtra("fragment_holder_intent_data", 3).putExtra("toolbar_title", "Choose City");
        final FragmentHolderActivity picker = launch(FragmentHolderActivity.class, intent);
        final RecyclerView cities = picker.findViewById(R.id.city_recyclerview);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for all five rows, so that index 3 is already bound when it is clicked.
                return cities.getChildCount() == 5;
            }
        });
        cities.getChildAt(3).performClick();
        // Runs the work the click posted before the toast is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Coming soon in Pune", lastToast());
        assertFalse(picker.isFinishing());
        assertNull(shadowOf(picker).getNextStartedActivity());
        // Reading back the empty default shows that the tap saved no city object.
        assertEquals("", new PreferenceManager(picker).getStringForKey("city_object", ""));
    }
}

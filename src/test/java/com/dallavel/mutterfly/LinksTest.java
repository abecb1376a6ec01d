/*
 * Checks that outside web links reach the right activity as routed by the app's manifest. screen()
 * asks the package manager which activity would take a browsable VIEW intent for a URL, and open()
 * builds that activity with the link as its intent data, as the system would. The first test only
 * resolves links. The second starts the app, opens a product link and an experience link, and
 * waits for each page to show the item the link names.
 */
package com.dallavel.mutterfly;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dallavel.mutterfly.activities.experiencelistscreen.ExperienceListActivity;
import com.dallavel.mutterfly.activities.experiencescreen.ExperienceActivity;
import com.dallavel.mutterfly.activities.experiencescreen.ExperienceTest;
import com.dallavel.mutterfly.activities.mutterflyproductscreen.MutterflyProductNewActivity;
import com.dallavel.mutterfly.activities.orderscreen.OrdersActivity;
import com.dallavel.mutterfly.activities.productsearchscreen.ProductSearchActivity;
import com.dallavel.mutterfly.activities.verificationscreen.VerificationActivity;
import com.dallavel.mutterfly.fragments.homefragments.BrowseTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Links from outside the app (a browser, a shared message): the system hands each to its screen. */
public class LinksTest extends BrowseTest {

    /**
     * The product link used by both tests; the two variants asserted null below differ from it
     * only in host or scheme.
     */
    private static final String TENT = "https://rentals.example/item/party/4-person-camping-tent";

    /** The class name of the activity that the system picks for the link, or null. */
    private static String screen(String url) {
        // CATEGORY_BROWSABLE limits the match to activities whose filters accept links from a
        // browser; flag 0 to resolveActivity adds no extra filtering.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity returns null when no filter matches, and screen() passes that null back.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        return info == null ? null : info.activityInfo.name;
    }

    /** Starts the screen that the system picks, with the link as its data. */
    private static Activity open(String url) throws ClassNotFoundException {
        String screen = screen(url);
        // An explicit class name makes the built activity receive ACTION_VIEW with the link URI as
        // its data, as it would from the system.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClassName(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), link).setup().get();
    }

    @Test
    public void eachLinkFormReachesItsScreen() {
        assertEquals(MutterflyProductNewActivity.class.getName(), screen(TENT));
        assertEquals(ExperienceActivity.class.getName(), screen("https://app.example/experience/pottery-for-beginners"));
        assertEquals(ExperienceListActivity.class.getName(), screen("https://app.example/experiences"));
        assertEquals(ProductSearchActivity.class.getName(), screen("https://app.example/search?q=cat-baby"));
        assertEquals(OrdersActivity.class.getName(), screen("https://app.example/orderdetails"));
        assertEquals(VerificationActivity.class.getName(), screen("https://app.example/verification"));
        // A host the manifest does not claim resolves to no screen.
        assertNull(screen("https://elsewhere.example/item/party/4-person-camping-tent"));
        // The same path over plain http is not matched either; only https links resolve.
        assertNull(screen("http://rentals.example/item/party/4-person-camping-tent"));
    }

    @Test
    public void productAndExperienceLinksShowWhatTheyName() throws Exception {
        startApp();
        final MutterflyProductNewActivity page = (MutterflyProductNewActivity) open(TENT);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return page.productDetailsObject != null;
            }
        });
        assertEquals("4-person camping tent", page.productName.getText().toString());

        // The experience page goes through ExperienceTest.open before its text is read.
        ExperienceActivity experience = ExperienceTest.open((ExperienceActivity) open("https://app.example/experience/pottery-for-beginners"));
        assertEquals("Two hours at the wheel in Bandra", experience.experienceText.getText().toString());
    }
}

/*
 * Tests the My items tab against the test server: a user's listings with their status, filtering
 * by name, opening the editor for a new or existing item, pull to refresh, an empty list, an
 * expired session, and the login prompt when logged out. The post helper plays another of the
 * user's devices, changing server data behind the app so a refetch must show it. Each test first
 * logs in, launches Home and taps the My items tab through myItems, which also sets the home field
 * the tests read.
 */
package com.dallavel.mutterfly.fragments.homefragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.addproductscreen.AddProductsActivity;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.loginsignupscreen.LoginSignUpActivity;
import com.dallavel.mutterfly.data.network.model.userproductsmodel.UserProduct;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My items - the user's listings, refresh, filter by name, add or edit - and the prompt when logged out. */
public class UserProductListTest extends BrowseTest {

    /**
     * Each listing shows its name then its status, in this order from the server.
     */
    private static final String RAVIS_ITEMS = "Btwin hybrid\nDescription Incomplete\nColeman dome tent\nPending user approval\nMy Canon 200D\nLive\n";

    /**
     * Set by myItems or directly by a test; read after launch to find toolbar, buttons and
     * results.
     */
    private HomeActivity home;

    private UserProductListFragment myItems(String email) {
        loginAs(email);
        home = launch(HomeActivity.class);
        return (UserProductListFragment) tab(home, R.id.action_bottom_my_items);
    }

    /** What another of the user's devices sends to the server meanwhile. */
    private void post(String path, String json) throws IOException {
        // The path is appended after a slash to the test server's base URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(api.baseUrl() + "/" + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // Sends the token the app stored at login, so the server sees the same user as the app
        // does.
        connection.setRequestProperty("x-access-token", prefs.getAccessToken());
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            // The \A delimiter reads the whole body as one token; the reply must contain
            // "error":false or the test fails here.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("\"error\":false"));
        }
    }

    @Test
    public void myItemsListsFiltersAndOpensTheEditor() throws IOException {
        RecyclerView list = myItems(RAVI).userProductRecyclerView;
        waitForText(list, RAVIS_ITEMS);

        SearchView search = (SearchView) ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // Uppercase "TENT" still matches "Coleman dome tent", so the filter ignores case.
        search.setQuery("TENT", false);
        waitForText(list, "Coleman dome tent\n");
        assertEquals("Coleman dome tent\nPending user approval\n", shownText(list));
        // An empty query brings back the full list.
        search.setQuery("", false);
        waitForText(list, RAVIS_ITEMS);

        click(home.findViewById(R.id.fab_add));
        ShadowActivity.IntentForResult add = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AddProductsActivity.class.getName(), add.intent.getComponent().getClassName());
        // A new item is started with no extras at all.
        assertNull(add.intent.getExtras());

        // The first row is "Btwin hybrid", whose id is up-ravi-cycle.
        click(list.getChildAt(0));
        ShadowActivity.IntentForResult edit = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("up-ravi-cycle", ((UserProduct) edit.intent.getParcelableExtra("parcelable_object")).getUserProductId());
        // The editor renames the item, then returns: the list is fetched again.
        post("userProduct/filterDetails", "{\"userProductId\":\"up-ravi-cycle\",\"userProductName\":\"Btwin hybrid 2019\","
                + "\"productId\":\"mum-cycle-hybrid\",\"filter\":[],\"additionalNotes\":\"\",\"isApproved\":3}");
        // Handing the editor's OK result back to Home makes the list fetch again, picking up the
        // renamed item.
        shadowOf(home).receiveResult(edit.intent, Activity.RESULT_OK, new Intent());
        waitForText(list, "Btwin hybrid 2019\nDescription Incomplete\n");
    }

    @Test
    public void pullToRefreshShowsDatesDeactivatedElsewhere() throws Exception {
        final UserProductListFragment items = myItems(RAVI);
        waitForText(items.userProductRecyclerView, "Live\n");
        // A three-day range starting two days ahead, set as disabled by the post below.
        LocalDate from = LocalDate.now().plusDays(2), to = from.plusDays(3);
        post("userProduct/up-ravi-dslr/disabledDates", "{\"from\":\"" + from + "\",\"to\":\"" + to + "\",\"type\":\"disable\"}");

        // The end of a pull: the layout calls its refresh listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(items.swipeRefreshLayout)).onRefresh();
        waitForText(items.userProductRecyclerView, "My Canon 200D\n" + day(from) + " - " + day(to) + "\n");
        // The spinner must be off again once the refreshed list arrives.
        assertFalse(items.swipeRefreshLayout.isRefreshing());
    }

    /**
     * Two-digit day, English short month and four-digit year, as the list shows them.
     */
    private static String day(LocalDate date) {
        return date.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH));
    }

    @Test
    public void userWithoutItemsSeesNoItemsAdded() {
        UserProductListFragment items = myItems(USER);
        // USER has no listings, so the empty text shows and the spinner is stopped.
        waitForText(items.noItemsText, "No Items Added");
        assertFalse(items.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void expiredSessionShowsTheServerMessage() {
        loginAs(USER);
        // The server rejects this token, and its message reaches the user as a toast.
        prefs.setAccessToken("expired");
        tab(launch(HomeActivity.class), R.id.action_bottom_my_items);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lastToast() != null;
            }
        });
        assertEquals("Please log in to continue", lastToast());
    }

    @Test
    public void loggedOutUserIsAskedToLogInThenSeesTheirItems() {
        // No login here, so the tab shows the prompt instead of a list.
        home = launch(HomeActivity.class);
        tab(home, R.id.action_bottom_my_items);
        assertTrue(shownText(home).contains("Rent & Earn\nLogin to list your item.\n"));
        click(home.findViewById(R.id.login_text));
        ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LoginSignUpActivity.class.getName(), login.intent.getComponent().getClassName());
        // The tab starts login for a result with request code 555.
        assertEquals(555, login.requestCode);

        loginAs(RAVI); // what the login screen stores before it returns
        shadowOf(home).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        // Lets the result handling swap in the list fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Read from the container anew, since the logged-out view was replaced.
        UserProductListFragment items = (UserProductListFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitForText(items.userProductRecyclerView, RAVIS_ITEMS);
    }
}

/*
 * Robolectric tests of product search: the search bar filters the stored catalogue by keyword, and
 * a query with no match swaps the product grid for a no-item layout until it is cleared. A search
 * link opens a category directly, or returns to the splash screen when nothing is stored yet.
 * openSearch reaches search the way a user does from Home, type enters a query and lets the main
 * looper run, and grid returns the product list of the category fragment's current page.
 */
package com.dallavel.mutterfly.activities.productsearchscreen;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.mutterflyproductscreen.MutterflyProductNewActivity;
import com.dallavel.mutterfly.activities.splashscreen.SplashActivity;
import com.dallavel.mutterfly.fragments.homefragments.BrowseTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Keyword search over the stored catalogue, a search with no match, and the start from a link. */
public class ProductSearchTest extends BrowseTest {

    /**
     * An explicit link to this screen; linkOpensItsCategoryAndBackGoesHome expects its query to
     * select the third category tab.
     */
    private static final Intent LINK = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/search?q=cat-baby"),
            RuntimeEnvironment.getApplication(), ProductSearchActivity.class);

    /** Home's Search tab, then its search bar. */
    private ProductSearchActivity openSearch() {
        HomeActivity home = startApp();
        tab(home, R.id.action_bottom_search);
        click(home.searchIcon);
        ProductSearchActivity search = (ProductSearchActivity) next(home);
        // Waiting for a known product ensures the grid is filled before any query is typed.
        waitForText(grid(search), "Canon EOS 200D DSLR\n");
        return search;
    }

    private static RecyclerView grid(ProductSearchActivity search) {
        return page(search.categoryFragment).productsRecyclerView;
    }

    private static void type(ProductSearchActivity search, String text) {
        // setQuery with submit set to false only changes the text, so filtering follows text
        // changes; idling the main looper then runs whatever that change posted.
        Toolbar toolbar = search.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchBarFindsProductsByKeyword() {
        ProductSearchActivity search = openSearch();
        type(search, "Trek");
        waitForText(grid(search), "4-person camping tent\n");
        // Trek brings up only the tent, whose shown text does not contain the word, so matching
        // looks beyond the displayed name.
        assertEquals("4-person camping tent\nStarting at ₹ 250/day\n", shownText(grid(search)));
        click(grid(search).getChildAt(0));
        assertEquals("del-tent-4p", opened(search, MutterflyProductNewActivity.class).getStringExtra("productId"));
    }

    @Test
    public void noMatchShowsNoItemFoundAndClearingShowsTheSubcategoryAgain() {
        ProductSearchActivity search = openSearch();
        type(search, "submarine");
        assertEquals(View.VISIBLE, search.noItemFoundLayout.getVisibility());
        // A query with no match also hides the category fragment, not just the list.
        assertTrue(search.categoryFragment.isHidden());

        type(search, "");
        assertEquals(View.GONE, search.noItemFoundLayout.getVisibility());
        assertFalse(search.categoryFragment.isHidden());
        waitForText(grid(search), "Canon EOS 200D DSLR\n");
    }

    @Test
    public void linkOpensItsCategoryAndBackGoesHome() {
        // startApp runs first so the catalogue is stored before the link arrives; back then starts
        // Home and finishes search.
        startApp();
        ProductSearchActivity search = launch(ProductSearchActivity.class, LINK);
        assertEquals(2, search.categoryFragment.categoryTabs.getSelectedTabPosition());
        waitForText(grid(search), "Baby car seat\n");
        search.onBackPressed();
        opened(search, HomeActivity.class);
        assertTrue(search.isFinishing());
    }

    @Test
    public void linkBeforeTheCatalogueIsStoredReopensTheSplash() {
        // Without startApp, the link finds nothing stored, so search starts the splash screen and
        // finishes.
        ProductSearchActivity search = launch(ProductSearchActivity.class, LINK);
        opened(search, SplashActivity.class);
        assertTrue(search.isFinishing());
    }
}

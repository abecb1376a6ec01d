/*
 * Walks the catalogue the splash stored: the search tab lists categories as tabs, each tab's pager
 * page shows subcategories and their products, and taps open a product or switch category. A
 * second test opens the search screen with extras naming a category, subcategory and product, and
 * checks they are preselected.
 */
package com.dallavel.mutterfly.fragments.homefragments;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.mutterflyproductscreen.MutterflyProductNewActivity;
import com.dallavel.mutterfly.activities.productsearchscreen.ProductSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Categories and subcategories of the catalogue the app stored, and the products under them. */
public class CategoryTest extends BrowseTest {

    @Test
    public void searchTabBrowsesCategoriesAndOpensAProduct() {
        HomeActivity home = startApp();
        CategoryFragment categories = (CategoryFragment) tab(home, R.id.action_bottom_search);
        // Category tabs keep the catalogue order: Electronics, Outdoor, Baby & Kids.
        assertEquals("Electronics\nOutdoor\nBaby & Kids\n", shownText(categories.categoryTabs));
        SubCategoryFragment page = page(categories);
        // The first tab, Electronics, opens on its first subcategory, Cameras.
        waitForText(page.productsRecyclerView, "Canon EOS 200D DSLR\nStarting at ₹ 450/day\n");
        assertEquals("Cameras\nGaming\n", shownText(page.subCategoryRecyclerView));

        // Child 1 is the second subcategory row, Gaming.
        click(page.subCategoryRecyclerView.getChildAt(1));
        waitForText(page.productsRecyclerView, "PlayStation 4 Pro\nStarting at ₹ 1800/month\n");
        click(page.productsRecyclerView.getChildAt(0));
        Intent product = opened(home, MutterflyProductNewActivity.class);
        assertEquals("mum-ps4-pro", product.getStringExtra("productId"));
        // The product screen is started with 1 under "integer" from this path.
        assertEquals(1, product.getIntExtra("integer", 0));

        categories.categoryTabs.getTabAt(1).select();
        // Idling runs the tab-selection callbacks that move the pager before the page is read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        // The page must be fetched anew; the old reference still belongs to Electronics.
        page = page(categories);
        waitForText(page.productsRecyclerView, "4-person camping tent\n");
        assertEquals("Camping\nCycling\n", shownText(page.subCategoryRecyclerView));
    }

    @Test
    public void extrasSelectTheCategoryAndSubcategory() {
        startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductSearchActivity.class)
                .putExtra("category", "Outdoor").putExtra("subcategory", "Cycling").putExtra("res_id", "mum-cycle-hybrid");
        CategoryFragment categories = launch(ProductSearchActivity.class, intent).categoryFragment;
        // "Outdoor" is the second tab, index 1.
        assertEquals(1, categories.categoryTabs.getSelectedTabPosition());
        RecyclerView products = page(categories).productsRecyclerView;
        waitForText(products, "Hybrid cycle\n");
        // Only the one hybrid cycle is listed under Cycling.
        assertEquals("Hybrid cycle\nStarting at ₹ 200/day\n", shownText(products));
    }
}

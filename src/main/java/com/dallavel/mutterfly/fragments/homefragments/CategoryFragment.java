/*
 * Builds a tabbed pager of category pages from the product list cached in preferences, then picks
 * the starting tab based on how the hosting activity was launched. onCreateView binds the views
 * and calls setUpViewpager. That method fills productsList and adds one SubCategoryFragment per
 * root-level product that has children, recording each in categoriesList so positions match tabs.
 * It then attaches the adapter to the tab strip and resolves a category name from a link's q
 * parameter, a "category" extra or the extras bundle. The resolved name, or an empty one, is
 * finally logged as a category-viewed analytics event.
 */
package com.dallavel.mutterfly.fragments.homefragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.splashscreen.SplashActivity;
import com.dallavel.mutterfly.adapters.ViewPagerAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.model.mutterflyproductmodel.Products;
import com.dallavel.mutterfly.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryFragment extends Fragment {

    @BindView(R.id.tabs_category)
    public TabLayout categoryTabs;
    @BindView(R.id.subcategory_viewpager)
    public ViewPager subcategoryViewpager;

    /**
     * Replaced by the cached list in setUpViewpager; the null check there covers a read that
     * yields null.
     */
    public List<Products> productsList = new ArrayList<>();
    /**
     * Holds only the products that received a tab, in the order they were added, so index i here
     * is tab i.
     */
    public List<Products> categoriesList = new ArrayList<>();

    private void setUpViewpager() {
        try {
            // A failed read is only printed, leaving the current list in place, so the pager can
            // end up with no tabs instead of crashing.
            productsList = AppUtils.deserializeAndGetProductListFromPreference(getContext(), "product_list");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        if (productsList != null && !productsList.isEmpty()) {
            for (Products products : productsList) {
                // Only entries whose parent is "root" and that have at least one child get a tab;
                // for root→A (with children), root→B (none) and A→C, only A becomes a tab.
                // getChildList must be non-null for root entries or this line throws.
                if (products.getParent() != null && products.getParent().equals("root") && !products.getChildList().isEmpty()) {
                    SubCategoryFragment subCategoryFragment;
                    subCategoryFragment = new SubCategoryFragment();
                    Bundle bundle = new Bundle();
                    // The child page receives just the category's resource id under this key, not
                    // the product object.
                    bundle.putString("sub_category_array_list", products.getResourceId());
                    subCategoryFragment.setArguments(bundle);
                    categoriesList.add(products);
                    viewPagerAdapter.addFragment(subCategoryFragment, products.getResourceName());
                }
            }
        }
        subcategoryViewpager.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds tabs from the adapter's page titles, so it must run after
        // every fragment is added; the tab selection below depends on those tabs existing.
        categoryTabs.setupWithViewPager(subcategoryViewpager);

        //check if activity is launched with an intent, then select the respective tab
        String categoryName = "";
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            if (intent.getData() != null) {
                try {
                    //launched from a link: look up the category by the id in its "q" parameter
                    Uri data = intent.getData();
                    // q carries a product resource id; if no cached product matches it,
                    // categoryName stays empty and no tab is preselected.
                    String categoryId = data.getQueryParameter("q");
                    String url = data.toString();
                    for (Products products : productsList) {
                        if (products.getResourceId().equals(categoryId)) {
                            categoryName = products.getResourceName();
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading the link makes the host, which must be a
                    // BaseActivity, finish and open the splash screen.
                    e.printStackTrace();
                    ((BaseActivity) getActivity()).finishAndLaunchOtherActivity(SplashActivity.class);
                }
            } else if (intent.hasExtra("category")) {
                categoryName = intent.getStringExtra("category");
            } else {
                // Fallback for launches with extras but no "category" key; the name read here may
                // be null, which equalsIgnoreCase treats as no match. It also logs the
                // product-search notification event to Facebook.
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    categoryName = bundle.getString("category");
                    AppUtils.addEventToFb(((AppController) getActivity().getApplicationContext()).getDefaultFbLogger(), getString(R.string.notification_productsearch_screen), null);
                }
            }
            // Compares display names case-insensitively and selects the first match; position i is
            // valid because categoriesList mirrors the adapter order.
            for (int i = 0; i < categoriesList.size(); i++) {
                Products products = categoriesList.get(i);
                if (products.getResourceName().equalsIgnoreCase(categoryName)) {
                    categoryTabs.getTabAt(i).select();
                    break;
                }
            }
        }
        // Only a non-empty resolved name is logged with the from-intent flag true; a null or empty
        // name is logged as "" with false.
        if (categoryName != null && !categoryName.isEmpty()) {
            logCategoryCleverTapEvent(categoryName, true);
        } else {
            logCategoryCleverTapEvent("", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, view);
        setUpViewpager();
        return view;
    }

    /**
     * Puts the name and flag under property keys read from string resources and sends them as the
     * category-viewed event through the application's CleverTap instance, so the application must
     * be an AppController.
     */
    private void logCategoryCleverTapEvent(String name, boolean isFromIntent) {
        HashMap<String, Object> categoryCtEventMap = new HashMap<>();
        categoryCtEventMap.put(getString(R.string.clevertap_property_category_Name), name);
        categoryCtEventMap.put(getString(R.string.clevertap_property_from_intent), isFromIntent);
        AppUtils.addEventsToCleverTap(getContext(), ((AppController) getActivity().getApplicationContext()).getCleverTapInstance(), getString(R.string.clevertap_event_category_viewed), categoryCtEventMap);
    }
}

package com.dallavel.mutterfly.fragments.homefragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.productsearchscreen.ProductSearchActivity;
import com.dallavel.mutterfly.adapters.ProductsRecyclerAdapter;
import com.dallavel.mutterfly.adapters.SubcategoryTagsAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.db.DatabaseHelper;
import com.dallavel.mutterfly.data.network.model.mutterflyproductmodel.Products;
import com.dallavel.mutterfly.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @class SubCategoryFragment
 *
 * @note Fragment gets the product list from shared preferences and picks the subcategories
 * whose parent matches the category passed in the arguments.
 * It displays these subcategories in the recycler view which on click shows products below
 * it and searchview for the same
 */
public class SubCategoryFragment extends Fragment implements SubcategoryTagsAdapter.SubcategoryRecylerViewListener,
        SearchView.OnQueryTextListener {

    @BindView(R.id.subcategory_recyclerview)
    public RecyclerView subCategoryRecyclerView;
    @BindView(R.id.products_recyclerview)
    public RecyclerView productsRecyclerView;

    public Context context;
    public SubCategoryFragmentListener subCategoryListener;
    public ProductsRecyclerAdapter productsAdapter;
    public String clickSubcategoryId;
    public DatabaseHelper databaseHelper;
    public List<Products> productsList = new ArrayList<>();
    public List<Products> childProductList = new ArrayList<>();

    public Handler handler = new Handler();
    public Runnable runnable;
    public SearchView searchView;

    public int positionToSet = 0;
    public String resourceNameToSelect = "";
    public String resourceIdToSelect = "";

    public SubCategoryFragment() {
        // Required empty public constructor
    }

    /**
     * This interface is implemented by parent activity to receive the event of searched view showing
     * and hiding
     */
    public interface SubCategoryFragmentListener {
        void showFragment();

        void hideFragment();
    }

    //========================CLEVERTAP CODE FOR SEARCH EVENT START==========================//

    private void logClevertabEvent(boolean isValid, String query) {
        if (isAdded()) {
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();

            // Post event
            if (isValid) {
                prodViewedAction.put(getActivity().getApplicationContext().getString(R.string.clevertap_property_status_valid_invalid), "valid");
            } else {
                prodViewedAction.put(getActivity().getApplicationContext().getString(R.string.clevertap_property_status_valid_invalid), "invalid");
            }
            prodViewedAction.put(getActivity().getApplicationContext().getString(R.string.clevertap_property_search_term), query);
            AppUtils.addEventsToCleverTap(getActivity().getApplicationContext(), (((AppController) getActivity().getApplicationContext()).getCleverTapInstance()), getString(R.string.clevertap_event_search), prodViewedAction);
        }
    }

    //========================CLEVERTAP CODE FOR SEARCH EVENT END==========================//

    /**
     * Filters the subcategories of the category given in the arguments that have children,
     * sets the recycler view for them and selects the requested subcategory.
     */
    private void setupViews() {
        if (isAdded()) {
            // The argument holds the parent category compared against each product's getParent();
            // products with no parent or no children are left out.
            String array = getArguments().getString("sub_category_array_list");

            final List<Products> filteredSubcategoryList = new ArrayList<>();
            for (Products products : productsList) {
                if (products.getParent() != null) {
                    if (products.getParent().equals(array) && !products.getChildList().isEmpty()) {
                        filteredSubcategoryList.add(products);
                    }
                }
            }

            SubcategoryTagsAdapter subCategoryAdapter = new SubcategoryTagsAdapter(context,
                    filteredSubcategoryList, this);
            subCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            // positionToSet keeps its last value, 0 at first, when no name matches, so the first
            // subcategory gets auto-clicked.
            for (int i = 0; i < filteredSubcategoryList.size(); i++) {
                if (filteredSubcategoryList.get(i).getResourceName().equalsIgnoreCase(resourceNameToSelect)
                        && !resourceNameToSelect.isEmpty()) {
                    positionToSet = i;
                    subCategoryRecyclerView.scrollToPosition(i);
                    break;
                }
            }

            // Click the selected subcategory once its view holder is laid out
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final RecyclerView.ViewHolder viewHolder
                            = subCategoryRecyclerView.findViewHolderForLayoutPosition(positionToSet);

                    if (viewHolder != null) {
                        viewHolder.itemView.performClick();
                    }
                }
            }, 150);
            subCategoryRecyclerView.setHasFixedSize(true);
            subCategoryRecyclerView.setAdapter(subCategoryAdapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement SubCategoryFragmentListener, otherwise attaching fails
        // at once.
        if (context instanceof SubCategoryFragmentListener) {
            subCategoryListener = (SubCategoryFragmentListener) context;

        } else {
            throw new RuntimeException(context.toString() + " must implement SubCategoryFragmentListener");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) item.getActionView();

        // Opens the search field expanded, then clears focus so the keyboard does not pop up.
        searchView.setIconified(false);
        searchView.onActionViewExpanded();
        searchView.setQueryHint("Search");
        searchView.setOnQueryTextListener(this);
        searchView.clearFocus();

    }

    /**
     * Sets on method onCreateView where initializes recyclerview, data and functions.
     * Loads subcategories recycler view, searchview
     *
     * @param inflater           {@link LayoutInflater}
     * @param container          {@link ViewGroup}
     * @param savedInstanceState a {@link Bundle}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sub_category, container, false);
        ButterKnife.bind(this, view);

        // Only the search screen gets the search menu; elsewhere onCreateOptionsMenu is never
        // called.
        if (getActivity() instanceof ProductSearchActivity)
            setHasOptionsMenu(true);

        context = getContext();
        productsList = AppUtils.deserializeAndGetProductListFromPreference(getContext(), "product_list");
        databaseHelper = DatabaseHelper.getInstance(context);
        Intent intent = getActivity().getIntent();

        // Without a stored product list or intent the method returns null, so the fragment shows
        // no view at all.
        if (productsList != null && intent != null) {
            if (intent.hasExtra("subcategory") &&
                    intent.hasExtra("res_id")) {
                resourceNameToSelect = intent.getStringExtra("subcategory");
                resourceIdToSelect = intent.getStringExtra("res_id");
            } else if (intent.getExtras() != null) {
                resourceNameToSelect = intent.getStringExtra("subcategory");
                resourceIdToSelect = intent.getStringExtra("res_id");
            }

            setupViews();
            return view;
        }
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        subCategoryListener = null;
    }

    /**
     * Whenever the input in the search field is changed, this function is called.
     * It filters the products for the query, or shows the clicked subcategory's products
     * when the query is empty, and logs the search after a delay.
     *
     * @param newText a {@link String}
     * @return a {@code boolean}
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        List<Products> products = null;
        // Only a non-empty query is lowercased. An empty query falls back to the clicked
        // subcategory's products, or to nothing if none was clicked.
        if (!newText.isEmpty()) {
            newText = newText.toLowerCase();
            products = databaseHelper.getAllProductsBasedOnQuery(newText);

        } else if (clickSubcategoryId != null && !clickSubcategoryId.isEmpty()) {
            products = databaseHelper.getProductsBasedOnParentId(clickSubcategoryId);
        }

        // Results are shown only when the grid exists and the query found something; otherwise the
        // host hides the results.
        if ((productsAdapter != null && products != null && !products.isEmpty()) && subCategoryListener != null) {
            subCategoryListener.showFragment();
            productsAdapter.setFilter(products);

            // Analytics is debounced: every keystroke cancels the pending event, so typing "shoe"
            // quickly logs only "shoe", 3 s after the last key. Queries under 3 characters are
            // never logged.
            if (newText.length() >= 3 && products.size() > 0) {

                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }

                final String query = newText;
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        logClevertabEvent(true, query);
                    }
                };

                handler.postDelayed(runnable, 3000);
            }

        } else if (subCategoryListener != null) {
            subCategoryListener.hideFragment();

            if (newText.length() >= 3) {

                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }

                final String query = newText;
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        logClevertabEvent(false, query);
                    }
                };

                handler.postDelayed(runnable, 3000);
            }
        }
        return true;
    }

    /**
     * Shows recyclerview for product list under the subcategory
     *
     * @param subcategory is an id as string
     */
    @Override
    public void onSubCategoryClicked(String subcategory) {

        // A null or empty id keeps the previous childProductList, and the grid is rebuilt with it.
        if (isAdded()) {
            ((BaseActivity) getActivity()).hideKeyboard();

            if (subcategory != null && !subcategory.isEmpty()) {
                clickSubcategoryId = subcategory;
                childProductList = databaseHelper.getProductsBasedOnParentId(clickSubcategoryId);
            }

            productsRecyclerView.setHasFixedSize(true);
            // A new adapter on every click, so any search filter applied before is dropped.
            productsAdapter = new ProductsRecyclerAdapter(context, childProductList, Glide.with(this));
            productsRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            productsRecyclerView.setAdapter(productsAdapter);

            // Scrolls to the first product whose id matches the requested one; return stops after
            // that match.
            for (int i = 0; i < childProductList.size(); i++) {
                if (childProductList.get(i).getResourceId().
                        equalsIgnoreCase(resourceIdToSelect) && !resourceIdToSelect.isEmpty()) {
                    productsRecyclerView.scrollToPosition(i);
                    return;
                }
            }
        }
    }

    /**
     * Called when the user submits the query.
     *
     * @param query the query text that is to be submitted
     * @return {@code true} if the query has been handled by the listener, {@code false} to let the
     * SearchView perform the default action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {

        return false;
    }
}

/*
 * Shows the products the user has added in a list that can be refreshed and searched. The fragment
 * does not fetch data itself. It shows the refresh spinner, hides the list and asks the host
 * activity through UserProductListListener. The host then delivers data by calling
 * setUserProductRecyclerView or setNoItemsText. A request is made when the view is created, on
 * swipe-to-refresh, and whenever the add product screen returns an intent. Search filters a copy
 * of the last delivered list by product name and makes no new request.
 */
package com.dallavel.mutterfly.fragments.homefragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.addproductscreen.AddProductsActivity;
import com.dallavel.mutterfly.activities.sharerwalkthroughscreen.SharerWalkthroughActivity;
import com.dallavel.mutterfly.adapters.UserProductListAdapter;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.model.userproductsmodel.UserProduct;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to show list of all user products added by user
 */
public class UserProductListFragment extends Fragment implements UserProductListAdapter.ProductListAdapterListener,
        SearchView.OnQueryTextListener {

    /**
     * The same code is used for both adding and editing, so onActivityResult refetches after
     * either screen returns.
     */
    public static final int ADD_PRODUCT_REQUEST_CODE = 104;
    @BindView(R.id.user_product_recylerview)
    public RecyclerView userProductRecyclerView;
    @BindView(R.id.fab_add)
    public FloatingActionButton addProductButton;
    @BindView(R.id.no_items_text)
    public MfTextView noItemsText;
    @BindView(R.id.user_product_swipe_refresh)
    public SwipeRefreshLayout swipeRefreshLayout;

    public Context context;
    public boolean isViewed = false;
    public UserProductListAdapter adapter;
    public UserProductListListener userProductListener;
    /**
     * A copy of the last list passed to setUserProductRecyclerView. It stays null until the first
     * delivery, and until then search does nothing.
     */
    public List<UserProduct> userProductList;

    public UserProductListFragment() {
        // Required empty public constructor
    }

    /**
     * Interface implemented by parent activity which is called when the User Products
     * are required to be fetched
     */
    public interface UserProductListListener {
        /**
         * The implementer starts loading, then reports back through setUserProductRecyclerView or
         * setNoItemsText, which stop the spinner.
         */
        void onCallGetUserProductsApi();
    }

    /**
     * Initialises variables and calls api to get User Products
     */
    private void initFragment() {
        // This uses swipeRefreshLayout and userProductRecyclerView, so it must run after
        // ButterKnife.bind.
        callGetUserProductsApi();

        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(context, R.color.color_green));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshUserProducts(UserProductListFragment.this);
            }
        });
    }

    private static void refreshUserProducts(UserProductListFragment fragment) {
        fragment.callGetUserProductsApi();
    }

    private void callGetUserProductsApi() {
        // Posted to the refresh layout's queue, so the spinner and the request run on the UI
        // thread after the current work finishes.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                // The listener is null after onDetach. In that case the spinner is turned on but
                // no request is made.
                if (userProductListener != null) {
                    userProductRecyclerView.setVisibility(View.GONE);
                    userProductListener.onCallGetUserProductsApi();
                }
            }
        });
    }

    /**
     * Captures the result from the add product screen. When data is returned, clears the
     * image caches and fetches the user products again.
     *
     * @param requestCode an {@code int}
     * @param resultCode  an {@code int}
     * @param data        a {@link Intent}
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent causes no refresh. resultCode is not checked.
        if (data != null) {
            if (requestCode == ADD_PRODUCT_REQUEST_CODE) {
                //clearing image cache
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                });
                Glide.get(context).clearMemory();
                // The list stays hidden until setUserProductRecyclerView makes it visible again.
                userProductRecyclerView.setVisibility(View.GONE);
                callGetUserProductsApi();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UserProductListListener) {
            userProductListener = (UserProductListListener) context;
        } else {
            // Attaching to a host without the listener fails at once, because loading depends on
            // that host.
            throw new RuntimeException(context.toString()
                    + " must implement UserProductListsner");
        }
    }

    /**
     * Starts AddProductActivity on clicking floating action button
     */
    @OnClick(R.id.fab_add)
    public void onClickAddProductFabButton() {
        AppUtils.addEventToFb(((AppController) context.getApplicationContext()).getDefaultFbLogger(),
                context.getString(R.string.user_product_fab), null);
        startActivityForResult(new Intent(context, AddProductsActivity.class), ADD_PRODUCT_REQUEST_CODE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.user_product_fragment_menu, menu);
        // Converts 6dp to pixels. At a density of 2.0 the margin is 12 px, which gives a left
        // margin of 24 px and 12 px on the other sides.
        int margin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchViewAndroidActionBar = (SearchView) MenuItemCompat.getActionView(item);
        searchViewAndroidActionBar.setIconifiedByDefault(false);
        // The SearchView's inner edit frame and text field are looked up by id to restyle the
        // search box.
        LinearLayout linearLayout1 = (LinearLayout) searchViewAndroidActionBar.findViewById(R.id.search_edit_frame);
        LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) linearLayout1.getLayoutParams();
        marginLayoutParams.setMargins(margin * 2, margin, margin, margin);
        TextView searchText = (TextView) searchViewAndroidActionBar.findViewById(R.id.search_src_text);
        // setTextSize with a single argument uses sp units, so this sets the text to 16sp.
        searchText.setTextSize(16);
        linearLayout1.setBackgroundResource(R.drawable.rounded_corners_dark_pink_background);
        searchViewAndroidActionBar.setFocusableInTouchMode(true);
        searchViewAndroidActionBar.setOnQueryTextListener(this);
        // The search box starts without focus, so the keyboard does not open when the menu is
        // built.
        searchViewAndroidActionBar.clearFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View userProductView = inflater.inflate(R.layout.fragment_user_product, container, false);
        ButterKnife.bind(this, userProductView);
        context = getContext();
        setHasOptionsMenu(true);
        initFragment();
        return userProductView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        userProductListener = null;
    }

    /**
     * Callback from user product recycler view adapter starts Add Product Activity with
     * the clicked user product object
     *
     * @param userProduct a {@link UserProduct}
     */
    @Override
    public void onListItemClicked(UserProduct userProduct) {
        Intent intent = new Intent(context, AddProductsActivity.class);
        // The product is passed as an extra so AddProductsActivity can open it for editing. The
        // shared request code triggers a refresh when it returns.
        intent.putExtra("parcelable_object", userProduct);
        startActivityForResult(intent, ADD_PRODUCT_REQUEST_CODE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_how_it_works) {
            AppUtils.addEventToFb(((AppController) context.getApplicationContext()).getDefaultFbLogger(),
                    context.getString(R.string.how_it_works), null);
            Intent intent = new Intent(context, SharerWalkthroughActivity.class);
            startActivity(intent);
        }


        // Every menu item is reported as handled, including items other than how-it-works.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        final List<UserProduct> filteredUserProductlist = new ArrayList<>();

        // Both the query and each name are lowercased, so the substring match ignores case. For
        // example, "Shoe" matches "Red shoes".
        newText = newText.toLowerCase();

        // Filtering is skipped before the first delivery or when the list is empty.
        if (userProductList != null && !userProductList.isEmpty()) {
            if (!newText.isEmpty()) {

                for (UserProduct userProduct : userProductList) {

                    String productName = userProduct.getUserProductName().toLowerCase();

                    if (productName.contains(newText)) {
                        filteredUserProductlist.add(userProduct);
                    }
                }
            } else {
                // An empty query restores the full list.
                filteredUserProductlist.addAll(userProductList);
            }

            // adapter is created in the same call that sets userProductList, so it is non-null
            // whenever this branch runs.
            adapter.setFilter(filteredUserProductlist);
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        swipeRefreshLayout.requestFocus();
    }

    public void setNoItemsText() {
        // The list stays hidden, because callGetUserProductsApi hid it before the request.
        swipeRefreshLayout.setRefreshing(false);
        noItemsText.setText("No Items Added");
        noItemsText.setVisibility(View.VISIBLE);
    }

    /**
     * Sets recycler view for user products and shows it
     *
     * @param productList a {@link List} of {@link UserProduct}
     */
    public void setUserProductRecyclerView(List<UserProduct> productList) {
        noItemsText.setVisibility(View.GONE);
        // The copy is used for filtering, while the adapter gets the list that was passed in. Each
        // filter therefore starts from the full set of products, not from the last result.
        userProductList = new ArrayList<>(productList);
        adapter = new UserProductListAdapter(context, productList, Glide.with(this), this);
        userProductRecyclerView.setHasFixedSize(true);
        userProductRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        userProductRecyclerView.setAdapter(adapter);
        userProductRecyclerView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible is true only when the fragment is added and its view is shown. The flag is set
        // the first time both this and isVisibleToUser hold, and it stays true after that.
        if (!isViewed && isVisible() && isVisibleToUser) {
            isViewed = true;
        }
    }
}

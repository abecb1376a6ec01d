/*
 * Shows a searchable, alphabetically sorted list of products from the local database so the user
 * can pick the product for a listing, and reports the choice to the host activity through
 * NameDescriptionListener. onCreateView reads the user product from AddProductsActivity, and
 * initFragment then takes one of two paths. With no user product id it builds the list and the
 * search box. With an existing id it skips the list and forwards the stored product at once.
 * Adapter clicks arrive at onProductClicked, typing filters the adapter, and the listener is set
 * in onAttach and cleared in onDetach, so each callback checks it for null.
 */
package com.dallavel.mutterfly.fragments.addproductsfragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.addproductscreen.AddProductsActivity;
import com.dallavel.mutterfly.activities.webviewscreen.WebViewActivity;
import com.dallavel.mutterfly.adapters.ProductsAdapter;
import com.dallavel.mutterfly.data.db.DatabaseHelper;
import com.dallavel.mutterfly.data.network.model.mutterflyproductmodel.Products;
import com.dallavel.mutterfly.data.network.model.userproductsmodel.UserProduct;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProductNameDescriptionFragment extends Fragment implements ProductsAdapter.ProductAdapterListener, SearchView.OnQueryTextListener {
    
    /**
     * Implemented by the host activity, which onAttach enforces.
     */
    public interface NameDescriptionListener {
        void onProductSelected(Products product);
    }
    
    @BindView(R.id.products_recyclerview)
    public RecyclerView   productRecyclerview;
    @BindView(R.id.product_search_view)
    public SearchView     productSearchview;
    @BindView(R.id.main_layout)
    public LinearLayout mainLayout;
    @BindView(R.id.no_product_layout)
    public LinearLayout noProductLayout;
    
    public UserProduct        userProductObject;
    public ProductsAdapter            productsAdapter;
    
    public Context              context;
    public NameDescriptionListener itemDescriptionListener;
    public List<Products>           productsList;
    
    public ProductNameDescriptionFragment() {
    }
    
    private void initFragment() {
        // A null or empty id means the product is new and must be picked from the list. Any other
        // id means a product was already chosen.
        if (userProductObject.getUserProductId() == null || userProductObject.getUserProductId().isEmpty()) {
            //get a list of all products
            productsList = DatabaseHelper.getInstance(context)
                                         .getAllMutterflyProducts();
            
            //sort the list in alphabetical ascending order
            Collections.sort(productsList, new Comparator<Products>() {
                @Override
                public int compare(Products o1, Products o2) {
                    // Compares upper-cased names so letter case does not affect the order. For
                    // example, "apple" and "Banana" become "APPLE" and "BANANA", so apple sorts
                    // first, although 'B' comes before 'a' in plain string order.
                    return o1.getResourceName()
                             .toUpperCase()
                             .compareTo(o2.getResourceName()
                                          .toUpperCase());
                }
            });
            
            //do stuff related to selecting a product
            productsAdapter = new ProductsAdapter(context, productsList, this);
            // Tells the RecyclerView that adapter changes cannot change its own size, so it can
            // skip re-measuring itself when the list is filtered.
            productRecyclerview.setHasFixedSize(true);
            
            productRecyclerview.setLayoutManager(new LinearLayoutManager(context));
            productRecyclerview.setAdapter(productsAdapter);
            
            //set up the search view
            productSearchview.setOnQueryTextListener(this);
            
            // search_src_text is the text field inside the support SearchView. Its size, colours
            // and font are set by reaching into that EditText.
            EditText textView = (EditText) productSearchview.findViewById(R.id.search_src_text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setHintTextColor(ContextCompat.getColor(context, R.color.color_dark_grey));
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_black_opaque));
            textView.setTypeface(ResourcesCompat.getFont(context, R.font.avenirnextltpro_regular));
            
            // Shown only on this path. onCreateView hides it first, so an existing product never
            // shows the list.
            mainLayout.setVisibility(View.VISIBLE);
        }
        else {
            //the user product already exists, so pass on its stored product
            if (itemDescriptionListener != null) {
                // The stored product is looked up by its id and handed to the host straight away,
                // with no user interaction.
                Products product = DatabaseHelper.getInstance(context)
                                                 .getSingleProductBasedOnProductId(userProductObject.getProductId());
                itemDescriptionListener.onProductSelected(product);
            }
        }
    }
    
    /**
     * Adapter callback that puts the empty-state layout in place of the list. hideNoProductUI does
     * the reverse.
     */
    @Override
    public void showNoProductUI() {
        noProductLayout.setVisibility(View.VISIBLE);
        productRecyclerview.setVisibility(View.GONE);
    }
    
    @Override
    public void hideNoProductUI() {
        noProductLayout.setVisibility(View.GONE);
        productRecyclerview.setVisibility(View.VISIBLE);
    }
    
    @OnClick(R.id.button_add_item)
    public void onAddItemButtonClicked() {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("webview_link", "https://docs.google.com/forms/d/FORM_ID_PLACEHOLDER/viewform?edit_requested=true");
        startActivity(intent);
    }
    
    @Override
    public void onAttach(Context context) {
        
        super.onAttach(context);
        
        // Fails fast when the host cannot receive the selected product.
        if (context instanceof NameDescriptionListener) {
            itemDescriptionListener = (NameDescriptionListener) context;
        }
        else {
            throw new RuntimeException(context.toString() + " must implement ItemDescriptionListener");
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        
        View view = inflater.inflate(R.layout.fragment_item_name_description, container, false);
        ButterKnife.bind(this, view);
        
        context = getContext();
        
        mainLayout.setVisibility(View.GONE);
        
        //get the user product from the activity
        if (getActivity() != null) {
            // The cast requires the host to be AddProductsActivity. Any other activity throws
            // ClassCastException here.
            userProductObject = ((AddProductsActivity) getActivity()).getUserProductObject();
        }
        
        // Without a user product the fragment returns no view, and initFragment is not run.
        if (userProductObject == null) {
            return null;
        }
        
        initFragment();
        
        return view;
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        itemDescriptionListener = null;
    }
    
    @Override
    public void onProductClicked(Products product) {
        if (itemDescriptionListener != null) {
            itemDescriptionListener.onProductSelected(product);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves a submit to SearchView's default handling, since filtering
        // already happens on every change.
        return false;
    }
    
    @Override
    public boolean onQueryTextChange(String newText) {
        // productsAdapter is non-null here because this query listener is registered only in the
        // branch that creates the adapter. Returning true marks the change as handled.
        productsAdapter.setFilter(newText);
        return true;
    }
}

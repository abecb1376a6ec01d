/*
 * Lists subcategory tags as text rows and highlights the selected one. positionToBeColored is
 * state shared across the adapter: bindProduct colours the row at that position with the primary
 * colour and every other row opaque black. A click records the holder's position, passes the
 * product's resource id to the listener, logs an analytics event with the product's name, and then
 * calls notifyDataSetChanged so every visible row rebinds with the new highlight.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.model.mutterflyproductmodel.Products;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.HashMap;
import java.util.List;

public class SubcategoryTagsAdapter extends BaseAdapter<Products, SubcategoryTagsAdapter.SubcategoryTagsViewHolder>{

    public Context mCon;
    /**
     * This starts at 0, so the first row is highlighted before any click.
     */
    public int positionToBeColored = 0;
    public SubcategoryRecylerViewListener mListener;

    public interface SubcategoryRecylerViewListener {
        public void onSubCategoryClicked(String id);
    }

    public SubcategoryTagsAdapter(Context context, List<Products> list, SubcategoryRecylerViewListener listener ) {
        super(context, list);
        mListener = listener;
        // The value comes from BaseAdapter's getContext rather than from the constructor
        // parameter.
        mCon = getContext();
    }

    /**
     * A static entry point that forwards to the given adapter's logging method.
     */
    public static void trackSubcategoryClick(SubcategoryTagsAdapter subcategoryTagsAdapter, String resourceName){
        subcategoryTagsAdapter.logSubcategoryClickeEvent(resourceName);
    }

    private void logSubcategoryClickeEvent(String resourceName) {

        // The event properties hold a single entry, keyed by a string resource, whose value is the
        // name of the clicked subcategory.
        HashMap<String, Object> map = new HashMap<>();

        map.put(mCon.getString(R.string.clevertap_property_subCategory_Name), resourceName);

        // The application context must be an AppController, or this cast fails when the event is
        // sent.
        AppUtils.addEventsToCleverTap(getContext(),
                ((AppController)getContext().getApplicationContext()).getCleverTapInstance(),
                mCon.getString(R.string.clevertap_event_sub_category_viewed),
                map);
    }


    @Override
    public SubcategoryTagsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubcategoryTagsViewHolder(parent, R.layout.row_subcategory_tags);
    }

    public class SubcategoryTagsViewHolder extends BaseViewHolder {

        @BindView(R.id.subcategory_text)
        public MfTextView subcategoryText;

        public SubcategoryTagsViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
            ButterKnife.bind(parent);
        }

        @Override
        public void bind(Object data, int position) {
            Products product = (Products) data;
            bindProduct(product, position);
        }

        public boolean isLongClickEnabled(){
            return false;
        }
        public void onProductClicked(Products product){
            // The position is read before the refresh below. If the holder is no longer bound,
            // this value is RecyclerView.NO_POSITION (-1), no row matches it, and no row is
            // highlighted.
            positionToBeColored = getAdapterPosition();
            mListener.onSubCategoryClicked(product.getResourceId());
            trackSubcategoryClick(SubcategoryTagsAdapter.this, product.getResourceName());
            // A full refresh is needed so the row that was highlighted before loses its colour,
            // not just the clicked row.
            notifyDataSetChanged();
        }

        @Override
        public void onItemClick(View view, Object model) {
            Products products=(Products) model;
            onProductClicked(products);
        }

        @Override
        public boolean onItemLongClick(View view, Object model) {
            Products products=(Products) model;
            return isLongClickEnabled();
        }

        public void bindProduct(Products product, int position){

            subcategoryText.setText(product.getResourceName());

            // Both branches set a colour because holders are recycled, and without the else branch
            // a reused row would keep the primary colour.
            if (position == positionToBeColored) {
                subcategoryText.setTextColor(ContextCompat.getColor(mCon, R.color.color_primary));
            } else {
                subcategoryText.setTextColor(ContextCompat.getColor(mCon, R.color.color_black_opaque));
            }
        }
    }
}

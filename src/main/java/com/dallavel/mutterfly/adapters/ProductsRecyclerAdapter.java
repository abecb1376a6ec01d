/*
 * Shows products in a grid; each cell has a name, a starting price and an image. The constructor
 * keeps the context and list obtained from the base adapter. setFilter swaps that list's contents
 * in place and redraws. Each holder's bind casts the item to Products and fills the cell, choosing
 * hidden, blank, subscription or per-day price text. A click logs an event through the
 * application's logger, then starts MutterflyProductNewActivity with the product id.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.mutterflyproductscreen.MutterflyProductNewActivity;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.model.mutterflyproductmodel.Products;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;
import com.dallavel.mutterfly.widgets.SquareImageView;

import java.util.List;

public class ProductsRecyclerAdapter extends BaseAdapter<Products, ProductsRecyclerAdapter.ProductsViewHolder> {


    /**
     * Request manager passed in by the caller and shared by all cells for image loads.
     */
    public RequestManager glide;
    /**
     * Holds whatever getData returned. setFilter clears and refills this list, so it must be
     * mutable.
     */
    public List<Products> mainProductList;
    /**
     * Context from the base adapter, used for strings, the application logger and starting the
     * product screen.
     */
    public Context mCon;

    public ProductsRecyclerAdapter(Context context, List<Products> data, RequestManager requestManager) {
        super(context, data);
        glide = requestManager;
        mCon = getContext();
        mainProductList = getData();
    }

    @Override
    public ProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductsViewHolder(parent, R.layout.row_party_category_grid);
    }

    /**
     * Replaces the contents in place, then redraws every row. Pass a different list object: if
     * products is mainProductList itself, clear empties it first and nothing is added back.
     */
    public void setFilter(List<Products> products) {
        mainProductList.clear();
        mainProductList.addAll(products);
        notifyDataSetChanged();
    }

    public class ProductsViewHolder extends BaseViewHolder {

        @BindView(R.id.cat_item_name)
        public MfTextView childResourceName;
        @BindView(R.id.cat_price)
        public MfTextView childResourcePrice;
        @BindView(R.id.cat_image)
        public SquareImageView childImage;

        public ProductsViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
            ButterKnife.bind(parent);
        }

        @Override
        public void bind(Object o, int position) {
            // The cast throws ClassCastException for any item that is not a Products.
            bindProduct((Products) o);
        }

        @Override
        public boolean onItemLongClick(View v, Object object) {

            return onItemLongClicked();
        }

        @Override
        public void onItemClick(View v, Object object) {
            // Uses the clicked item handed in rather than looking it up by position.
            Products products = (Products) object;
            openProduct(products);

        }

        public boolean onItemLongClicked() {
            return false;
        }

        public void openProduct(Products products) {


            // The event name is the categorry string followed by the product name, with no
            // parameters, and it is logged before navigating. The cast requires the application
            // object to be an AppController.
            AppUtils.addEventToFb(((AppController) mCon.getApplicationContext()).
                    getDefaultFbLogger(), mCon.getString(R.string.categorry) + products.getResourceName(), null);

            Intent intent = new Intent(mCon, MutterflyProductNewActivity.class);
            intent.putExtra("productId", products.getResourceId());
            intent.putExtra("integer", 1);
            mCon.startActivity(intent);
        }


        public void bindProduct(Products products) {
            childResourceName.setText(products.getResourceName());

            // A null minimum price hides the price view entirely. Otherwise the view is made
            // visible, since a recycled cell may have hidden it, and one of three texts is chosen.
            if (products.getMinPrice() != null) {
                childResourcePrice.setVisibility(View.VISIBLE);
                // A daily price of 0 leaves the text blank unless the sub type is "Subscription"
                // in any case. For example, daily price 0 with a null sub type gives a visible but
                // empty price view.
                if (products.getMinPrice().getDailyPrice() == 0
                        && (products.getSubType() == null
                        || !products.getSubType().equalsIgnoreCase("Subscription"))) {
                    childResourcePrice.setText("");
                } else {
                    // A subscription with a subscription minimum splits it on "-" and shows the
                    // first two parts as amount/period. For example, "X-Y" gives "Starting at",
                    // the symbol, then "X/Y". A value without a dash throws at index 1.
                    if (products.getSubType() != null && products.getSubType()
                            .equalsIgnoreCase("Subscription") && products.getSubscriptionMinPrice() != null) {
                        childResourcePrice.setText(
                                new StringBuilder().append("Starting at ")
                                        .append(mCon.getString(R.string.rs_sysmbol))
                                        .append(" ").append(products.getSubscriptionMinPrice().split("-")[0])
                                        .append("/").append(products.getSubscriptionMinPrice().split("-")[1])
                                        .toString()
                        );
                    } else {
                        // Every other case, including a subscription with no subscription minimum,
                        // shows the daily price formatted by AppUtils with a "/day" suffix.
                        childResourcePrice.setText(
                                new StringBuilder().append("Starting at ")
                                        .append(mCon.getString(R.string.rs_sysmbol))
                                        .append(" ").append(AppUtils.getStringFromDouble(products.getMinPrice().getDailyPrice()))
                                        .append("/day").toString()
                        );
                    }
                }
            } else {
                childResourcePrice.setVisibility(View.GONE);
            }

            // A null or empty image URL skips the load and clears the image.
            if (products.getResourceImage() != null && !products.getResourceImage().isEmpty()) {
                glide.load(products.getResourceImage()).asBitmap().
                        encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100))
                        .animate(android.R.anim.fade_in)
                        .placeholder(R.color.color_placeholder_grey)
                        .error(R.color.color_placeholder_grey)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(childImage);
            } else {
                // Cancels any pending load into this recycled view, so an earlier product's
                // request cannot fill it after it is cleared.
                Glide.clear(childImage);
                childImage.setImageDrawable(null);
            }
        }
    }
}

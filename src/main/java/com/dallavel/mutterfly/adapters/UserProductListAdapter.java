/*
 * Lists a user's products, showing for each its name, average rating, an approval or availability
 * status, a coloured status icon and its first image. bindProduct picks one status branch:
 * isApproved codes 0, 3 and 4 come first, then a non-empty list of disable dates, and otherwise
 * the product is treated as live. Each branch sets the views it touches and enables or disables
 * the row through AppUtils. Clicks go to the optional ProductListAdapterListener, and setFilter
 * replaces the contents of the list returned by getData in place.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.StringSignature;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.data.network.model.userproductsmodel.DisableDates;
import com.dallavel.mutterfly.data.network.model.userproductsmodel.UserProduct;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class UserProductListAdapter extends BaseAdapter<UserProduct, UserProductListAdapter.UserProductViewHolder> {

    /**
     * This is the Glide request manager supplied by the caller, used for every row's image load.
     */
    public RequestManager glide;
    public Context context;
    public List<UserProduct> userProductList;
    public ProductListAdapterListener productListAdapterListener;

    public UserProductListAdapter(Context context, List<UserProduct> data, RequestManager glide, ProductListAdapterListener productListAdapterListener) {
        super(context,data);
        this.glide=glide;
        this.context = context;
        this.productListAdapterListener = productListAdapterListener;
        // This holds the reference that getData returns, and setFilter changes that list in place.
        userProductList = getData();
    }

    @Override
    public UserProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserProductViewHolder(parent, R.layout.row_user_product_layout);
    }

    public void setFilter(List<UserProduct> list) {
        // The list is cleared and refilled, then the adapter is notified so every row rebinds.
        userProductList.clear();
        userProductList.addAll(list);
        notifyDataSetChanged();
    }

    public class UserProductViewHolder extends BaseViewHolder {

        @BindView(R.id.user_product_image) public ImageView userProductImage;
        @BindView(R.id.user_product_name) public MfTextView userProductName;
        @BindView(R.id.user_product_status) public MfTextView userProductStatus;
        @BindView(R.id.rating_bar) public RatingBar ratingBar;
        @BindView(R.id.enable_disable_icon) public ImageView enableDisableIcon;

        public UserProductViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bind(Object data, int position) {
            UserProduct product=(UserProduct)data;
            bindProduct(product);

        }

        public boolean isLongClickEnabled(){
            return false;
        }

        @Override
        public void onItemClick(View view, Object model) {
            UserProduct product=(UserProduct) model;
            onProductClicked(product);
        }

        @Override
        public boolean onItemLongClick(View view, Object model) {
            UserProduct product=(UserProduct) model;
            return isLongClickEnabled();
        }

        public void onProductClicked(UserProduct product){
            // The listener is optional, and a null listener makes clicks do nothing.
            if (productListAdapterListener != null)
                productListAdapterListener.onListItemClicked(product);
        }

        public void bindProduct(UserProduct product){
            userProductName.setText(product.getUserProductName());

            // A rating of exactly 0 hides the bar, so unrated products show no stars. A rating of
            // 3.5 is cast to the float 3.5 and shown as three and a half stars.
            if(product.getAverageRating() !=0){
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setRating((float) product.getAverageRating());
            } else {
                ratingBar.setVisibility(View.GONE);
            }

            // The checks run in order and only the first match applies: codes 0, 3 and 4 take
            // precedence over disable dates, and disable dates take precedence over the live
            // state.
            if(product.isApproved()==0) {
                userProductStatus.setVisibility(View.VISIBLE);
                userProductStatus.setText("Pending approval");
                AppUtils.disableView(itemView,context);
                // Code 0 is the only state that removes the row's click listener, while every
                // other branch sets this holder as the listener.
                itemView.setOnClickListener(null);

                enableDisableIcon.setVisibility(View.VISIBLE);
                enableDisableIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_radio_button_red));
            }
            else if(product.isApproved()==3) {
                userProductStatus.setVisibility(View.VISIBLE);
                userProductStatus.setText("Description Incomplete");
                AppUtils.disableView(itemView,context);
                itemView.setOnClickListener(this);

                // Code 3 hides the icon instead of showing it in red.
                enableDisableIcon.setVisibility(View.GONE);
            }
            else if(product.isApproved()==4) {
                userProductStatus.setVisibility(View.VISIBLE);
                userProductStatus.setText("Pending user approval");
                AppUtils.disableView(itemView,context);
                itemView.setOnClickListener(this);

                enableDisableIcon.setVisibility(View.VISIBLE);
                enableDisableIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_radio_button_red));
            }
            else if(product.getDisableDatesList()!=null && !product.getDisableDatesList().isEmpty()) {
                // Only the first disable-date range is shown, with each end formatted through
                // AppUtils.getDate and joined by " - ".
                DisableDates disableDates=product.getDisableDatesList().get(0);
                if(disableDates!=null) {
                    userProductStatus.setVisibility(View.VISIBLE);
                    String fromDate = disableDates.getFromDate();
                    String toDate = disableDates.getToDate();
                    userProductStatus.setText(AppUtils.getDate(fromDate) + " - " + AppUtils.getDate(toDate));

                    enableDisableIcon.setVisibility(View.VISIBLE);
                    enableDisableIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_radio_button_red));
                } else {
                    // A null first entry hides both the status and the icon, but the row is still
                    // disabled below.
                    userProductStatus.setVisibility(View.GONE);
                    enableDisableIcon.setVisibility(View.GONE);
                }
                // The row is disabled whether or not the first entry was null.
                AppUtils.disableView(itemView,context);
                itemView.setOnClickListener(this);
            }
            else {
                // Live is the only state that enables the row and shows the green icon.
                AppUtils.enableView(itemView,context);
                itemView.setOnClickListener(this);
                userProductStatus.setVisibility(View.VISIBLE);
                userProductStatus.setText("Live");

                enableDisableIcon.setVisibility(View.VISIBLE);
                enableDisableIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_radio_button_green));
            }

            // When the list is null or empty nothing is loaded, so the image view is cleared to
            // the placeholder colour.
            List<String> imagesList = product.getImagesList();

            if(imagesList!=null && !imagesList.isEmpty()){
                // Only the first image is loaded. The signature changes on every bind, so Glide's
                // cache key differs each time and a result cached under an earlier signature is
                // not reused.
                glide.load(imagesList.get(0))
                        .crossFade()
                        .centerCrop()
                        .signature( new StringSignature( String.valueOf(System.currentTimeMillis())))
                        .placeholder(R.color.color_placeholder_grey)
                        .error(R.color.color_placeholder_grey)
                        .into(userProductImage);
            } else {
                // Clearing the view cancels any pending Glide load into it, so an earlier request
                // cannot later overwrite the placeholder set on the next line.
                Glide.clear(userProductImage);
                userProductImage.setImageResource(R.color.color_placeholder_grey);
            }

        }
    }

    /**
     * This interface is implemented by the caller that owns the list, and it receives the product
     * of the row that was clicked.
     */
    public  interface ProductListAdapterListener{
        public void onListItemClicked(UserProduct product);
    }
}

/*
 * Shows a product's reviews as a simple, unpaged list. Every position gets a ReviewsViewHolder. It
 * fills in the review text, star rating and user name, recolors the rating bar so only filled
 * stars show, and loads a circular profile picture through the adapter's shared Glide
 * RequestManager.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;

import com.bumptech.glide.RequestManager;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.classes.CircleTransform;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetailsRatingObject;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class MutterflyProductReviewsAdapter extends BaseAdapter<ProductDetailsRatingObject, MutterflyProductReviewsAdapter.ReviewsViewHolder> {

    public RequestManager glide;

    public MutterflyProductReviewsAdapter(Context context, List<ProductDetailsRatingObject> dataList, RequestManager glide) {
        super(context, dataList);
        this.glide = glide;
    }

    @Override
    public ReviewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReviewsViewHolder(parent, R.layout.product_reviews_recyler_layout);
    }

    /**
     * Clicks cast the object and call the empty onItemClicked hook. Long clicks return
     * canLongClick, which is false by default.
     */
    public class ReviewsViewHolder extends BaseViewHolder {

        @BindView(R.id.review_text)
        public MfTextView reviewText;

        @BindView(R.id.review_rating_bar)
        public RatingBar ratingBar;

        @BindView(R.id.user_profile_image)
        public ImageView userProfileImage;

        @BindView(R.id.user_name)
        public MfTextView userName;

        public ReviewsViewHolder(ViewGroup container, int layoutId) {
            super(container, layoutId);
        }

        @Override
        public void bind(Object object, int position) {
            bindItem((ProductDetailsRatingObject) object);
        }

        @Override
        public boolean onItemLongClick(View view, Object o) {
            return canLongClick();
        }

        @Override
        public void onItemClick(View view, Object o) {
            ProductDetailsRatingObject object = (ProductDetailsRatingObject) o;
            onItemClicked();
        }

        public void bindItem(ProductDetailsRatingObject object) {
            reviewText.setText(object.getReview());
            ratingBar.setRating(object.getStars());
            userName.setText(object.getUserName());
            // The cast expects the rating bar's progress drawable to be layered. In the standard
            // layout, layer 0 is the background, layer 1 the secondary progress and layer 2 the
            // filled progress.
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            // Tinting layer 2 green and the other two transparent shows only the earned stars, in
            // green, with no outline for the rest. The filters are set again on every bind, so a
            // recycled row shows these colors too.
            stars.getDrawable(2).setColorFilter(ContextCompat.getColor(MutterflyProductReviewsAdapter.this.getContext(), R.color.color_green), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(0).setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(1).setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP);
            // The avatar is cropped to a circle. Its placeholder and error drawables come from two
            // separate calls to AppUtils.getRandomPlaceholderImage.
            glide.load(object.getProfilePic())
                    .transform(new CircleTransform(MutterflyProductReviewsAdapter.this.getContext()))
                    .placeholder(AppUtils.getRandomPlaceholderImage())
                    .error(AppUtils.getRandomPlaceholderImage())
                    .crossFade()
                    .into(userProfileImage);
        }

        public void onItemClicked() {

        }

        public boolean canLongClick() {
            return false;
        }
    }
}

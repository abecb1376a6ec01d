/*
 * Lists ratings and reviews as rows with a star rating, optional review text, a circular user
 * picture and the user's name. onCreateViewHolder inflates row_rating_review_layout. bind casts
 * the item to RatingReview and fills the row, loading the picture with the shared Glide request
 * manager and a circle transform built from the adapter's context. Clicks have no visible effect,
 * and long presses are not consumed.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.classes.CircleTransform;
import com.dallavel.mutterfly.data.network.model.offersmodel.RatingReview;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class RatingReviewAdapter extends BaseAdapter<RatingReview, RatingReviewAdapter.RatingReviewViewHolder> {


    /**
     * Request manager passed in by the caller and shared by all rows for user pictures.
     */
    public RequestManager glide;

    public RatingReviewAdapter(Context context, List<RatingReview> data, RequestManager requestManager) {
        super(context, data);
        glide = requestManager;
    }

    @Override
    public RatingReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RatingReviewViewHolder(parent, R.layout.row_rating_review_layout);
    }

    public class RatingReviewViewHolder extends BaseViewHolder {

        @BindView(R.id.user_image)
        public ImageView userImage;
        @BindView(R.id.review_description)
        public MfTextView reviewDescription;
        @BindView(R.id.rating_bar)
        public RatingBar ratingBar;
        @BindView(R.id.username)
        public MfTextView userName;

        public RatingReviewViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
            ButterKnife.bind(parent);
        }

        @Override
        public void bind(Object o, int position) {
            bindReview((RatingReview) o);
        }

        @Override
        public boolean onItemLongClick(View v, Object object) {

            return onItemLongClicked();
        }

        /**
         * The cast item is not used further, though a non-RatingReview object still throws here.
         * The click only calls the empty hook.
         */
        @Override
        public void onItemClick(View v, Object object) {
            RatingReview ratingReview = (RatingReview) object;
            onItemClicked();
        }

        public void onItemClicked() {

        }

        public boolean onItemLongClicked() {
            return false;
        }

        public void bindReview(RatingReview ratingReview) {
            // RatingBar takes a float, so the star count is cast before it is set.
            ratingBar.setRating((float) ratingReview.getStarsCount());
            // Null or empty review text hides the description so the row has no blank text area.
            // Non-empty text sets it visible again, which is needed because a reused row may have
            // been hidden.
            if (ratingReview.getReview() != null && !ratingReview.getReview().isEmpty()) {
                reviewDescription.setVisibility(View.VISIBLE);
                reviewDescription.setText(ratingReview.getReview());
            } else {
                reviewDescription.setVisibility(View.GONE);
            }

            // Crops the picture to a circle and cross-fades it in. A placeholder from
            // AppUtils.getRandomPlaceholderImage shows while it loads.
            glide.load(ratingReview.getUserImage())
                    .transform(new CircleTransform(RatingReviewAdapter.this.getContext()))
                    .crossFade()
                    .placeholder(AppUtils.getRandomPlaceholderImage())
                    .into(userImage);
            userName.setText(ratingReview.getUserName());

        }
    }
}

/*
 * Connects a review row's text, rating bar, profile image and name views to its holder and
 * releases them. The constructor finds each view by resource id under the root view, checks its
 * type and stores it on the holder. unbind nulls the four fields.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class MutterflyProductReviewsAdapter$ReviewsViewHolder_ViewBinding implements Unbinder {
  public MutterflyProductReviewsAdapter.ReviewsViewHolder target;

  @UiThread
  public MutterflyProductReviewsAdapter$ReviewsViewHolder_ViewBinding(
      MutterflyProductReviewsAdapter.ReviewsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.reviewText = Utils.findRequiredViewAsType(source, R.id.review_text, "field 'reviewText'", MfTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.review_rating_bar, "field 'ratingBar'", RatingBar.class);
    target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'userProfileImage'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutterflyProductReviewsAdapter.ReviewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so calling unbind again reaches the null check and throws
    // IllegalStateException.
    this.target = null;

    target.reviewText = null;
    target.ratingBar = null;
    target.userProfileImage = null;
    target.userName = null;
  }
}

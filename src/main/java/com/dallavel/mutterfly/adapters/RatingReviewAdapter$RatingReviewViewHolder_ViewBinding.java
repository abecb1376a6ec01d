/*
 * Finds the user image, rating bar, review text and user name views in a review row and assigns
 * them to the holder. unbind clears those four fields and the target. unbind must follow
 * construction and throws if called a second time.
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

public class RatingReviewAdapter$RatingReviewViewHolder_ViewBinding implements Unbinder {
  public RatingReviewAdapter.RatingReviewViewHolder target;

  @UiThread
  public RatingReviewAdapter$RatingReviewViewHolder_ViewBinding(
      RatingReviewAdapter.RatingReviewViewHolder target, View source) {
    this.target = target;

    // The ImageView and RatingBar are looked up by their own types. Any missing id or wrong type
    // throws, naming the field from the description.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.reviewDescription = Utils.findRequiredViewAsType(source, R.id.review_description, "field 'reviewDescription'", MfTextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.username, "field 'userName'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingReviewAdapter.RatingReviewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.ratingBar = null;
    target.reviewDescription = null;
    target.userName = null;
  }
}

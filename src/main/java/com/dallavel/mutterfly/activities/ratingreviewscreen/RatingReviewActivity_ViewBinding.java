package com.dallavel.mutterfly.activities.ratingreviewscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

/**
 * Binds RatingReviewActivity's fields to views in activity_rating_review and wires the five tags
 * and the submit button to their handlers; unbind reverses both. The fields named after an id hold
 * the views that got a click listener.
 */
public class RatingReviewActivity_ViewBinding implements Unbinder {
  public RatingReviewActivity target;

  public View viewTagQuality;

  public View viewTagDelivery;

  public View viewTagPackage;

  public View viewTagApp;

  public View viewTagOther;

  public View viewSubmitRating;

  @UiThread
  public RatingReviewActivity_ViewBinding(RatingReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingReviewActivity_ViewBinding(final RatingReviewActivity target, View source) {
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.experienceText = Utils.findRequiredViewAsType(source, R.id.expirience_text, "field 'experienceText'", MfTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.ratingQuestion = Utils.findRequiredViewAsType(source, R.id.rating_question, "field 'ratingQuestion'", MfTextView.class);
    target.tageContainerOne = Utils.findRequiredViewAsType(source, R.id.tags_container_one, "field 'tageContainerOne'", LinearLayout.class);
    target.tageContainerTwo = Utils.findRequiredViewAsType(source, R.id.tags_container_two, "field 'tageContainerTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tag_quality, "field 'tagQuality' and method 'onClickTagQuality'");
    target.tagQuality = Utils.castView(view, R.id.tag_quality, "field 'tagQuality'", MfTextView.class);
    viewTagQuality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTagQuality(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_delivery, "field 'tagDelivery' and method 'onClickTagDelivery'");
    target.tagDelivery = Utils.castView(view, R.id.tag_delivery, "field 'tagDelivery'", MfTextView.class);
    viewTagDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTagDelivery(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_package, "field 'tagPackaging' and method 'onClickTagPackage'");
    target.tagPackaging = Utils.castView(view, R.id.tag_package, "field 'tagPackaging'", MfTextView.class);
    viewTagPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTagPackage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_app, "field 'tagApp' and method 'onClickTagApp'");
    target.tagApp = Utils.castView(view, R.id.tag_app, "field 'tagApp'", MfTextView.class);
    viewTagApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTagApp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_other, "field 'tagOther' and method 'onClickTagOther'");
    target.tagOther = Utils.castView(view, R.id.tag_other, "field 'tagOther'", MfTextView.class);
    viewTagOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTagOther(p0);
      }
    });
    target.reviewEditText = Utils.findRequiredViewAsType(source, R.id.review_edit_text, "field 'reviewEditText'", MfEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_rating, "field 'submitRatingButton' and method 'onClickSubmitButton'");
    target.submitRatingButton = Utils.castView(view, R.id.submit_rating, "field 'submitRatingButton'", MfButton.class);
    viewSubmitRating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmitButton();
      }
    });
    target.ratingTitle = Utils.findRequiredViewAsType(source, R.id.rating_title, "field 'ratingTitle'", MfTextView.class);
    target.emojiImage = Utils.findRequiredViewAsType(source, R.id.rate_image, "field 'emojiImage'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.experienceText = null;
    target.ratingBar = null;
    target.ratingQuestion = null;
    target.tageContainerOne = null;
    target.tageContainerTwo = null;
    target.tagQuality = null;
    target.tagDelivery = null;
    target.tagPackaging = null;
    target.tagApp = null;
    target.tagOther = null;
    target.reviewEditText = null;
    target.submitRatingButton = null;
    target.ratingTitle = null;
    target.emojiImage = null;
    target.toolbar = null;

    viewTagQuality.setOnClickListener(null);
    viewTagQuality = null;
    viewTagDelivery.setOnClickListener(null);
    viewTagDelivery = null;
    viewTagPackage.setOnClickListener(null);
    viewTagPackage = null;
    viewTagApp.setOnClickListener(null);
    viewTagApp = null;
    viewTagOther.setOnClickListener(null);
    viewTagOther = null;
    viewSubmitRating.setOnClickListener(null);
    viewSubmitRating = null;
  }
}

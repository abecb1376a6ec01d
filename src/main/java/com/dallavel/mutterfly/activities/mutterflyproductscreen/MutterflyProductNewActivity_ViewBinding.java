/*
 * Connects the product screen's fields to views in its layout with Butterknife lookups, and wires
 * six clickable views to the screen's handler methods. The constructor finds each required view by
 * id and casts it to the field's type. It also keeps the clickable views in its own fields so
 * unbind can later remove their listeners. unbind undoes all of it: it clears every view field on
 * the screen and every listener, and it may run only once per binding.
 */
package com.dallavel.mutterfly.activities.mutterflyproductscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class MutterflyProductNewActivity_ViewBinding implements Unbinder {
  /**
   * The bound screen. unbind sets it to null, and that is how a second unbind call is detected.
   */
  public MutterflyProductNewActivity target;

  /**
   * These six fields keep the clickable views, including ones the screen has no field for, so
   * unbind can remove their listeners.
   */
  public View productDescriptionView;

  public View availabilityButtonView;

  public View confirmNextView;

  public View cancellationPolicyView;

  public View deliveryPolicyView;

  public View ratingBarLayoutView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookups fail.
   */
  @UiThread
  public MutterflyProductNewActivity_ViewBinding(MutterflyProductNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MutterflyProductNewActivity_ViewBinding(final MutterflyProductNewActivity target,
      View source) {
    // Each findRequired call throws IllegalStateException naming the field when the id is missing
    // from source, so a layout that drops one of these ids fails here at bind time.
    this.target = target;

    // Scratch variable, reused for each view that needs a click listener.
    View view;
    // Layout ids do not always match field names (includes_recylerview, divider_four), so these
    // calls are the only link between them.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.coordinatorMainLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_main_layout, "field 'coordinatorMainLayout'", CoordinatorLayout.class);
    target.bottomCard = Utils.findRequiredViewAsType(source, R.id.bottom_card, "field 'bottomCard'", CardView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.includesRecyclerview = Utils.findRequiredViewAsType(source, R.id.includes_recylerview, "field 'includesRecyclerview'", RecyclerView.class);
    target.userReviewsRecyclerview = Utils.findRequiredViewAsType(source, R.id.user_reviews_recyclerview, "field 'userReviewsRecyclerview'", RecyclerView.class);
    target.userImagesViewpager = Utils.findRequiredViewAsType(source, R.id.user_images_viewpager, "field 'userImagesViewpager'", ViewPager.class);
    target.productRatingBar = Utils.findRequiredViewAsType(source, R.id.product_rating_bar, "field 'productRatingBar'", RatingBar.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", MfTextView.class);
    target.dailyPrice = Utils.findRequiredViewAsType(source, R.id.daily_price, "field 'dailyPrice'", MfTextView.class);
    target.weeklyPrice = Utils.findRequiredViewAsType(source, R.id.weekly_price, "field 'weeklyPrice'", MfTextView.class);
    target.monthlyPrice = Utils.findRequiredViewAsType(source, R.id.monthly_price, "field 'monthlyPrice'", MfTextView.class);
    // A view that is both a field and a click target is looked up once, cast separately for the
    // field, kept for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.product_description, "field 'productDescription' and method 'onClickProductDescription'");
    target.productDescription = Utils.castView(view, R.id.product_description, "field 'productDescription'", MfTextView.class);
    productDescriptionView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickProductDescription();
      }
    });
    target.userReviewsText = Utils.findRequiredViewAsType(source, R.id.user_reviews_text, "field 'userReviewsText'", MfTextView.class);
    target.userImagestext = Utils.findRequiredViewAsType(source, R.id.user_images_text, "field 'userImagestext'", MfTextView.class);
    target.userImagesSubtitle = Utils.findRequiredViewAsType(source, R.id.user_images_subtitle, "field 'userImagesSubtitle'", MfTextView.class);
    target.ordersText = Utils.findRequiredViewAsType(source, R.id.orders_text, "field 'ordersText'", MfTextView.class);
    target.minPriceText = Utils.findRequiredViewAsType(source, R.id.min_price_text, "field 'minPriceText'", MfTextView.class);
    target.pricingText = Utils.findRequiredViewAsType(source, R.id.pricing_text, "field 'pricingText'", MfTextView.class);
    target.taxApplicableText = Utils.findRequiredViewAsType(source, R.id.tax_applicable_text, "field 'taxApplicableText'", MfTextView.class);
    // The dividers are plain View fields, so no cast is needed; the description string still names
    // the field in any error.
    target.userReviewDevider = Utils.findRequiredView(source, R.id.divider_four, "field 'userReviewDevider'");
    target.userImagesDivider = Utils.findRequiredView(source, R.id.divider_five, "field 'userImagesDivider'");
    target.tablelayoutDivider = Utils.findRequiredView(source, R.id.divider_eight, "field 'tablelayoutDivider'");
    target.pricingDivider = Utils.findRequiredView(source, R.id.divider_two, "field 'pricingDivider'");
    target.cancellationDivider = Utils.findRequiredView(source, R.id.divider_six, "field 'cancellationDivider'");
    target.addonsText = Utils.findRequiredViewAsType(source, R.id.addons_text, "field 'addonsText'", MfTextView.class);
    view = Utils.findRequiredView(source, R.id.check_availablity_button, "field 'availabilityButton' and method 'onClickCheckAvailablityButton'");
    target.availabilityButton = Utils.castView(view, R.id.check_availablity_button, "field 'availabilityButton'", MfTextView.class);
    availabilityButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCheckAvailablityButton();
      }
    });
    target.addonsSubtext = Utils.findRequiredViewAsType(source, R.id.addons_subtext, "field 'addonsSubtext'", MfTextView.class);
    target.productSpecsTitle = Utils.findRequiredViewAsType(source, R.id.product_specs_title, "field 'productSpecsTitle'", MfTextView.class);
    target.addonsRecyclerview = Utils.findRequiredViewAsType(source, R.id.addons_recyclerview, "field 'addonsRecyclerview'", RecyclerView.class);
    target.productSpecsLayout = Utils.findRequiredViewAsType(source, R.id.product_specs, "field 'productSpecsLayout'", TableLayout.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.subscriptionAvailability = Utils.findRequiredViewAsType(source, R.id.subscription_availability, "field 'subscriptionAvailability'", LinearLayout.class);
    // confirm_next, like the two policy texts and the rating bar layout below, is only a click
    // target with no field on the screen, so this binding holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.confirm_next, "method 'onClickBookPlanButton'");
    confirmNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBookPlanButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellation_policy_text, "method 'onClickCancellationPolicy'");
    cancellationPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancellationPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_policy_text, "method 'onClickDeliveryPolicy'");
    deliveryPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeliveryPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_bar_layout, "method 'onClickRatingBar'");
    ratingBarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRatingBar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target and nulls the field before clearing, so a second unbind throws instead of
    // working on a null screen.
    MutterflyProductNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the screen no longer holds any views; code that
    // reads these fields after unbinding gets null.
    target.mainLayout = null;
    target.collapsingToolbarLayout = null;
    target.coordinatorMainLayout = null;
    target.bottomCard = null;
    target.toolbar = null;
    target.includesRecyclerview = null;
    target.userReviewsRecyclerview = null;
    target.userImagesViewpager = null;
    target.productRatingBar = null;
    target.productImage = null;
    target.productName = null;
    target.dailyPrice = null;
    target.weeklyPrice = null;
    target.monthlyPrice = null;
    target.productDescription = null;
    target.userReviewsText = null;
    target.userImagestext = null;
    target.userImagesSubtitle = null;
    target.ordersText = null;
    target.minPriceText = null;
    target.pricingText = null;
    target.taxApplicableText = null;
    target.userReviewDevider = null;
    target.userImagesDivider = null;
    target.tablelayoutDivider = null;
    target.pricingDivider = null;
    target.cancellationDivider = null;
    target.addonsText = null;
    target.availabilityButton = null;
    target.addonsSubtext = null;
    target.productSpecsTitle = null;
    target.addonsRecyclerview = null;
    target.productSpecsLayout = null;
    target.shimmerFrameLayout = null;
    target.subscriptionAvailability = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // holding on to the screen. The constructor always sets these six fields, so none of them is
    // null here.
    productDescriptionView.setOnClickListener(null);
    productDescriptionView = null;
    availabilityButtonView.setOnClickListener(null);
    availabilityButtonView = null;
    confirmNextView.setOnClickListener(null);
    confirmNextView = null;
    cancellationPolicyView.setOnClickListener(null);
    cancellationPolicyView = null;
    deliveryPolicyView.setOnClickListener(null);
    deliveryPolicyView = null;
    ratingBarLayoutView.setOnClickListener(null);
    ratingBarLayoutView = null;
  }
}

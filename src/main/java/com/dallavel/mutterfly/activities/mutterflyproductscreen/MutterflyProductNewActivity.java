/*
 * Displays one product's detail screen. onCreate takes a product id from a deep-link URI, a
 * "productId" extra or a notification bundle, then asks the presenter to fetch the details. The
 * overridden view methods (setData, the shimmer toggles, the two dialogs and
 * launchRequestProductActivity) are the callbacks that the presenter, which is built with this
 * activity, can invoke. Two fields carry state between them. mfProductId drives every fetch.
 * productDetailsObject is assigned only in setData, so sharing, booking, expanding the description
 * and the reviews dialog all depend on setData having already run.
 */
package com.dallavel.mutterfly.activities.mutterflyproductscreen;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.requestproductscreen.RequestProductActivity;
import com.dallavel.mutterfly.activities.splashscreen.SplashActivity;
import com.dallavel.mutterfly.adapters.MutterflyProductIncludeAdapter;
import com.dallavel.mutterfly.adapters.MutterflyProductReviewsAdapter;
import com.dallavel.mutterfly.adapters.MutterflyProductUserImagesAdapter;
import com.dallavel.mutterfly.adapters.ProductDetailsAddonsAdapter;
import com.dallavel.mutterfly.adapters.RatingReviewAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.model.offersmodel.RatingReview;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetails;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetailsRatingObject;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductInterval;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductSpecs;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The presenter field comes from BaseActivity and is assigned at the start of onCreate.
 */
public class MutterflyProductNewActivity extends BaseActivity<MutterflyProductNewActivityPresenter> implements MutterflyProductNewActivityContract.MutterflyProductNewView {


    @BindView(R.id.product_image)
    public ImageView productImage;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.collapsingToolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.daily_price)
    public MfTextView dailyPrice;
    @BindView(R.id.weekly_price)
    public MfTextView weeklyPrice;
    @BindView(R.id.check_availablity_button)
    public MfTextView availabilityButton;
    @BindView(R.id.product_name)
    public MfTextView productName;
    @BindView(R.id.tax_applicable_text)
    public MfTextView taxApplicableText;
    @BindView(R.id.product_rating_bar)
    public RatingBar productRatingBar;
    @BindView(R.id.orders_text)
    public MfTextView ordersText;
    @BindView(R.id.pricing_text)
    public MfTextView pricingText;
    @BindView(R.id.product_specs)
    public TableLayout productSpecsLayout;
    @BindView(R.id.user_images_text)
    public MfTextView userImagestext;
    @BindView(R.id.user_images_subtitle)
    public MfTextView userImagesSubtitle;
    @BindView(R.id.user_images_viewpager)
    public ViewPager userImagesViewpager;
    @BindView(R.id.product_specs_title)
    public MfTextView productSpecsTitle;
    @BindView(R.id.coordinator_main_layout)
    public CoordinatorLayout coordinatorMainLayout;
    @BindView(R.id.bottom_card)
    public CardView bottomCard;
    @BindView(R.id.product_description)
    public MfTextView productDescription;
    @BindView(R.id.user_reviews_text)
    public MfTextView userReviewsText;
    @BindView(R.id.user_reviews_recyclerview)
    public RecyclerView userReviewsRecyclerview;
    @BindView(R.id.includes_recylerview)
    public RecyclerView includesRecyclerview;
    @BindView(R.id.monthly_price)
    public MfTextView monthlyPrice;
    @BindView(R.id.addons_text)
    public MfTextView addonsText;
    @BindView(R.id.addons_recyclerview)
    public RecyclerView addonsRecyclerview;
    @BindView(R.id.addons_subtext)
    public MfTextView addonsSubtext;
    @BindView(R.id.main_layout)
    public ConstraintLayout mainLayout;
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.subscription_availability)
    public LinearLayout subscriptionAvailability;
    @BindView(R.id.min_price_text)
    public MfTextView minPriceText;
    @BindView(R.id.divider_two)
    public View pricingDivider;
    @BindView(R.id.divider_four)
    public View userReviewDevider;
    @BindView(R.id.divider_five)
    public View userImagesDivider;
    @BindView(R.id.divider_six)
    public View cancellationDivider;
    @BindView(R.id.divider_eight)
    public View tablelayoutDivider;

    /**
     * Set by one of the three launch paths in onCreate, or replaced in onNewIntent. If it stays
     * null or empty, no fetch starts and the toolbar is never set up.
     */
    public String mfProductId;
    /**
     * Stays null until the presenter delivers details through setData. Click handlers and the
     * review dialog dereference it.
     */
    public ProductDetails productDetailsObject;
    /**
     * This id is given to the share item in onCreateOptionsMenu and matched again in
     * onOptionsItemSelected, next to android.R.id.home.
     */
    public static final int MENU_ITEM_SHARE = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the presenter is already set while
        // BaseActivity.onCreate runs.
        presenter = new MutterflyProductNewActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mutterfly_product_new);
        // Must follow setContentView, because binding looks up the @BindView ids in the inflated
        // layout. Before this call every bound field is null.
        ButterKnife.bind(this);

        // Deep-link launch: the URI's last path segment is mapped through the local products
        // database to a resource id. If the lookup throws, or returns null so getResourceId
        // throws, the catch sends the user to SplashActivity instead.
        if (getIntent().getData() != null) {
            try {
                String productPath = getIntent().getData().getLastPathSegment();
                mfProductId = presenter.getProductIdFromProductsDb(productPath).getResourceId();
                String uri = getIntent().getData().toString();

            } catch (Exception e) {
                e.printStackTrace();
                finishAndLaunchOtherActivity(SplashActivity.class);
            }
        } else if (getIntent().hasExtra("productId") && !getIntent().hasExtra("notification_id")) {
            // Plain launch: a "productId" extra without "notification_id" is taken as is, and no
            // notification reporting happens.
            mfProductId = getIntent().getStringExtra("productId");
        } else {
            // Launches with a "notification_id" extra are handled as notification opens: the
            // notification is reported as checked and an event is logged.
            Bundle bundle = getIntent().getExtras();
            // With no extras at all, mfProductId stays null and the guard below skips loading. A
            // bundle without "productId" also yields null from getString.
            if (bundle != null) {
                mfProductId = bundle.getString("productId");
                presenter.callNotificationCheckedApi(bundle.getString("notification_id"));
                AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.notification_mf_product_screen), null);
            }
        }
        // Analytics, toolbar setup, the details fetch and the rating-bar tint all run only when a
        // non-empty id was found.
        if (mfProductId != null && !mfProductId.isEmpty()) {
            logFbViewContentEvent();
            setupToolbar(toolbar, true, "");
            presenter.callGetProductDetailsApi(mfProductId);
            // The cast assumes the progress drawable is a LayerDrawable with at least three
            // layers. Layer 2 gets the rating colour, and layers 0 and 1 get a filter of colour 0.
            LayerDrawable stars = (LayerDrawable) productRatingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(ContextCompat.getColor(this, R.color.rating_bar_color), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(0).setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(1).setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void onNewIntent(Intent mIntent) {
        // Every new intent that has extras is handled as a notification open: the product is
        // re-fetched, notification_id is reported and the event is logged. getIntent() still
        // returns the original launch intent, so onBackPressed keeps routing by that intent.
        if (mIntent != null && mIntent.getExtras() != null) {
            mfProductId = mIntent.getExtras().getString("productId");
            presenter.callGetProductDetailsApi(mfProductId);
            presenter.callNotificationCheckedApi(mIntent.getExtras().getString("notification_id"));
            AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.notification_mf_product_screen), null);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Added at runtime with id MENU_ITEM_SHARE and always shown as an action icon. Returning
        // true makes the menu display.
        MenuItem mShare = menu.add(Menu.NONE, MENU_ITEM_SHARE, Menu.NONE, "Share");
        mShare.setIcon(R.drawable.ic_share_white);
        mShare.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;

    }

    @OnClick(2131361995)
    public void onClickBookPlanButton() {
        presenter.launchRequestProductActivity(true);
    }


    @Override
    public void launchRequestProductActivity(boolean isSubscription) {
        Intent mIntent = new Intent(this, RequestProductActivity.class);
        // Hands the whole details object to RequestProductActivity as a parcelable extra. It is
        // null if this runs before setData.
        mIntent.putExtra("parcelable_object", productDetailsObject);
        mIntent.putExtra("is_subscription", isSubscription);
        startActivity(mIntent);
    }

    private void logFbViewContentEvent() {
        // Logs a content-view event keyed by the current product id. It is called from onCreate
        // only after the id has been checked as non-empty.
        Bundle params = new Bundle();
        params.putString("fb_content_id", mfProductId);
        ((AppController) getApplication()).getDefaultFbLogger().logEvent("fb_mobile_content_view", params);


    }


    @Override
    public void onBackPressed() {
        // Back routing is based on the launch intent. A deep link finishes to HomeActivity. An
        // "integer" extra uses normal back navigation. Any other launch clears the activities and
        // starts HomeActivity.
        if (getIntent().getData() != null) {
            finishAndLaunchOtherActivity(HomeActivity.class);
        } else if (getIntent().hasExtra("integer")) {
            super.onBackPressed();
        } else {
            finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
        }
    }

    @Override
    public void setData(ProductDetails productDetailsObject) {
        // The object is stored first, so later handlers can use it even when the Glide context
        // check fails and none of the views below get filled.
        this.productDetailsObject = productDetailsObject;
        if (AppUtils.isValidContextForGlide(this)) {
            Glide.with(this).load(this.productDetailsObject.getHorizontalImageUrl())
                    .placeholder(R.color.color_placeholder_grey)
                    .error(R.color.color_placeholder_grey)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .crossFade()
                    .into(productImage);

            // The bottom card is made visible here rather than in hideShimmerLayout, so it appears
            // only once details have arrived.
            bottomCard.setVisibility(View.VISIBLE);
            createProductSpecsTable(this.productDetailsObject.getProductSpecs());
            productName.setText(this.productDetailsObject.getProductName());
            collapsingToolbarLayout.setTitle(this.productDetailsObject.getProductName());
            productRatingBar.setRating((float) this.productDetailsObject.getAverageRating());

            // Turns the raw order count into a display figure. For example, 150 becomes 1000, 20
            // becomes 200 (×10), 60 becomes 600, and any count of 5 or less becomes 50. With 20
            // the text reads "(200+ Orders)".
            int orderCount = this.productDetailsObject.getOrderCount();
            if (orderCount >= 100) {
                orderCount = 1000;
            } else if (orderCount > 5) {
                orderCount = orderCount * 10;
            } else {
                orderCount = 50;
            }
            ordersText.setText("(" + orderCount + "+ Orders)");

            if (productDetailsObject.getDescription() != null) {
                // Descriptions over 100 characters are cut to 100 and followed by "... (read
                // more)". The span colours the last 11 characters, which is exactly "(read more)".
                // A 250-character description gives 115 characters of text with green on 104–115.
                // Tapping restores the full text.
                if (productDetailsObject.getDescription().length() > 100) {
                    String text = productDetailsObject.getDescription().substring(0, 100) + "... (read more)";
                    Spannable spannable = new SpannableString(text);
                    spannable.setSpan(new ForegroundColorSpan(
                                    ContextCompat.getColor(this, R.color.color_green)), text.length() - 11,
                            text.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    productDescription.setText(spannable, TextView.BufferType.SPANNABLE);

                } else {
                    productDescription.setText(productDetailsObject.getDescription());
                }
            }
            // The price layout is chosen by the subtype string: "Single", "Subscription", or
            // anything else, which is treated as regular rental.
            String subType = productDetailsObject.getSubType().getType();
            if (subType.equals("Single")) {
                monthlyPrice.setVisibility(View.GONE);
                // The cast requires weeklyPrice's parent to be a ConstraintLayout. Once monthly is
                // hidden, weekly becomes the last price and gets an end margin.
                ViewGroup.MarginLayoutParams p = (ConstraintLayout.LayoutParams)
                        weeklyPrice.getLayoutParams();
                p.setMarginEnd(16);
                weeklyPrice.setLayoutParams(p);
                // For a single product the button uses the singular plural form, and the weekly
                // slot shows the duration followed by its unit instead of a price.
                availabilityButton.setText(this.getResources().getQuantityString(R.plurals.quantity_date, 1));
                dailyPrice.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(productDetailsObject.getDisplayPrice().getDailyPrice()));
                weeklyPrice.setText(AppUtils.getStringFromDouble(productDetailsObject.getSubType().getDuration()) + " " + productDetailsObject.getSubType().getUnit());
            } else if (subType.equals("Subscription")) {
                // Subscriptions hide every per-period price, the availability button, the tax text
                // and two dividers, and show the subscription block instead.
                pricingText.setVisibility(View.GONE);
                availabilityButton.setVisibility(View.GONE);
                subscriptionAvailability.setVisibility(View.VISIBLE);
                weeklyPrice.setVisibility(View.GONE);
                monthlyPrice.setVisibility(View.GONE);
                dailyPrice.setVisibility(View.GONE);
                taxApplicableText.setVisibility(View.GONE);
                pricingDivider.setVisibility(View.GONE);
                cancellationDivider.setVisibility(View.GONE);
                if (this.productDetailsObject.getIntervals() != null && this.productDetailsObject.getIntervals().size() > 0) {
                    // The minimum price is taken from the last interval in the list. For 3
                    // intervals, index is 3 and get(2) is used. intValue drops the fraction, so
                    // 499.9 is shown as 499, followed by " / " and the period type.
                    int index = this.productDetailsObject.getIntervals().size();
                    ProductInterval productInterval;
                    productInterval = this.productDetailsObject.getIntervals().get(index - 1);
                    minPriceText.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(productInterval.getPrice().intValue()) + " / " + productInterval.getPeriodType());
                }

            } else {
                // Regular rental uses the plural form for quantity 2. If getDisplayPrice is null,
                // the three price views keep their layout text.
                availabilityButton.setText(this.getResources().getQuantityString(R.plurals.quantity_date, 2));
                if (productDetailsObject.getDisplayPrice() != null) {
                    dailyPrice.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(productDetailsObject.getDisplayPrice().getDailyPrice()) + " /Day");
                    weeklyPrice.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(productDetailsObject.getDisplayPrice().getWeeklyPrice()) + " /Week");
                    monthlyPrice.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(productDetailsObject.getDisplayPrice().getMonthlyPrice()) + " /Month");
                }
            }


            // The includes grid has 3 columns. There is no else branch, so an empty list leaves
            // this section as the layout defines it.
            if (productDetailsObject.getWhatsIncluded() != null && !productDetailsObject.getWhatsIncluded().isEmpty()) {
                includesRecyclerview.setHasFixedSize(true);
                includesRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
                includesRecyclerview.setAdapter(new MutterflyProductIncludeAdapter(this, productDetailsObject.getWhatsIncluded(), Glide.with(this)));
            }


            if (productDetailsObject.getRatingObjectList() != null && !productDetailsObject.getRatingObjectList().isEmpty()) {

                // Only ratings that carry non-empty review text reach the adapter. The visibility
                // decision uses the unfiltered list, so a list of ratings without any text still
                // shows an empty review row.
                List<ProductDetailsRatingObject> ratingReviewList = new ArrayList<>();
                for (ProductDetailsRatingObject obj : productDetailsObject.getRatingObjectList()) {
                    if (obj.getReview() != null && !obj.getReview().isEmpty()) {
                        ratingReviewList.add(obj);
                    }
                }
                userReviewsRecyclerview.setHasFixedSize(true);
                userReviewsRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                userReviewsRecyclerview.setAdapter(new MutterflyProductReviewsAdapter(this, ratingReviewList, Glide.with(this)));
            } else {
                userReviewsRecyclerview.setVisibility(View.GONE);
                userReviewsText.setVisibility(View.GONE);
                userReviewDevider.setVisibility(View.GONE);
            }
            if (productDetailsObject.getUserExperienceImages() != null && !productDetailsObject.getUserExperienceImages().isEmpty()) {
                // Converts 16dp to pixels for the current display. Side padding with clipToPadding
                // off lets the neighbouring pages show at the edges, and the page margin uses the
                // same gap.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
                        .getDisplayMetrics());
                userImagesViewpager.setPadding(padding, 0, padding, 0);
                userImagesViewpager.setClipToPadding(false);
                userImagesViewpager.setPageMargin(padding);
                userImagesViewpager.setAdapter(new MutterflyProductUserImagesAdapter(this, productDetailsObject.getUserExperienceImages(), Glide.with(this)));
            } else {
                userImagesViewpager.setVisibility(View.GONE);
                userImagestext.setVisibility(View.GONE);
                userImagesSubtitle.setVisibility(View.GONE);
                userImagesDivider.setVisibility(View.GONE);
            }
            // Add-ons scroll horizontally. When there are none, the heading, subtext and list are
            // all hidden.
            if (productDetailsObject.getAddons() != null && !productDetailsObject.getAddons().isEmpty()) {
                addonsRecyclerview.setHasFixedSize(true);
                addonsRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                addonsRecyclerview.setAdapter(new ProductDetailsAddonsAdapter(this, productDetailsObject.getAddons(), Glide.with(this)));

            } else {
                addonsText.setVisibility(View.GONE);
                addonsSubtext.setVisibility(View.GONE);
                addonsRecyclerview.setVisibility(View.GONE);

            }
            // Logged last, after the views are filled. It reads getChargePerDay and
            // getProductCatAndSubcat, so those must be non-null here.
            logProductViewCleverTapEvent();
        }
    }

    private void logProductViewCleverTapEvent() {


        // Property keys come from string resources, and the values are read straight from the
        // stored details object.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(getString(R.string.clevertap_property_product_name), productDetailsObject.getProductName());
        properties.put(getString(R.string.clevertap_property_product_price), productDetailsObject.getChargePerDay().getDailyPrice());
        properties.put(getString(R.string.clevertap_property_product_url), productDetailsObject.getProductCatAndSubcat().getUrl());
        properties.put(getString(R.string.clevertap_property_category_Name), productDetailsObject.getProductCatAndSubcat().getCategoryName());
        properties.put(getString(R.string.clevertap_property_subCategory_Name), productDetailsObject.getProductCatAndSubcat().getSubcategoryName());
        properties.put(getString(R.string.clevertap_property_product_url), productDetailsObject.getProductCatAndSubcat().getUrl());
        AppUtils.addEventsToCleverTap(this,((AppController)getApplicationContext()).getCleverTapInstance(), getString(R.string.clevertap_event_product_view), properties);
    }

    @Override
    public void showShimmerLayout() {
        // Hides the main content, the bottom card and the coordinator while loading, and shows the
        // animated placeholder.
        mainLayout.setVisibility(View.GONE);
        bottomCard.setVisibility(View.GONE);
        coordinatorMainLayout.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmerAnimation();
    }

    @Override
    public void hideShimmerLayout() {
        // Restores the coordinator and main layout but not bottomCard, which only setData makes
        // visible again.
        shimmerFrameLayout.stopShimmerAnimation();
        shimmerFrameLayout.setVisibility(View.GONE);
        coordinatorMainLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up button goes through onBackPressed, so it follows the same
            // launch-based routing.
            case android.R.id.home:
                onBackPressed();
                return true;
            case MENU_ITEM_SHARE:
                // The presenter builds the link from productDetailsObject. Any exception,
                // including one from a null object before details load, ends up as a toast-style
                // message instead of a crash.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String shareUrl = presenter.generateSharableLink(productDetailsObject);

                    intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                    startActivity(Intent.createChooser(intent, "Share using?"));
                } catch (Exception e) {
                    showMessage("Something went wrong while sharing.");
                }
                return true;
        }
        // Items not handled above return false, so the system can process them elsewhere.
        return false;
    }

    @OnClick(R.id.check_availablity_button)
    public void onClickCheckAvailablityButton() {
        // Asks for the non-subscription (rental) flow. It shares the presenter callback with the
        // book-plan click.
        presenter.launchRequestProductActivity(false);
    }

    @OnClick(R.id.product_description)
    public void onClickProductDescription() {
        // Replaces the truncated coloured text with the full description. Nothing restores the
        // truncated form afterwards.
        productDescription.setText(productDetailsObject.getDescription());
    }

    @Override
    public void showPolicyDialog(boolean isPolicy, String heading, String content) {
        // Builds a new bottom-up dialog on every call, so repeated taps create separate dialogs.
        final Dialog dialog = new Dialog(this, R.style.SlideUpDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_up_dialog);
        // Policy content, meaning the delivery text, is parsed as HTML and shown without a
        // heading. Other content, meaning cancellation, shows the heading and plain text.
        if (isPolicy) {
            dialog.findViewById(R.id.dialog_heading).setVisibility(View.GONE);
            ((MfTextView) dialog.findViewById(R.id.dialog_content)).setText(Html.fromHtml(content));
        } else {
            ((MfTextView) dialog.findViewById(R.id.dialog_heading)).setText(heading);
            ((MfTextView) dialog.findViewById(R.id.dialog_content)).setText(content);
        }
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        final TextView callus = (MfTextView) dialog.findViewById(R.id.callus);
        // API 24 and later use the flags overload of Html.fromHtml. Older versions use the
        // single-argument form. Both render the "Call us" part in the font colour.
        if (Build.VERSION.SDK_INT >= 24) {
            callus.setText(Html.fromHtml(getString(R.string.query) + " <font color=\"#00988B\"> Call us </font> ", Html.FROM_HTML_MODE_LEGACY));
        } else {
            callus.setText(Html.fromHtml(getString(R.string.query) + " <font color=\"#00988B\"> Call us </font> "));
        }
        callus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the call is delegated to the presenter, with this activity passed as
                // the context.
                presenter.lauchCallusIntent(MutterflyProductNewActivity.this);

            }
        });
        dialog.show();

    }

    @OnClick(R.id.cancellation_policy_text)
    public void onClickCancellationPolicy() {
        // Cancellation policy opens in non-HTML mode with its heading shown.
        presenter.requestPolicyDialog(false, getString(R.string.cancellation_policy), getString(R.string.cancellation_policy_content));
    }

    @OnClick(R.id.delivery_policy_text)
    public void onClickDeliveryPolicy() {
        // Delivery policy opens in HTML mode, so its heading is hidden.
        presenter.requestPolicyDialog(true, getString(R.string.delivery_policy), getString(R.string.delivery_content));

    }

    /**
     * Builds the specs table row by row in code. If there are no specs, the title, table and
     * divider are all hidden and nothing is added.
     */
    private void createProductSpecsTable(List <ProductSpecs > productSpecsList) {

        if (productSpecsList == null || productSpecsList.size() == 0) {
            tablelayoutDivider.setVisibility(View.GONE);
            productSpecsLayout.setVisibility(View.GONE);
            productSpecsTitle.setVisibility(View.GONE);
            return;
        }

        // These numbers are passed directly to setPadding and setMinimumHeight, so they are
        // pixels, not dp.
        int paddingLeft = 16, paddingTop = 8, paddingBottom = 8, minRowHeight = 60;
        for (int row = 0; row < productSpecsList.size(); row++) {

            ProductSpecs productSpecs = productSpecsList.get(row);

            TableRow tr = new TableRow(this);
            tr.setMinimumHeight(minRowHeight);


            // Exactly two cells per row: the spec key, then its value.
            for (int col = 0; col < 2; col++) {
                MfTextView tv = new MfTextView(this);
                tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                // These params are replaced by the TableRow params passed to addView below.
                tv.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                TableRow.LayoutParams params;

                if (col == 0) {
                    tv.setTextAppearance(this, R.style.MfWidgetStyleDemiBold);
                    tv.setPadding(paddingLeft, 0, paddingLeft, 0);
                    tv.setBackground(getResources().getDrawable(R.drawable.title_row_bg));
                    // The key cell has weight 0.5 and the value cell weight 1, so the key takes
                    // about a third of the row width.
                    params = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 0.5f);
                    tv.setText(productSpecs.getKey());
                } else {
                    tv.setTextAppearance(this, R.style.MfWidgetStyle);
                    tv.setPadding(paddingLeft, paddingTop, paddingLeft, paddingBottom);
                    tv.setLineSpacing(4, 1);
                    tv.setBackground(getResources().getDrawable(R.drawable.des_row_bg));
                    params = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1f);
                    tv.setText(productSpecs.getValue());
                }


                tr.addView(tv, params);
            }
            View lineView = new View(this);
            lineView.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            lineView.setBackgroundColor(getResources().getColor(R.color.color_dark_grey));
            // the first row also gets a separator line above it
            if (row == 0) {
                // The first row gets a separator above it and a new one below. Later rows only get
                // one below. Three specs produce 7 children: line, row, line, row, line, row,
                // line.
                productSpecsLayout.addView(lineView);
                lineView = new View(this);
                lineView.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                lineView.setBackgroundColor(getResources().getColor(R.color.color_dark_grey));
            }
            productSpecsLayout.addView(tr);
            productSpecsLayout.addView(lineView);
        }
    }

    @Override
    public void showRatingReviewRecyclerDialog(List<RatingReview> ratingReviewList) {
        final Dialog dialog = new Dialog(this, R.style.SlideUpDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_up_rating_review_dialog);
        MfTextView heading = (MfTextView) dialog.findViewById(R.id.dialog_heading);
        // Uses "Reviews for <name>" and falls back to "Reviews" when the name is null or empty.
        // productDetailsObject itself must already be set.
        heading.setText(productDetailsObject.getProductName() != null && !productDetailsObject.getProductName().isEmpty() ? "Reviews for " + productDetailsObject.getProductName() : "Reviews");
        RecyclerView mRecyclerView = (RecyclerView) dialog.findViewById(R.id.rating_review_recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Lists the full review set passed in by the presenter, vertically, in a separate adapter
        // from the inline reviews row.
        mRecyclerView.setAdapter(new RatingReviewAdapter(this, ratingReviewList, Glide.with(this)));
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.rating_bar_layout)
    public void onClickRatingBar() {
        // Fetches every rating and review for the current id. The presenter can then open
        // showRatingReviewRecyclerDialog with the result.
        presenter.getAllRatingReviewApi(mfProductId);

    }
}

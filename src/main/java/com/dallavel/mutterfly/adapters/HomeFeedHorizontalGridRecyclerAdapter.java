/*
 * Renders home-feed FeedProductObject items in one of four row layouts and opens a screen when a
 * row is tapped. The adapter picks one layout for all of its rows: getItemViewType maps the type
 * string given to the constructor to a TYPE_ constant, and onCreateViewHolder inflates the
 * matching layout and holder. Each holder extends MainViewHolder, which casts the untyped model
 * from BaseViewHolder's bind and click callbacks to FeedProductObject and forwards it to bindItem
 * and onViewClick. Taps on rows that allow user interaction go to performClick, which chooses a
 * destination activity from the item's fields.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.RequestManager;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.eventpreviewscreen.EventPreviewActivity;
import com.dallavel.mutterfly.activities.experiencelistscreen.ExperienceListActivity;
import com.dallavel.mutterfly.activities.experiencescreen.ExperienceActivity;
import com.dallavel.mutterfly.activities.mutterflyproductscreen.MutterflyProductNewActivity;
import com.dallavel.mutterfly.activities.productsearchscreen.ProductSearchActivity;
import com.dallavel.mutterfly.activities.webviewscreen.WebViewActivity;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.model.feedmodel.FeedEvent;
import com.dallavel.mutterfly.data.network.model.feedmodel.FeedProductObject;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class HomeFeedHorizontalGridRecyclerAdapter extends BaseAdapter<FeedProductObject, HomeFeedHorizontalGridRecyclerAdapter.MainViewHolder> {


    /**
     * Because these are final ints with constant values, they are constant expressions that
     * onCreateViewHolder can use as case labels; they start at 1 and differ from the 0 to 3 index
     * used inside getItemViewType.
     */
    public final int TYPE_CATEGORY = 1;
    public final int TYPE_HORIZONTAL = 2;
    public final int TYPE_GRID_SMALL = 3;
    public final int TYPE_GRID_BIG = 4;
    public RequestManager glide;
    /**
     * Read by getItemViewType at every position; the recognised values are "category",
     * "horizontal", "grid_small" and "grid_big", matched case-sensitively.
     */
    public String type;

    public HomeFeedHorizontalGridRecyclerAdapter(Context context, List<FeedProductObject> mData, RequestManager glide, String type) {
        super(context, mData);
        this.glide = glide;
        this.type = type;
    }

    // The view type is the same for every item and follows the adapter's design type.
    @Override
    public int getItemViewType(int position) {
        // type must not be null, because switching on a null String throws a NullPointerException.
        String type = this.type;
        // An unrecognised string such as "Grid_Small" leaves value at -1, and the second switch
        // then falls to its default of TYPE_HORIZONTAL.
        int value = -1;
        switch (type) {
            case "category":
                value = 0;
                break;
            case "horizontal":
                value = 1;
                break;
            case "grid_small":
                value = 2;
                break;
            case "grid_big":
                value = 3;
                break;
        }

        // For example, "grid_small" gives value 2, which returns TYPE_GRID_SMALL, whose value is
        // 3.
        switch (value) {
            case 0:
                return TYPE_CATEGORY;
            case 1:
                return TYPE_HORIZONTAL;
            case 2:
                return TYPE_GRID_SMALL;
            case 3:
                return TYPE_GRID_BIG;
            default:
                return TYPE_HORIZONTAL;
        }
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HORIZONTAL:
                return new HorizontalViewHolder(parent, R.layout.feed_horizontal_layout);
            case TYPE_CATEGORY:
                return new CategoryViewHolder(parent, R.layout.feed_category_layout);
            case TYPE_GRID_SMALL:
                return new GridSmallViewHolder(parent, R.layout.feed_grid_small_layout);
            case TYPE_GRID_BIG:
                return new GridBigViewHolder(parent, R.layout.feed_grid_big_layout);

        }
        // Reached only for a viewType other than the four constants, which getItemViewType never
        // returns.
        return null;
    }

    /**
     * Common base for the four row holders, which override bindItem and onViewClick instead of the
     * untyped callbacks.
     */
    public class MainViewHolder extends BaseViewHolder {

        public MainViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void bind(Object model, int position) {
            // The cast throws a ClassCastException if the model is not a FeedProductObject.
            bindItem((FeedProductObject) model, position);
        }

        public void bindItem(FeedProductObject model, int position) {
        }

        @Override
        public void onItemClick(View view, Object model) {
            onViewClick(view, (FeedProductObject) model);
        }

        public void onViewClick(View view, FeedProductObject model) {
        }

        /**
         * No holder here overrides this, so onItemLongClick returns false for every row.
         */
        public boolean canLongClick() {
            return false;
        }

        @Override
        public boolean onItemLongClick(View view, Object model) {
            return canLongClick();

        }
    }

    public class HorizontalViewHolder extends MainViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.name)
        public MfTextView name;
        @BindView(R.id.price)
        public MfTextView price;

        public HorizontalViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void bindItem(FeedProductObject model, int position) {
            loadImage(image, model.getImage());
            name.setText(model.getName());
            // The price row is visible only for a nonzero startingAt, e.g. 499 becomes "Starting
            // at", the rs_sysmbol string and " 499"; both branches set visibility so a recycled
            // holder does not keep the previous item's state.
            if (model.getStartingAt() != 0) {
                price.setVisibility(View.VISIBLE);
                price.setText("Starting at " + getContext().getString(R.string.rs_sysmbol) + " " + model.getStartingAt());
            } else {
                price.setVisibility(View.GONE);
            }

        }

        @Override
        public void onViewClick(View view, FeedProductObject model) {
            // Rows whose item disallows user interaction are made non-clickable on the first tap
            // instead of navigating.
            if (model.isUserInteraction()) {
                performClick(model);
            } else {
                view.setClickable(false);
            }
        }

    }

    public class CategoryViewHolder extends MainViewHolder {
        @BindView(R.id.category_image)
        public ImageView categoryImage;
        @BindView(R.id.category_title)
        public MfTextView categoryTitle;

        public CategoryViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void bindItem(FeedProductObject model, int position) {
            loadImage(categoryImage, model.getImage());
            categoryTitle.setText(model.getName());
        }

        @Override
        public void onViewClick(View view, FeedProductObject model) {
            if (model.isUserInteraction()) {
                performClick(model);
            } else {
                view.setClickable(false);
            }
        }
    }

    public class GridSmallViewHolder extends MainViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.name)
        public MfTextView name;
        @BindView(R.id.price)
        public MfTextView price;

        public GridSmallViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void bindItem(FeedProductObject model, int position) {
            loadImage(image, model.getImage());
            name.setText(model.getName());
            if (model.getStartingAt() != 0) {
                price.setVisibility(View.VISIBLE);
                price.setText("Starting at " + getContext().getString(R.string.rs_sysmbol) + " " + model.getStartingAt());
            } else {
                price.setVisibility(View.GONE);
            }
        }

        @Override
        public void onViewClick(View view, FeedProductObject model) {
            if (model.isUserInteraction()) {
                performClick(model);
            } else {
                view.setClickable(false);
            }
        }
    }

    public class GridBigViewHolder extends MainViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.name)
        public MfTextView name;
        @BindView(R.id.price)
        public MfTextView price;

        public GridBigViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void bindItem(FeedProductObject model, int position) {
            loadImage(image, model.getImage());
            // Only this holder hides the name when it is null; the other holders set the text
            // without this check.
            if (model.getName() != null) {
                name.setVisibility(View.VISIBLE);
                name.setText(model.getName());
            } else {
                name.setVisibility(View.GONE);
            }
            if (model.getStartingAt() != 0) {
                price.setVisibility(View.VISIBLE);
                price.setText("Starting at " + getContext().getString(R.string.rs_sysmbol) + " " + model.getStartingAt());
            } else {
                price.setVisibility(View.GONE);
            }
        }

        @Override
        public void onViewClick(View view, FeedProductObject model) {
            if (model.isUserInteraction()) {
                performClick(model);
            } else {
                view.setClickable(false);
            }
        }
    }

    /**
     * All four holders load images through this helper, so they share AppUtils.loadImage with the
     * adapter's context.
     */
    private void loadImage(ImageView imageView, String dataSrc) {
        AppUtils.loadImage(getContext(), imageView, dataSrc);
    }


    /**
     * The checks run in a fixed order and the first match wins: a non-empty url opens the web view
     * even if type is "experience", then type "experience", then redirectTo "Categories" or
     * "Event" (both ignoring case), and anything else opens the product screen.
     */
    private void performClick(FeedProductObject feedObject) {
        if (feedObject.getUrl() != null && !feedObject.getUrl().isEmpty()) {
            redirectToWebViewScreen(feedObject.getUrl());
        } else if (feedObject.getType() != null && feedObject.getType().equalsIgnoreCase("experience")) {
            redirectToExperiences(feedObject);
        } else if (feedObject.getRedirectTo() != null && feedObject.getRedirectTo().equalsIgnoreCase("Categories")) {
            redirectToCategories(feedObject, false);
        } else if (feedObject.getRedirectTo() != null && feedObject.getRedirectTo().equalsIgnoreCase("Event")) {
            redirectToEventScreen(feedObject.getFeedEvent());
        } else {
            redirectToMutterflyProduct(feedObject);
        }
    }

    /**
     * The event goes under the "parcelable_object" key, which the receiving activity has to read
     * under the same name.
     */
    private void redirectToEventScreen(FeedEvent feedEvent) {
        Intent intent = new Intent(getContext(), EventPreviewActivity.class);
        intent.putExtra("parcelable_object", feedEvent);
        getContext().startActivity(intent);

    }

    private void redirectToExperiences(FeedProductObject feedObject) {
        Intent intent = null;
        // A non-empty resourceId opens that single experience; a null or empty one opens the
        // experience list.
        if (feedObject.getResourceId() != null && !feedObject.getResourceId().isEmpty()) {
            intent = new Intent(getContext(), ExperienceActivity.class);
            intent.putExtra("experienceId", feedObject.getResourceId());
        } else {
            intent = new Intent(getContext(), ExperienceListActivity.class);
        }
        getContext().startActivity(intent);
    }

    private void redirectToMutterflyProduct(FeedProductObject feedObject) {
        Intent intent = new Intent(getContext(), MutterflyProductNewActivity.class);
        // The resourceId is passed without a check, so it may be null when the item has none.
        intent.putExtra("productId", feedObject.getResourceId());
        intent.putExtra("integer", 1);
        getContext().startActivity(intent);
    }

    private void redirectToCategories(FeedProductObject feedObject, boolean isSubCategory) {
        // Logs an event through AppUtils.addEventToFb whose name is the home_feed string followed
        // by the item name; the cast requires the application object to be an AppController.
        AppUtils.addEventToFb(((AppController) getContext().getApplicationContext()).getDefaultFbLogger(), getContext().getString(R.string.home_feed) + feedObject.getName(), null);
        Intent intent = new Intent(getContext(), ProductSearchActivity.class);
        intent.putExtra("category", feedObject.getCategoryName());

        // performClick always passes false, so this adapter never adds the subcategory and res_id
        // extras.
        if (isSubCategory) {
            intent.putExtra("subcategory", feedObject.getSubCategoryName());
            intent.putExtra("res_id", feedObject.getResourceId());
        }

        getContext().startActivity(intent);

    }


    private void redirectToWebViewScreen(String webViewLink) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // The receiving WebViewActivity has to read the link under the same "webview_link" key.
        intent.putExtra("webview_link", webViewLink);
        getContext().startActivity(intent);
    }


}

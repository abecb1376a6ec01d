/*
 * Supplies the pages of a feed pager row, one per FeedProductObject, and turns a tap on a page
 * into the start of another screen. instantiateItem inflates a small or big page layout, depending
 * on the row type string fixed at construction, loads its images and adds the view to the
 * container. destroyItem removes that view, and isViewFromObject matches by identity because the
 * page view itself is the key. A tap goes to performClick, which tests the product's fields in a
 * fixed order and starts the first matching destination with an Intent and its extras.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.eventpreviewscreen.EventPreviewActivity;
import com.dallavel.mutterfly.activities.experiencelistscreen.ExperienceListActivity;
import com.dallavel.mutterfly.activities.experiencescreen.ExperienceActivity;
import com.dallavel.mutterfly.activities.invitescreen.InviteActivity;
import com.dallavel.mutterfly.activities.mutterflyproductscreen.MutterflyProductNewActivity;
import com.dallavel.mutterfly.activities.productsearchscreen.ProductSearchActivity;
import com.dallavel.mutterfly.activities.webviewscreen.WebViewActivity;
import com.dallavel.mutterfly.classes.CircleTransform;
import com.dallavel.mutterfly.data.network.model.feedmodel.FeedEvent;
import com.dallavel.mutterfly.data.network.model.feedmodel.FeedProductObject;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class HomeFeedNewViewpagerAdapter extends PagerAdapter {

    public Context context;
    public List<FeedProductObject> feedProductObjectList;
    public String type;
    public RequestManager glide;

    public HomeFeedNewViewpagerAdapter(Context context, List<FeedProductObject> feedProductObjects,
                                       String type, RequestManager requestManager) {
        this.context = context;
        feedProductObjectList = feedProductObjects;
        this.type = type;
        glide = requestManager;
    }

    /**
     * Plain images go through the shared app helper, while the circular user pictures below use
     * the row's RequestManager.
     */
    private void loadImage(ImageView imageView, String endPoint) {
        AppUtils.loadImage(context, imageView, endPoint);
    }

    /**
     * endPoint is appended to a fixed base address, so it is expected to be a relative image path.
     * The image is cropped to a circle, cross-faded in, and shows a random placeholder until it
     * has loaded.
     */
    private void loadCircularImage(ImageView imageView, String endPoint) {
        glide.load("https://feed-images.example/Upload/feed_images/" + endPoint)
                .transform(new CircleTransform(context)).crossFade()
                .placeholder(AppUtils.getRandomPlaceholderImage()).into(imageView);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view;
        LayoutInflater inflater;
        ImageView imageView;

        FeedProductObject feedProductObject = feedProductObjectList.get(position);

        // Only viewpager_small gets the overlay layout; every other type, including banner and
        // viewpager_big, uses the big layout with just the image.
        if (type.equals("viewpager_small")) {
            inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.feed_viewpager_small, container, false);
            // Inflated with attachToRoot false and then added by hand, since a PagerAdapter must
            // add its page to the container itself; destroyItem undoes this.
            container.addView(view);

            ImageView userImage;
            TextView userName;
            imageView = view.findViewById(R.id.image);
            View gradientView = view.findViewById(R.id.gradient_view);
            userImage = view.findViewById(R.id.user_image);
            userName = (MfTextView) view.findViewById(R.id.user_name);

            loadImage(imageView, feedProductObject.getImage());

            // The user overlay (name, circular picture and gradient) appears only when both name
            // and picture are non-empty; one without the other hides all three.
            if (feedProductObject.getUserName() != null && !feedProductObject.getUserName().isEmpty()
                    && feedProductObject.getUserImage() != null && !feedProductObject.getUserImage().isEmpty()) {
                userName.setVisibility(View.VISIBLE);
                userImage.setVisibility(View.VISIBLE);
                gradientView.setVisibility(View.VISIBLE);

                loadCircularImage(userImage, feedProductObject.getUserImage());

                userName.setText(feedProductObject.getUserName());
            } else {
                userName.setVisibility(View.GONE);
                userImage.setVisibility(View.GONE);
                gradientView.setVisibility(View.GONE);

            }
        } else {
            inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.feed_viewpager_big, container, false);
            container.addView(view);

            imageView = view.findViewById(R.id.image);
            loadImage(imageView, feedProductObject.getImage());
        }

        // Pages without user interaction are made non-clickable, so tapping them starts nothing.
        if (feedProductObject.isUserInteraction()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    performClick(feedProductObject);
                }
            });
        } else {
            view.setClickable(false);
        }

        return view;
    }

    @Override
    public int getCount() {
        return feedProductObjectList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public float getPageWidth(int position) {
        // Each small page takes 80% of the pager width, so part of the next page shows; other
        // types use the default full width.
        if (type.equals("viewpager_small"))
            return 0.8f;
        return super.getPageWidth(position);
    }


    /**
     * Checked in order, and the first match wins. A non-empty URL beats everything, then an
     * experience type, then the ReferAndEarn category, then a redirect to Categories or to Event,
     * each compared ignoring case; anything else opens the product screen. For example, an item
     * with both a URL and type experience opens the web view.
     */
    private void performClick(FeedProductObject feedProductObject) {
        if (feedProductObject.getUrl() != null && !feedProductObject.getUrl().isEmpty()) {
            redirectToWebViewScreen(feedProductObject.getUrl());
        } else if (feedProductObject.getType() != null && feedProductObject.getType().equalsIgnoreCase("experience")) {
            redirectToExperiences(feedProductObject);
        } else if (feedProductObject.getCategoryName() != null && feedProductObject.getCategoryName().equalsIgnoreCase("ReferAndEarn")) {
            redirectToReferAndEarn();
        } else if (feedProductObject.getRedirectTo() != null && feedProductObject.getRedirectTo().equalsIgnoreCase("Categories")) {
            redirectToCategories(feedProductObject);
        } else if (feedProductObject.getRedirectTo() != null && feedProductObject.getRedirectTo().equalsIgnoreCase("Event")) {
            redirectToEventScreen(feedProductObject.getFeedEvent());
        } else {
            redirectToMutterflyProduct(feedProductObject);
        }
    }

    private void redirectToCategories(FeedProductObject feedProductObject) {
        Intent intent = new Intent(context, ProductSearchActivity.class);
        // Category, subcategory and resource id are put in even when null; the search screen
        // receives them under these keys.
        intent.putExtra("category", feedProductObject.getCategoryName());
        intent.putExtra("subcategory", feedProductObject.getSubCategoryName());
        intent.putExtra("res_id", feedProductObject.getResourceId());
        context.startActivity(intent);
    }

    private void redirectToEventScreen(FeedEvent feedEvent) {
        Intent intent = new Intent(context, EventPreviewActivity.class);
        // The event is handed over whole under the parcelable_object key.
        intent.putExtra("parcelable_object", feedEvent);
        context.startActivity(intent);
    }

    private void redirectToExperiences(FeedProductObject feedProductObject) {
        Intent intent;
        // With a resource id, the single experience opens by that id; without one, the list of
        // experiences opens instead.
        if (feedProductObject.getResourceId() != null && !feedProductObject.getResourceId().isEmpty()) {
            intent = new Intent(context, ExperienceActivity.class);
            intent.putExtra("experienceId", feedProductObject.getResourceId());
        } else {
            intent = new Intent(context, ExperienceListActivity.class);
        }
        context.startActivity(intent);
    }

    private void redirectToWebViewScreen(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("webview_link", url);
        context.startActivity(intent);
    }

    private void redirectToMutterflyProduct(FeedProductObject feedProductObject) {
        Intent intent = new Intent(context, MutterflyProductNewActivity.class);
        intent.putExtra("productId", feedProductObject.getResourceId());
        intent.putExtra("integer", 1);
        context.startActivity(intent);
    }

    private void redirectToReferAndEarn() {
        Intent intent = new Intent(context, InviteActivity.class);
        intent.putExtra("integer", 1);
        context.startActivity(intent);
    }

}

/*
 * Shows the home feed list, a loading shimmer and an optional card for an order passed in through
 * the launching intent. onAttach requires the host to implement HomeFeedListener, and onCreateView
 * then asks that host to fetch the feed before filling the order card. The public
 * setHomeFeedRecyclerView, showShimmerLayout and hideShimmerLayout let a caller fill the list and
 * switch between the loading and content views. readFeedFromJson feeds the same list from a
 * bundled asset file. The card's view button opens the order details screen and hides the card
 * shortly after.
 */
package com.dallavel.mutterfly.fragments.homefragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.orderconfirmscreen.OrderConfirmedNewActivity;
import com.dallavel.mutterfly.adapters.HomeFeedNewMainAdapter;
import com.dallavel.mutterfly.data.network.model.feedmodel.FeedModel;
import com.dallavel.mutterfly.data.network.model.feedmodel.FeedObject;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Order;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.io.InputStream;
import java.util.List;

public class HomeFeedNewFragment extends Fragment {
    @BindView(R.id.home_feed_main_recyclerview)
    public RecyclerView feedMainRecyclerview;
    @BindView(R.id.order_info_layout)
    public CardView orderInfoLayout;
    @BindView(R.id.order_info_subtitle)
    public MfTextView orderInfoSubtitle;
    @BindView(R.id.main_layout)
    public ConstraintLayout mainLayout;
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Set in onAttach, which runs before onCreateView, so callHomeFeed finds it during view
     * creation.
     */
    public HomeFeedListener homeFeedListener;
    /**
     * Order from the intent's "parcelable_object" extra; when it is null, the card stays hidden
     * and the view button only hides it.
     */
    public Order currentOrder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_feed_new, container, false);
        ButterKnife.bind(this, view);
        initFragment();
        return view;
    }

    private void initFragment() {
        // The feed request goes out before the order card is filled; the views are already bound
        // by this point.
        callHomeFeed();
        currentOrder = getActivity().getIntent().getParcelableExtra("parcelable_object");
        if (currentOrder != null && currentOrder.getOrderDates() != null) {
            // The subtitle format depends on the sub-type: "Single" shows the from date only,
            // "Subscription" shows a from–to range, and any other or missing sub-type shows the
            // range without years.
            if (currentOrder.getOrderSubType() != null && currentOrder.getOrderSubType().getType().equalsIgnoreCase("Single")) {
                orderInfoSubtitle.setText(currentOrder.getProductName() + " (" + AppUtils.getDate(currentOrder.getOrderDates().getFromDate()) + ")");
            } else if (currentOrder.getOrderSubType() != null && currentOrder.getOrderSubType().getType().equalsIgnoreCase("Subscription")) {
                orderInfoSubtitle.setText(currentOrder.getProductName() + " (" + AppUtils.getDate(currentOrder.getOrderDates().getFromDate()) + " - " + AppUtils.getDate(currentOrder.getOrderDates().getToDate()) + ")");
            } else {
                orderInfoSubtitle.setText(currentOrder.getProductName() + " (" + AppUtils.getDatewithoutyear(currentOrder.getOrderDates().getFromDate()) + " - " + AppUtils.getDatewithoutyear(currentOrder.getOrderDates().getToDate()) + ")");
            }
            orderInfoLayout.setVisibility(View.VISIBLE);
        } else {
            orderInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeFeedListener) {
            this.homeFeedListener = (HomeFeedListener) context;
        } else {
            // Fails at attach time when the host cannot receive the feed request.
            throw new RuntimeException(context + " must implement HomeFeedListener");
        }
    }

    private void callHomeFeed() {
        if (homeFeedListener != null) {
            homeFeedListener.onHomeFeedApiCall();
        }
    }

    public void setHomeFeedRecyclerView(List<FeedObject> feedObjectList) {
        // Each call sets a new layout manager and a new adapter, replacing any list shown before.
        feedMainRecyclerview.setHasFixedSize(true);
        feedMainRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Glide.with(this) ties the adapter's image loads to this fragment's lifecycle.
        feedMainRecyclerview.setAdapter(new HomeFeedNewMainAdapter(getContext(), feedObjectList, Glide.with(this)));
    }

    public void readFeedFromJson() {
        Gson gson = new Gson();
        FeedModel feedModel = gson.fromJson(readJsonFromAssets(), FeedModel.class);
        List<FeedObject> feedObjectList = feedModel.getFeedObjectList();
        setHomeFeedRecyclerView(feedObjectList);
    }

    private String readJsonFromAssets() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("feed_json.json");
            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8; any exception leaves json null.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }

    @OnClick(R.id.view_button)
    public void OnClickViewButton() {
        // Opens the order screen with the order id, a subscription flag only for "Subscription"
        // orders, and an "integer" extra of 1.
        if (currentOrder != null) {
            Intent orderIntent = new Intent(getContext(), OrderConfirmedNewActivity.class);
            orderIntent.putExtra("order_id", currentOrder.getOrderId());
            if (currentOrder.getOrderSubType() != null && currentOrder.getOrderSubType().getType().equalsIgnoreCase("Subscription")) {
                orderIntent.putExtra("is_subscription", true);
            }
            orderIntent.putExtra("integer", 1);
            startActivity(orderIntent);
        }
        // Whether or not an order existed, the card is hidden 350 ms later through a Handler on
        // the click's thread, so it stays visible briefly while the next screen opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                orderInfoLayout.setVisibility(View.GONE);
            }
        }, 350);
    }

    public void showShimmerLayout() {
        // Swaps the content for the shimmer placeholder and starts its animation;
        // hideShimmerLayout reverses this, stopping the animation before hiding it.
        mainLayout.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmerAnimation();
    }

    public void hideShimmerLayout() {
        shimmerFrameLayout.stopShimmerAnimation();
        shimmerFrameLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the host activity; onHomeFeedApiCall is invoked on each view creation to
     * request the feed.
     */
    public interface HomeFeedListener {
        void onHomeFeedApiCall();
    }
}

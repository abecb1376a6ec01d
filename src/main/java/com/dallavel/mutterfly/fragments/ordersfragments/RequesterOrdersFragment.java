/*
 * Shows the orders of the requesting user in a RecyclerView, or an empty-state layout when the
 * host reports there are none. The host activity must implement RequesterOrdersListener and call
 * setRequesterOrderRecyclerView or setNoRequesterOrdersFoundLayout only after onCreateView has
 * bound the views. Row actions from OrdersAdapter are either handled here (extend dates, rating)
 * or forwarded to the host (deposit payment, order details). A rating round trip stores the tapped
 * row's position, starts RatingReviewActivity for a result, and writes the returned rating back
 * onto that row's rating bar.
 */
package com.dallavel.mutterfly.fragments.ordersfragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.extendedorderdatesscreen.ExtendedOrderDatesActivity;
import com.dallavel.mutterfly.activities.ratingreviewscreen.RatingReviewActivity;
import com.dallavel.mutterfly.adapters.OrdersAdapter;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Order;

import java.util.List;

public class RequesterOrdersFragment extends Fragment implements OrdersAdapter.OrdersAdapterListener {

    /**
     * Request code tying the rating activity launched in onRatingClicked to the result handled in
     * onActivityResult.
     */
    public static final int RATING_REQUEST_CODE = 100;
    @BindView(R.id.orders_recyclerview)
    public RecyclerView requesterOrderRecyclerView;
    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;
    @BindView(R.id.no_orders_layout)
    public LinearLayout noOrdersLayout;
    public Context context;
    public RequesterOrdersListener mListener;
    public boolean isViewSet = false;
    /**
     * Adapter position of the row whose rating was last tapped; onActivityResult reads it to find
     * the row to update, so it must be set before the rating screen opens.
     */
    public int position = 0;

    public RequesterOrdersFragment() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the rating request is handled; results for any other request code are ignored after
        // the superclass call.
        switch (requestCode) {
            case RATING_REQUEST_CODE:
                if (data != null) {
                    // If the returned intent lacks the extra, the rating becomes -1.
                    int dataRating = data.getIntExtra("result_intent_data", -1);
                    // Returns null when the row at that position is not currently laid out, for
                    // example after it has scrolled off screen, so the result is then dropped.
                    OrdersAdapter.OrderViewHolder holder = (OrdersAdapter.OrderViewHolder) requesterOrderRecyclerView.findViewHolderForLayoutPosition(position);
                    if (holder != null) {
                        holder.getRatingBar().setRating(dataRating);
                    }
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast during attach if the host cannot receive the forwarded callbacks, rather than
        // failing later on the first click.
        if (context instanceof RequesterOrdersListener) {
            mListener = (RequesterOrdersListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement RequesterOrdersListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_orders, container, false);
        ButterKnife.bind(this, rootView);
        context = getContext();
        return rootView;
    }

    /**
     * Builds a new adapter on each call, replacing any earlier list. context is captured in
     * onCreateView, so calling this before the view exists leaves the bound fields null.
     */
    public void setRequesterOrderRecyclerView(List<Order> requesterOrdersList) {
        RequestManager glideInstance = Glide.with(this);
        // Passes 1 as the adapter's last argument, where SharerOrdersFragment passes 0.
        OrdersAdapter ordersAdapter = new OrdersAdapter(context, requesterOrdersList, glideInstance, this, 1);
        requesterOrderRecyclerView.setHasFixedSize(true);
        requesterOrderRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        requesterOrderRecyclerView.setAdapter(ordersAdapter);
        isViewSet = true;

        // Undoes setNoRequesterOrdersFoundLayout when data arrives after the empty state has been
        // shown.
        if (noOrdersLayout.getVisibility() == View.VISIBLE) {
            noOrdersLayout.setVisibility(View.GONE);
            requesterOrderRecyclerView.setVisibility(View.VISIBLE);
        }

    }

    public void setNoRequesterOrdersFoundLayout() {
        requesterOrderRecyclerView.setVisibility(View.GONE);
        noOrdersLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExtendOrderButtonClicked(Order order, int adapterPosition) {
        Intent orderExtendIntent = new Intent(context, ExtendedOrderDatesActivity.class);
        orderExtendIntent.putExtra("parcelable_object", order);
        startActivity(orderExtendIntent);
    }

    @Override
    public void onPaySecurityDepositButtonClicked(Order order) {
        mListener.onPaySecurityDepositClicked(order);
    }

    @Override
    public void onRatingClicked(Order order, int adapterPosition) {
        // Stored before launching so onActivityResult can locate the same row when the rating
        // comes back.
        position = adapterPosition;
        Intent ratingIntent = new Intent(context, RatingReviewActivity.class);
        ratingIntent.putExtra("parcelable_object", order);
        startActivityForResult(ratingIntent, RATING_REQUEST_CODE);
    }

    @Override
    public void onMainViewClicked(Order order, int adapterPosition) {
        mListener.onOpenOrderdetailsScreen(order, adapterPosition);
    }

    public interface RequesterOrdersListener {
        void onPaySecurityDepositClicked(Order order);

        void onOpenOrderdetailsScreen(Order order, int adapterPosition);
    }
}

/*
 * Shows the orders of the sharing user in a RecyclerView, or the empty-state layout when the host
 * reports none. The host activity must implement SharerOrdersListener and fill the list through
 * setSharerOrderRecyclerView or setNoSharerOrdersFoundLayout after onCreateView. Of the adapter
 * callbacks, only a tap on a row's main view does anything: it is forwarded to the host.
 */
package com.dallavel.mutterfly.fragments.ordersfragments;

import android.content.Context;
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
import com.dallavel.mutterfly.adapters.OrdersAdapter;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Order;

import java.util.List;

public class SharerOrdersFragment extends Fragment implements OrdersAdapter.OrdersAdapterListener {

    @BindView(R.id.orders_recyclerview)
    public RecyclerView sharerOrderRecyclerView;
    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;
    @BindView(R.id.no_orders_layout)
    public LinearLayout noOrdersLayout;
    public Context context;
    public SharerOrdersListener mListener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws during attach if the host does not implement SharerOrdersListener, so mListener
        // is never null afterwards.
        if (context instanceof SharerOrdersListener) {
            mListener = (SharerOrdersListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement SharerOrdersListener");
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
     * Builds a new adapter on every call; the views and context are set in onCreateView, so this
     * must run after it.
     */
    public void setSharerOrderRecyclerView(List<Order> sharerOrdersList) {
        RequestManager glideInstance = Glide.with(this);
        // Passes 0 as the last argument, where the requester fragment passes 1.
        OrdersAdapter ordersAdapter = new OrdersAdapter(context, sharerOrdersList, glideInstance, this, 0);
        sharerOrderRecyclerView.setHasFixedSize(true);
        sharerOrderRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        sharerOrderRecyclerView.setAdapter(ordersAdapter);
        // Switches back from the empty state when a list arrives after
        // setNoSharerOrdersFoundLayout.
        if (noOrdersLayout.getVisibility() == View.VISIBLE) {
            noOrdersLayout.setVisibility(View.GONE);
            sharerOrderRecyclerView.setVisibility(View.VISIBLE);
        }

    }

    public void setNoSharerOrdersFoundLayout() {
        sharerOrderRecyclerView.setVisibility(View.GONE);
        noOrdersLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Extend, deposit and rating taps from the adapter are accepted and ignored in this fragment.
     */
    @Override
    public void onExtendOrderButtonClicked(Order order, int adapterPosition) {

    }

    @Override
    public void onPaySecurityDepositButtonClicked(Order order) {

    }

    @Override
    public void onRatingClicked(Order order, int adapterPosition) {

    }

    @Override
    public void onMainViewClicked(Order order, int adapterPosition) {
        // Forwards the tapped order and its position unchanged to the host.
        mListener.onOpenOrderdetailsScreen(order, adapterPosition);
    }

    public interface SharerOrdersListener {
        void onOpenOrderdetailsScreen(Order order, int adapterPosition);
    }
}

/*
 * Shows a dialog listing a subscription's payments, each row carrying an invoice button. The
 * payments travel as a parcelable list in the arguments, so they survive the dialog being
 * recreated; onCreateView reads them back and gives them to SubscriptionInvoicesAdapter, with this
 * dialog as its listener. A tapped row's id passes from the adapter to onInvoiceClicked and on to
 * the host activity, which onAttach has checked implements the listener interface.
 */
package com.dallavel.mutterfly.fragments.subscritionsinvoicedialogfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.adapters.SubscriptionInvoicesAdapter;
import com.dallavel.mutterfly.data.network.model.orderdetailmodel.PaymentsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the payments made on a subscription, one invoice button each. The host activity must
 * implement SubscriptionInvoicesFragmentListener; a tapped invoice's payment id goes to it.
 */
public class SubscriptionInvoicesDialog extends DialogFragment implements SubscriptionInvoicesAdapter.SubscriptionAdapterListener {

    public SubscriptionInvoicesFragmentListener mListener;

    @BindView(R.id.invoices_recyclerview)
    public RecyclerView invoicesRecyclerView;

    /**
     * The empty public constructor lets the framework recreate the dialog and then restore its
     * arguments.
     */
    public SubscriptionInvoicesDialog() {
    }

    /**
     * Use this instead of the constructor so the payments are in the arguments. The list is copied
     * into an ArrayList because putParcelableArrayList accepts only that type.
     */
    public static SubscriptionInvoicesDialog newInstance(List<PaymentsInfo> paymentsInfos) {
        SubscriptionInvoicesDialog subscriptionInvoicesDialog = new SubscriptionInvoicesDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("parcelable_object", new ArrayList<>(paymentsInfos));
        subscriptionInvoicesDialog.setArguments(bundle);
        return subscriptionInvoicesDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SubscriptionInvoicesFragmentListener) {
            mListener = (SubscriptionInvoicesFragmentListener) context;
        } else {
            // Failing at attach exposes a host without the interface at once, not later when a row
            // is tapped.
            throw new RuntimeException(context + " must implement SubscriptionInvoicesFragmentListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_subscription_invoices, container, false);
        ButterKnife.bind(this, view);
        List<PaymentsInfo> paymentsInfos = getArguments().getParcelableArrayList("parcelable_object");
        invoicesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        invoicesRecyclerView.setAdapter(new SubscriptionInvoicesAdapter(getContext(), paymentsInfos, this));
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached dialog holds no reference to its old activity; onInvoiceClicked
        // checks for null for this reason.
        mListener = null;
    }

    @Override
    public void onInvoiceClicked(String invoiceId) {
        if (mListener != null) {
            mListener.onSubscriptionInvoiceClicked(invoiceId);
        }
    }

    public interface SubscriptionInvoicesFragmentListener {
        void onSubscriptionInvoiceClicked(String paymentDisplayId);
    }
}

/*
 * Lists a subscription's payments, and each row shows its service period as "from - to" next to an
 * invoice button. bindPayment stores the row's PaymentsInfo in the holder, and the button handler
 * later reads that item's id and passes it to the adapter's listener. A row click calls an empty
 * hook, and a long click returns false.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.data.network.model.orderdetailmodel.PaymentsInfo;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class SubscriptionInvoicesAdapter extends BaseAdapter<PaymentsInfo, SubscriptionInvoicesAdapter.SubscriptionInvoicesViewHolder> {

    /**
     * This listener is called with the payment id of the row whose invoice button was pressed.
     */
    public SubscriptionAdapterListener subscriptionAdapterListener;

    public interface SubscriptionAdapterListener {
        public void onInvoiceClicked(String invoiceId);
    }

    public SubscriptionInvoicesAdapter(Context context, List<PaymentsInfo> data, SubscriptionAdapterListener subscriptionAdapterListener) {
        super(context, data);
        this.subscriptionAdapterListener = subscriptionAdapterListener;
    }

    @NonNull
    @Override
    public SubscriptionInvoicesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubscriptionInvoicesViewHolder(parent, R.layout.row_subscription_invoice);
    }

    public class SubscriptionInvoicesViewHolder extends BaseViewHolder {

        /**
         * This field holds the last item bound to this holder, and the click handler reads it, so
         * bind must have run before the button is pressed.
         */
        public PaymentsInfo paymentsInfo;
        @BindView(R.id.service_dates) public MfTextView serviceDates;

        public SubscriptionInvoicesViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bind(Object data, int position) {
            PaymentsInfo paymentInfo = (PaymentsInfo) data;

            bindPayment(paymentInfo);
        }

        public void bindPayment(PaymentsInfo paymentsInfo) {
            this.paymentsInfo = paymentsInfo;
            // Only the text before the first "T" goes to AppUtils.getDate, which drops any time
            // part of the timestamp, and a value without "T" is passed whole.
            String fromDate = AppUtils.getDate(paymentsInfo.getDate().getFromDate().split("T")[0]);
            String toDate = AppUtils.getDate(paymentsInfo.getDate().getToDate().split("T")[0]);
            serviceDates.setText( fromDate + " - " + toDate);
        }

        /**
         * The payment is read at click time, so the handler reports whichever payment this
         * recycled holder was bound to last.
         */
        @OnClick(R.id.invoice_button) public void onInvoiceButtonClicked() {
            subscriptionAdapterListener.onInvoiceClicked(paymentsInfo.getId());
        }

        public void onItemClicked() {
        }

        @Override
        public void onItemClick(View view, Object model) {
            PaymentsInfo paymentInfo = (PaymentsInfo) model;
            onItemClicked();
        }

        public boolean isLongClickEnabled() {
            return false;
        }

        @Override
        public boolean onItemLongClick(View view, Object model) {
            return isLongClickEnabled();
        }
    }
}

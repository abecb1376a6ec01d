/*
 * Lists a user's credit transactions page by page. A null entry in the data list is shown as a
 * loading row. Binding the last position sets isLoading and calls onLoad, and refreshAdapter
 * clears the flag again. Real entries go to MutterflyCreditsViewholder, which formats the date,
 * remark, signed amount and expiry of one CreditLogs record.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.data.network.model.referearnmodels.CreditLogs;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class MutterflyCreditsRecyclerAdapter extends BaseAdapter<CreditLogs, MutterflyCreditsRecyclerAdapter.MyViewHolder> {

    public OnCreditLogsAdapterListener mListener;
    public final int CREDITS_VIEW = 1;
    public final int LOADING_VIEW = 2;

    /**
     * True while a page request is outstanding. It is set in onBindViewHolder and reset by
     * refreshAdapter.
     */
    public boolean isLoading = false;

    public MutterflyCreditsRecyclerAdapter(Context context, List<CreditLogs> dataList, OnCreditLogsAdapterListener listener) {
        super(context, dataList);
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item marks the loading row shown while the next page is fetched.
        if (getData().get(position) == null)
            return LOADING_VIEW;
        else
            return CREDITS_VIEW;
    }

    public void refreshAdapter() {
        // Rebinds rows 0 through size minus 1, then clears isLoading so the next bind of the last
        // row may ask for another page.
        notifyItemRangeChanged(0, getData().size());
        isLoading = false;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {
        // Binding the last row asks the listener for the next page
        if (position >= getItemCount() - 1 && !isLoading && mListener != null) {
            // Set before onLoad so that further binds of the last row do not ask again until
            // refreshAdapter runs or the page fails.
            isLoading = true;
            mListener.onLoad();
        }
        // Loading rows have nothing to bind
        if (getItemViewType(position) == CREDITS_VIEW)
            super.onBindViewHolder(holder, position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case LOADING_VIEW:
                return new LoadingViewHolder(parent, R.layout.loading_recycler_layout);
            case CREDITS_VIEW:
                return new MutterflyCreditsViewholder(parent, R.layout.credit_transaction_layout);
            default:
                return null;
        }
    }

    /**
     * Base for both row kinds. bind casts to CreditLogs and calls bindItem, clicks call
     * onItemClicked, and long clicks return canLongClick, which is false by default. The hooks do
     * nothing unless overridden.
     */
    public class MyViewHolder extends BaseViewHolder {
        public MyViewHolder(ViewGroup container, int layoutId) {
            super(container, layoutId);
        }

        @Override
        public void bind(Object object, int position) {
            bindItem((CreditLogs) object, position);
        }

        @Override
        public boolean onItemLongClick(View view, Object o) {
            return canLongClick();
        }

        @Override
        public void onItemClick(View view, Object o) {
            CreditLogs logs = (CreditLogs) o;
            onItemClicked();
        }

        public void bindItem(CreditLogs logs, int position) {

        }

        public void onItemClicked() {

        }

        public boolean canLongClick() {
            return false;
        }
    }

    public class LoadingViewHolder extends MyViewHolder {
        public LoadingViewHolder(ViewGroup container, int layoutId) {
            super(container, layoutId);
        }
    }

    public class MutterflyCreditsViewholder extends MyViewHolder {

        @BindView(R.id.amount_text)
        public MfTextView amount;
        @BindView(R.id.date_text)
        public MfTextView date;
        @BindView(R.id.remarks_text)
        public MfTextView remarks;
        @BindView(R.id.expiry_text)
        public MfTextView expiry;

        public MutterflyCreditsViewholder(ViewGroup container, int layoutId) {
            super(container, layoutId);
        }

        @Override
        public void bindItem(CreditLogs logs, int position) {
            date.setText(AppUtils.getSimpleDate(logs.getDate(), "-"));
            remarks.setText(logs.getRemark());
            // The type check ignores case, so 'Credit' or 'CREDIT' is shown as a credit. Every
            // other value, including an empty one, is shown as a debit in the dark primary color.
            if (logs.getTransactionType().equalsIgnoreCase("credit")) {
                // For a credit of 50, the text is the currency symbol string, a space, then '50
                // (Cr)', drawn in green.
                amount.setText(MutterflyCreditsRecyclerAdapter.this.getContext().getString(R.string.rs_sysmbol) + " " + String.valueOf(logs.getAmount()) + " (Cr)");
                amount.setTextColor(ContextCompat.getColor(MutterflyCreditsRecyclerAdapter.this.getContext(), R.color.color_green));
            } else {
                amount.setText(MutterflyCreditsRecyclerAdapter.this.getContext().getString(R.string.rs_sysmbol) + " " + String.valueOf(logs.getAmount()) + " (Db)");
                amount.setTextColor(ContextCompat.getColor(MutterflyCreditsRecyclerAdapter.this.getContext(), R.color.color_primary_dark));
            }
            // A null or empty expiry date shows '---' instead of being passed to the date
            // formatter.
            if (logs.getExpiryDate() != null && !logs.getExpiryDate().isEmpty()) {
                expiry.setText(AppUtils.getSimpleDate(logs.getExpiryDate(), "-"));
            } else {
                expiry.setText("---");
            }
        }
    }

    /**
     * Only paging is reported to the host; credit rows have no click callback.
     */
    public interface OnCreditLogsAdapterListener {
        void onLoad();
    }
}

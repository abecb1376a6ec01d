/*
 * Shows a list of Stats rows, each with a product name and a total price prefixed by a currency
 * symbol string. BaseAdapter holds the data and calls the holder's bind for each item, and bind
 * casts the item and forwards it to bindStats. A click only calls an empty hook, and a long click
 * returns the value of isLongClickEnabled, which is false.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.data.network.model.statsmodel.Stats;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class StatsAdapter extends BaseAdapter<Stats, StatsAdapter.StatsViewHolder> {

    /**
     * This context is kept so the inner holder can resolve the currency string resource.
     */
    public Context mContext;

    public StatsAdapter(Context context, List<Stats> data) {
        super(context,data);
        mContext=context;
    }

    @Override
    public StatsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        return new StatsViewHolder(parent, R.layout.row_stats_layout);
    }

    public class StatsViewHolder extends BaseViewHolder{

        @BindView(R.id.product_name) public MfTextView productName;
        @BindView(R.id.product_total_price) public MfTextView productTotalPrice;

        public StatsViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
            ButterKnife.bind(parent);
        }

        @Override
        public void bind(Object data, int position) {
            Stats stats=(Stats)data;
            bindStats(stats);
        }

        public void onItemClicked(){}
        @Override
        public void onItemClick(View view, Object model) {
            Stats stats=(Stats) model;
            // The cast result goes unused, and onItemClicked is an empty hook.
            onItemClicked();
        }

        public boolean isLongClickEnabled(){
            return false;
        }

        @Override
        public boolean onItemLongClick(View view, Object model) {
            Stats stats=(Stats) model;
            return isLongClickEnabled();
        }

        public void bindStats(Stats stats){

          // A null item leaves the row showing whatever text it held before, because nothing
          // clears it here.
          if (stats!=null) {
              productName.setText(stats.getProductName());
              // The price is built as the symbol string, a space, and then the double formatted by
              // AppUtils.getStringFromDouble.
              productTotalPrice.setText(mContext.getString(R.string.rs_sysmbol)+" "+AppUtils.getStringFromDouble(stats.getTotalPrice()));
          }
        }

    }
}

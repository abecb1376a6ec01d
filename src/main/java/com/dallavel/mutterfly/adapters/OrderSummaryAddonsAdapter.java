/*
 * Lists an order's add-ons, one row per Addon holding its name and its price. BaseAdapter takes
 * the item list and calls bind on each holder, which casts the item to Addon and fills the two
 * bound text views. Clicks do nothing and long clicks are not consumed.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.Addon;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class OrderSummaryAddonsAdapter extends BaseAdapter<Addon, OrderSummaryAddonsAdapter.OrderSummaryAddonViewHolder> {
    public OrderSummaryAddonsAdapter(Context context, List<Addon> items) {
        super(context, items);
    }

    @Override
    public OrderSummaryAddonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderSummaryAddonViewHolder(parent, R.layout.order_summary_addon_layout);
    }

    public class OrderSummaryAddonViewHolder extends BaseViewHolder {
        @BindView(R.id.addon_name)
        public MfTextView addonName;
        @BindView(R.id.addon_price)
        public MfTextView addonPrice;

        public OrderSummaryAddonViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bind(Object item, int adapterPosition) {
            // The cast assumes this adapter was only given Addon items, as its generic type
            // requires.
            bindAddon((Addon) item);
        }

        @Override
        public void onItemClick(View view, Object item) {
            onItemClicked();
        }

        @Override
        public boolean onItemLongClick(View view, Object item) {
            return shouldConsumeLongClick();
        }

        /**
         * Intentionally empty; clicking an add-on row triggers no action.
         */
        public void onItemClicked() {

        }

        public boolean shouldConsumeLongClick() {
            return false;
        }

        public void bindAddon(Addon addon) {
            addonName.setText(addon.getAddonName());
            // The price reads as the rs_sysmbol string, a space, then the amount, taken from the
            // enclosing adapter's context.
            addonPrice.setText(OrderSummaryAddonsAdapter.this.getContext().getString(R.string.rs_sysmbol) + " " + addon.getAddonAmount());
        }
    }
}

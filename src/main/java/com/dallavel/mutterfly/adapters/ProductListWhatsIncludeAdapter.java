/*
 * Lists plain strings, one text row each from split_recycler_layout, and strips a leading
 * components label before display. bind casts its item to String and passes it to bindText. Clicks
 * do nothing, and long presses are left unconsumed.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class ProductListWhatsIncludeAdapter extends BaseAdapter<String, ProductListWhatsIncludeAdapter.ProductSplitViewHolder> {


    public ProductListWhatsIncludeAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public ProductSplitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductSplitViewHolder(parent, R.layout.split_recycler_layout);
    }

    public class ProductSplitViewHolder extends BaseViewHolder {

        @BindView(R.id.product_name)
        public MfTextView productName;

        public ProductSplitViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bind(Object o, int position) {
            bindText((String) o);
        }

        public void bindText(String text) {

            // The capitalised form is checked first. For example, "Components - Tent " becomes
            // "Tent" after the trim. Text that contains the word without the exact "Components - "
            // prefix passes through unchanged. A null item throws here.
            if (text.contains("Components")) {
                text = text.replace("Components - ", "");
            }else if (text.contains("components")) {
                text = text.replace("components - ", "");
            }
            // trim removes whitespace left around the text after the prefix is removed.
            productName.setText(text.trim());

        }

        @Override
        public boolean onItemLongClick(View v, Object object) {

            return onItemLongClicked();
        }

        @Override
        public void onItemClick(View v, Object object) {
            onItemClicked();
        }

        public void onItemClicked() {

        }

        public boolean onItemLongClicked() {
            return false;
        }

    }

}

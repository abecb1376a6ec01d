/*
 * Shows a list of filter values, each with a check image tinted in the primary color when that
 * value is in the filter model's value list. Clicking a row toggles the value in that list and
 * retints the row's image directly. It then tells the listener to show or hide a bullet, depending
 * on whether any value is still selected. Selections are written through the model passed to the
 * constructor, so the caller reads them back from that model.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.data.network.model.filtermodels.UserProductFilterModel;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class FilterValueAdapter extends BaseAdapter<Object, FilterValueAdapter.FilterValueViewHolder> {


    /**
     * Told after every row click whether the value list is empty or not.
     */
    public FilterValueAdapterListener valueAdapterListener;
    /**
     * bind treats a null model as "nothing selected"; onItemClick reads it without that check.
     */
    public UserProductFilterModel newProductFilterModel;

 public FilterValueAdapter(Context context, List<Object> objectList, UserProductFilterModel newProductFilterModel, FilterValueAdapterListener valueAdapterListener) {
        super(context, objectList);
        this.newProductFilterModel = newProductFilterModel;
        this.valueAdapterListener = valueAdapterListener;
    }

    @Override
    public FilterValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterValueViewHolder(parent, R.layout.filter_value_layout);
    }

    public class FilterValueViewHolder extends BaseViewHolder<Object> {

        @BindView(R.id.value_name_text)
        public MfTextView valueName;
        @BindView(R.id.check_image)
        public ImageView checkImage;

        public FilterValueViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bind(Object object, int position) {
            // Number values are shown as the int that AppUtils.toInt returns; any other object
            // uses its String.valueOf form.
            if (object instanceof Number) {
                valueName.setText(String.valueOf(AppUtils.toInt(object)));
            } else {
                valueName.setText(String.valueOf(object));
            }

            // Selection is decided by contains, that is by equals on the list elements. The tint
            // is cleared in the else branch because a reused holder may still carry the tint from
            // a previously bound, selected value.
            if (newProductFilterModel != null && newProductFilterModel.getValueObjectList().contains(object)) {
                checkImage.setColorFilter(ContextCompat.getColor(FilterValueAdapter.this.getContext(), R.color.color_primary), PorterDuff.Mode.SRC_IN);
            } else {
                checkImage.setColorFilter(null);
            }
        }

        @Override
        public void onItemClick(View view, Object object) {
            // Toggles the value: if it is present it is removed and the tint cleared, otherwise it
            // is added and tinted. Only this holder's image is updated; the adapter is not
            // notified.
            if (!newProductFilterModel.getValueObjectList().isEmpty() && newProductFilterModel.getValueObjectList().contains(object)) {
                newProductFilterModel.getValueObjectList().remove(object);
                checkImage.setColorFilter(null);
            } else {
                newProductFilterModel.getValueObjectList().add(object);
                checkImage.setColorFilter(ContextCompat.getColor(FilterValueAdapter.this.getContext(), R.color.color_primary), PorterDuff.Mode.SRC_IN);
            }

            // Runs after the toggle, so removing the last selected value calls hideBullet and
            // adding the first one calls showBullet.
            if (newProductFilterModel.getValueObjectList().isEmpty()) {
                FilterValueAdapter.this.valueAdapterListener.hideBullet();
            } else {
                FilterValueAdapter.this.valueAdapterListener.showBullet();
            }

        }

        /**
         * Returning false leaves long clicks unconsumed.
         */
        @Override
        public boolean onItemLongClick(View view, Object object) {
            return false;
        }
    }


    /**
     * Implemented by the screen that owns the adapter, so it can reflect whether any filter value
     * is selected.
     */
    public interface FilterValueAdapterListener {
        void showBullet();
        void hideBullet();
    }
}

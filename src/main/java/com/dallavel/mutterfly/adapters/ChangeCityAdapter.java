/*
 * Lists cities in a RecyclerView, with one city_layout row per city. Each holder fills its row in
 * bindCity. On a tap, onCityClicked either hands an enabled city to the listener given to the
 * adapter or shows a short toast. Every holder uses the adapter's context for resources and
 * toasts, and a row named "coming soon" is shown as text only and ignores taps.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.data.network.model.citymodels.City;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class ChangeCityAdapter extends BaseAdapter<City, ChangeCityAdapter.CityViewHolder> {
    /**
     * Called from onCityClicked, and only for enabled cities.
     */
    public CityAdapterListsner cityAdapterListsner;
    public Context mContext;

    public ChangeCityAdapter(Context context, List<City> items, CityAdapterListsner cityAdapterListsner) {
        super(context, items);
        this.cityAdapterListsner = cityAdapterListsner;
        this.mContext = context;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(parent, R.layout.city_layout);
    }

    public interface CityAdapterListsner {
        void onClickedCity(City city);
    }

    public class CityViewHolder extends BaseViewHolder {
        @BindView(R.id.city_image)
        public ImageView cityImage;

        @BindView(R.id.city_name)
        public MfTextView cityName;

        /**
         * Original padding of the name view, captured on first bind so that a recycled row can
         * undo the 8dp padding set for the "coming soon" row.
         */
        private int[] cityNamePadding;

        public CityViewHolder(ViewGroup itemView, @LayoutRes int layoutRes) {
            super(itemView, layoutRes);
        }

        @Override
        public void bind(Object item, int pos) {
            City city = (City) item;
            this.bindCity(city);
        }

        @Override
        public boolean onItemLongClick(View view, Object item) {
            return isLongClickEnabled();
        }

        @Override
        public void onItemClick(View view, Object item) {
            City city = (City) item;
            this.onCityClicked(city);
        }

        public boolean isLongClickEnabled() {
            return false;
        }

        /**
         * A city that is not enabled never reaches the listener; the user sees "Coming soon in
         * <name>" instead.
         */
        public void onCityClicked(City city) {
            if (city.isEnabled())
                cityAdapterListsner.onClickedCity(city);
            else
                Toast.makeText(mContext, "Coming soon in " + city.getName(), Toast.LENGTH_SHORT).show();
        }

        public void bindCity(City city) {
            // This is captured before any setPadding call on this holder, so it holds the layout's
            // own padding.
            if (cityNamePadding == null)
                cityNamePadding = new int[]{cityName.getPaddingLeft(), cityName.getPaddingTop(), cityName.getPaddingRight(), cityName.getPaddingBottom()};
            // The match ignores case, so "Coming Soon" also takes this branch.
            if (city.getName().equalsIgnoreCase("coming soon")) {

                // Converts 8dp to pixels for this screen; at a density of 2.0 it becomes 16
                // pixels.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
                cityImage.setVisibility(View.GONE);
                cityName.setText(city.getName());
                cityName.setPadding(padding, padding, padding, padding);

                AppUtils.disableView(itemView, mContext);

                // Removing the listener makes the row ignore taps. The else branch reattaches it
                // because holders are recycled between rows.
                itemView.setOnClickListener(null);


            } else {
                Glide.with(getContext())
                        .load(city.getImageUrl())
                        .into(cityImage);
                cityImage.setVisibility(View.VISIBLE);
                cityName.setText(city.getName());
                // Restores the saved padding, because this holder may have shown the "coming soon"
                // row before.
                cityName.setPadding(cityNamePadding[0], cityNamePadding[1], cityNamePadding[2], cityNamePadding[3]);

                AppUtils.enableView(itemView, mContext);
                itemView.setOnClickListener(this);

            }


        }


    }
}

/*
 * Lists coupons as rows showing code, title, minimum order amount and expiry date. A tapped coupon
 * is reported to the listener given to the constructor. bind casts the item to Coupon and fills
 * the row. onItemClick casts its object the same way and forwards it through notifyOfferClicked.
 * Long presses do nothing and are not consumed.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.data.network.model.promocodemodels.Coupon;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class PromoCodeOffersAdapter extends BaseAdapter<Coupon, PromoCodeOffersAdapter.PromoCodeOffersViewHolder> {

    /**
     * May be null; clicks are then dropped.
     */
    public OnPromocodeAdapterListener onPromocodeAdapterListener;

    public PromoCodeOffersAdapter(Context context, List<Coupon> data, OnPromocodeAdapterListener onPromocodeAdapterListener) {
        super(context, data);

        this.onPromocodeAdapterListener = onPromocodeAdapterListener;
    }

    @Override
    public PromoCodeOffersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PromoCodeOffersViewHolder(parent, R.layout.promocode_offers_layout);
    }

    public class PromoCodeOffersViewHolder extends BaseViewHolder {

        @BindView(R.id.promocode)
        public MfTextView promocode;
        @BindView(R.id.promocode_title)
        public MfTextView promocodeTitle;
        @BindView(R.id.min_order_value)
        public MfTextView minOrderValue;
        @BindView(R.id.valid_until_date)
        public MfTextView validUntilDate;

        public PromoCodeOffersViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bind(Object o, int position) {
            bindCoupon((Coupon) o);
        }


        public void notifyOfferClicked(Coupon coupon) {
            // The null check lets the adapter be built and used without a listener.
            if (null != onPromocodeAdapterListener) {
                onPromocodeAdapterListener.onPromocodeOfferClicked(coupon);
            }
        }


        public void bindCoupon(Coupon coupon) {
            promocode.setText(coupon.getCouponCode());
            promocodeTitle.setText(coupon.getCouponTitle());

            // Both the amount and the expiry date are set only when the coupon functionality
            // exists. Without it, these two views are left untouched by this bind.
            if (coupon.getCouponFunctionality() != null) {
                // Shows the rs_sysmbol string, a space, then the amount limit formatted by
                // AppUtils.getStringFromDouble.
                minOrderValue.setText(PromoCodeOffersAdapter.this.getContext().getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(coupon.getCouponFunctionality().getAmountLimit()));
            }
            if (coupon.getCouponFunctionality() != null) {
                validUntilDate.setText(AppUtils.getDate(coupon.getCouponExpiryDate()));
            }
        }

        @Override
        public boolean onItemLongClick(View v, Object object) {

            return onItemLongClicked();
        }

        @Override
        public void onItemClick(View v, Object object) {
            // Uses the item handed to the click and throws ClassCastException if it is not a
            // Coupon.
            Coupon coupon = (Coupon) object;
            notifyOfferClicked(coupon);
        }

        public boolean onItemLongClicked() {
            return false;
        }
    }

    /**
     * Receives the coupon whose row was tapped.
     */
    public interface OnPromocodeAdapterListener {
        void onPromocodeOfferClicked(Coupon coupon);
    }
}

/*
 * Lists a user's orders, binding each Order into a row with its name, rent, dates, rating area and
 * product image. OrderViewHolder.bind decides which of the extend-order and pay-deposit buttons to
 * show. For product orders it compares the start date with the day the adapter was built and, on
 * that same day, compares the current hour with the end of the booked time slot. Row, rating,
 * extend and deposit taps are forwarded to the optional OrdersAdapterListener.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Dates;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Order;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrdersAdapter extends BaseAdapter<Order, OrdersAdapter.OrderViewHolder> {

    /**
     * Today's date as yyyy-MM-dd, fixed when the adapter is built; the start date comparisons use
     * this value, while the hour used on the start day is read again on every bind.
     */
    public String currentDate;
    public Context mContext;
    public RequestManager glide;
    public OrdersAdapterListener ordersAdapterListener;
    /**
     * Not read in this adapter except to pass it unchanged to onMainViewClicked.
     */
    public int isSharer;


    public OrdersAdapter(Context context, List<Order> items, RequestManager glide, OrdersAdapterListener ordersAdapterListener, int isSharer) {
        super(context, items);
        this.glide = glide;
        this.mContext = context;
        this.ordersAdapterListener = ordersAdapterListener;
        this.isSharer = isSharer;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        this.currentDate = df.format(new Date().getTime());
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(parent, R.layout.row_order_layout);
    }


    public class OrderViewHolder extends BaseViewHolder {
        @BindView(R.id.resource_image)
        public ImageView productImage;
        @BindView(R.id.resource_name)
        public MfTextView productName;
        @BindView(R.id.date_text)
        public MfTextView toFromDate;
        @BindView(R.id.total_rent_text)
        public MfTextView totalRent;
        @BindView(R.id.rating_relative)
        public LinearLayout ratingLayout;
        @BindView(R.id.rating_bar)
        public RatingBar ratingBar;
        @BindView(R.id.divider)
        public View divider;
        @BindView(R.id.extend_order_button)
        public MfTextView extendOrderButton;
        @BindView(R.id.pay_security_deposit_button)
        public MfTextView paySecuritydeposit;

        public OrderViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
            ButterKnife.bind(parent);
        }

        @Override
        public void bind(Object item, int adapterPosition) {
            bindOrder((Order) item);
        }

        @Override
        public void onItemClick(View view, Object item) {
            notifyMainViewClicked((Order) item);
        }

        @Override
        public boolean onItemLongClick(View view, Object item) {
            return shouldConsumeLongClick();
        }

        public boolean shouldConsumeLongClick() {
            return false;
        }

        public RatingBar getRatingBar() {
            return ratingBar;
        }

        /**
         * The listener is optional; with none set, row taps are ignored.
         */
        public void notifyMainViewClicked(Order order) {
            if (ordersAdapterListener != null) {
                ordersAdapterListener.onMainViewClicked(order, isSharer);
            }
        }

        public void bindOrder(final Order order) {
            Dates orderDates = order.getOrderDates();
            productName.setText(order.getProductName());
            ratingBar.setRating(order.getRatingCount());
            // The extend button shows only for extended orders that are not of the Subscription
            // subtype; later branches restore this value wherever they do not hide the button.
            int visiBility = order.isExtendedOrder() ? View.VISIBLE : View.GONE;
            if (order.isExtendedOrder() && order.getOrderSubType() != null && order.getOrderSubType().getType().equalsIgnoreCase("Subscription")) {
                visiBility = View.GONE;
            }
            extendOrderButton.setVisibility(visiBility);
            // A Subscription with a non-zero interval charge shows that charge per unit, for
            // example 500 and unit month gives the rs_sysmbol string, then 500/month. A
            // Subscription with zero charge falls back to the total amount per unit, and any other
            // order shows only the total.
            if (order.getOrderSubType() != null && order.getOrderSubType().getType().equalsIgnoreCase("Subscription") && order.getIntervalCharge() != 0) {
                totalRent.setText(mContext.getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(order.getIntervalCharge()) + "/" + order.getOrderSubType().getUnit());
            } else {
                if (order.getOrderSubType() != null && order.getOrderSubType().getType().equalsIgnoreCase("Subscription")) {
                    totalRent.setText(mContext.getString(R.string.rs_sysmbol) + " " + order.getTotalAmount() + "/" + order.getOrderSubType().getUnit());
                } else {
                    totalRent.setText(mContext.getString(R.string.rs_sysmbol) + " " + order.getTotalAmount());
                }
            }
            if (orderDates == null) {
                toFromDate.setVisibility(View.GONE);
            } else {
                toFromDate.setVisibility(View.VISIBLE);
                // Experience orders show only the start date. The Single subtype check is
                // case-sensitive, unlike the Subscription checks, and adds the duration and unit.
                // All other orders show a from-to range.
                if (order.getOrderType() != null && order.getOrderType().equalsIgnoreCase("experience")) {
                    toFromDate.setText(AppUtils.getDate(orderDates.getFromDate()));
                } else if (order.getOrderSubType() != null && order.getOrderSubType().getType().equals("Single")) {
                    toFromDate.setText(AppUtils.getDate(orderDates.getFromDate()) + "  (" + AppUtils.getStringFromDouble(order.getOrderSubType().getDuration()) + " " + order.getOrderSubType().getUnit() + " )");
                } else {
                    toFromDate.setText(AppUtils.getDate(orderDates.getFromDate()) + " - " + AppUtils.getDate(orderDates.getToDate()));
                }
            }

            if (order.isEligibleForRating()) {
                divider.setVisibility(View.VISIBLE);
                ratingLayout.setVisibility(View.VISIBLE);
                ratingBar.setRating(order.getRatingCount());
            } else {
                // INVISIBLE keeps the divider's space in the row, while the rating layout is
                // removed with GONE.
                divider.setVisibility(View.INVISIBLE);
                ratingLayout.setVisibility(View.GONE);
            }

            // Decodes the image as an ARGB_8888 bitmap that fades in and keeps the source image in
            // the disk cache; a grey color fills the view while loading and on error.
            glide.load(order.getProductImage())
                    .asBitmap()
                    .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100))
                    .animate(android.R.anim.fade_in)
                    .placeholder(R.color.color_placeholder_grey)
                    .error(R.color.color_placeholder_grey)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(productImage);

            // Listeners are attached again on every bind because holders are reused, and
            // getAdapterPosition is read only when the click happens.
            ratingLayout.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (ordersAdapterListener != null) {
                                                        ordersAdapterListener.onRatingClicked(order, getAdapterPosition());
                                                    }
                                                }
                                            }
            );

            extendOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ordersAdapterListener != null) {
                        ordersAdapterListener.onExtendOrderButtonClicked(order, getAdapterPosition());
                    }
                }
            });

            // The deposit or extend decision runs only for dated product orders whose total and final
            // amounts are equal. Every other order gets no deposit button.
            if (order.getTotalAmount() == order.getFinalAmount() && "product".equalsIgnoreCase(order.getOrderType()) && orderDates != null) {

                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                    Date orderFromDate = format.parse(order.getOrderDates().getFromDate());
                    Date currentSystemDate = format.parse(currentDate);
                    Calendar cal = Calendar.getInstance();
                    int hour = cal.get(Calendar.HOUR_OF_DAY);
                    // An order starting after today hides the extend button and offers the
                    // security deposit payment.
                    if (currentSystemDate.before(orderFromDate)) {
                        extendOrderButton.setVisibility(View.GONE);
                        paySecuritydeposit.setText("Pay Deposit Online - " + OrdersAdapter.this.getContext().getString(R.string.rs_sysmbol) + " " + order.getSecurityDeposit());
                        paySecuritydeposit.setVisibility(View.VISIBLE);
                        paySecuritydeposit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ordersAdapterListener != null) {
                                    ordersAdapterListener.onPaySecurityDepositButtonClicked(order);
                                }
                            }
                        });
                    } else if (currentSystemDate.equals(orderFromDate)) {
                        // On the start day, an order with no time slot gets the same result as a
                        // past start date.
                        if (order.getTimeSlot() == null || order.getTimeSlot().isEmpty()) {
                            paySecuritydeposit.setVisibility(View.GONE);
                            extendOrderButton.setVisibility(visiBility);
                        } else {
                            // The slot's text after the first dash is its end time. For 10AM-2PM
                            // the end is 2PM, which parses as 2.
                            String time = order.getTimeSlot().split("-")[1];
                            Number num = NumberFormat.getInstance().parse(time);
                            int intHour = num.intValue();
                            // Converts to a 24-hour hour. 2PM becomes 14, 12PM stays 12 and 12AM
                            // becomes 24, so a slot ending at midnight stays open for the whole
                            // day.
                            if (time.contains("PM") && intHour != 12) {
                                intHour += 12;
                            } else if (time.contains("AM") && intHour == 12) {
                                intHour = 24;
                            }
                            // While the current hour is before the slot's end hour, the deposit
                            // can still be paid; from that hour on, the extend button returns
                            // instead.
                            if (hour < intHour) {
                                extendOrderButton.setVisibility(View.GONE);
                                paySecuritydeposit.setText("Pay Deposit Online - " + OrdersAdapter.this.getContext().getString(R.string.rs_sysmbol) + " " + order.getSecurityDeposit());
                                paySecuritydeposit.setVisibility(View.VISIBLE);
                                paySecuritydeposit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (ordersAdapterListener != null) {
                                            ordersAdapterListener.onPaySecurityDepositButtonClicked(order);
                                        }
                                    }
                                });
                            } else {
                                paySecuritydeposit.setVisibility(View.GONE);
                                extendOrderButton.setVisibility(visiBility);
                            }
                        }
                    } else {
                        paySecuritydeposit.setVisibility(View.GONE);
                        extendOrderButton.setVisibility(visiBility);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    paySecuritydeposit.setVisibility(View.GONE);
                    extendOrderButton.setVisibility(visiBility);
                }
            } else {
                // Each branch sets both buttons because a reused holder keeps the visibility left
                // by the order it showed before.
                paySecuritydeposit.setVisibility(View.GONE);
                extendOrderButton.setVisibility(visiBility);
            }
        }

    }

    /**
     * Receives row, rating, extend and deposit taps. The rating and extend callbacks also get the
     * row position at the moment of the click.
     */
    public interface OrdersAdapterListener {
        void onMainViewClicked(Order order, int isSharer);

        void onRatingClicked(Order order, int adapterPosition);

        void onExtendOrderButtonClicked(Order order, int getAdapterPosition);

        void onPaySecurityDepositButtonClicked(Order order);
    }
}

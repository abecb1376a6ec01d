/*
 * Shows a rental-period slider, price labels and a delivery-date picker for one product, then
 * reports the chosen start date, computed end date and interval to the host activity. onCreateView
 * binds the views, reads the ProductDetails parcelable from the activity intent and calls
 * initFragment. initFragment builds the slider ticks, prepares the date picker and shows the
 * prices of the last non-null interval. Moving the slider schedules a delayed price update through
 * the shared handler. The confirm button passes fromDate, tillDate and productInterval to the
 * SliderFragmentListener that the host must implement.
 */
package com.dallavel.mutterfly.fragments.addrequestandshowoffersfragments;

import text.format.message.util.MessageBuilder;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetails;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductInterval;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SliderFragment extends Fragment implements OnSeekChangeListener {

    @BindView(R.id.policy_text_view)
    public MfTextView policyText;
    @BindView(R.id.delivery_date)
    public MfTextView deliveryDateText;
    @BindView(R.id.min_price_text)
    public MfTextView minPriceText;
    @BindView(R.id.rent_per_month_view)
    public MfTextView rentPerMonthView;
    @BindView(R.id.deposit_price_view)
    public MfTextView depositPriceView;
    @BindView(R.id.rent_period_type)
    public MfTextView rentPeriodType;
    @BindView(R.id.seekBar)
    public IndicatorSeekBar slideBar;
    /**
     * Dates are kept as strings in the AppUtils format. fromDate is set by initDatePicker and
     * replaced by each date the user picks; tillDate is set only when the confirm button is
     * pressed.
     */
    public String fromDate = "", tillDate = "";
    public ProductDetails productDetailsObject;
    public SliderFragmentListener sliderFragmentListener;
    public DatePickerDialog mDatepickerDialog;
    /**
     * The interval currently shown and the one passed on confirm; it is set first in initFragment
     * and replaced by each delayed slider update.
     */
    public ProductInterval productInterval;
    /**
     * The handler and the last posted runnable let onSeeking cancel a pending price update before
     * posting a new one.
     */
    public Handler handler = new Handler();
    public Runnable runnable;

    public SliderFragment() {

    }


    @OnClick(R.id.edit_date)
    public void onEditDateClicked() {
        // mDatepickerDialog must already exist; initFragment creates it through initDatePicker
        // before the view is returned.
        mDatepickerDialog.show(getActivity().getFragmentManager(), "DatePickerDialog");
    }


    @OnClick(R.id.confirm_next)
    public void onConfirmButtonClicked() {
        // The end date is derived from the selected start date plus the current interval's period
        // time and type, so it reflects the slider position last applied after the 300 ms delay.
        tillDate = AppUtils.calculateEndDate(fromDate, productInterval.getPeriodTime(), productInterval.getPeriodType());
        sliderFragmentListener.onIntervalsConfrimedClicked(fromDate, tillDate, productInterval);
    }

    /**
     * Builds one tick label per non-null interval, in list order, so tick index n maps to the n-th
     * non-null interval, the same mapping updatePriceForInterval relies on. For example, intervals
     * [3 month, null, 2 week] give two labels: the period-time text followed by ' Mo', then the
     * period-time text followed by ' Wk'.
     */
    public void initSlider() {
        List<String> list = new ArrayList<>();
        for (ProductInterval productInterval : productDetailsObject.getIntervals()) {
            if (productInterval != null)
                switch (productInterval.getPeriodType()) {
                    case "month":
                        list.add(AppUtils.getStringFromDouble(productInterval.getPeriodTime()) + " Mo");
                        break;
                    case "week":
                        list.add(AppUtils.getStringFromDouble(productInterval.getPeriodTime()) + " Wk");
                        break;
                    // Any period type other than month, including week, is labelled ' Wk'.
                    default:
                        list.add(AppUtils.getStringFromDouble(productInterval.getPeriodTime()) + " Wk");
                        break;
                }

        }
        slideBar.customTickTexts(list.toArray(new String[list.size()]));
        slideBar.setTickCount(list.size());
        // Putting the thumb at the maximum selects the last tick, which matches the last non-null
        // interval that initFragment shows first.
        slideBar.setProgress(slideBar.getMax());
        slideBar.setOnSeekChangeListener(this);
    }

    /**
     * Must run after ButterKnife binding and after productDetailsObject is set, because it writes
     * to the bound views and reads the intervals and disabled dates.
     */
    public void initFragment() {
        initSlider();
        initDatePicker();
        // Walks back from the end past null entries to find the last real interval; for example,
        // [1 month, 3 month, null] picks 3 month.
        int last = productDetailsObject.getIntervals().size() - 1;
        while (productDetailsObject.getIntervals().get(last) == null) last--;
        productInterval = productDetailsObject.getIntervals().get(last);
        // The price is cut to an int with intValue before formatting, so a fractional price loses
        // its decimals.
        minPriceText.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(productInterval.getPrice().intValue()) + " / " + productInterval.getPeriodType());
        MessageBuilder.appendPrice(productInterval.getPrice().intValue(), new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "), rentPerMonthView);
        rentPeriodType.setText(MessageBuilder.startMessage("Rent per ").append(productInterval.getPeriodType()).toString());
        // The deposit comes from the product itself and stays fixed when the slider moves, unlike
        // the three interval labels.
        MessageBuilder.appendPrice(productDetailsObject.getSecurityDeposit(), new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "), depositPriceView);
        policyText.setText(Html.fromHtml(getString(R.string.subscription_policy_content)));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement SliderFragmentListener; any other host fails here
        // before the view is created.
        if (context instanceof SliderFragmentListener) {
            sliderFragmentListener = ((SliderFragmentListener) context);
        } else {
            throw new RuntimeException(MessageBuilder.buildMessage(context, new StringBuilder(), "must implement SliderListener"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_slider_dialog, container, false);
        // Views are bound before initFragment runs because initFragment writes to them.
        ButterKnife.bind(this, view);
        if (getActivity() != null) {
            // The product is read from the host activity's intent under the key parcelable_object,
            // not from fragment arguments.
            productDetailsObject = getActivity().getIntent().getParcelableExtra("parcelable_object");
        }
        initFragment();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending price update so it cannot run against views after the view is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        // Each seek event cancels the previously posted update and posts a new one 300 ms later,
        // so only a position held for 300 ms is applied. For example, three moves 100 ms apart
        // produce one update, for the last position.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                updatePriceForInterval(seekParams.thumbPosition);
            }
        };
        handler.postDelayed(runnable, 300);
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

    }

    public void initDatePicker() {
        // mCalendar is moved forward in place: first to the default start date, then past disabled
        // dates, then 90 days further for the maximum.
        final Calendar mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        mDatepickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                deliveryDateText.setText(Html.fromHtml(MessageBuilder.startMessageWithNumber("Get delivery by <b><font color = \"black\">", dayOfMonth, " ").append(AppUtils.getMonth(monthOfYear)).append(" ").append(year).append("<b><font color = \"black\">").toString()));
                // The picked date replaces fromDate in the same format as the disabled-dates list,
                // and onConfirmButtonClicked uses it. The month index is zero-based, as with
                // Calendar.
                fromDate = AppUtils.dateStrToDecimalFromat(year, monthOfYear, dayOfMonth);
            }
        }, year, month, day);
        mDatepickerDialog.setAccentColor(getActivity().getResources().getColor(R.color.color_primary));
        mCalendar.add(Calendar.DAY_OF_MONTH, 3);
        /*** default selected date is three days from today */
        fromDate = AppUtils.dateStrToDecimalFromat(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        /**** disable the product's unavailable dates and skip past them */
        AppUtils.setDisableDatesForDatePicker(mDatepickerDialog, productDetailsObject.getDisableDatesList());
        // Moves forward one day at a time while the candidate date is in the disabled list. For
        // example, if today is the 10th and the 13th and 14th are disabled, fromDate ends on the
        // 15th. The contains check matches only if AppUtils formats dates the same way as the list
        // entries.
        boolean disable = productDetailsObject.getDisableDatesList().contains(fromDate);
        while (disable) {
            mCalendar.add(Calendar.DAY_OF_MONTH, 1);
            fromDate = AppUtils.dateStrToDecimalFromat(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
            disable = productDetailsObject.getDisableDatesList().contains(fromDate);
        }
        deliveryDateText.setText(Html.fromHtml(MessageBuilder.startMessage("Get delivery by <b><font color = \"black\">")
                .append(mCalendar.get(Calendar.DAY_OF_MONTH)).append(" ")
                .append(AppUtils.getMonth(mCalendar.get(Calendar.MONTH)))
                .append(" ")
                .append(mCalendar.get(Calendar.YEAR))
                .append("<b><font color = \"black\">").toString()));
        // The earliest selectable date is the first free date found above. The latest is 90 days
        // after it, because mCalendar is moved on before setMaxDate.
        mDatepickerDialog.setMinDate(mCalendar);
        mCalendar.add(Calendar.DAY_OF_MONTH, 90);
        mDatepickerDialog.setMaxDate(mCalendar);
        mDatepickerDialog.vibrate(false);
    }


    /**
     * Called from the delayed runnable in onSeeking with the thumb's tick index. It updates the
     * three interval labels but not the deposit or the delivery date.
     */
    public void updatePriceForInterval(int progress) {
        // The thumb's tick index is used as the index into the non-null intervals, matching the ticks.
        List<ProductInterval> intervals = new ArrayList<>();
        for (ProductInterval interval : productDetailsObject.getIntervals()) {
            if (interval != null) intervals.add(interval);
        }
        productInterval = intervals.get(progress);
        minPriceText.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(productInterval.getPrice().intValue()) + " / " + productInterval.getPeriodType());
        MessageBuilder.appendPrice(productInterval.getPrice().intValue(), new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "), rentPerMonthView);
        rentPeriodType.setText(MessageBuilder.startMessage("Rent per ").append(productInterval.getPeriodType()).toString());
    }


    /**
     * Host activities implement this to receive the start date, end date and interval when the
     * user confirms.
     */
    public interface SliderFragmentListener {
        void onIntervalsConfrimedClicked(String fromDate, String tillDate, ProductInterval productInterval);
    }
}

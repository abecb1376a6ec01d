/*
 * Lets the user pick a new end date for an existing order, prices the extension, and passes the
 * result on through the presenter. onCreate reads the Order from the intent and asks the presenter
 * for the disabled dates and the daily charge. The presenter then calls setLayout, which shows the
 * cannot-extend dialog if the day after the current end date is disabled. Otherwise setLayout
 * bounds the calendar between the end date and the next disabled date. Each tap selects a range
 * starting at the current end date, and the range listener fills addExtendedOrderModel with dates,
 * duration and amounts. onClickNextButton checks that model before moving on.
 */
package com.dallavel.mutterfly.activities.extendedorderdatesscreen;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.extendordersmodels.AddExtendedOrderModel;
import com.dallavel.mutterfly.data.network.model.extendordersmodels.ExtendedOrderDatesResponse;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Order;
import com.dallavel.mutterfly.sdk.datepicker.widget.CalendarDay;
import com.dallavel.mutterfly.sdk.datepicker.widget.MaterialCalendarView;
import com.dallavel.mutterfly.sdk.datepicker.widget.OnDateSelectedListener;
import com.dallavel.mutterfly.sdk.datepicker.widget.OnRangeSelectedListener;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ExtendedOrderDatesActivity extends BaseActivity<ExtendedOrderDatesActivityPresenter> implements ExtendedOrderDatesActivityContract.ExtendedOrderDatesView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;
    @BindView(R.id.extended_calender)
    public MaterialCalendarView calendarView;
    @BindView(R.id.rent_per_day_value)
    public MfTextView rentPerDayValue;
    @BindView(R.id.days_extended_value)
    public MfTextView daysExtended;
    @BindView(R.id.total_value)
    public MfTextView totalValue;
    @BindView(R.id.gst_text)
    public MfTextView gstText;
    @BindView(R.id.gst_value)
    public MfTextView gstValue;
    @BindView(R.id.net_amount_value)
    public MfTextView netAmountValue;

    /**
     * totalRent is the daily charge from the response. duration is the number of days in the
     * selected range minus one, and totalAmount is totalRent times duration.
     */
    public int totalRent, totalAmount, duration;
    public Order orderModel;
    public double netAmount;
    /**
     * Gathers the selected dates and computed amounts. The presenter hands it to the next screen
     * as a parcelable.
     */
    public AddExtendedOrderModel addExtendedOrderModel = new AddExtendedOrderModel();

    @OnClick(R.id.next_button)
    public void onClickNextButton() {
        // Both dates must be set and must differ. A tap clears the end date until the range
        // listener fills it, and equal dates would mean a duration of zero.
        if (addExtendedOrderModel.getStartDate() != null
                && !addExtendedOrderModel.getStartDate().isEmpty()
                && addExtendedOrderModel.getEndDate() != null
                && !addExtendedOrderModel.getEndDate().isEmpty()
                && !addExtendedOrderModel.getStartDate().equals(addExtendedOrderModel.getEndDate())){

            // The extension has to begin on the order's current to-date, in the same yyyy-MM-dd
            // form the range listener writes. Otherwise the user is told which date to start from.
            if (orderModel.getOrderDates() != null
                    && addExtendedOrderModel.getStartDate().equals(orderModel.getOrderDates().getToDate())) {
                presenter.launchExtendedAddOrderActivity(orderModel, addExtendedOrderModel);
            } else {
                showLongMessage("Your order should start from " + AppUtils.getDate(orderModel.getOrderDates().getToDate()));
            }

            } else {

            // Reached when a date is missing or the start equals the end.
            showMessage("Please select proper end date");

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = new ExtendedOrderDatesActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extended_order_dates);
        ButterKnife.bind(this);

        // The content stays hidden until setLayout receives the server response.
        mainLayout.setVisibility(View.GONE);

        setupToolbar(toolbar, true, "Select new end date");

        orderModel = getIntent().getParcelableExtra("parcelable_object");

        // With no order in the intent, nothing is requested and the content stays hidden.
        if (orderModel == null) {
            return;
        }

        // The request is asynchronous, so the calendar setup below runs before setLayout can be
        // called.
        presenter.callExtendesOrderDisableDatesApi(orderModel.getOrderId());

        calendarView.setSelectionMode(3);
        calendarView.setShowOtherDates(2);

    }

    @Override
    public void setLayout(final ExtendedOrderDatesResponse response) {

        // Shows the content once the server data has arrived.
        mainLayout.setVisibility(View.VISIBLE);

        totalRent = response.getChargePerDay();
        addExtendedOrderModel.setTotalRent(totalRent);
        List<String> disabledDatesList = response.getDisabledDatesList();

        if (orderModel.getOrderDates() != null) {

            // max is the order's current end date, a dash-separated year, month and day. The month
            // is 1-based, so it is reduced by one wherever a calendar date is built.
            String max = orderModel.getOrderDates().getToDate();
            String adjustedMin[] = max.split("-");
            final int year = Integer.parseInt(adjustedMin[0]);
            final int month = Integer.parseInt(adjustedMin[1]);
            final int day = Integer.parseInt(adjustedMin[2]);

            // Day after the current end date, rolling over month and year ends
            Calendar nextDay = Calendar.getInstance();
            // Letting Calendar add the day handles month and year ends. For example, Y-12-31
            // becomes (Y+1)-01-01.
            nextDay.set(year, month - 1, day);
            nextDay.add(Calendar.DAY_OF_MONTH, 1);
            // Padded to two digits so the string matches entries of the disabled-dates list
            // exactly.
            String adjustedMinString = nextDay.get(Calendar.YEAR) + "-" + String.format("%02d", nextDay.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", nextDay.get(Calendar.DAY_OF_MONTH));

            // If the very next day is disabled, the order cannot be extended at all.
            if (disabledDatesList.contains(adjustedMinString)) {
                presenter.requestCannotExtendOrderDialog();
            } else {

                // When max is the list's last entry, there is no later disabled date. The bound
                // then becomes day 31 of the following month. If max is absent, indexOf gives -1:
                // an empty list takes this branch, and a non-empty one uses the list's first entry
                // as the bound.
                if (disabledDatesList.indexOf(max) == disabledDatesList.size() - 1) {

                    int newMonth = month + 1;
                    int nextYear = year;
                    // Wraps December to January of the next year. For example, month 12 gives
                    // newMonth 13, which becomes 1 with the year increased by one.
                    if(newMonth > 12) {
                        newMonth = newMonth - 12;
                        nextYear = nextYear + 1;
                    }

                    calendarView.state().edit()
                            .setMinimumDate(CalendarDay.from(year, month - 1, day))
                            .setMaximumDate(CalendarDay.from(nextYear, newMonth - 1, 31))
                            .commit();

                } else {
                    //Max Date
                    String adjustedMax[] = disabledDatesList.get(disabledDatesList.indexOf(max) + 1).split("-");
                    // The upper bound is the disabled date right after max in the list's order, so
                    // the code relies on that order.
                    final int maxYear = Integer.parseInt(adjustedMax[0]);
                    final int maxMonth = Integer.parseInt(adjustedMax[1]) - 1;
                    final int maxDay = Integer.parseInt(adjustedMax[2]);

                    calendarView.state().edit()
                            .setMinimumDate(CalendarDay.from(year, month - 1, day))
                            .setMaximumDate(CalendarDay.from(maxYear, maxMonth, maxDay))
                            .commit();
                }


                disabledDatesList.remove(max);
                // Preselects the current end date, which is also the fixed start of every range
                // picked below.
                calendarView.setSelectedDate(CalendarDay.from(year, month - 1, day));
            }

            calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                    // Each tap first clears the end date, so the next-button check fails unless
                    // the range listener then runs. The range always runs from the current end
                    // date to the tapped date.
                    addExtendedOrderModel.setEndDate("");
                    calendarView.selectRange(CalendarDay.from(year, month - 1, day), date);
                }
            });

            calendarView.setOnRangeSelectedListener(new OnRangeSelectedListener() {
                @Override
                public void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates) {
                    // The first and last entries of the range give its start and end.
                    CalendarDay firstDate = dates.get(0);
                    CalendarDay lastDate = dates.get(dates.size() - 1);

                    //Date format
                    DecimalFormat decimalFormat = new DecimalFormat("00");
                    // The month is raised by one because CalendarDay months are 0-based here,
                    // matching the from(year, month - 1, day) calls. Padding gives the yyyy-MM-dd
                    // form compared in onClickNextButton.
                    String minDate = String.valueOf(firstDate.getYear()) + "-" + decimalFormat.format(firstDate.getMonth() + 1) + "-" + decimalFormat.format(firstDate.getDay());
                    String maxDate = String.valueOf(lastDate.getYear()) + "-" + decimalFormat.format(lastDate.getMonth() + 1) + "-" + decimalFormat.format(lastDate.getDay());

                    addExtendedOrderModel.setStartDate(minDate);
                    addExtendedOrderModel.setEndDate(maxDate);


                    // The range includes both ends, so the first day, which is the current end
                    // date, is not charged. For example, four listed days give a duration of 3 and
                    // a total of 3 times the daily rent.
                    duration = dates.size() - 1;
                    totalAmount = totalRent * duration;
                    daysExtended.setText(duration + " " + getResources().getQuantityString(R.plurals.quantity_days, duration));
                    totalValue.setText(getString(R.string.rs_sysmbol) + " " + totalAmount);

                    addExtendedOrderModel.setDuration(duration);
                    addExtendedOrderModel.setTotalAmount(totalAmount);
                    // getGstAmount reads the totalAmount field set just above, so this must come
                    // after that assignment.
                    addExtendedOrderModel.setCgst(getGstAmount(response.getCgst()));
                    addExtendedOrderModel.setSgst(getGstAmount(response.getSgst()));
                    double gstAmount = addExtendedOrderModel.getCgst() + addExtendedOrderModel.getSgst();
                    // The tax rates arrive as fractions. For example, 0.09 and 0.09 give 18
                    // percent.
                    double gstPercent = (response.getCgst() + response.getSgst()) * 100;
                    addExtendedOrderModel.setGstPercent(gstPercent);

                    gstText.setText("GST(@" + AppUtils.getStringFromDouble(gstPercent) + "%)");
                    gstValue.setText(getString(R.string.rs_sysmbol) + " " + new DecimalFormat("##.##").format(gstAmount));

                    // The net amount is rounded up to a whole number. For example, a total of 333
                    // plus tax of 59.94 gives 392.94, which becomes 393.0.
                    netAmount = Math.ceil(totalAmount + gstAmount);
                    netAmountValue.setText(getString(R.string.rs_sysmbol) + " " + netAmount);
                    addExtendedOrderModel.setNetAmount(netAmount);
                }
            });
        }

        // The daily rent is shown even when the order has no dates.
        rentPerDayValue.setText(getString(R.string.rs_sysmbol) + " " + totalRent);
    }

    @Override
    public void showCannotExtendOrderDialog() {

        // Hides the calendar and amounts behind the dialog.
        mainLayout.setVisibility(View.GONE);

        final Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_learn_more);
        // The dialog cannot be cancelled, so the only way out is the okay button, which also
        // closes this screen.
        dialog.setCancelable(false);

        if (dialog.getWindow() != null) {
            // A transparent window background lets the dialog layout draw its own background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        final MfTextView title = (MfTextView) dialog.findViewById(R.id.title);
        final MfTextView mainDesc = (MfTextView) dialog.findViewById(R.id.maindesc);

        title.setGravity(Gravity.CENTER_HORIZONTAL);

        title.setText("Oops");
        mainDesc.setText(R.string.cannot_entend_order_text);

        dialog.findViewById(R.id.okay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

    /**
     * Rounds totalAmount times the rate to at most two decimals by formatting and then parsing.
     * For example, 3 times 0.0875 gives 0.2625, which becomes 0.26. Locale.US keeps the decimal
     * separator as a dot, so parseDouble can read the result.
     */
    private double getGstAmount(double gst) {
        DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        return Double.parseDouble(decimalFormat.format(totalAmount * gst));
    }
}

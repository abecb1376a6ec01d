/*
 * Shows a range calendar for one user product, lets the user pick a start and end date, and asks
 * the presenter to disable the product for that span. onCreate reads the product from the intent
 * and asks the presenter for dates that are already blocked. It also limits the calendar to the
 * days from today through the end of next year. The two calendar listeners write the shared
 * startDate and endDate fields, which the button checks before the presenter calls back to show a
 * confirmation dialog. That dialog's Confirm button sends both dates to the presenter, and
 * finishActivityForResult hands the same two fields back to the caller.
 */
package com.dallavel.mutterfly.activities.disableproductcalenderscreen;

import text.format.message.util.MessageBuilder;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.userproductsmodel.UserProduct;
import com.dallavel.mutterfly.sdk.datepicker.widget.CalendarDay;
import com.dallavel.mutterfly.sdk.datepicker.widget.MaterialCalendarView;
import com.dallavel.mutterfly.sdk.datepicker.widget.OnDateSelectedListener;
import com.dallavel.mutterfly.sdk.datepicker.widget.OnRangeSelectedListener;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

public class DisableProductCalendarActivity extends BaseActivity<DisableProductCalendarActivityPresenter> implements DisableProductCalendarActivityContract.DisableProductCalendarView{

    /**
     * Product passed in under the "parcelable_object" extra; its id keys both presenter calls.
     */
    public UserProduct userProductObject;
    /**
     * Range ends as year-month-day text. Only a range selection sets endDate, so a single tapped
     * day leaves it null and the button refuses to go on.
     */
    public String startDate,endDate;
    @BindView(R.id.main_layout) public RelativeLayout mainLayout;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.disable_item_button) public MfTextView disableItemButton;
    @BindView(R.id.disable_item_calendar) public MaterialCalendarView disableItemCalendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the presenter already exists when the base class's
        // onCreate runs.
        presenter = new DisableProductCalendarActivityPresenter(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_disable_product_calendar);

        ButterKnife.bind(this);

        // Without a product there is no id to load or disable, so setup stops here and the
        // toolbar, calendar limits and listeners are never set.
        userProductObject = getIntent().getParcelableExtra("parcelable_object");
        if (userProductObject == null)
            return;

        setupToolbar(toolbar, true, "Select Dates");

        // Fetches the dates already disabled; the reply arrives asynchronously through
        // setDisabledDates.
        presenter.callGetUserProductDisableDatesApi(userProductObject.getUserProductId());

        // range selection
        disableItemCalendar.setSelectionMode(3);
        disableItemCalendar.setShowOtherDates(2);

        // Calendar.MONTH is zero-based, the same as CalendarDay, whose getMonth is shifted by one
        // when formatted below.
        final Calendar calendar = Calendar.getInstance();

        int starting_day = calendar.get(Calendar.DAY_OF_MONTH);
        int starting_month = calendar.get(Calendar.MONTH);
        int starting_year = calendar.get(Calendar.YEAR);

        // The earliest selectable day is today and the latest is month index 11, day 31 of next
        // year: when today falls in year Y, the last day is 31 December of Y+1.
        disableItemCalendar.state()
                .edit()
                .setMinimumDate(CalendarDay.from(starting_year, starting_month, starting_day))
                .setMaximumDate(CalendarDay.from(starting_year + 1, 11, 31))
                .commit();

        disableItemCalendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Built without zero padding: month index 2, day 5 gives Y-3-5, unlike the padded
                // form used for ranges.
                String selectedDate = String.valueOf(date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay());

                // A single selected day only starts a new range, so any earlier end date is
                // dropped.
                if (selected) {
                    startDate = selectedDate;
                    endDate = null;

                } else if (startDate != null && !startDate.isEmpty()) {
                    startDate = null;
                    endDate = null;
                    widget.clearSelection();
                }
            }
        });

        disableItemCalendar.setOnRangeSelectedListener(new OnRangeSelectedListener() {
            @Override
            public void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates) {

                // The range is taken from the first and last list entries, which requires the
                // widget to report a non-empty list.
                CalendarDay firstDate = dates.get(0);
                CalendarDay lastDate = dates.get(dates.size() - 1);

                DecimalFormat decimalFormat = new DecimalFormat("00");

                // Padded to two digits: month index 2, day 5 of year Y gives Y-03-05.
                startDate = String.valueOf(firstDate.getYear() + "-" + decimalFormat.format(firstDate.getMonth() + 1) + "-" + decimalFormat.format(firstDate.getDay()));
                endDate = String.valueOf(lastDate.getYear() + "-" + decimalFormat.format(lastDate.getMonth() + 1) + "-" + decimalFormat.format(lastDate.getDay()));
            }
        });
    }

    @OnClick(R.id.disable_item_button)
    public void onDisableItemClicked() {
        // Both ends are needed. A lone tapped day leaves endDate null, so the user gets a toast
        // instead of the dialog.
        if (startDate == null || startDate.isEmpty() || endDate == null || endDate.isEmpty()) {
            Toast.makeText(this, "Please select dates", Toast.LENGTH_SHORT).show();
            return;
        }

        // Goes through the presenter, which only calls back showDisableItemConfirmationDialog.
        presenter.requestDisableItemConfirmationDialog();
    }

    @Override
    public void setDisabledDates(List<String> disabledDatesList) {
        // Hands the server's date strings and the calendar widget to AppUtils to apply.
        AppUtils.setDisableDates(this, disableItemCalendar, disabledDatesList);
    }

    @Override
    public void showDisableItemConfirmationDialog() {
        final Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        View dialogView = View.inflate(this, R.layout.dialog_delivery_layout, null);

        // getWindow can return null, so the transparent background is applied only when a window
        // exists.
        if (dialog.getWindow() != null)
            MessageBuilder.applyWindow(Color.TRANSPARENT, dialog.getWindow());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        MfTextView dialogTitle = dialogView.findViewById(R.id.title);
        MfTextView dialogDescription = dialogView.findViewById(R.id.message);
        MfTextView dialogCancelButton = dialogView.findViewById(R.id.negative_button);
        MfTextView dialogSureButton = dialogView.findViewById(R.id.positive_button);

        // Both dates pass through AppUtils.getDatewithoutyear before they are shown.
        String deliveryText = "Your item will be deactivated between "
                + AppUtils.getDatewithoutyear(startDate)+ " - "
                + AppUtils.getDatewithoutyear(endDate) + "\n \n"
                + "This means that your item will not be shown to other users and you\n"
                + "will not receive any new orders." ;

        dialogCancelButton.setText("Not yet");
        dialogSureButton.setText("Confirm");
        dialogTitle.setText(R.string.are_you_sure);
        dialogDescription.setText(deliveryText);

        dialogCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the presenter sends the current startDate
                // and endDate with type "disable".
                dialog.dismiss();
                presenter.callDisableItemApi(userProductObject.getUserProductId(), startDate, endDate, "disable");
            }
        });

        // Outside taps don't close the dialog, so it closes through a button or the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void finishActivityForResult() {
        Intent intent = new Intent();
        intent.putExtra("From date", startDate);
        intent.putExtra("To date", endDate);
        // The caller receives result code 1000 with the range under the "From date" and "To date"
        // extras, then finishActivity closes this screen.
        setResult(1000, intent);
        finishActivity();
    }
}

/*
 * Lets the user pick a date and time slot for an experience, then carries that choice to the next
 * screen. onCreate reads the ExperienceModel extra, and initUI sets the calendar range, disables
 * dates and tags the six slot views 0 to 5. Picking a date stores it, asks the presenter for that
 * day's slots and clears any chosen slot. Tapping a slot goes through setSelected, which
 * highlights it and writes its text into experienceOrderModel. The confirm text checks that both
 * are set, and the presenter then calls launchActivityBasedOnExperienceType, which opens the next
 * screen by experience type and logs an analytics event.
 */
package com.dallavel.mutterfly.activities.experiencedatesscreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.addguestscreen.AddGuestActivity;
import com.dallavel.mutterfly.activities.experiencerevieworderscreen.ExperienceReviewOrderActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceModel;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceOrderModel;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceTimeSlots;
import com.dallavel.mutterfly.sdk.datepicker.widget.CalendarDay;
import com.dallavel.mutterfly.sdk.datepicker.widget.MaterialCalendarView;
import com.dallavel.mutterfly.sdk.datepicker.widget.OnDateSelectedListener;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ExperienceDatesActivity extends BaseActivity<ExperienceDatesActivityPresenter> implements ExperienceDatesActivityContract.ExperienceDatesView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.experience_dates_calendar)
    public MaterialCalendarView experienceCalender;

    @BindView(R.id.time_slot_one)
    public MfTextView timeSlotOne;
    @BindView(R.id.time_slot_two)
    public MfTextView timeSlotTwo;
    @BindView(R.id.time_slot_three)
    public MfTextView timeSlotThree;
    @BindView(R.id.time_slot_four)
    public MfTextView timeSlotFour;
    @BindView(R.id.time_slot_five)
    public MfTextView timeSlotFive;
    @BindView(R.id.time_slot_six)
    public MfTextView timeSlotSix;

    @BindView(R.id.time_slots_row_one)
    public LinearLayout timeSlotsRowOne;
    @BindView(R.id.time_slots_row_two)
    public LinearLayout timeSlotsRowTwo;
    @BindView(R.id.time_slots_linear)
    public LinearLayout timeSlotsLinearLayout;

    @BindView(R.id.progress_bar)
    public ProgressBar timeSlotProgressBar;

    @BindView(R.id.choose_dates_text)
    public MfTextView chooseDate;

    /**
     * Comes from the intent extra and also gathers the fetched time slots, so it travels on to the
     * next screen with them.
     */
    public ExperienceModel experienceModel;
    /**
     * Collects the selected date and time slot; it is passed on as the second parcelable extra.
     */
    public ExperienceOrderModel experienceOrderModel = new ExperienceOrderModel();
    /**
     * Holds the last picked date as zero-padded year-month-day; setSelected reads it to build the
     * button text.
     */
    public String selectedDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate so it is already set while
        // BaseActivity's onCreate runs.
        presenter = new ExperienceDatesActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_dates);
        ButterKnife.bind(this);

        experienceModel = getIntent().getParcelableExtra("parcelable_object");
        // Without the parcelable extra, neither the toolbar nor the calendar is set up.
        if (experienceModel != null && experienceOrderModel != null) {
            setupToolbar(toolbar, true, "Select Dates");
            initUI();
        }
    }

    private void initUI() {
        timeSlotsLinearLayout.setVisibility(View.GONE);
        experienceCalender.setSelectionMode(1);
        experienceCalender.setShowOtherDates(2);
        AppUtils.setDisableDates(this, experienceCalender, experienceModel.getDisableDates());
        Calendar calendar = Calendar.getInstance();
        int date1 = calendar.get(Calendar.DAY_OF_MONTH);
        int month1 = calendar.get(Calendar.MONTH);
        int year1 = calendar.get(Calendar.YEAR);

        // Dates can be picked up to six months ahead
        int maxMonth = month1 + 6;
        int highYear = year1;
        // Example: month1 = 8 (0-based) gives 14, which wraps to 2 in the next year.
        if (maxMonth > 11) {
            maxMonth = maxMonth - 12;
            highYear = highYear + 1;
        }
        if (experienceModel.getAvailableDates() != null && !experienceModel.getAvailableDates().isEmpty()) {
            // Only the first available date is read. It must be year-month-day with numeric parts,
            // because Integer.parseInt throws otherwise, and its month is turned 0-based to match
            // Calendar.
            String availableDates[] = experienceModel.getAvailableDates().get(0).split("-");
            int year = Integer.parseInt(availableDates[0]);
            int month = Integer.parseInt(availableDates[1]) - 1;
            int date = Integer.parseInt(availableDates[2]);

            // The upper bound is six months after the first available date, wrapped into the next
            // year the same way as for today.
            int high = month + 6;
            int availableHighYear = year;
            if (high > 11) {
                high = high - 12;
                availableHighYear = availableHighYear + 1;
            }
            // The first available date becomes the minimum only when it is on or after today.
            // Otherwise the range starts at today.
            if (year > year1 || (year == year1 && (month > month1 || (month == month1 && date >= date1)))) {
                // The range runs from the first available date to six months later, on the same
                // day of the month.
                experienceCalender.state().edit()
                    .setMinimumDate(CalendarDay.from(year, month, date))
                    .setMaximumDate(CalendarDay.from(availableHighYear, high, date))
                    .commit();
            } else {
                Calendar newCalendar = Calendar.getInstance();
                newCalendar.add(Calendar.MONTH, 4);
                experienceCalender.state().edit()
                        .setMinimumDate(CalendarDay.from(year1, month1, date1))
                        .setMaximumDate(CalendarDay.from(highYear, maxMonth, date1))
                        .commit();
            }
        } else {
            experienceCalender.state().edit()
                    .setMinimumDate(CalendarDay.from(year1, month1, date1))
                    .setMaximumDate(CalendarDay.from(highYear, maxMonth, date1))
                    .commit();
        }

        // The current date cannot be booked
        final List<String> yesterday = new ArrayList<>();
        // The month is converted back to 1-based and nothing is zero-padded, so month index 2 and
        // day 5 give "-3-5".
        String yesterdayDate = year1 + "-" + String.valueOf(month1 + 1) + "-" + date1;
        yesterday.add(yesterdayDate);
        AppUtils.setDisableDates(this, experienceCalender, yesterday);

        experienceCalender.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // The "00" pattern pads to two digits: month index 2 becomes "03" and day 5
                // becomes "05", while the year keeps all its digits.
                DecimalFormat formatter = new DecimalFormat("00");
                timeSlotsLinearLayout.setVisibility(View.VISIBLE);
                selectedDate = formatter.format(date.getYear()) + "-" + formatter.format(date.getMonth() + 1) + "-" + formatter.format(date.getDay());
                // A new date triggers a new slot fetch. The old slot is cleared from the order
                // model, and setSelected(-1) matches no index, so all six slot views get the
                // unselected style.
                presenter.callGetExperienceTimeSlotsApi(experienceModel.getExperienceId(), selectedDate);
                setChooseDateText(AppUtils.getDatewithoutyear(selectedDate));
                experienceOrderModel.setSelectDates(selectedDate);
                experienceOrderModel.setTimeSlot(null);
                setSelected(-1);
            }
        });

        // Integer tags 0 to 5 let setSelected and setTimeSlotsLayout find each slot view by its
        // index through findViewWithTag.
        timeSlotOne.setTag(0);
        timeSlotTwo.setTag(1);
        timeSlotThree.setTag(2);
        timeSlotFour.setTag(3);
        timeSlotFive.setTag(4);
        timeSlotSix.setTag(5);
    }

    @OnClick(R.id.time_slot_one)
    public void onClickTimeSlotOne() {
        setSelected(0);
    }

    @OnClick(R.id.time_slot_two)
    public void onClickTimeSlotTwo() {
        setSelected(1);
    }

    @OnClick(R.id.time_slot_three)
    public void onClickTimeSlotThree() {
        setSelected(2);
    }

    @OnClick(R.id.time_slot_four)
    public void onClickTimeSlotFour() {
        setSelected(3);
    }

    @OnClick(R.id.time_slot_five)
    public void onClickTimeSlotFive() {
        setSelected(4);
    }

    @OnClick(R.id.time_slot_six)
    public void onClickTimeSlotSix() {
        setSelected(5);
    }

    @OnClick(R.id.choose_dates_text)
    public void onClickChooseDates() {
        // The date is checked first, so with neither chosen the user is asked for a date.
        if (experienceOrderModel.getSelectDates() != null && !experienceOrderModel.getSelectDates().isEmpty()) {
            if (experienceOrderModel.getTimeSlot() != null && !experienceOrderModel.getTimeSlot().isEmpty()) {
                presenter.requestActivityBasedOnExperienceType();
            } else
                showMessage("Please select a time slot");
        } else
            showMessage("Please select a date");
    }

    /**
     * Highlights the slot whose tag equals time and gives the other five the grey border. It also
     * copies the chosen slot's text into the button label and into experienceOrderModel. An index
     * outside 0 to 5 only resets all six.
     */
    private void setSelected(int time) {
        for (int i = 0; i < 6; i++) {
            if (time == i) {
                MfTextView timeSlot = (MfTextView) timeSlotsLinearLayout.findViewWithTag(time);
                timeSlot.setBackgroundColor(ContextCompat.getColor(this, R.color.color_green));
                timeSlot.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                setChooseDateText(AppUtils.getDatewithoutyear(selectedDate) + " (" + timeSlot.getText().toString() + ")");
                experienceOrderModel.setTimeSlot(timeSlot.getText().toString());
            } else {
                MfTextView timeSlot = (MfTextView) timeSlotsLinearLayout.findViewWithTag(i);
                timeSlot.setBackground(ContextCompat.getDrawable(this, R.drawable.grey_border_transparent_background));
                timeSlot.setTextColor(ContextCompat.getColor(this, R.color.color_black_opaque));
            }
        }
    }

    /**
     * Shows the first n slot views with the slot names and hides the rest. The list is expected to
     * hold at most six entries, one per view.
     */
    @Override
    public void setTimeSlotsLayout(List<ExperienceTimeSlots> experienceTimeSlots) {
        experienceModel.setExperienceTimeSlotsList(experienceTimeSlots);
        for (int i = 0; i < experienceTimeSlots.size(); i++) {
            MfTextView timeSlot = (MfTextView) timeSlotsLinearLayout.findViewWithTag(i);
            timeSlot.setVisibility(View.VISIBLE);
            timeSlot.setText(experienceTimeSlots.get(i).getSlotName());
        }
        for (int i = experienceTimeSlots.size(); i < 6; i++) {
            timeSlotsLinearLayout.findViewWithTag(i).setVisibility(View.GONE);
        }

        // Up to three slots fit in row one; for four to six, both rows are shown, so with four
        // slots, slots five and six stay gone.
        if (experienceTimeSlots.size() <= 3) {
            timeSlotsRowOne.setVisibility(View.VISIBLE);
            timeSlotsRowTwo.setVisibility(View.GONE);
        } else {
            timeSlotsRowOne.setVisibility(View.VISIBLE);
            timeSlotsRowTwo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both rows are hidden while loading; only setTimeSlotsLayout shows them again, so they stay
     * hidden after an error or an empty reply.
     */
    @Override
    public void showTimeSlotLoading() {
        timeSlotProgressBar.setVisibility(View.VISIBLE);
        timeSlotsRowOne.setVisibility(View.GONE);
        timeSlotsRowTwo.setVisibility(View.GONE);
    }

    @Override
    public void hideTimeSlotLoading() {
        timeSlotProgressBar.setVisibility(View.GONE);
    }

    private void setChooseDateText(String date) {
        String text = "Select " + date;
        chooseDate.setText(text);
    }

    /**
     * An experience type of "single", ignoring case, opens the guest screen; any other type opens
     * the review screen. Both get the same two extras, and the analytics event is logged after the
     * activity starts.
     */
    @Override
    public void launchActivityBasedOnExperienceType() {
        if (experienceModel.getExperienceType().equalsIgnoreCase("single")) {
            Intent intent = new Intent(this, AddGuestActivity.class);
            intent.putExtra("parcelable_object", experienceModel);
            intent.putExtra("parcelable_object_second", experienceOrderModel);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ExperienceReviewOrderActivity.class);
            intent.putExtra("parcelable_object", experienceModel);
            intent.putExtra("parcelable_object_second", experienceOrderModel);
            startActivity(intent);
        }
        logExperienceAvailabilityCleverTapEvent();
    }

    /**
     * Records the experience title, a URL path from the lowercased title, the selected date parsed
     * into a date object and the time slot under the check-availability event.
     */
    private void logExperienceAvailabilityCleverTapEvent() {
        HashMap<String, Object> eventHashmap = new HashMap<>();
        eventHashmap.put(getString(R.string.clevertap_property_experience_name), experienceModel.getExperienceTitle());
        eventHashmap.put(getString(R.string.clevertap_property_experience_url), "shop.example/experience/" + AppUtils.getLowercaseString(experienceModel.getExperienceTitle()));
        eventHashmap.put(getString(R.string.clevertap_property_experience_date_selected), AppUtils.getDateObjFromString(experienceOrderModel.getSelectDates()));
        eventHashmap.put(getString(R.string.clevertap_property_experience_time_slot), experienceOrderModel.getTimeSlot());
        AppUtils.addEventsToCleverTap(this, ((AppController) getApplicationContext()).getCleverTapInstance(), getString(R.string.clevertap_event_experience_check_availability_clicked), eventHashmap);
    }
}

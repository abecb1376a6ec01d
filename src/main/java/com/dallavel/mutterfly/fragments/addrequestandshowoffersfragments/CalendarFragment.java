/*
 * Lets the user pick one date or a date range on a calendar for the ProductDetails carried in the
 * host activity's intent, shows prices for that pick, and hands the chosen dates to the host
 * activity. onCreateView binds the views, reads the product and sets up the calendar by sub-type,
 * then registers two listeners. The date listener records a start date or clears the selection;
 * the range listener fills in the end date, day count, total rent and a discount suggestion.
 * fromDate, tillDate, numberOfdays and datesSelected are shared by these callbacks and read when
 * the choose button is tapped, which writes them into the product and calls the host through
 * CalendarListener, a type onAttach requires the host to implement.
 */
package com.dallavel.mutterfly.fragments.addrequestandshowoffersfragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetails;
import com.dallavel.mutterfly.sdk.datepicker.widget.CalendarDay;
import com.dallavel.mutterfly.sdk.datepicker.widget.CalendarPagerAdapter;
import com.dallavel.mutterfly.sdk.datepicker.widget.MaterialCalendarView;
import com.dallavel.mutterfly.sdk.datepicker.widget.OnDateSelectedListener;
import com.dallavel.mutterfly.sdk.datepicker.widget.OnRangeSelectedListener;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarFragment extends Fragment {

    @BindView(R.id.order_calender)
    public MaterialCalendarView calendarView;

    @BindView(R.id.no_of_days_value)
    public MfTextView noOfDaysValue;      //also represents duration in case of single subtype

    @BindView(R.id.no_of_days_text)
    public MfTextView noOfDaysText;

    @BindView(R.id.total_value)
    public MfTextView totalRentValue;

    @BindView(R.id.total_text)
    public MfTextView totalValueText;

    @BindView(R.id.price_per_day_value)
    public MfTextView pricePerDayValue;

    @BindView(R.id.price_per_day_text)
    public MfTextView pricePerDayText;

    @BindView(R.id.choose_dates_button)
    public MfTextView chooseDatesButton;

    @BindView(R.id.calender_layout)
    public RelativeLayout calenderLayout;

    @BindView(R.id.price_suggestion_layout)
    public RelativeLayout priceSuggestionLayout;

    @BindView(R.id.price_suggestion_text)
    public MfTextView priceSuggestionText;


    /**
     * Read from the activity intent in onCreateView; initFragment, both listeners and the click
     * handler read its sub-type with no null check, so the intent must carry it.
     */
    public ProductDetails productDetailsObject;

    public CalendarListener calendarListener;

    /**
     * Every day of the last completed range, as passed to the range listener; reset to an empty
     * list when a new start date is picked, and formatted into selectedDates on a button click.
     */
    public List<CalendarDay>  datesSelected = new ArrayList<>();

    /**
     * The same list instance is cleared and refilled on each button click before it is passed to
     * the listener.
     */
    public List<String> selectedDates = new ArrayList<>();
    public Context context;

    /**
     * Both dates are yyyy-MM-dd strings; an empty tillDate means a start was picked but no end
     * yet, and both become null after a deselect clears the selection.
     */
    public String tillDate = "";
    public String fromDate = "";
    /**
     * Days between start and end of the range: the number of selected days minus one.
     */
    public int numberOfdays = 0;

    /**
     * Receives the start date, the end date and every selected day when the choose button is
     * tapped.
     */
    public interface CalendarListener {
        void onChooseDatesButtonClicked(String fromDate, String toDate, List<String> selectedDates);
    }

    public CalendarFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_request_and_show_offers, container, false);
        // Must run before initFragment, which writes to the bound views.
        ButterKnife.bind(this, rootView);
        // Kept for AppUtils.setDisableDates and for the application-context lookup in
        // onClickChooseDatesButton.
        context = getContext();

        if (getActivity() != null) {
            // Only read while attached to an activity; otherwise productDetailsObject stays null.
            productDetailsObject = (ProductDetails) getActivity().getIntent().getParcelableExtra("parcelable_object");
        }

        initFragment();
        setDateChangedListener();
        setRangeSelectedListener();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement CalendarListener fails here at attach time rather than
        // later on a button tap.
        if (context instanceof CalendarListener){
            calendarListener = (CalendarListener) context;
        } else {
            throw new RuntimeException(context + "must implement CalendarListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once this is null the date listener does no work and the button handler skips the
        // callback.
        calendarListener = null;
    }

    private void initFragment() {
        // A Single sub-type gets a different selection mode, shows a flat price and the sub-type's
        // duration in place of the day count, and hides the total.
        if (productDetailsObject.getSubType().getType().equals("Single")){
            //change all text to relevant labels and hide unwanted views
            calendarView.setSelectionMode(1);
            pricePerDayText.setText(getString(R.string.price_title));
            pricePerDayValue.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(productDetailsObject.getDisplayPrice().getDailyPrice()));
            noOfDaysText.setText(getString(R.string.duration_title));
            noOfDaysValue.setText(AppUtils.getStringFromDouble(productDetailsObject.getSubType().getDuration()) +" "+ productDetailsObject.getSubType().getUnit());
            // Sets the margins of the duration value, which in this branch shows a duration and
            // unit rather than a day count.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) noOfDaysValue.getLayoutParams();
            params.setMargins(0,0,16,24);
            noOfDaysValue.setLayoutParams(params);
            chooseDatesButton.setText(getResources().getQuantityString(R.plurals.quantity_date,1));
            totalValueText.setVisibility(View.GONE);
            totalRentValue.setVisibility(View.GONE);
        } else {
            //change the button label and the selection mode for a date range
            chooseDatesButton.setText(getResources().getQuantityString(R.plurals.quantity_date,2));
            calendarView.setSelectionMode(3);
        }

        calendarView.setShowOtherDates(2);
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        // Used below to move the earliest selectable day forward in the late afternoon.
        int mHour = calendar.get(Calendar.HOUR_OF_DAY);

        // from 16:00 on, the earliest selectable date is tomorrow
        if (mHour >= 16) {
            day++;
        }
        // Month 11 is December because months are zero-based, so the range ends on the last day of
        // next year.
        calendarView.state()
                .edit()
                .setMinimumDate(CalendarDay.from(year, month, day))
                .setMaximumDate(CalendarDay.from(year + 1, 11, 31))
                .commit();

        final CalendarPagerAdapter calendarPagerAdapter = calendarView.adapter;

        //restore state
        if (calendarPagerAdapter != null) {
            // Hands the adapter the range held in this fragment so a re-created view shows the
            // earlier selection.
            calendarPagerAdapter.selectedDates = datesSelected;
        }
        // Re-selects both ends only when a full range was recorded; an empty or null tillDate
        // skips the restore.
        if ((tillDate != null) && (!tillDate.isEmpty())) {

            // Same yyyy-MM-dd form the listeners write into fromDate and tillDate.
            DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

            Date FDate = null;
            try {
                FDate = sdf1.parse(fromDate);
                Date TDate = sdf1.parse(tillDate);
                calendarView.setDateSelected(FDate, true);
                calendarView.setDateSelected(TDate, true);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }


        // Runs after the bounds and the restored selection are set.
        AppUtils.setDisableDates(context, calendarView, productDetailsObject.getDisableDatesList());

    }

    /**
     * Runs once a range is complete, and recomputes every figure from the new range.
     */
    private void setRangeSelectedListener() {
        calendarView.setOnRangeSelectedListener(new OnRangeSelectedListener() {
            @Override
            public void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates) {

                datesSelected = dates;
                // The first and last days of the list are taken as the range's start and end.
                CalendarDay start = dates.get(0);
                CalendarDay end = dates.get(dates.size() - 1);

                // Pads month and day to two digits, so zero-based month 2 prints as 03.
                DecimalFormat formatter = new DecimalFormat("00");

                String currentDay = String.valueOf(start.getYear())
                        + "-"
                        + formatter.format(start.getMonth() + 1) //add 1 as jan is 0
                        + "-"
                        + formatter.format(start.getDay());

                String endCurrentDay = String.valueOf(end.getYear())
                        + "-"
                        + formatter.format(end.getMonth() + 1) //add 1 as jan is 0
                        + "-"
                        + formatter.format(end.getDay());

                fromDate = currentDay;
                tillDate = endCurrentDay;

                // For example, a range from the 5th to the 8th holds four days, giving 3.
                numberOfdays = dates.size() - 1;
                noOfDaysValue.setText(String.valueOf(numberOfdays) + " " + getResources().getQuantityText(R.plurals.quantity_days, numberOfdays));
                // calculateTotalRent and showPriceSnackBar both read the count and dates set
                // above, so these assignments must come first.
                calculateTotalRent(numberOfdays);


                //fromDate and tillDate now hold the selected start and end date
                changeButtonTitleToSeeOffers();

                showPriceSnackBar();

            }
        });

    }

    private void setDateChangedListener() {
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Zero-padded, e.g. the 5th of March gives year-03-05. This is used only as the
                // start of a range.
                DecimalFormat dayFormatter = new DecimalFormat("00");
                String currentday = String.valueOf(date.getYear())
                        + "-"
                        + dayFormatter.format(date.getMonth() + 1) //add 1 as jan is 0
                        + "-"
                        + dayFormatter.format(date.getDay());

                String subType = productDetailsObject.getSubType().getType();

                // Skipped entirely once the fragment is detached.
                if (calendarListener != null) {

                    if (selected) {
                        // A single date is both the start and the end of the booking.
                        if (subType.equals("Single")){
                            DecimalFormat formatter = new DecimalFormat("00");
                            // The "00" pattern only sets a minimum width, so a four-digit year
                            // prints unchanged.
                            fromDate = formatter.format(date.getYear())
                                    + "-"
                                    + formatter.format(date.getMonth() + 1) //add 1 as jan is 0
                                    + "-"
                                    + formatter.format(date.getDay());
                            tillDate = fromDate;
                            pricePerDayValue.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(productDetailsObject.getDisplayPrice().getDailyPrice()));
                            changeButtonTitleToSelectDates(subType);
                        } else {
                            // A fresh start date drops any earlier range, so the end, count and
                            // day list are reset until the range listener runs.
                            fromDate = currentday;
                            // An empty end marks the range as incomplete until the range listener
                            // fills it.
                            tillDate = "";
                            numberOfdays = 0;
                            datesSelected = new ArrayList<>();
                            changeButtonTitleToSelectDates(subType);
                            noOfDaysValue.setText("");

                        }

                    } else {
                        // A second deselect does nothing, because fromDate is then null.
                        if (fromDate != null && (!fromDate.isEmpty())) {
                            // this is the new click after a complete date selection was made
                            // so the whole range selection be be cleared

                            fromDate = null;
                            tillDate = null;
                            widget.clearSelection();
                            changeButtonTitleToSelectDates(subType);
                            noOfDaysValue.setText("");
                            totalRentValue.setText("");
                            pricePerDayValue.setText("");
                        }
                    }
                }
            }

        });

    }

    /**
     * Picks a rate tier by length: 30 days or more uses the monthly price, 7 to 29 the weekly
     * price, and anything shorter the daily price; the total is that rate times the days. For
     * example, 10 days at a weekly rate of 200 give a total of 2000 and 200 per day. Nothing
     * changes if the product has no per-day charge.
     */
    private void calculateTotalRent(int numberOfdays) {
        double totalPrice, rate;

        if (productDetailsObject.getChargePerDay() != null){
            if (numberOfdays >= 30) {
                rate = productDetailsObject.getChargePerDay().getMonthlyPrice();
                totalPrice = rate * numberOfdays;
            } else if (numberOfdays >= 7) {
                rate = productDetailsObject.getChargePerDay().getWeeklyPrice();
                totalPrice = rate * numberOfdays;
            } else {
                rate = productDetailsObject.getChargePerDay().getDailyPrice();
                totalPrice = rate * numberOfdays;
            }

            // Per-day figure is the total divided by the days, rounded up; with zero days this is
            // 0.0/0, which gives NaN.
            pricePerDayValue.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(Math.ceil(totalPrice/numberOfdays)));
            totalRentValue.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(totalPrice));
        }

    }

    private void changeButtonTitleToSeeOffers() {

        // Built from the dates the range listener has just stored.
        String titleText = "choose " + AppUtils.getDatewithoutyear(fromDate) + " - " + AppUtils.getDatewithoutyear(tillDate);

        chooseDatesButton.setText(titleText);
    }

    /**
     * Single products show the next label, others the select-dates label.
     */
    private void changeButtonTitleToSelectDates(String subType) {

        if (subType.equals("Single")) {
            chooseDatesButton.setText(getString(R.string.next));
        } else {
            chooseDatesButton.setText(getString(R.string.select_dates));
        }

    }

    /**
     * Offers a longer booking when the range falls just short of a cheaper tier: 18 to 29 days
     * suggests extending to 30 at the monthly display price divided by 30, and 3 to 6 days
     * suggests 7 at the weekly price divided by 7, both rounded up; a monthly price of 9000 gives
     * 300 per day. Other lengths hide a visible suggestion.
     */
    private void showPriceSnackBar() {
        if (productDetailsObject.getChargePerDay() != null) {

            if (numberOfdays >= 18 && numberOfdays < 30){
                int newPrice = (int) Math.ceil(productDetailsObject.getDisplayPrice().getMonthlyPrice() / 30.0);
                priceSuggestionText.setText(getPriceSuggestionText(newPrice, 30));
                priceSuggestionLayout.setVisibility(View.VISIBLE);
                scaleView(priceSuggestionLayout, 0f, 1f);

            } else if (numberOfdays >= 3 && numberOfdays < 7) {
                int newPrice = (int) Math.ceil(productDetailsObject.getDisplayPrice().getWeeklyPrice() / 7.0);
                priceSuggestionText.setText(getPriceSuggestionText(newPrice, 7));
                priceSuggestionLayout.setVisibility(View.VISIBLE);
                scaleView(priceSuggestionLayout, 0f,1f);
            } else {
                if (priceSuggestionLayout.getVisibility() == View.VISIBLE) {
                    onClickCloseImage();
                }
            }


        }
    }

    /**
     * Adds the missing days to tillDate to get the suggested end, so a 4-day range with a 7-day
     * target gets 3 more days; returns an empty string if tillDate does not parse.
     */
    private String getPriceSuggestionText(int newPrice, int priceType) {
        String text = "";
        try {
            SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");
            Date date = dates.parse(tillDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DAY_OF_MONTH, priceType - numberOfdays);
            String newDate =  dates.format(cal.getTime());

            text = "Get a discounted price of "
                    + getString(R.string.rs_sysmbol) + " " + newPrice + "/day by extending till "
                    + AppUtils.getDatewithoutyear(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return text;
    }

    /**
     * Also called by showPriceSnackBar when the range no longer qualifies for a suggestion.
     */
    @OnClick(R.id.close_image)
    public void onClickCloseImage(){
        priceSuggestionLayout.setVisibility(View.GONE);
        scaleView(priceSuggestionLayout, 1f, 0f);
    }



    @OnClick(R.id.choose_dates_button)
    public void onClickChooseDatesButton() {
        // The cast requires the application object to be an AppController.
        AppUtils.addEventToFb(((AppController)context.getApplicationContext()).getDefaultFbLogger(), getString(R.string.show_offers), null);
        // A Single booking always counts as one day; ranges use the computed count.
        if (productDetailsObject.getSubType().getType().equals("Single")){
            productDetailsObject.setStartDate(fromDate);
            productDetailsObject.setEndDate(tillDate);
            productDetailsObject.setNoOfDays(1);
        } else {
            productDetailsObject.setStartDate(fromDate);
            productDetailsObject.setEndDate(tillDate);
            productDetailsObject.setNoOfDays(numberOfdays);
        }

        selectedDates.clear();
        for (CalendarDay date : datesSelected) {
            DecimalFormat formatter = new DecimalFormat("00");
            // Same zero-padded yyyy-MM-dd form as fromDate and tillDate.
            selectedDates.add(String.valueOf(date.getYear())
                    + "-"
                    + formatter.format(date.getMonth() + 1) //add 1 as jan is 0
                    + "-"
                    + formatter.format(date.getDay()));
        }

        if (calendarListener != null) {
            calendarListener.onChooseDatesButtonClicked(fromDate, tillDate, selectedDates);
        }
    }

    /**
     * Scales only vertically, pivoting on the bottom edge, so the view grows or shrinks toward its
     * bottom over 300 ms.
     */
    public void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(
                1f, 1f, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(300);
        v.startAnimation(anim);
    }


}

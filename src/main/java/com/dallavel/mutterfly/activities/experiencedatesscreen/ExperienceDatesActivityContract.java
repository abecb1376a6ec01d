/*
 * Declares the two interfaces the dates screen and its presenter talk through. The presenter
 * fetches slots for a date and relays the request for the next screen; the view lays out slots,
 * toggles the slot loader and opens the next activity.
 */
package com.dallavel.mutterfly.activities.experiencedatesscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceTimeSlots;

import java.util.List;

public class ExperienceDatesActivityContract {
    public interface ExperienceDatesPresenter extends IBasePresenter {
        /**
         * The date is expected in the year-month-day form the view formats.
         */
        public void callGetExperienceTimeSlotsApi(String experienceId, String selectedDate);
        public void requestActivityBasedOnExperienceType();
    }

    public interface ExperienceDatesView extends IBaseView {
        public void setTimeSlotsLayout(List<ExperienceTimeSlots> experienceTimeSlots);
        public void showTimeSlotLoading();
        public void hideTimeSlotLoading();
        public void launchActivityBasedOnExperienceType();
    }
}

/*
 * Fetches the time slots for a chosen experience date and passes them to the view, and relays the
 * next-screen request straight back to the view. The slot loader is shown before the request and
 * hidden on every outcome, including invalid input and no connection.
 */
package com.dallavel.mutterfly.activities.experiencedatesscreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.RetrofitApiService;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceTimeSlotRequest;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceTimeSlotResponse;

import retrofit2.Call;

public class ExperienceDatesActivityPresenter extends BasePresenter<ExperienceDatesActivityContract.ExperienceDatesView> implements ExperienceDatesActivityContract.ExperienceDatesPresenter {
    public ExperienceDatesActivityPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void callGetExperienceTimeSlotsApi(String experienceId, String selectedDate) {
        // Both the experience id and the date must be non-empty; otherwise the loader is hidden
        // and a generic message is shown.
        if (experienceId != null && !experienceId.isEmpty() && selectedDate!=null && !selectedDate.isEmpty()) {
            try {
                // showTimeSlotLoading also hides the slot rows, so they appear again only if a
                // non-empty list reaches setTimeSlotsLayout.
                view.showTimeSlotLoading();
                RetrofitApiService service = RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context));
                Call<ExperienceTimeSlotResponse> call = service.doGetExperienceTimeSlotsApiCall(new ExperienceTimeSlotRequest(experienceId, selectedDate));
                call.enqueue(new RemoteCallback<ExperienceTimeSlotResponse>() {
                    @Override
                    public void onFailed(Throwable t) {
                        if (!isViewAttached()) return;
                        view.hideTimeSlotLoading();
                        view.showLongMessage(t.getMessage());
                    }

                    @Override
                    public void onSuccess(ExperienceTimeSlotResponse response) {
                        if (!isViewAttached()) return;
                        view.hideTimeSlotLoading();
                        // An error reply or an empty list leads to no view update beyond hiding
                        // the loader, and no message is shown.
                        if (!response.isError()) {
                            if (response.getExperienceTimeSlotsList() != null && !response.getExperienceTimeSlotsList().isEmpty())
                                view.setTimeSlotsLayout(response.getExperienceTimeSlotsList());
                        }
                    }
                });
            } catch (RetroClient.NotConnectedToInternetException e) {
                view.hideTimeSlotLoading();
                view.showMessage("No internet connection");
                e.printStackTrace();
            }
        } else {
            view.hideTimeSlotLoading();
            view.showMessage("Something went wrong");
        }
    }

    /**
     * Nothing is checked here; the view's click handler has already made sure a date and a slot
     * are chosen.
     */
    @Override
    public void requestActivityBasedOnExperienceType() {
        view.launchActivityBasedOnExperienceType();
    }
}

/*
 * Reads the user stored in preferences under "user_data" to fill the GST fields. On save, it sends
 * an edit-profile request that copies the stored user's other profile fields along with the new
 * GST values. A successful reply overwrites the stored user with the returned one and closes the
 * screen, so the next load shows the updated values. Network replies come through a callback that
 * checks the view is still attached before using it further.
 */
package com.dallavel.mutterfly.activities.gstdetailsscreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.EditProfileRequest;
import com.dallavel.mutterfly.data.network.model.UserUpdateResponse;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;

public class GstDetailsActivityPresenter extends BasePresenter<GstDetailsActivityContract.GstDetailsView>
        implements GstDetailsActivityContract.GstDetailsPresenter {


    public GstDetailsActivityPresenter(Context context) {
        super(context);
    }


    @Override
    public void callUpdateUserApi(String gstinName, String gstinNumber) {
        User user = (User) AppUtils.deserializeAndGetFromPreference(context, "user_data", User.class);

        // Validation runs before the stored-user check, so empty input always gets the fill-in
        // message, even without a stored user, and no request is sent.
        if (gstinName == null || gstinName.isEmpty() || gstinNumber == null || gstinNumber.isEmpty()) {
            view.showMessage("Please fill your GST details");
            return;
        }
        // A mobile number is required because the request is built from
        // user.getMobile().getNumber().
        if (user == null || user.getMobile() == null) {
            view.showMessage("Something went wrong");
        } else {
            try {
                view.showLoading();
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                        .doEditProfileApiCall(new EditProfileRequest(user.getFirstName(),
                        user.getLastName(), user.getMobile().getNumber(), user.getGender(),
                        user.getWork(), user.getEducation(), user.getDob(),gstinName,gstinNumber))
                        .enqueue(new RemoteCallback<UserUpdateResponse>() {
                            @Override
                            public void onFailed(Throwable e) {
                                view.hideLoading();
                                if (!isViewAttached()) return;
                                e.printStackTrace();
                                view.showLongMessage(e.getMessage());
                            }

                            @Override
                            public void onSuccess(UserUpdateResponse response) {
                                view.hideLoading();
                                if (!isViewAttached()) return;
                                // When the response reports an error, no message is shown and the
                                // screen stays open with loading hidden.
                                if (!response.isError()) {
                                    view.showMessage("GST Details Updated");
                                    AppUtils.serializeAndStoreInPreference(context, "user_data", response.getUser());
                                    view.finishActivity();
                                }
                            }
                        });
            } catch (RetroClient.NotConnectedToInternetException e) {
                // Raised inside the try after showLoading, so the loading indicator must be hidden
                // here before the message appears.
                view.hideLoading();
                e.printStackTrace();
                view.showMessage("No internet connection");
            }
        }

    }


    @Override
    public void requestGstDetails() {
        User user = (User) AppUtils.deserializeAndGetFromPreference(context, "user_data", User.class);

        // Null and empty values both become "", so the view always receives non-null strings.
        String gstnNumberName = user.getGstinName() == null || user.getGstinName().isEmpty()
                ? "" : user.getGstinName();

        String gstnNumber = user.getGstinNumber() == null || user.getGstinNumber().isEmpty()
                ? "" : user.getGstinNumber();

        view.setGstDetails(gstnNumberName, gstnNumber);

    }

}

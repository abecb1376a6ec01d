/*
 * Runs the holder screen's settings actions. Each call checks its input in order and stops with a
 * message at the first rule that fails; otherwise it shows the spinner and queues a request
 * through RetroClient. Callbacks return early when isViewAttached() is false, and otherwise hide
 * the spinner and show the server's message or the error text. OTP and city-change work is
 * delegated to CommonApisHelper, with the view cast back to an activity. A missing connection
 * surfaces as an exception thrown while the client is built and is reported as a short message.
 */
package com.dallavel.mutterfly.activities.fragmentholderscreen;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.ChangeAddressRequest;
import com.dallavel.mutterfly.data.network.model.ChangePasswordRequest;
import com.dallavel.mutterfly.data.network.model.UserUpdateResponse;
import com.dallavel.mutterfly.data.network.model.citymodels.City;
import com.dallavel.mutterfly.data.network.model.citymodels.CityResponse;
import com.dallavel.mutterfly.data.network.model.feedbackmodel.FeedbackRequest;
import com.dallavel.mutterfly.utils.AppUtils;

public class FragmentHolderPresenter extends BasePresenter<FragmentHolderActivityContract.SettingFragmentView> implements FragmentHolderActivityContract.SettingFragmentPresenter
{
    /**
     * One helper per presenter, shared by the OTP and city-change calls.
     */
    public CommonApisHelper commonApisHelper = new CommonApisHelper();

    public FragmentHolderPresenter(Context context)
    {
        super(context);
    }

    @Override
    public void requestFragment(Fragment updatePasswordFragment)
    {
        // Passes the fragment straight back to the view; nothing is kept here.
        view.setRequestedFragment(updatePasswordFragment);
    }

    @Override
    public void callChangeAddressApi(String addressLine1, String addressLine2, String landmark, String pinCode, String city)
    {
        // Checks run in order: line one, then an empty pincode, then its length. Only the length
        // is tested, so "56001" (5 characters) is refused while "5600011" passes; line two,
        // landmark and city may be empty.
        if (addressLine1==null || addressLine1.isEmpty())
        {
            view.showMessage("Line one cant be empty");
            return;
        }
        if (pinCode==null || pinCode.isEmpty())
        {
            view.showMessage("Pincode cant be empty");
            return;
        }
        if (pinCode.length()<6)
        {
            view.showMessage("Pincode cant be less than 6 digits");
            return;
        }

        try
        {
            view.showLoading();
            // The address type is always sent as "Home".
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doChangeAddressApiCall(new ChangeAddressRequest("Home", addressLine1, addressLine2, landmark, pinCode, city)).enqueue(new RemoteCallback<UserUpdateResponse>() {
                @Override
                public void onFailed(Throwable errorMsg)
                {
                    if (!isViewAttached())
                        return;
                    view.hideLoading();
                    view.showLongMessage(errorMsg.getMessage());
                }

                @Override
                public void onSuccess(UserUpdateResponse body)
                {

                    if (!isViewAttached())
                        return;
                    view.hideLoading();

                    if (!body.isError())
                    {
                        // The user object from the response replaces the stored "user_data"
                        // preference before the screen closes.
                        AppUtils.serializeAndStoreInPreference(context, "user_data", body.getUser());

                        view.hideLoading();
                        view.hideKeyboard();
                        view.showMessage("Address updated successfully");
                        view.finishActivity();
                    }
                    else
                        view.showMessage(body.getMessage());
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e)
        {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void callChangePasswordApi(String oldPassword, String newPassword, String newPassword1)
    {
        if (oldPassword!=null && oldPassword.isEmpty())
        {
            view.showMessage("Enter old password first");
            return;
        }
        if (newPassword==null || newPassword.isEmpty())
        {
            view.showMessage("New password can't be empty");
            return;
        }
        if (newPassword1==null || newPassword1.isEmpty())
        {
            view.showMessage("Confirm password can't be empty");
            return;
        }
        // Reached only after both emptiness checks, so equals is not called on null; newPassword1
        // is the value sent to the server.
        if (!newPassword.equals(newPassword1))
        {
            view.showMessage("New password doesn't match with confirm password");
            return;
        }
        try
        {
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).changePassword(new ChangePasswordRequest(oldPassword, newPassword1)).enqueue(new RemoteCallback<UserUpdateResponse>() {
                @Override
                public void onFailed(Throwable errorMsg)
                {
                    if (!isViewAttached())
                        return;
                    view.hideLoading();
                    view.showLongMessage(errorMsg.getMessage());
                }

                @Override
                public void onSuccess(UserUpdateResponse body)
                {
                    if (!isViewAttached())
                        return;
                    // On success the server's message is shown and the screen closes; on error the
                    // screen stays open so the user can retry.
                    if (!body.isError())
                    {
                        view.hideLoading();
                        view.showMessage(body.getMessage());
                        view.finishActivity();
                    }
                    else
                    {
                        view.hideLoading();
                        view.showMessage(body.getMessage());
                    }
                }
            });

        } catch (RetroClient.NotConnectedToInternetException e)
        {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void callFeedbackApi(String feedback)
    {
        // Feedback only needs to be non-empty, so text made only of spaces passes.
        if (feedback==null || feedback.isEmpty())
        {
            view.showMessage("Please give proper feedback");
            return;
        }
        try
        {
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doFeedbackApiCall(new FeedbackRequest(feedback)).enqueue(new RemoteCallback<BaseResponse>() {
                @Override
                public void onFailed(Throwable errorMsg)
                {
                    if (!isViewAttached())
                        return;
                    view.hideLoading();
                    view.showLongMessage(errorMsg.getMessage());
                }

                @Override
                public void onSuccess(BaseResponse body)
                {
                    if (!isViewAttached())
                        return;
                    // Both branches act the same way: the screen stays open and the server's
                    // message is shown.
                    if (!body.isError())
                    {
                        view.hideLoading();
                        view.showMessage(body.getMessage());
                    }
                    else
                    {
                        view.hideLoading();
                        view.showMessage(body.getMessage());
                    }
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e)
        {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void callGetAllCitiesApi()
    {
        try
        {
            view.showLoading();
            // There is no input to check; the spinner stays up until the list or an error arrives.
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doGetAllCitiesApiCall().enqueue(new RemoteCallback<CityResponse>()
            {
                @Override
                public void onFailed(Throwable errorMsg)
                {
                    if (!isViewAttached())
                        return;
                    view.hideLoading();
                    // Unlike the other calls, this failure uses the short message.
                    view.showMessage(errorMsg.getMessage());
                }

                @Override
                public void onSuccess(CityResponse body)
                {
                    if (!isViewAttached())
                        return;
                    view.hideLoading();
                    // The list goes to setCityData, which hands it to the ChangeCityFragment in
                    // the container.
                    view.setCityData(body.getCityList());
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e)
        {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void callSendOrResendOtpApi(String emailText, boolean isPhoneDrawable)
    {
        // Returns early when detached, before the view is cast to FragmentHolderActivity.
        if (!isViewAttached())
            return;
        commonApisHelper.callSendOrResendOtpApi(((FragmentHolderActivity) view), emailText, isPhoneDrawable);
    }

    @Override
    public void callVerifyOtpApiCall(String otpCode, String phoneNo)
    {
        if (!isViewAttached())
            return;
        commonApisHelper.callVerifyOtpApiCall(((BaseActivity) view), otpCode, phoneNo, 0);
    }

    @Override
    public void changeCityAndCallProductsApi(City cityData, boolean defaultScreen)
    {
        if (!isViewAttached())
            return;
        // The chosen city is stored under "city_object" before the products call is made; null and
        // defaultScreen are passed to that call as given.
        AppUtils.serializeAndStoreInPreference(context, "city_object", cityData);
        commonApisHelper.callGetMutterflyProductApi(((BaseActivity) view), context, preferences, database, null, defaultScreen);
    }
}

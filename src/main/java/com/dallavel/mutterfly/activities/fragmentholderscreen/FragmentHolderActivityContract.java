/*
 * Declares the holder screen's view and presenter roles. The presenter validates input and runs
 * the settings calls: address, password, feedback, city list, OTP send and verify, and city
 * change. The view shows the requested fragment, forwards city lists and reacts to OTP success.
 */
package com.dallavel.mutterfly.activities.fragmentholderscreen;

import android.support.v4.app.Fragment;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.citymodels.City;

import java.util.List;

public class FragmentHolderActivityContract
{
    public interface SettingFragmentView extends IBaseView
    {
        void setRequestedFragment(Fragment updatePasswordFragment);

        void onOTPCallSuccessfull();

        void setCityData(List<City> cityList);
    }

    public interface SettingFragmentPresenter extends IBasePresenter
    {
        void requestFragment(Fragment updatePasswordFragment);

        void callChangeAddressApi(String AddressLine1, String AddressLine2, String landmark, String pinCode, String city);

        void callChangePasswordApi(String oldPassword, String newPassword, String newPassword1);

        void callFeedbackApi(String feedback);

        void callGetAllCitiesApi();

        /**
         * FragmentHolderActivity passes its phoneNotAvailable flag here as isPhoneDrawable.
         */
        void callSendOrResendOtpApi(String phone, boolean isPhoneDrawable);

        void callVerifyOtpApiCall(String otpCode, String phoneNo);

        void changeCityAndCallProductsApi(City item, boolean defaultScreen);
    }
}

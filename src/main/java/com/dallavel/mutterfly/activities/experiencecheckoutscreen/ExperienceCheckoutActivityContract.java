/*
 * Declares the checkout screen's contract. The presenter builds an order from the booking details
 * and later confirms it with payment data. The view shows fragments, takes an order response into
 * one of three payment paths and opens the confirmation screen for an order id.
 */
package com.dallavel.mutterfly.activities.experiencecheckoutscreen;

import android.support.v4.app.Fragment;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.AddExperienceOrderResponse;
import com.dallavel.mutterfly.data.network.model.guestmodel.GuestModel;
import com.dallavel.mutterfly.data.network.model.paytmmodels.Checksum;

import java.util.List;

public class ExperienceCheckoutActivityContract {
    public interface ExperienceCheckoutView extends IBaseView {
        void setFragment(Fragment fragment);
        void callConfirmOrderWithoutPayment(AddExperienceOrderResponse experienceOrderResponse);
        void launchExperienceOrderConfirmActivity(String id);
        void initRazorPay(AddExperienceOrderResponse experienceOrderResponse);
        void initPaytmPayment(AddExperienceOrderResponse experienceOrderResponse);
    }

    public interface ExperienceCheckoutPresenter extends IBasePresenter {
        void requestFragment(Fragment fragment);
        /**
         * The activity passes its own isUsingCredits argument as orderStatusBoolean, separate from
         * the isUsingCredits parameter near the end.
         */
        void callAddExperienceOrderApi(boolean orderStatusBoolean, String experienceId, String timeSlot,
                                       String selectDate, List<GuestModel> guestList, String lenderId,
                                       String couponId, String couponCode, int couponAmountOff,
                                       boolean isUsingCredits, int creditAmount);
        /**
         * paymentId is empty on the Paytm and no-payment paths, and checksumObject is null unless
         * a Paytm response arrived.
         */
        void callConfirmExperienceApi(String paymentId, String securityId, String couponId, Checksum checksumObject);
    }
}

/*
 * Pairs the delivery/pickup screen's view with its presenter. The view hands raw form values and
 * selections to the presenter methods, which validate them, call the server and answer through
 * view callbacks such as showDontDeliverDialog, setData and launchOrderSummaryActivity. The
 * loading and message methods the presenter also uses come from IBaseView.
 */
package com.dallavel.mutterfly.activities.deliverypickupscreen;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductSubType;
import com.dallavel.mutterfly.data.network.model.selfpickupmodels.SelfPickupOrDeliveryResponse;

import java.util.List;

/**
 * Only a holder for the two nested interfaces, with no state or behaviour of its own.
 */
public class DeliveryPickupActivityContract {

    public interface DeliveryPickupPresenter extends IBasePresenter {
        /**
         * key goes to the server in its decimal string form alongside pinCode. The address lines
         * and city are used only if the postcode turns out to be eligible.
         */
        public void callPostCodeApi(double key,String addressLine1, String addressLine2, String addressLine3,
                                    String pinCode, String city);

        public void callUserEditApi(String firstName, String lastName, String mobileNumber, String email,
                                    String birthDate, String anniversary, String occupationType, String alternateMobileNumber,
                                    String gender);

        /**
         * Runs the whole chain: profile save, then postcode check, then address change. key and
         * the address fields are forwarded to callPostCodeApi once the profile is saved.
         */
        public void callUserAndAddressApi(double key,String firstName, String lastName, String mobileNumber, String email,
                                          String birthDate, String anniversary, String occupationType,
                                          String addressLine1, String addressLine2, String addressLine3,
                                          String pinCode, String city,String contactEmail,String landmark,String orderType);

        public void callChangeAddressApi(String addressLine1, String addressLine2, String addressLine3,
                                         String pinCode, String city);

        public void callSelfPickupOrDeliveryApi(String productId, String startDate,int totalAmount);

        public void requestOrderSummaryActivity(String pickupPoints, String pickupTimeDate);

        public void requestReferalCodeDialog();

        public void requestCreditsEarnedDialog();

        public void callPostReferalCodeApi(String referalCode, String source);

        public void requestFragment(Fragment fragment);

        public void lauchCallusIntent(Activity activity);

        /**
         * On success this goes on to callSelfPickupOrDeliveryApi with the order total, so the view
         * ends up in setData.
         */
        public void callPreOrderAndOtherDetailsApi(String startDate, String endDate, List<String> addedAddonsList, String productId, boolean isSelfPickup, ProductSubType productSubType, String intervalId);

        public void doFbLoginOrSignup(CallbackManager callbackManager);
}


    public interface DeliveryPickupView extends IBaseView {
        /**
         * A loading indicator for the referral dialog, kept apart from the screen-wide one.
         */
        public void showReferalLoading();

        public void hideReferalLoading();

        /**
         * doCall comes from the postcode result and is passed through as received.
         */
        public void showDontDeliverDialog(String message, boolean doCall);

        public void showCreditsEarnedDialog();

        /**
         * Reached after a successful address change, a successful profile edit, or a passing local
         * pickup-selection check.
         */
        public void launchOrderSummaryActivity();

        public void dismissReferalDialog();

        /**
         * totalAmount is the value given to the matching callSelfPickupOrDeliveryApi call, handed
         * back unchanged.
         */
        void setData(SelfPickupOrDeliveryResponse body,int totalAmount);

        void setFragment(Fragment fragment);

        void showReferalCodeDialog();
    }
}

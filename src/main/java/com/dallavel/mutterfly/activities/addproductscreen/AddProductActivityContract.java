/*
 * Declares a view-and-presenter contract as two nested interfaces, with no implementation of
 * either. The view side takes display commands and response objects such as FilterResponse,
 * UserProductFilterResponse and lists of RatingReview. The presenter side takes request inputs
 * such as ids, auth tokens, mobile numbers, OTP strings and okhttp3 multipart bodies.
 */
package com.dallavel.mutterfly.activities.addproductscreen;

import android.net.Uri;
import android.support.v4.app.Fragment;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.filtermodels.FilterResponse;
import com.dallavel.mutterfly.data.network.model.filtermodels.UserProductFilterResponse;
import com.dallavel.mutterfly.data.network.model.offersmodel.RatingReview;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves only as a namespace for the two interfaces and has no fields or methods of its own.
 */
public class AddProductActivityContract {

    /**
     * Extends IBaseView, so an implementer must also provide whatever IBaseView declares.
     */
    public interface AddProductView extends IBaseView {

        void launchAddressActivity();

        void setNextFragment(boolean isNextClicked);

        void setFragment(Fragment fragment, boolean isFragmentReplaceable);

        void openMatisseLibraryPhotoPicker();

        void setActivityResultAndShowWhatHappnesNextActivity();



        void AddProductOTPCallBack();

        void onOTPCallSuccessfull();

        void setPricingData(FilterResponse filterResponse);

        void setUserProductFilterResponseData(UserProductFilterResponse response);

        void finishActivityForResult();

        void hideItemDisableLayout();

        void showRequestedDialog(String status,String message);

        void showSecurityDialog();

        void showFilterFragment(FilterResponse filterResponse);

        void showRatingReviewRecyclerDialog(List<RatingReview> data);

        void showEnableItemDialog();
    }

    /**
     * Extends IBasePresenter, so an implementer also takes on that interface's methods.
     */
    public interface AddProductPresenter extends IBasePresenter {

        void requestOpenMatisseLibraryPhotoPicker();

        void requestFragment(Fragment fragment, boolean isFragmentReplaceable);

        /**
         * Turns a form key name and a content Uri into one multipart part, the same element type
         * as the files list that callAddProductApi takes.
         */
        MultipartBody.Part creteFileFromParts(String keyName, Uri fileUri);

        /**
         * Carries the non-file payload as one RequestBody and the uploads as a list of parts, with
         * the auth token, two int ids and two boolean flags.
         */
        void callAddProductApi(RequestBody rawBody, List<MultipartBody.Part> files, String authToken, int userId, int currentItemId, boolean isRentOut, boolean isDraft);

        void launchWhatHappensNextActivity();

        void callUserProductDetailsApiCall(String ItemId);

        void launchFaqActivity(int faqType);

        void callProductFiltersApi(String categoryId, String subCategoryId);

        /**
         * Unlike callProductFiltersApi, adds a brand id, a list of filter values, a page number,
         * an isFreshSearch flag and a sort string.
         */
        void callProductFiltersDetailsApi(String categoryId, String subCategoryId, String brandId, List<String> filterValues, int pageNumber, boolean isFreshSearch, String sortFilter);

        void callSendOrResendOtpApi(String mobileNumber, boolean isFromAddress);

        void callVerifyOtpApiCall(String mobileNumber, String otp);

        void callgetAllRatingReviewApi(String itemId);

        void callNotificationCheckedApi(String notificationId);

        void callLenderItemApprovalApi(String orderId, boolean isAccepted);

        void requestEnableItemDialog();

        void callEnableItemApi(String categoryId, String subCategoryId, String authToken, String itemId);
    }
}

/*
 * Presenter for the add-product screen. It checks its inputs, shows a loading state on the view,
 * sends requests through RetroClient with enqueue, and routes each response back to the view as a
 * message, data, a fragment or a navigation step. Each onSuccess and onFailed callback first
 * checks isViewAttached(), so a view that detached while the request was running is never touched.
 * The OTP, enable-item and notification calls are handed to the CommonApisHelper field instead.
 * requestOpenMatisseLibraryPhotoPicker and creteFileFromParts turn picked images into multipart
 * parts that callAddProductApi can send.
 */
package com.dallavel.mutterfly.activities.addproductscreen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.dallavel.mutterfly.activities.faqscreen.FaqActivity;
import com.dallavel.mutterfly.activities.whatshappennextscreen.WhatHappensNextActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.addproductsmodel.ItemApprovalRequest;
import com.dallavel.mutterfly.data.network.model.filtermodels.FilterRequest;
import com.dallavel.mutterfly.data.network.model.filtermodels.FilterResponse;
import com.dallavel.mutterfly.data.network.model.filtermodels.UserProductFilterRequest;
import com.dallavel.mutterfly.data.network.model.filtermodels.UserProductFilterResponse;
import com.dallavel.mutterfly.data.network.model.ratingreviewmodel.GetAllRatingReviewResponse;
import com.dallavel.mutterfly.data.network.model.userproductsmodel.ProductPricingResponse;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.utils.FileUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddProductsActivityPresenter extends BasePresenter<AddProductActivityContract.AddProductView>
        implements AddProductActivityContract.AddProductPresenter {

    /**
     * Helper created once in the constructor; the OTP, enable-item and notification methods
     * delegate to it rather than calling RetroClient themselves.
     */
    public CommonApisHelper apisHelper;

    public AddProductsActivityPresenter(Context context) {
        super(context);
        apisHelper = new CommonApisHelper();
    }

    @Override
    public void callAddProductApi(RequestBody productName, List<MultipartBody.Part> productImages,
                                  String productDescription, int selectedCategory,
                                  int selectedProcessOptionType, boolean catalogue, boolean checked) {
        // A listing is sent only when a non-zero process option is chosen and the checkbox is
        // ticked; otherwise only the fill-all prompt is shown. A stored user with a null or empty
        // address is sent to the address screen instead of posting.
        if (selectedProcessOptionType != 0 && checked) {
            // Loads the User saved under the "user_data" preference key.
            User user = AppUtils.deserializeAndGetFromPreference(context, "user_data", User.class);
            if (user.getAddress() == null || user.getAddress().isEmpty()) {
                view.launchAddressActivity();
            } else {
                try {
                    // The description becomes a text/plain part, so null is turned into an empty
                    // string before RequestBody.create.
                    if (productDescription == null) productDescription = "";
                    view.showLoading();
                    // Each text field is wrapped as a text/plain part; category and catalogue are
                    // sent in their String.valueOf form, e.g. category 3 as "3" and catalogue as
                    // "true" or "false".
                    RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                            .doAddUserProductApiCall(productImages,
                                    RequestBody.create(MediaType.parse("text/plain"), productDescription),
                                    RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectedCategory)),
                                    RequestBody.create(MediaType.parse("text/plain"), String.valueOf(catalogue))
                            ).enqueue(new RemoteCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            // The response can arrive after the screen is gone, so nothing is done
                            // on the view unless it is still attached.
                            if (!isViewAttached()) return;

                            view.hideLoading();
                            if (!response.isError()) {
                                view.showMessage(response.getMessage());
                                // On success the server message is shown first, then the view sets
                                // its activity result and moves to the what-happens-next step.
                                view.setActivityResultAndShowWhatHappnesNextActivity();
                            } else view.showMessage(response.getMessage());
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            if (!isViewAttached()) return;

                            view.hideLoading();
                            view.showLongMessage(throwable.getMessage());
                        }
                    });
                } catch (RetroClient.NotConnectedToInternetException e) {
                    // This is thrown while the client is being set up, so the request is never
                    // queued and no callback will hide the loading indicator shown above; it is
                    // hidden here instead.
                    view.hideLoading();
                    view.showMessage("No internet connection");
                    e.printStackTrace();
                }
            }
        } else view.showMessage("Please fill all the information before listing your item");
    }

    @Override
    public void callSendOrResendOtpApi(String mobileNo, boolean isResendingOtp) {
        if (!isViewAttached()) return;
        // The view is cast to BaseActivity, so this presenter needs a view that extends it; the
        // same holds for the two delegates below.
        apisHelper.callSendOrResendOtpApi((BaseActivity) view, mobileNo, isResendingOtp);
    }

    @Override
    public void callVerifyOtpApiCall(String mobileNumber, String otp) {
        if (!isViewAttached()) return;
        apisHelper.callVerifyOtpApiCall((BaseActivity) view, mobileNumber, otp, 2);
    }

    @Override
    public void callEnableItemApi(String itemId, String mailIds, String reply, String productName) {
        if (!isViewAttached()) return;
        apisHelper.callEnableDisableItemApi((BaseActivity) view, context, itemId, mailIds, reply, productName);
    }

    @Override
    public void callProductFiltersApi(String itemId, String productName) {
        // A missing item id stops before any loading is shown; a null product name is sent as an
        // empty string instead.
        if (itemId == null || itemId.isEmpty()) {
            view.showMessage("Something went wrong");
            return;
        }
        try {
            if (productName == null) productName = "";
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doGetProductFilter(new FilterRequest(itemId, productName))
                    .enqueue(new RemoteCallback<FilterResponse>() {
                        @Override
                        public void onSuccess(FilterResponse response) {
                            if (!isViewAttached()) return;
                            view.hideLoading();
                            // On success the whole response is handed to the view to show in the
                            // filter fragment.
                            if (!response.isError())
                                view.showFilterFragment(response);
                            else view.showMessage(response.getMessage());
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            if (!isViewAttached()) return;
                            view.hideLoading();
                            view.showLongMessage(throwable.getMessage());
                        }
                    });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void callProductFiltersDetailsApi(String itemId, String productName, String filterId,
                                             List<String> selectedValue, int setSelectedSubCategoryType,
                                             boolean isProceed, String description) {
        // Both item id and product name are required here, unlike callProductFiltersApi, where an
        // empty product name is allowed.
        if (itemId == null || itemId.isEmpty() || productName == null || productName.isEmpty()) {
            view.showMessage("Something went wrong");
            return;
        }
        // Without a filter id the request still goes out, with an empty id and a sub-category type
        // of -1 in place of the caller's value.
        if (filterId == null) {
            filterId = "";
            setSelectedSubCategoryType = -1;
        }
        try {
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doSendUserProductFilterDetails(new UserProductFilterRequest(itemId, productName,
                            filterId, selectedValue, setSelectedSubCategoryType, description))
                    .enqueue(new RemoteCallback<UserProductFilterResponse>() {
                        @Override
                        public void onSuccess(UserProductFilterResponse response) {
                            if (!isViewAttached()) return;
                            view.hideLoading();
                            if (!response.isError()) {
                                // The response is stored on the view before setNextFragment is
                                // called, and the caller's isProceed is passed through unchanged.
                                view.setUserProductFilterResponseData(response);
                                view.setNextFragment(isProceed);
                            } else view.showMessage(response.getMessage());
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            if (!isViewAttached()) return;
                            view.hideLoading();
                            view.showLongMessage(throwable.getMessage());
                        }
                    });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void callUserProductDetailsApiCall(String productId) {
        // Fetches one listed product by id; only its filter response reaches the view, through
        // setPricingData.
        if (productId == null || productId.isEmpty()) {
            view.showMessage("Something went wrong");
            return;
        }

        try {
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doGetSingleUserProductApiCall(productId)
                    .enqueue(new RemoteCallback<ProductPricingResponse>() {
                        @Override
                        public void onSuccess(ProductPricingResponse response) {
                            if (!isViewAttached()) return;
                            view.hideLoading();
                            if (!response.isError())
                                view.setPricingData(response.getFilterResponse());
                            else view.showMessage(response.getMessage());
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            if (!isViewAttached()) return;
                            view.hideLoading();
                            view.showLongMessage(throwable.getMessage());
                        }
                    });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void requestOpenMatisseLibraryPhotoPicker() {
        view.openMatisseLibraryPhotoPicker();
    }

    /**
     * Builds a multipart form part under the name given in parts. The Uri is resolved to a File
     * and compressed, and the part carries the compressed file's bytes and file name together with
     * the MIME type the content resolver reports for the original Uri.
     */
    @Override
    public MultipartBody.Part creteFileFromParts(String parts, Uri uri) {
        File imageFile = FileUtils.getFile(context, uri);
        // From here on the compressed file replaces the original, both for the body and for the
        // file name in the part.
        imageFile = AppUtils.compressImage(context, imageFile);
        RequestBody requestFile = RequestBody.create(
                MediaType.parse(context.getContentResolver().getType(uri)),
                imageFile
        );
        return MultipartBody.Part.createFormData(parts, imageFile.getName(), requestFile);
    }

    @Override
    public void launchFaqActivity(int categoryId) {
        Intent intent = new Intent(context, FaqActivity.class);
        // The category id is stored under the extra key "integer", so it must be read back with
        // that key.
        intent.putExtra("integer", categoryId);
        // The activity is started from the presenter's context, not through the view.
        context.startActivity(intent);
    }

    @Override
    public void launchWhatHappensNextActivity() {
        view.launchActivity(WhatHappensNextActivity.class);
    }

    @Override
    public void requestFragment(Fragment fragment, boolean addToBackStack) {
        view.setFragment(fragment, addToBackStack);
    }

    @Override
    public void requestEnableItemDialog() {
        view.showEnableItemDialog();
    }

    @Override
    public void callLenderItemApprovalApi(String itemId, boolean checked) {
        if (itemId == null || itemId.isEmpty()) {
            view.showMessage("Something went wrong");
            return;
        }
        // Approval is requested only when the terms box is checked, so the request always carries
        // true.
        if (checked) {
            try {
                view.showLoading();
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                        .doLenderItemApprovalApiCall(new ItemApprovalRequest(itemId, checked))
                        .enqueue(new RemoteCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                if (!isViewAttached()) return;
                                view.hideLoading();
                                // Only a successful approval finishes the screen with a result; an
                                // error keeps it open and shows the message.
                                if (!response.isError()) view.finishActivityForResult();
                                else view.showMessage(response.getMessage());
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                if (!isViewAttached()) return;
                                view.hideLoading();
                                view.showLongMessage(throwable.getMessage());
                            }
                        });
            } catch (RetroClient.NotConnectedToInternetException e) {
                view.hideLoading();
                view.showMessage("No internet connection");
                e.printStackTrace();
            }
        } else view.showMessage("Please agree above terms to list your item.");
    }

    @Override
    public void callNotificationCheckedApi(String notificationId) {
        if (!isViewAttached()) return;
        // Unlike the other delegates, this one passes the context rather than the view.
        apisHelper.callNotificationCheckedApi(context, notificationId);
    }

    @Override
    public void callgetAllRatingReviewApi(String userIdOnRatingCounts) {
        if (userIdOnRatingCounts == null || userIdOnRatingCounts.isEmpty()) {
            view.showMessage("Something went wrong");
            return;
        }
        // No loading indicator is shown for this call, so neither the callbacks nor the catch
        // hides one.
        try {
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doGetAllRatingReviewApiCall(userIdOnRatingCounts)
                    .enqueue(new RemoteCallback<GetAllRatingReviewResponse>() {
                        @Override
                        public void onSuccess(GetAllRatingReviewResponse response) {
                            if (!isViewAttached()) return;
                            // On success the review list goes straight into a dialog on the view.
                            if (!response.isError()) view.showRatingReviewRecyclerDialog(response.getRatingReviewList());
                            else view.showMessage(response.getMessage());
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            if (!isViewAttached()) return;
                            view.showLongMessage(throwable.getMessage());
                        }
                    });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }
}

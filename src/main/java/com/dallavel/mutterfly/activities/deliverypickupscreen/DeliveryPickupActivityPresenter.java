/*
 * Drives the delivery/pickup screen. Each public method either validates form input and stops with
 * a message at the first failure, or fires an asynchronous request through RetroClient and reports
 * the outcome to the attached view. Several requests chain: a profile edit leads to a postcode
 * check, an eligible postcode leads to an address change, and a pre-order leads to the
 * pickup/delivery details call. In those chains loading is shown once at the start and hidden only
 * by the last step or by a failure, so the intermediate steps never show it themselves. Successful
 * profile and address updates overwrite the stored user under the "user_data" preference key.
 */
package com.dallavel.mutterfly.activities.deliverypickupscreen;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.ChangeAddressRequest;
import com.dallavel.mutterfly.data.network.model.EditProfileRequest;
import com.dallavel.mutterfly.data.network.model.UserUpdateResponse;
import com.dallavel.mutterfly.data.network.model.postcodemodel.PostCodeRequest;
import com.dallavel.mutterfly.data.network.model.postcodemodel.PostCodeResponse;
import com.dallavel.mutterfly.data.network.model.preordermodel.PreOrderRequest;
import com.dallavel.mutterfly.data.network.model.preordermodel.PreOrderResponse;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductSubType;
import com.dallavel.mutterfly.data.network.model.referearnmodels.PostReferalCodeRequest;
import com.dallavel.mutterfly.data.network.model.selfpickupmodels.SelfPickupOrDeliveryResponse;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.utils.CommonUtils;

import java.util.List;

/**
 * view, context and preferences come from BasePresenter. Responses can arrive after the screen is
 * gone, so every network callback checks isViewAttached before touching the view.
 */
public class DeliveryPickupActivityPresenter extends BasePresenter<DeliveryPickupActivityContract.DeliveryPickupView> implements DeliveryPickupActivityContract.DeliveryPickupPresenter {

    public DeliveryPickupActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void callPostCodeApi(double key,String addressLine1, String addressLine2, String addressLine3, String pinCode, String city) {
        try {
            // In the chain from callUserAndAddressApi, loading is already showing when this runs,
            // so it is not shown again here. key is sent through String.valueOf, so 12.0 goes out
            // as "12.0".
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doPostCodeApiCall(new PostCodeRequest(
                    String.valueOf(key), pinCode)).enqueue(new RemoteCallback<PostCodeResponse>() {
                @Override
                public void onFailed(Throwable throwable) {
                    // Returns without touching the view when the screen has detached while the
                    // request was in flight. The same guard opens every callback below.
                    if (!isViewAttached()) return;
                    view.hideLoading();
                    view.showLongMessage(throwable.getMessage());
                }

                @Override
                public void onSuccess(PostCodeResponse body) {
                    if (!isViewAttached()) return;
                    if (!body.isError()) {
                        if (body.getPostcodeResult() != null) {
                            // An eligible postcode continues to callChangeAddressApi, which hides
                            // loading and opens the order summary. An ineligible one ends here,
                            // showing the server's message and its doCall flag.
                            if (body.getPostcodeResult().isEligible()) {
                                callChangeAddressApi(addressLine1, addressLine2, addressLine3, pinCode, city);
                            } else {
                                view.hideLoading();
                                view.showDontDeliverDialog(body.getPostcodeResult().getMessage(), body.getPostcodeResult().isDoCall());
                            }
                        }
                    } else {
                        view.hideLoading();
                        view.showMessage(body.getMessage());
                    }
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void callUserEditApi(String firstName, String lastName, String mobileNumber, String email, String birthDate, String anniversary, String occupationType, String alternateMobileNumber, String gender) {
        // Checks run in order and stop at the first failure. mobileNumber must be exactly 10
        // characters, and its digits are not checked, so "98765 4321" passes.
        // alternateMobileNumber must then be non-empty, and gender must not equal "select"
        // ignoring case.
        if (mobileNumber != null && !mobileNumber.isEmpty() && mobileNumber.length() == 10) {
            if (alternateMobileNumber != null && !alternateMobileNumber.isEmpty()) {
                    if (gender.equalsIgnoreCase("select")) {
                        view.showMessage("Please select pickup time slot");
                    } else {
                        view.showLoading();
                        try {
                            // The profile request is built from the first seven arguments, and its
                            // last two fields are sent as empty strings.
                            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doEditProfileApiCall(new EditProfileRequest(firstName, lastName, mobileNumber
                                    , email, birthDate, anniversary, occupationType, "" , "")).enqueue(new RemoteCallback<UserUpdateResponse>() {

                                @Override
                                public void onFailed(Throwable throwable) {
                                    if (!isViewAttached()) return;
                                    view.hideLoading();
                                    view.showLongMessage(throwable.getMessage());
                                }

                                @Override
                                public void onSuccess(UserUpdateResponse body) {
                                    if (!isViewAttached()) return;
                                    // Loading is hidden before the error check because this is the
                                    // last step on this path, whatever the outcome.
                                    view.hideLoading();
                                    if (!body.isError()) {
                                        // The returned user replaces the stored copy before the
                                        // order summary opens.
                                        AppUtils.serializeAndStoreInPreference(context, "user_data", body.getUser());
                                        view.launchOrderSummaryActivity();
                                    } else {
                                        view.showMessage(body.getMessage());
                                    }
                                }
                            });
                        } catch (RetroClient.NotConnectedToInternetException e) {
                            view.hideLoading();
                            view.showMessage("No internet connection");
                            e.printStackTrace();
                        }
                    }

            } else {
                view.showMessage("Please select the pickup point");
            }
        } else {
            view.showMessage("Please enter a valid mobile number");
        }
    }

    @Override
    public void callUserAndAddressApi(double key,String firstName, String lastName, String mobileNumber, String email, String birthDate,
                                      String anniversary, String occupationType,
                                      String addressLine1, String addressLine2, String addressLine3, String pinCode
                                    , String city,String contactEmail,String landmark,String orderType) {
        // Validation order is full name, address line one, pincode presence, pincode length,
        // contact email, mobile number, then time slot. The first failure shows its message and
        // nothing is sent. The pincode length is only a minimum: "56001" (5 characters) is
        // refused, while "560001" and longer strings pass, and their digits are not checked.
        if (firstName != null && !firstName.isEmpty() && lastName != null && !lastName.isEmpty()) {
            if (addressLine1 != null && !addressLine1.isEmpty()) {
                if (pinCode != null && !pinCode.isEmpty()) {
                    if (pinCode.length() < 6) {
                        view.showMessage("Pincode cant be less than 6 digits");
                    } else {
                        // contactEmail is only validated here; the profile request carries email
                        // instead.
                        if (contactEmail != null && !contactEmail.isEmpty() && CommonUtils.isEmailValid(contactEmail)) {
                            if (mobileNumber != null && !mobileNumber.isEmpty() && mobileNumber.length() == 10) {
                                // a delivery time slot is only required for non-subscription orders
                                if (orderType.equalsIgnoreCase("Subscription") || !landmark.equalsIgnoreCase("select")) {
                                    // Reached for a subscription order with any landmark, or for
                                    // any other order type whose landmark is not "select". Both
                                    // comparisons ignore case, so orderType "subscription" passes
                                    // while landmark "Select" blocks a non-subscription order.
                                    try {
                                        // Loading shown here stays up through callPostCodeApi and
                                        // callChangeAddressApi, until the final step or a failure
                                        // hides it.
                                        view.showLoading();
                                        RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doEditProfileApiCall(new EditProfileRequest(firstName, lastName, mobileNumber
                                                , email, birthDate, anniversary, occupationType, "" , "")).enqueue(new RemoteCallback<UserUpdateResponse>() {
                                            @Override
                                            public void onFailed(Throwable throwable) {
                                                if (!isViewAttached()) return;
                                                view.hideLoading();
                                                throwable.printStackTrace();
                                                view.showLongMessage(throwable.getMessage());
                                            }

                                            @Override
                                            public void onSuccess(UserUpdateResponse body) {
                                                if (!isViewAttached()) return;
                                                // On success loading is left showing, because
                                                // callPostCodeApi continues the chain with the key
                                                // and address values captured from this call.
                                                if (!body.isError()) {
                                                    AppUtils.serializeAndStoreInPreference(context, "user_data", body.getUser());
                                                    // Passes the saved user to CommonApisHelper's
                                                    // profile update, along with the instance held by
                                                    // the application. context.getApplicationContext()
                                                    // must be an AppController or this cast fails.
                                                    new CommonApisHelper().updateUserProfileToCleverTap(((AppController)context.getApplicationContext()).getCleverTapInstance(),body.getUser());
                                                    callPostCodeApi(key,addressLine1,addressLine2,addressLine3,pinCode,city);
                                                } else {
                                                    view.hideLoading();
                                                    view.showMessage(body.getMessage());
                                                }
                                            }
                                        });
                                    } catch (RetroClient.NotConnectedToInternetException e) {
                                        view.hideLoading();
                                        view.showMessage("No internet connection");
                                        e.printStackTrace();
                                    }
                                } else {
                                    view.showMessage("Please select delivery time slot");
                                }
                            } else {
                                view.showMessage("Please enter a valid mobile number");
                            }
                        } else {
                            view.showMessage("Please enter a valid email address");
                        }
                    }
                } else {
                    view.showMessage("Pincode cant be empty");
                }
            } else {
                view.showMessage("Line one cant be empty");
            }
        } else {
            view.showMessage("Please enter your full name");
        }
    }

    @Override
    public void callChangeAddressApi(String addressLine1, String addressLine2, String addressLine3, String pinCode, String city) {
        try {
            // The address is always sent with the label "Home". As the end of the address chain,
            // this method hides loading on every outcome.
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doChangeAddressApiCall(new ChangeAddressRequest("Home",addressLine1,
                    addressLine2,addressLine3,pinCode,city)).enqueue(new RemoteCallback<UserUpdateResponse>() {

                @Override
                public void onFailed(Throwable throwable) {
                    if (!isViewAttached()) return;
                    view.hideLoading();
                    view.showLongMessage(throwable.getMessage());
                }

                @Override
                public void onSuccess(UserUpdateResponse body) {
                    if (!isViewAttached()) return;
                    view.hideLoading();
                    if (!body.isError()) {
                        // The stored user and the profile update are both refreshed from the
                        // response before the order summary opens.
                        AppUtils.serializeAndStoreInPreference(context, "user_data", body.getUser());
                        new CommonApisHelper().updateUserProfileToCleverTap(((AppController)context.getApplicationContext()).getCleverTapInstance(),body.getUser());
                        view.launchOrderSummaryActivity();
                    } else {
                        view.showMessage(body.getMessage());
                    }
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void callSelfPickupOrDeliveryApi(String productId, String startDate,final int totalAmount) {
        try {
            // totalAmount is not sent to the server. It is only handed back to setData with the
            // response.
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doSelfPickupOrDeliveryApiCall(productId, startDate).enqueue(new RemoteCallback<SelfPickupOrDeliveryResponse>() {

                @Override
                public void onFailed(Throwable throwable) {
                    if (!isViewAttached()) return;
                    view.hideLoading();
                    view.showMessage(throwable.getMessage());
                }

                @Override
                public void onSuccess(SelfPickupOrDeliveryResponse body) {
                    if (!isViewAttached()) return;
                    // Hides the loading that callPreOrderAndOtherDetailsApi showed, when this runs
                    // as the second half of that chain.
                    view.hideLoading();
                    if (!body.isError()) {
                        // On an error response setData is not called, and the view only shows the
                        // server message.
                        view.setData(body,totalAmount);
                    } else {
                        view.showMessage(body.getMessage());
                    }
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void requestOrderSummaryActivity(String pickupPoints, String pickupTimeDate) {
        // A purely local check with no request. pickupPoints must be non-empty, and pickupTimeDate
        // must not be "select" in any case, so "SELECT" also stops with the time-slot message.
        if (pickupPoints != null && !pickupPoints.isEmpty()) {
            if (pickupTimeDate.equalsIgnoreCase("select")) {
                view.showMessage("Please select pickup time slot");
            } else {
                view.launchOrderSummaryActivity();
            }
        } else {
            view.showMessage("Please select the pickup point");
        }
    }

    @Override
    public void callPostReferalCodeApi(String referalCode, String source) {
        // A null or empty code ends with a generic message and no request. These calls use the
        // referral loading indicator rather than the screen one, and success only closes the
        // referral dialog.
        if (referalCode != null && !referalCode.isEmpty()) {
            try {
                view.showReferalLoading();
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doPostReferalCodeApiCall(
                        new PostReferalCodeRequest(referalCode,source)).enqueue(new RemoteCallback<BaseResponse>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (!isViewAttached()) return;
                        view.hideReferalLoading();
                        view.showLongMessage(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseResponse body) {
                        if (!isViewAttached()) return;
                        view.hideReferalLoading();
                        if (!body.isError()) {
                            view.dismissReferalDialog();
                        } else {
                            view.showMessage(body.getMessage());
                        }
                    }
                });
            } catch (RetroClient.NotConnectedToInternetException e) {
                view.hideReferalLoading();
                view.showMessage("No internet connection");
                e.printStackTrace();
            }
        } else {
            view.showMessage("Something went wrong");
        }
    }

    @Override
    public void callPreOrderAndOtherDetailsApi(String startDate, String endDate, List<String> addedAddonsList,
                                               String productId, boolean isSelfPickup, ProductSubType productSubType,final String intervalId) {
        // startDate, endDate and productId must all be non-empty. addedAddonsList and
        // productSubType are passed through unchecked.
        if (startDate != null && !startDate.isEmpty() && endDate != null && !endDate.isEmpty() && productId != null && !productId.isEmpty()) {
            try {
                // Shown once, both for this request and for the pickup/delivery request that
                // follows it.
                view.showLoading();
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doPreOrderApiCall(new PreOrderRequest(startDate, endDate,addedAddonsList,productId,isSelfPickup,productSubType,intervalId)).enqueue(new RemoteCallback<PreOrderResponse>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (!isViewAttached()) return;
                        view.hideLoading();
                        view.showLongMessage(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(PreOrderResponse body) {
                        if (!isViewAttached()) return;
                        // On success loading stays up and the order summary's total goes to
                        // callSelfPickupOrDeliveryApi. A total of 450 reaches the view as
                        // setData(body, 450) once that second response arrives.
                        if (!body.isError()) {
                            callSelfPickupOrDeliveryApi(productId, startDate,body.getOrderSummaryObject().getTotalAmount());
                        } else {
                            view.hideLoading();
                            view.showMessage(body.getMessage());
                        }
                    }
                });
            } catch (RetroClient.NotConnectedToInternetException e) {
                view.hideLoading();
                view.showMessage("No internet connection");
                e.printStackTrace();
            }
        } else {
            view.showMessage("Something went wrong");
        }
    }

    @Override
    public void doFbLoginOrSignup(CallbackManager callbackManager) {
        // The attached view must be a BaseActivity, since it is cast to one and handed, with
        // context, preferences and callbackManager, to CommonApisHelper.
        if (!isViewAttached()) return;
        new CommonApisHelper().doFbLoginOrSignup((BaseActivity) view,context,preferences,callbackManager);
    }

    @Override
    public void lauchCallusIntent(Activity activity) {
        // The call intent is built from the city stored in preferences.
        AppUtils.openCallUsIntent(activity,preferences.getCity());
    }

    @Override
    public void requestCreditsEarnedDialog() {
        // Only forwards to the view; no server call is made.
        view.showCreditsEarnedDialog();
    }

    @Override
    public void requestFragment(Fragment fragment) {
        // Does nothing when there is no view or no fragment.
        if (view!=null&&fragment!=null){
            view.setFragment(fragment);
        }
    }

    @Override
    public void requestReferalCodeDialog() {
        view.showReferalCodeDialog();
    }
}

/*
 * Runs the promo code screen's two server calls and turns their answers into view updates.
 * callGetAllPromocodeOffersApi fetches the campaign list and shows either the list or the
 * no-offers layout. callApplyCouponApi posts a CouponRequest; when a result comes back, it reports
 * the outcome to CleverTap and asks the view to finish with it. Both calls show the loading
 * spinner first and hide it in each callback that finds the view attached, and in the offline
 * catch. requestHomeScreen restarts the app at HomeActivity.
 */
package com.dallavel.mutterfly.activities.promocodescreen;

import android.content.Context;
import android.content.Intent;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.promocodemodels.CouponRequest;
import com.dallavel.mutterfly.data.network.model.promocodemodels.CouponResponse;
import com.dallavel.mutterfly.data.network.model.promocodemodels.CouponResult;
import com.dallavel.mutterfly.data.network.model.promocodemodels.PromocodeResponse;
import com.dallavel.mutterfly.utils.AppUtils;

import java.util.HashMap;

public class  PromoCodeActivityPresenter extends BasePresenter<PromoCodeActivityContract.PromoCodeView> implements
        PromoCodeActivityContract.PromoCodePresenter {


    /**
     * PromoCodeActivity passes itself here, so the context handed to BasePresenter is the
     * activity.
     */
    public PromoCodeActivityPresenter(Context applicationContext) {
        super(applicationContext);
    }



    @Override
    public void callGetAllPromocodeOffersApi() {
        try {
            view.showLoading();
            // The client is built on each call. A missing connection surfaces as
            // NotConnectedToInternetException inside this try block and is handled in the catch,
            // not through onFailed.
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doGetCampaignApiCall()
                    .enqueue(new RemoteCallback<PromocodeResponse>() {
                        @Override
                        public void onSuccess(PromocodeResponse response) {
                            if (!isViewAttached()) {
                                return;
                            }
                            view.hideLoading();
                            // An error flag shows the server's message. Otherwise a null or empty
                            // coupon list falls through to the no-offers layout.
                            if (!response.isError()){
                                if(response.getCouponList()!=null && !response.getCouponList().isEmpty()){
                                    view.setPromocodeOffersRecyclerview(response.getCouponList());
                                }else{
                                    view.setNoOffersLayout();
                                }
                            }else{
                                view.showMessage(response.getMessage());
                            }

                        }


                        @Override
                        public void onFailed(Throwable t) {
                            if (!isViewAttached()) {
                                return;
                            }
                            view.hideLoading();
                            view.showLongMessage(t.getMessage());
                        }





                    });
        } catch (RetroClient.NotConnectedToInternetException e) {
            // showLoading already ran, so the spinner is hidden here and the user is told why.
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }


    @Override
    public void callApplyCouponApi(String couponCode, String startDate, String endDate, double amount,String type) {
        // The check runs before showLoading, so a rejected call never shows the spinner. The dates
        // are not checked and may be empty, as the experience path's endDate is.
        if(couponCode==null || couponCode.isEmpty() || type==null || type.isEmpty()){
            view.showMessage("Something went wrong");
            return;
        }

        // The callback below captures this request, so the logged event carries the code and
        // amount that were actually sent.
        CouponRequest couponRequest= new CouponRequest(couponCode,startDate,endDate,amount,type);
        try {
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doApplyCouponApiCall(couponRequest)
                    .enqueue(new RemoteCallback<CouponResponse>() {
                        @Override
                        public void onSuccess(CouponResponse response) {
                            if (!isViewAttached()) {
                                return;
                            }
                            view.hideLoading();
                            if (!response.isError()){
                                // A success with a null result only hides the spinner: no message
                                // appears, no event is logged and the screen stays open.
                                if(response.getCouponResult()!=null ){
                                    view.showMessage(response.getMessage());
                                    logClevertabEvent(true,couponRequest,response.getCouponResult(),"");
                                    view.finishActivityAndPassResult(response.getCouponResult());
                                }
                            }else{
                                view.showMessage(response.getMessage());
                                // Server rejections are logged with a null result, which
                                // logClevertabEvent does not read on its failure branch.
                                logClevertabEvent(false,couponRequest,null,response.getMessage());
                            }

                        }


                        @Override
                        public void onFailed(Throwable t) {
                            if (!isViewAttached()) {
                                return;
                            }
                            view.hideLoading();
                            // Transport failures, like the offline catch below, log no CleverTap
                            // event; only server answers are logged.
                            view.showLongMessage(t.getMessage());
                        }




                    });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    /**
     * Sends one coupon event to CleverTap. Both branches record the success flag, the coupon code
     * and the request amount under the rent-amount property. A success also adds the result's
     * amount off and its net amount under the minamount key, so result must be non-null there. A
     * failure adds the server's error message instead. Event and property names come from string
     * resources.
     */
    private void logClevertabEvent(boolean success,CouponRequest couponRequest, CouponResult result,String errorMessage) {
        if(success){
            HashMap<String, Object> eventProperty = new HashMap<>();
            eventProperty.put(context.getString(R.string.clevertap_property_success),success);
            eventProperty.put(context.getString(R.string.clevertap_property_couponcode), couponRequest.getCouponCode());
            eventProperty.put(context.getString(R.string.clevertap_property_rent_amount), couponRequest.getAmount());
            eventProperty.put(context.getString(R.string.clevertap_property_amount_off), result.getAmountOff());
            eventProperty.put(context.getString(R.string.clevertap_property_minamount), result.getNetAmount());

            AppUtils.addEventsToCleverTap(context,((AppController)context.getApplicationContext()).getCleverTapInstance(),context.getString(R.string.clevertap_event_coupon),eventProperty);
        }else{
            HashMap<String, Object> eventProperty = new HashMap<>();
            eventProperty.put(context.getString(R.string.clevertap_property_success),success);
            eventProperty.put(context.getString(R.string.clevertap_property_couponcode), couponRequest.getCouponCode());
            eventProperty.put(context.getString(R.string.clevertap_property_rent_amount), couponRequest.getAmount());
            eventProperty.put(context.getString(R.string.clevertap_property_error_message), errorMessage);

            AppUtils.addEventsToCleverTap(context,((AppController)context.getApplicationContext()).getCleverTapInstance(),context.getString(R.string.clevertap_event_coupon),eventProperty);
        }
    }

    @Override
    public void requestHomeScreen(int action_bottom_search) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("navigation_id",action_bottom_search);
        // NEW_TASK with CLEAR_TASK empties the current task before HomeActivity starts, so it
        // becomes the task's only activity and Back cannot return here. navigation_id carries the
        // menu item id chosen by the caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}

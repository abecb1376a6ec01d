/*
 * Wraps the app's Retrofit calls for login, product sync, OTP, security deposits, FCM tokens,
 * profile image upload and order stats, plus CleverTap analytics and a Facebook login flow. Each
 * call method takes the calling BaseActivity, shows or hides its loader, enqueues a request, and
 * in the callback saves results to PreferenceManager or the database before calling back one
 * concrete screen, picked by instanceof, by cast or by an integer selector. Login runs through
 * callDoAuthApi, or through doFbLoginOrSignup into callDoAuthFacebookApi, and both end in
 * getLoggedIn. getLoggedIn saves the user and the header token, sends the FCM token, then calls
 * onLoginDone. Product sync hands the response to InsertMFProductsinDb, which writes the database
 * off the main thread and then navigates.
 */
package com.dallavel.mutterfly.classes;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.addproductscreen.AddProductsActivity;
import com.dallavel.mutterfly.activities.checkoutscreen.CheckoutActivity;
import com.dallavel.mutterfly.activities.disableproductcalenderscreen.DisableProductCalendarActivity;
import com.dallavel.mutterfly.activities.editprofilescreen.EditProfileActivity;
import com.dallavel.mutterfly.activities.fragmentholderscreen.FragmentHolderActivity;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.missingprofilepicscreen.MissingProfilePicActivity;
import com.dallavel.mutterfly.activities.mutterflyproductscreen.MutterflyProductNewActivity;
import com.dallavel.mutterfly.activities.orderconfirmscreen.OrderConfirmedNewActivity;
import com.dallavel.mutterfly.activities.orderscreen.OrdersActivity;
import com.dallavel.mutterfly.activities.requestproductscreen.RequestProductActivity;
import com.dallavel.mutterfly.activities.splashscreen.SplashActivity;
import com.dallavel.mutterfly.activities.statsscreen.StatsActivity;
import com.dallavel.mutterfly.activities.verificationscreen.VerificationActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.db.DatabaseHelper;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.RetrofitApiService;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.DoAuthRes;
import com.dallavel.mutterfly.data.network.model.FacebookLoginResponse;
import com.dallavel.mutterfly.data.network.model.LoginRequest;
import com.dallavel.mutterfly.data.network.model.disableuserproductmodels.DisableProductRequest;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceListResponse;
import com.dallavel.mutterfly.data.network.model.fcmmodels.FcmPost;
import com.dallavel.mutterfly.data.network.model.fcmmodels.FcmRequest;
import com.dallavel.mutterfly.data.network.model.mutterflyproductmodel.MutterflyProductsResponse;
import com.dallavel.mutterfly.data.network.model.mutterflyproductmodel.Products;
import com.dallavel.mutterfly.data.network.model.otpmodel.OTPRequest;
import com.dallavel.mutterfly.data.network.model.otpmodel.OTPResponse;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductCatAndSubcatResponse;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetailsResponse;
import com.dallavel.mutterfly.data.network.model.securitymodels.SecurityDespositRequest;
import com.dallavel.mutterfly.data.network.model.splashmodel.SplashResponse;
import com.dallavel.mutterfly.data.network.model.statsmodel.StatsResponse;
import com.dallavel.mutterfly.data.network.model.uploadimagemodel.UploadImageResponse;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields, so every method works only on its arguments and any instance behaves the same.
 * getLoggedIn relies on this when it creates a fresh instance just to send the CleverTap profile.
 */
public class CommonApisHelper {

    /**
     * Builds a map keyed by string resources (email, login type, success flag) and passes it to
     * AppUtils.addEventsToCleverTap under the login event name. The application context must be an
     * AppController, or the cast throws ClassCastException.
     */
    private void logUserLoginEvent(Context context, String loginType, String email, boolean status) {
        HashMap<String,Object> properties = new HashMap<>();
        properties.put(context.getString(R.string.clevertap_property_email),email);
        properties.put(context.getString(R.string.clevertap_property_loginType), loginType);
        properties.put(context.getString(R.string.clevertap_property_success), status);
        CleverTapAPI cleverTapAPI = ((AppController)context.getApplicationContext()).getCleverTapInstance();
        AppUtils.addEventsToCleverTap(context,
                cleverTapAPI,
                context.getString(R.string.clevertap_event_login),
                properties);
    }

    /**
     * Works like logUserLoginEvent but also records the name and uses the signup event name.
     * Inside this class it is reached only through forwardSignupEvent.
     */
    private void logUserSignupEvent(Context context, String loginType,String name,String email, boolean status) {
        HashMap<String,Object> properties = new HashMap<>();
        properties.put(context.getString(R.string.clevertap_property_name),name);
        properties.put(context.getString(R.string.clevertap_property_email),email);
        properties.put(context.getString(R.string.clevertap_property_loginType), loginType);
        properties.put(context.getString(R.string.clevertap_property_success), status);
        CleverTapAPI cleverTapAPI = ((AppController)context.getApplicationContext()).getCleverTapInstance();
        AppUtils.addEventsToCleverTap(context,
                cleverTapAPI,
                context.getString(R.string.clevertap_event_signup),
                properties);
    }


    /**
     * Fetches the experience list and stores it in preferences. A successful reply leaves the
     * loader untouched; when started from callGetMutterflyProductApi, the loader is hidden later
     * by InsertMFProductsinDb.navigateAfterInsert. An error reply or a failure hides the loader
     * and shows the message.
     */
    private void callGetMutterflyExperiences(final BaseActivity activity, final Context context) {

        try {
            // Client setup sits inside the try so that RetroClient.NotConnectedToInternetException
            // from these calls reaches the catch below, which hides the loader and reports no
            // connection.
            OkHttpClient client = RetroClient.getOkHttpClient(context);

            final RetrofitApiService retrofitApiService = RetroClient.getRetroClientWithInterceptor(client);

            Call<ExperienceListResponse> call = retrofitApiService.doRequestExperiencesList();
            call.enqueue(new RemoteCallback<ExperienceListResponse>() {
                @Override
                public void onSuccess(ExperienceListResponse response) {
                    if (!response.isError()) {
                        Log.v("Experiences", "CallingExperienceLIst");
                        // Stored as serialized preference data under the key "experience_list";
                        // any reader must use the same key.
                        AppUtils.serializeAndStoreInPreference(context, "experience_list"
                                ,response.getExperienceModelList());
                    } else {
                        activity.hideLoading();
                        activity.showMessage(response.getMessage());
                    }
                }

                @Override
                public void onFailed(Throwable t) {
                    activity.hideLoading();
                    activity.showLongMessage(t.getMessage());
                }
            });

        } catch (RetroClient.NotConnectedToInternetException e) {
            activity.hideLoading();
            activity.showMessage("No internet connection");
            e.printStackTrace();
        }

    }

   /**
    * Signs in or signs up by email or phone against the auth endpoint, tagged with platform
    * "ANDROID". Offline, it only shows the connection dialog; nothing is sent and no event is
    * logged. A successful non-error reply goes to getLoggedIn and logs an event with success true.
    * A reply flagged as error, or a transport failure, logs the same kind of event with success
    * false. isSignup only picks which event is logged; the request is identical either way.
    */
   public void callDoAuthApi(final BaseActivity activity, final Context context, final PreferenceManager preferenceManager, final String fname
           , final String type, final String email, final String lname, final String phnum, final boolean isSignup) {

        // Connectivity is checked up front here, not through the NotConnectedToInternetException
        // path that the interceptor-backed calls use.
        if (NetworkUtils.isConnectedToInternet(activity)) {
            activity.showLoading();
            // Uses RetroClient.getRetroClient rather than the interceptor-backed client used by
            // most other calls in this class.
            RetrofitApiService service = RetroClient.getRetroClient();
            retrofit2.Call<DoAuthRes> call = service.doMutterflyLoginApiCall(new LoginRequest.MutterflyAuthRequest(fname
                    , type, email, lname, phnum,"ANDROID"));
            call.enqueue(new Callback<DoAuthRes>() {
                 @Override
                public void onResponse(retrofit2.Call<DoAuthRes> call, Response<DoAuthRes> response) {
                    // body() is read only after the isSuccessful check. A non-2xx reply hides the
                    // loader and shows a message, with no analytics event.
                    DoAuthRes doAuthRes = response.body();
                     // Hiding the loader once before branching covers the success, error-flag and
                     // non-2xx outcomes.
                     activity.hideLoading();
                    if (response.isSuccessful()) {
                        if (!doAuthRes.isError()) {
                            // The whole Response is passed because getLoggedIn reads the token
                            // from a response header, not from the body.
                            getLoggedIn(activity,context,preferenceManager,response);
                            if(isSignup) {
                                // For a signup, type fills the event's login-type property and
                                // fname fills the name property.
                                forwardSignupEvent(CommonApisHelper.this, context, type, fname, email, true);
                            }else {
                                // For a login, fname is the value that fills the event's
                                // login-type property.
                                forwardLoginEvent(CommonApisHelper.this, context, fname, email, true);
                            }
                        }
                        else {
                            activity.showMessage(doAuthRes.getMessage());
                            if(isSignup) {
                                forwardSignupEvent(CommonApisHelper.this, context, type, fname, email, false);
                            }else {
                                forwardLoginEvent(CommonApisHelper.this, context, fname, email, false);
                            }
                        }
                    } else {
                        activity.showMessage("Something went wrong");
                    }
                }
                 @Override
                public void onFailure(retrofit2.Call<DoAuthRes> call, Throwable t) {
                     activity.hideLoading();
                    activity.showLongMessage(t.getMessage());
                    if(isSignup) {
                        forwardSignupEvent(CommonApisHelper.this, context, type, fname, email, false);
                    }else {
                        forwardLoginEvent(CommonApisHelper.this, context, fname, email, false);
                    }
                }
            });
        }
        else {
            NetworkUtils.showConnectionDialog(activity);
        }
    }

    /**
     * These static bridges let the anonymous callbacks reach the private log and fetch methods
     * through an explicit helper, passed as CommonApisHelper.this. The third argument is stored as
     * the login-type property.
     */
    public static void forwardLoginEvent(CommonApisHelper commonApisHelper,Context context, String fbLoginBtn, String email, boolean status) {
        commonApisHelper.logUserLoginEvent(context, fbLoginBtn,email, status);
    }
    /**
     * The third argument becomes the login type and the fourth becomes the name property.
     */
    public static void forwardSignupEvent(CommonApisHelper commonApisHelper,Context context, String fbLoginBtn,String fname,String email, boolean status) {
        commonApisHelper.logUserSignupEvent(context, fbLoginBtn,fname,email, status);
    }


    /**
     * Gives the product callback access to the private callGetMutterflyExperiences.
     */
    public static void forwardExperiencesCall(CommonApisHelper commonApisHelper,BaseActivity mView,Context context) {
        commonApisHelper.callGetMutterflyExperiences(mView, context);
    }

    /**
     * Sends the Facebook Graph profile JSON to the Facebook login endpoint, with an empty string
     * in the request's fifth slot and platform "ANDROID". doFbLoginOrSignup calls it with fname
     * set to "fb" and type set to the Facebook token string. Connectivity is checked there before
     * this runs, not here. A successful non-error reply runs getLoggedIn and logs a successful
     * login event. An error flag, a non-2xx status or a failure calls LoginManager.logOut and
     * shows a message.
     */
    public void callDoAuthFacebookApi(final BaseActivity activity, final Context context, final PreferenceManager preferenceManager
            , final String fname, final String type, final String email, JsonObject jsonObject, final String accessToken) {

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        gson.toJson(new LoginRequest.FacebookLoginRequest(fname, type,email, jsonObject, "","ANDROID"));

        activity.showLoading();

        RetrofitApiService apiService = RetroClient.getRetroClient();

        retrofit2.Call<FacebookLoginResponse> call = apiService.doFacebookLoginApiCall(new LoginRequest.FacebookLoginRequest(fname, type, email, jsonObject, "", "ANDROID"));
        call.enqueue(new Callback<FacebookLoginResponse>() {
            @Override
            public void onResponse(retrofit2.Call<FacebookLoginResponse> call, Response<FacebookLoginResponse> response) {
                FacebookLoginResponse facebookLoginResponse = response.body();
                // Unlike callDoAuthApi, the loader is hidden inside each branch rather than once
                // before branching.
                if (response.isSuccessful()) {
                    activity.hideLoading();
                    if (!facebookLoginResponse.isError()) {
                        getLoggedIn(activity,context,preferenceManager,response);
                        forwardLoginEvent(CommonApisHelper.this, context, fname,email, true);
                    } else {
                        // LoginManager.logOut clears the cached Facebook access token, so a login
                        // the server rejects leaves no Facebook session behind.
                        LoginManager.getInstance().logOut();
                        activity.showMessage(facebookLoginResponse.getMessage());
                        forwardLoginEvent(CommonApisHelper.this, context, fname,email, false);
                    }
                } else {
                    // A non-2xx reply also clears the Facebook session, but it logs no analytics
                    // event.
                    LoginManager.getInstance().logOut();
                    activity.hideLoading();
                    activity.showMessage("Something went wrong");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<FacebookLoginResponse> call, Throwable t) {
                LoginManager.getInstance().logOut();
                activity.hideLoading();
                activity.showLongMessage(t.getMessage());
                forwardLoginEvent(CommonApisHelper.this, context, fname,email,false);
            }
        });
    }

    /**
     * Enables or disables one item of a user's product. All four string arguments must be non-null
     * and non-empty; otherwise the method returns silently, with no loader and no message. On
     * success, the calling screen picks the follow-up: DisableProductCalendarActivity finishes
     * with a result, AddProductsActivity hides its disable layout, and any other activity only
     * sees the message.
     */
    public void callEnableDisableItemApi(final BaseActivity activity,final Context context, final String userId, final String disableItemID, final String productId, final String isEnabled) {

        if (productId != null && !productId.isEmpty() && disableItemID != null && !disableItemID.isEmpty()
                && userId != null && !userId.isEmpty() && isEnabled != null && !isEnabled.isEmpty()) {

            try {
                activity.showLoading();
                // The retrofit service is built after showLoading, so a
                // NotConnectedToInternetException from here is caught below, which hides the
                // loader again.
                RetrofitApiService apiService = RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context));
                retrofit2.Call<BaseResponse> call =  apiService.doDisableUserProductApiCall(userId,new DisableProductRequest(disableItemID,productId,isEnabled));
                call.enqueue(new RemoteCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        activity.hideLoading();
                        if(!response.isError()){
                            activity.showMessage(response.getMessage());
                            if (activity instanceof DisableProductCalendarActivity) {
                                ((DisableProductCalendarActivity) activity).finishActivityForResult();
                            }
                            else if (activity instanceof AddProductsActivity) {
                            ((AddProductsActivity) activity).hideItemDisableLayout();
                            }
                        }
                        else {
                            activity.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        activity.hideLoading();
                        activity.showLongMessage(t.getMessage());
                    }
                });
            } catch (RetroClient.NotConnectedToInternetException e) {
                activity.hideLoading();
                activity.showMessage("No internet connection");
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads the full product catalogue and passes it to InsertMFProductsinDb for the database
     * write and the navigation that follows. splashResponse acts as a mode switch by its runtime
     * type. If it is a SplashResponse, the call runs without a loader, skips the experiences
     * fetch, and afterwards calls SplashActivity.performAfterSplashTasks. Any other value,
     * including null, shows the loader and fetches experiences in parallel; shouldFinish then
     * picks between finishing the current activity and restarting at HomeActivity.
     */
    public void callGetMutterflyProductApi(final BaseActivity activity,final Context context,final PreferenceManager preferenceManager,final DatabaseHelper databaseHelper,
                                           final Object splashResponse,final boolean shouldFinish) {

        try {

            // A null splashResponse fails instanceof, so it behaves like any non-splash caller and
            // shows the loader.
            if (!(splashResponse instanceof SplashResponse)) {
                activity.showLoading();
            }
            OkHttpClient client = RetroClient.getOkHttpClient(context);
            RetrofitApiService apiService = RetroClient.getRetroClientWithInterceptor(client);
            Call<MutterflyProductsResponse> call = apiService.doMutterflyProductsApiCall();
            call.enqueue(new RemoteCallback<MutterflyProductsResponse>() {
                @Override
                public void onSuccess(MutterflyProductsResponse response) {
                    if (!response.isError()) {
                        // The database write runs in an AsyncTask. For a non-splash caller, the
                        // loader stays up until the task's onPostExecute hides it in
                        // navigateAfterInsert.
                        InsertMFProductsinDb insertMFProductsinDb = new InsertMFProductsinDb(activity,databaseHelper,preferenceManager,splashResponse,shouldFinish);
                        insertMFProductsinDb.execute(response);

                        // Runs at the same time as the insert task; its result goes only to
                        // preferences and does not affect navigation.
                        if(!(splashResponse instanceof SplashResponse)) {
                            forwardExperiencesCall(CommonApisHelper.this,activity,context);
                        }

                    } else {
                        // In splash mode no loader was shown, so only the message is displayed.
                        if (!(splashResponse instanceof SplashResponse)) {
                            activity.hideLoading();
                        }
                        activity.showMessage(response.getMessage());
                    }
                }

                @Override
                public void onFailed(Throwable t) {
                    if (!(splashResponse instanceof SplashResponse)) {
                        activity.hideLoading();
                    }
                    activity.showLongMessage(t.getMessage());
                }
            });

        } catch (RetroClient.NotConnectedToInternetException e) {
            if(!(splashResponse instanceof SplashResponse)) {
                activity.hideLoading();
            }
            activity.showMessage("No internet connection");
            e.printStackTrace();
        }
    }


    /**
     * Asks the server to mark one notification as checked. Both callbacks are empty and an offline
     * error is only printed, so the caller gets no feedback. A null or empty id sends nothing.
     */
    public void callNotificationCheckedApi(final Context context,final String notificationId) {

        if (notificationId != null && !notificationId.isEmpty()) {
            try {
                OkHttpClient client = RetroClient.getOkHttpClient(context);
                RetrofitApiService apiService = RetroClient.getRetroClientWithInterceptor(client);
                retrofit2.Call<BaseResponse> callDisableUserProductApi = apiService.doNotificationCheckApiCall(notificationId);
                callDisableUserProductApi.enqueue(new RemoteCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                    }
                    @Override
                    public void onFailed(Throwable t) {
                    }
                });
            } catch (RetroClient.NotConnectedToInternetException e) {
                e.printStackTrace();
            }
        }
    }

   /**
    * Loads order stats for one of two screens, chosen by isFromStats. With true, the activity must
    * be a StatsActivity, which gets a loader and receives the data. With false, it must be a
    * HomeActivity, which gets no loader and only showOrderStatsOption. A wrong pairing throws
    * ClassCastException inside the callback. An error reply, or a null or empty stats list,
    * changes nothing beyond the loader.
    */
   public void callOrderStatsApi(final BaseActivity activity, final boolean isFromStats) {
        try {
            if(isFromStats) {
                activity.showLoading();
            }
            OkHttpClient client = RetroClient.getOkHttpClient(activity);
            RetrofitApiService apiService = RetroClient.getRetroClientWithInterceptor(client);
            Call<StatsResponse> callDisableUserProductApi = apiService.doOrderStatsApiCall();

            callDisableUserProductApi.enqueue(new RemoteCallback<StatsResponse>() {
                @Override
                public void onSuccess(StatsResponse response) {
                    if(isFromStats) {
                        activity.hideLoading();
                    }
                    if (!response.isError()) {
                        // Both screens act only when the list has at least one entry, so
                        // HomeActivity shows the stats option only when there is something to
                        // show.
                        if (response.getStatsList() != null && !response.getStatsList().isEmpty()) {
                            if(isFromStats) {
                                ((StatsActivity) activity).setOrderStatsData(response);
                            }
                            else {
                                ((HomeActivity) activity).showOrderStatsOption();
                            }
                        }
                    }
                    else {
                        if(isFromStats) {
                            activity.hideLoading();
                        }
                    }
                }

                @Override
                public void onFailed(Throwable t) {
                    if(isFromStats) {
                        activity.hideLoading();
                    }
                    activity.showLongMessage(t.getMessage());
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            activity.hideLoading();
            activity.showMessage("No internet connection");
            e.printStackTrace();
        }
   }


    /**
     * Records a security deposit payment for an order. pId, oId and userId must all be non-empty
     * and txnAmount must be above zero; for example, 0 or -100 is rejected before any request with
     * "Something went wrong". On success, only OrdersActivity and OrderConfirmedNewActivity show
     * the paid dialog, while an error reply shows the server message to any caller.
     */
    public void callPaySecurityDepositApi(final BaseActivity activity,final Context context,final String pId,final String oId,final String userId,final int txnAmount) {
        if (pId != null && !pId.isEmpty() && oId != null && !oId.isEmpty() && userId != null && !userId.isEmpty()&& txnAmount > 0) {
            try {
                activity.showLoading();
                RetrofitApiService apiService = RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context));
                retrofit2.Call<BaseResponse> call = apiService.doPaySecurityDepositApiCall(new SecurityDespositRequest(pId,oId,userId,txnAmount));
                call.enqueue(new RemoteCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        activity.hideLoading();

                        if (!response.isError()) {
                            // dispatch to respective activities

                            if(activity instanceof OrdersActivity) {
                                ((OrdersActivity) activity).showSecurityDepositPaidDialog();
                            }
                            else if(activity instanceof OrderConfirmedNewActivity) {
                                ((OrderConfirmedNewActivity) activity).showSecurityDepositPaidDialog();
                            }
                        } else {
                            activity.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        activity.hideLoading();
                        // Failures here use showMessage, unlike most other calls in this class,
                        // which use showLongMessage.
                        activity.showMessage(t.getMessage());

                    }
                });

            } catch (RetroClient.NotConnectedToInternetException e) {
                activity.hideLoading();
                activity.showMessage("No internet connection");
                e.printStackTrace();
            }
        }
        else {
            activity.showMessage("Something went wrong");
        }


    }

	//This method is called to update the product cat and subcat values in product details response
    public void callProductCatAndSubcatDetailsApi(final BaseActivity activity,final String productId,final ProductDetailsResponse productDetailsResponse) {
        // The activity must be a MutterflyProductNewActivity; every path, the offline catch
        // included, casts to it to hide the shimmer placeholder.
        try {
            OkHttpClient client = RetroClient.getOkHttpClient(activity);
            RetrofitApiService apiService = RetroClient.getRetroClientWithInterceptor(client);
            Call<ProductCatAndSubcatResponse> callGetProductCatAndSubcatApi = apiService.doGetProductCatAndSubcatDetailsApiCall(productId);

            callGetProductCatAndSubcatApi.enqueue(new RemoteCallback<ProductCatAndSubcatResponse>() {
                @Override
                public void onSuccess(ProductCatAndSubcatResponse response) {
                    ((MutterflyProductNewActivity)activity).hideShimmerLayout();
                    if(!response.isError()) {
                        // Changes the caller's ProductDetailsResponse in place, so the category
                        // data is merged in before the same details object reaches setData.
                        productDetailsResponse.getProductDetails().setProductCatAndSubcat(response.getProductCatAndSubcat());
                        ((MutterflyProductNewActivity)activity).setData(productDetailsResponse.getProductDetails());
                    }
                    else {
                        activity.showMessage(response.getMessage());
                    }
                }

                @Override
                public void onFailed(Throwable t) {
                    ((MutterflyProductNewActivity)activity).hideShimmerLayout();
                    activity.showLongMessage(t.getMessage());

                }
            });

        } catch (RetroClient.NotConnectedToInternetException e) {
            ((MutterflyProductNewActivity)activity).hideShimmerLayout();
            activity.showMessage("No internet connection");
            e.printStackTrace();
        }
    }


    /**
     * Registers the device id and FCM token with the server, using the fixed tag
     * "android_unlogged" and the isLoggedIn flag. No UI is touched: errors and failures are not
     * reported to the caller. getLoggedIn calls it with true right after saving the access token.
     */
    public void callRefreshAndUpdateFcmToken(final Context context, final String newDeviceId, final String refreshedToken, final Boolean isLoggedIn) {
        try {
            OkHttpClient client = RetroClient.getOkHttpClient(context);
            RetrofitApiService apiService = RetroClient.getRetroClientWithInterceptor(client);
            Call<BaseResponse> call = apiService.doRefreshAndUpdateFcmTokenCall(new FcmPost(newDeviceId, refreshedToken,"android_unlogged",isLoggedIn));
            call.enqueue(new RemoteCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (response.isError()) {
                        response.getMessage();
                    }
                }

                @Override
                public void onFailed(Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests an OTP for a mobile number. sendNewOtp true uses the resend endpoint and false uses
     * the first-send endpoint. The method never shows the loader itself, yet every callback hides
     * it, so a loader the caller showed gets cleared. On success, FragmentHolderActivity or
     * AddProductsActivity receive onOTPCallSuccessfull.
     */
    public void callSendOrResendOtpApi(final BaseActivity activity,final String mobileNumber, boolean sendNewOtp) {

        // The keyboard is hidden before validation, so it closes even when the number is rejected.
        activity.hideKeyboard();
        try {

            RetrofitApiService apiService =  RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(activity));
            Call<BaseResponse> callVerifyOtp;

            // Only the length is checked: exactly ten characters, for example "9876543210",
            // passes; nine or eleven shows the prompt and sends nothing.
            if (mobileNumber != null && !mobileNumber.isEmpty() && mobileNumber.length()==10)
            {

                if (sendNewOtp) {
                    callVerifyOtp = apiService.doResendOtpApiCall(new OTPRequest(mobileNumber));
                } else {
                    callVerifyOtp = apiService.doSendOtpApiCall(new OTPRequest(mobileNumber));
                }

                callVerifyOtp.enqueue(new RemoteCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        activity.hideLoading();

                        if (!response.isError()) {
                            if (activity instanceof FragmentHolderActivity) {
                                ((FragmentHolderActivity) activity).onOTPCallSuccessfull();
                            } else if (activity instanceof AddProductsActivity) {
                                ((AddProductsActivity) activity).onOTPCallSuccessfull();
                            }
                        }
                        // The server message is shown for both success and error replies, after
                        // any screen callback has run.
                        activity.showMessage(response.getMessage());
                    }
                    @Override
                    public void onFailed(Throwable t) {
                        activity.hideLoading();
                        activity.showLongMessage(t.getMessage());
                    }
                });
            }
            else {
                activity.showMessage("Please enter a valid mobile number");
            }
        } catch (RetroClient.NotConnectedToInternetException e) {
            activity.hideLoading();
            activity.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

   /**
    * Sends the device id and FCM token, tagged "ANDROID", to the user token endpoint. getLoggedIn
    * calls it with the value stored under "FCM_TOKEN", read with an empty-string default. The
    * outcome is not reported to the UI.
    */
   public void callSendUserFcmTokenApi(final Context context, final String newDeviceId, final String refreshedToken) {
        try {
            OkHttpClient client = RetroClient.getOkHttpClient(context);
            RetrofitApiService apiService = RetroClient.getRetroClientWithInterceptor(client);
            Call<BaseResponse> call = apiService.doSendUserFcmTokenApiCall(new FcmRequest(newDeviceId, refreshedToken, "ANDROID"));
            call.enqueue(new RemoteCallback<BaseResponse>() {

                @Override
                public void onSuccess(BaseResponse response) {
                    if (response.isError()) {
                        response.getMessage();
                    }
                }

                @Override
                public void onFailed(Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            e.printStackTrace();
        }
    }


    /**
     * Uploads a profile image as multipart parts. On success it saves the returned URL under
     * "u_prof_pic" and then notifies a screen chosen by from: 1 EditProfileActivity, 2
     * VerificationActivity, 3 MissingProfilePicActivity. Any other value updates only the
     * preference and shows the message. from must match the activity's real class, or the cast
     * throws ClassCastException.
     */
    public void callUploadProfileApi(BaseActivity activity,Context context,PreferenceManager preferenceManager,RequestBody requestFile, List<MultipartBody.Part> body,int from) {

        try {
            activity.showLoading();
            OkHttpClient client = RetroClient.getOkHttpClient(context);
            RetrofitApiService apiService = RetroClient.getRetroClientWithInterceptor(client);
            Call<UploadImageResponse>  call = apiService.doUploadImageApiCall(requestFile, body);
            call.enqueue(new RemoteCallback<UploadImageResponse>() {
                @Override
                public void onSuccess(UploadImageResponse response) {
                    if (!response.isError()) {
                        String imageurl = response.getProfileImage();
                        // Saved before the switch, so the stored picture updates even when from
                        // matches no case; this is the same key getLoggedIn writes.
                        preferenceManager.saveStringForKey("u_prof_pic",imageurl);
                        activity.hideLoading();
                        switch (from) {
                            case 1:

                                ((EditProfileActivity)activity).setUserProfilePic(imageurl);
                                break;
                            case 2:
                                ((VerificationActivity)activity).setUserProfilePic(imageurl);
                                break;

                            case 3:
                                ((MissingProfilePicActivity)activity).setUserProfilePic(imageurl);
                                break;
                        }
                        activity.showMessage(response.getMessage());
                    } else {
                        activity.hideLoading();
                        activity.showMessage(response.getMessage());
                    }
                }

                @Override
                public void onFailed(Throwable t) {
                    activity.hideLoading();
                    activity.showLongMessage(t.getMessage());
                }
            });

        } catch (RetroClient.NotConnectedToInternetException e) {
            activity.hideLoading();
            activity.showMessage("No internet connection");
            e.printStackTrace();
        }
   }

    /**
     * Verifies the OTP for a number. On success it stores the returned user under "user_data", the
     * same key getLoggedIn uses, and then dispatches by from: 1
     * RequestProductActivity.showOffersOTPCallBack, 2 AddProductsActivity.AddProductOTPCallBack, 3
     * CheckoutActivity.callConfirmCodOrder. An empty number or OTP shows a prompt and sends
     * nothing.
     */
    public void callVerifyOtpApiCall(final BaseActivity activity,final String number, final String otpValue, final int from) {

        activity.hideKeyboard();
        if (number != null && !number.isEmpty() && otpValue != null && !otpValue.isEmpty()) {
            try {

                activity.showLoading();

                RetrofitApiService apiService =  RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(activity));
                Call<OTPResponse> callVerifyOtp = apiService.doVerifyOtpApiCall(new OTPRequest(number, otpValue));
                callVerifyOtp.enqueue(new RemoteCallback<OTPResponse>() {
                    @Override
                    public void onSuccess(OTPResponse response) {

                        activity.hideLoading();
                        activity.showMessage(response.getMessage());

                        if (!response.isError()) {
                            // The stored user is replaced with the server's copy before any screen
                            // callback runs.
                            AppUtils.serializeAndStoreInPreference(activity,"user_data",response.getUser());

                            switch (from) {
                                case 1:
                                    ((RequestProductActivity) activity).showOffersOTPCallBack();
                                    break;
                                case 2:
                                    ((AddProductsActivity) activity).AddProductOTPCallBack();
                                    break;

                                case 3:
                                    ((CheckoutActivity) activity).callConfirmCodOrder();
                                    break;
                                default:
                                    // Any from value other than 1 to 3, for example 0, just closes
                                    // the current screen.
                                    activity.finishActivity();
                            }
                        }
                        else {
                            activity.showMessage(response.getMessage());
                        }
                    }
                    @Override
                    public void onFailed(Throwable t) {
                        activity.hideLoading();
                        activity.showLongMessage(t.getMessage());
                    }
                });

            } catch (RetroClient.NotConnectedToInternetException e) {
                activity.hideLoading();
                activity.showMessage("No internet connection");
                e.printStackTrace();
            }
        }
        else {
            activity.showMessage("Please enter the otp sent to your number");
        }
    }

    /**
     * Registers a Facebook login callback on the given CallbackManager. It does not start the
     * login, so the caller has to trigger LoginManager and forward activity results to
     * callbackManager, as the Facebook SDK requires. On success it requests Graph /me fields,
     * converts the JSON to a Gson JsonObject and calls callDoAuthFacebookApi with "fb" as fname
     * and the token as type. A null access token or a null Graph object ends the flow with no
     * message. Offline, nothing is registered and the connection dialog is shown.
     */
    public void doFbLoginOrSignup(final BaseActivity activity,final Context context,final PreferenceManager preferenceManager ,final CallbackManager callbackManager) {

        if (NetworkUtils.isConnectedToInternet(context)) {

            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {

                    final AccessToken accessToken = loginResult.getAccessToken();
                    if (accessToken != null) {
                        final String access_token = accessToken.getToken();
                        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {

                                        if (object != null) {

                                            Gson gson = new GsonBuilder().setPrettyPrinting().create();
                                            gson.toJson(object);
                                            try {
                                                JsonParser jp = new JsonParser();
                                                // The org.json object is parsed again from its
                                                // string form because the auth request takes a Gson
                                                // JsonObject.
                                                JsonObject jsoObject = (JsonObject) jp.parse(object.toString());
                                                // Graph leaves email out when it is not available,
                                                // so the value falls back to an empty string instead
                                                // of throwing.
                                                String email = object.has("email") ? object.getString("email") : "";
                                                //pass the access token
                                                callDoAuthFacebookApi(activity, context,preferenceManager, "fb", access_token, email, jsoObject, null);

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                // A JSON read error clears the Facebook session, as
                                                // the failure paths of callDoAuthFacebookApi do.
                                                LoginManager.getInstance().logOut();
                                            }
                                        }
                                    }
                                });
                        Bundle parameters = new Bundle();
                        // This field list decides what Graph returns, and so what reaches the
                        // server inside the JSON object.
                        parameters.putString("fields", "id, first_name, last_name, birthday, email, gender, work, education");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                }

                @Override
                public void onCancel() {
                    activity.showMessage("Login cancelled");
                }

                @Override
                public void onError(FacebookException e) {
                    activity.showMessage("Something went wrong");
                    e.printStackTrace();
                }
            });
        } else {
            NetworkUtils.showConnectionDialog(context);
      }
    }

   /**
    * Completes a login from either auth endpoint. The token comes from the "authorisation"
    * response header; without it, the method shows an error and stores nothing. With it, the user
    * from a DoAuthRes or FacebookLoginResponse body is saved and sent to CleverTap. The token is
    * then stored in preferences and in AppController, both FCM calls run, and onLoginDone receives
    * the body.
    */
   public void getLoggedIn(final BaseActivity activity,final Context context,PreferenceManager preferenceManager,Response response) {

       // OkHttp header lookup ignores case, so only the spelling "authorisation" has to match the
       // server.
       String mAccessToken = response.headers().get("authorisation");

       if(mAccessToken!=null && !mAccessToken.isEmpty()) {

           User user;
           if (response.body() instanceof DoAuthRes) {
               user = ((DoAuthRes) response.body()).getUser();
               // The first picture in the list counts as the profile picture. An empty list stores
               // "", which replaces any earlier URL.
               preferenceManager.saveStringForKey("u_prof_pic", !user.getProfilePicList().isEmpty() ?
                       user.getProfilePicList().get(0).getImageUrl() : "");
               AppUtils.serializeAndStoreInPreference(context, "user_data", user);
               // A new helper is created here; since the class holds no state, this acts the same
               // as calling the method on this instance.
               CommonApisHelper commonApisHelper = new CommonApisHelper();
               CleverTapAPI cleverTapAPI = (((AppController) activity.getApplication()).getCleverTapInstance());
               commonApisHelper.sendUserLoginProfile(cleverTapAPI,user);

           }
           else if (response.body() instanceof FacebookLoginResponse) {
               user = ((FacebookLoginResponse) response.body()).getUser();
               preferenceManager.saveStringForKey("u_prof_pic", !user.getProfilePicList().isEmpty() ?
                       user.getProfilePicList().get(0).getImageUrl() : "");
               AppUtils.serializeAndStoreInPreference(context, "user_data", user);
               CommonApisHelper commonApisHelper = new CommonApisHelper();
               CleverTapAPI cleverTapAPI = (((AppController) activity.getApplication()).getCleverTapInstance());
               commonApisHelper.sendUserLoginProfile(cleverTapAPI,user);
           }

           // The token is written to both preferences and the AppController static before the FCM
           // calls are made.
           preferenceManager.setAccessToken(mAccessToken);
           AppController.setmAccessToken(mAccessToken);

           // Both FCM calls use the same device id and the token stored under "FCM_TOKEN".
           callSendUserFcmTokenApi(context, AppUtils.getDeviceID(context.getApplicationContext()),preferenceManager.getStringForKey("FCM_TOKEN",""));
           callRefreshAndUpdateFcmToken(context, AppUtils.getDeviceID(context.getApplicationContext()),preferenceManager.getStringForKey("FCM_TOKEN",""),true);

           // The body is either a DoAuthRes or a FacebookLoginResponse, so onLoginDone has to
           // handle both types.
           activity.onLoginDone(response.body());
       }
       else {
           activity.showMessage("Something went wrong");
       }
   }

    /**
     * Builds the CleverTap identity map and passes it to onUserLogin, which ties the device to
     * that identity. Name joins first and last name with a space, so "A" and "B" give "A B".
     * Email, Phone and Identity are also set. The user's email and mobile objects must be
     * non-null, or the getters throw.
     */
    public void sendUserLoginProfile(final CleverTapAPI cleverTap,final User user) {
        HashMap<String, Object> loginProfile = new HashMap<>();
        loginProfile.put("Name", user.getFirstName()+" "+user.getLastName()); // String
        loginProfile.put("Email", user.getEmail().getEmail()); // Email address of the user
        loginProfile.put("Phone", user.getMobile().getNumber()); // Phone
        loginProfile.put("Identity", user.getId()); // user id
        cleverTap.onUserLogin(loginProfile);
    }

    /**
     * Sends the same fields as sendUserLoginProfile, plus PostCode from the first address when
     * that address and its pincode exist. pushProfile updates the current profile rather than
     * switching identity as onUserLogin does.
     */
    public void updateUserProfileToCleverTap(final CleverTapAPI cleverTap,final User user) {

        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("Name", user.getFirstName()+" "+user.getLastName()); // String
        profileUpdate.put("Email", user.getEmail().getEmail()); // Email address of the user
        profileUpdate.put("Phone", user.getMobile().getNumber()); // Phone
        profileUpdate.put("Identity", user.getId()); // user id

        // Each check guards the next: a null list, an empty list, a null first entry or a null
        // pincode each skip PostCode.
        if(user.getAddress()!=null && !user.getAddress().isEmpty() && user.getAddress().get(0)!=null &&
           user.getAddress().get(0).getPincode()!=null) {
            profileUpdate.put("PostCode", user.getAddress().get(0).getPincode());
        }
        cleverTap.pushProfile(profileUpdate);
    }

    /**
     * Writes the catalogue to the local database off the main thread, then navigates on the main
     * thread in onPostExecute. The activity is held through a WeakReference and the application
     * context is taken up front, so the background work does not keep the activity alive and can
     * still write preferences after the activity is destroyed.
     */
    public static class InsertMFProductsinDb extends AsyncTask<MutterflyProductsResponse, Integer, String> {

        public WeakReference<BaseActivity> mView;
        private final Context mAppContext;
        public DatabaseHelper mDbHelper;
        public PreferenceManager mPreferenceManager;
        public Object splashResponse;
        public boolean shouldFinish;

        public InsertMFProductsinDb(BaseActivity activity,DatabaseHelper databaseHelperhelper,PreferenceManager preferenceManager,Object splashResponse,boolean shouldFinish) {
             mView = new WeakReference<>(activity);
             // Read at construction, so the activity must be live when the task is created.
             this.mAppContext = activity.getApplicationContext();
             this.mDbHelper = databaseHelperhelper;
             this.mPreferenceManager = preferenceManager;
             this.splashResponse = splashResponse;
             this.shouldFinish = shouldFinish;
        }


        @Override
        public String doInBackground(MutterflyProductsResponse... params) {

            // Only the first argument is used; callGetMutterflyProductApi passes exactly one
            // response to execute.
            MutterflyProductsResponse response = params[0];
            List<Products> productsList = response.getProductsList();

          // A null list skips the database and preferences, but onPostExecute still navigates.
          if (productsList != null) {
                //store locally in database also :
                List<Products> parentsproductsList = new ArrayList<>();
                // Only products whose child list is empty go to the database, while the full list
                // goes to preferences. For example, of three products where one has two children
                // and two have none, the two without children are stored in the table.
                for (Products products : productsList) {
                    if (products.getChildList().isEmpty()) {
                        parentsproductsList.add(products);
                    }
                }
                // The table is cleared before inserting, so each download replaces the stored rows
                // instead of adding to them.
                mDbHelper.clearTable("mf_resources");
                mDbHelper.addOrUpdateResources(parentsproductsList);
                // save the product list for global use in prefrence
                AppUtils.serializeAndStoreInPreference(mAppContext,"product_list",productsList);
                // Resets the "is_table_altered" flag once the table has been rebuilt.
                mPreferenceManager.saveBooleanForKey("is_table_altered",false);
            }

            return null;
        }

        /**
         * Returns quietly if the activity has already been collected. In splash mode the activity
         * must be a SplashActivity, which receives the SplashResponse. Otherwise the loader shown
         * by callGetMutterflyProductApi is hidden and shouldFinish picks between finishing the
         * current activity and clearing the stack to HomeActivity.
         */
        public void navigateAfterInsert() {

             BaseActivity activity = mView.get();
             if (activity == null) {
                 return;
             }

             if(!(splashResponse instanceof SplashResponse))
             activity.hideLoading();

             if(splashResponse instanceof SplashResponse) {
             ((SplashActivity)activity).performAfterSplashTasks((SplashResponse)splashResponse);
            }
             else if (shouldFinish) {
                 activity.finishActivity();
             }
                else {
                 activity.finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
                }
        }

        @Override
        public void onPostExecute(String returnString) {
            // onPostExecute runs on the main thread, which is why navigation happens here and not
            // in doInBackground.
            navigateAfterInsert();
        }
    }
}

/*
 * Decides where the app goes after the splash screen. callSplashApi fetches the splash response
 * and then takes the first branch that applies. A compulsory update replaces the screen with
 * UpdateAppActivity; out-of-date or missing product data starts a product download through
 * CommonApisHelper. Otherwise performAfterSplashTasks passes on the FCM token and opens the next
 * screen by login state, stored city and walkthrough flag. Preferences, database, context and view
 * come from BasePresenter, and each network callback checks isViewAttached before touching the
 * view.
 */
package com.dallavel.mutterfly.activities.splashscreen;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dallavel.mutterfly.activities.fragmentholderscreen.FragmentHolderActivity;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.ratingreviewscreen.RatingReviewActivity;
import com.dallavel.mutterfly.activities.updateappscreen.UpdateAppActivity;
import com.dallavel.mutterfly.activities.verificationscreen.VerificationActivity;
import com.dallavel.mutterfly.activities.walkthroughscreen.WalkthroughActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.citymodels.City;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Order;
import com.dallavel.mutterfly.data.network.model.splashmodel.SplashResponse;
import com.dallavel.mutterfly.data.network.model.splashmodel.VersionObject;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;

public class SplashActivityPresenter extends BasePresenter<SplashActivityContract.SplashView> implements SplashActivityContract.SplashPresenter {

    public SplashActivityPresenter(Context context) {
        super(context);
    }

    /**
     * Returns early when no view is attached, since the helper needs the view as a BaseActivity.
     */
    private void callGetMutterflyProductApi(SplashResponse splashResponse) {

        if (!isViewAttached()) {
            return;
        }
        new CommonApisHelper().callGetMutterflyProductApi((BaseActivity) view, context, preferences, database, splashResponse, false);
    }

    @Override
    public void callSplashApi() {
        try {

                    // Thrown before the request is enqueued when offline; then a message is shown
                    // and no route is taken.
                    RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doSplashApiCall()
                    .enqueue(new RemoteCallback<SplashResponse>() {
                        @Override
                        public void onSuccess(SplashResponse successResponse) {
                            if (!isViewAttached()) {
                                return;
                            }
                            // An error response only shows its message; no screen is opened.
                            if (!successResponse.isError()) {

                                // -1 stands for no product version stored yet.
                                int productVersion = preferences.getIntForKey("product_version", -1);
                                Log.v("product_ver", "" + productVersion);
                                Log.v("backend_ver", "" + successResponse.getProductVersion());

                                // The update check comes first. Products are then fetched again
                                // unless all of these hold: a stored version exists, it is at
                                // least the backend's, the stored product list is non-empty, and
                                // is_table_altered is false (an absent key counts as true).
                                // Example: stored 5 and backend 6 gives a fetch and stores 6;
                                // stored 6 and backend 6, with a list and the flag false, routes
                                // straight on.
                                if (checkIfUpdateCompulsory(successResponse.getVersionObject()))
                                    showCompulsoryUpdateDialog();
                                else if (!(productVersion != -1 && productVersion >= successResponse.getProductVersion() &&
                                        (AppUtils.deserializeAndGetProductListFromPreference(context, "product_list") != null &&
                                                !AppUtils.deserializeAndGetProductListFromPreference(context, "product_list").isEmpty()) && !preferences.getBooleanForKey("is_table_altered", true)))  {
                                    callGetMutterflyProductApi(successResponse);
                                    Log.v("calling", "dd");
                                    // The backend version is stored as soon as the request starts,
                                    // not when the products arrive.
                                    preferences.saveIntForKey("product_version", successResponse.getProductVersion());
                                } else
                                    performAfterSplashTasks(successResponse);

                                // The experience list is stored on every non-error response,
                                // whichever of the three branches ran.
                                AppUtils.serializeAndStoreInPreference(getContext(),"experience_list", successResponse.getExperienceModelList());
                            } else {

                               view.showMessage(successResponse.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            if (!isViewAttached()) {
                                return;
                            }

                             // A failure shows the throwable's message and opens no screen.
                             view.showLongMessage(throwable.getMessage());
                            throwable.printStackTrace();
                        }
                    });
        } catch (RetroClient.NotConnectedToInternetException e) {
            e.printStackTrace();
            if (isViewAttached()) {
                view.showLongMessage("No internet connection");
            }
        }
    }

    @Override
    public boolean isLoggedIn() {
        // Logged in means a stored access token that is neither null nor empty.
        return (preferences.getAccessToken() != null && !preferences.getAccessToken().isEmpty());
    }
    /**
     * Logged in: Home becomes the task root, then the verification and rating screens open on top
     * when needed. Logged out: Home (after the intro walkthrough if it was never shown) if a city
     * is stored, else the city picker.
     */
    public void performAfterSplashTasks(SplashResponse successResponse) {

        City city= (City) AppUtils.deserializeAndGetFromPreference(context,"city_object",City.class);

        CommonApisHelper commonApisIntentService = new CommonApisHelper();
        // The token is refreshed for logged-in and logged-out users alike, with an empty string
        // when no FCM_TOKEN is stored.
        commonApisIntentService.callRefreshAndUpdateFcmToken(context,AppUtils.getDeviceID(context.getApplicationContext()),preferences.getStringForKey("FCM_TOKEN",""),isLoggedIn());

        AppController app = (AppController) context.getApplicationContext();
        app.getCleverTapInstance().pushFcmRegistrationId(preferences.getStringForKey("FCM_TOKEN",""), true);

        if (isLoggedIn()) {
            // Only logged-in users also have the token sent to the user token API and their stored
            // profile pushed to CleverTap.
            new CommonApisHelper().callSendUserFcmTokenApi(context, AppUtils.getDeviceID(context.getApplicationContext()),preferences.getStringForKey("FCM_TOKEN", ""));

            User user = (User) AppUtils.deserializeAndGetFromPreference(context,"user_data",User.class);
            new CommonApisHelper().updateUserProfileToCleverTap(((AppController) context.getApplicationContext()).getCleverTapInstance(),user);

            Intent intent = new Intent(context, HomeActivity.class);
            // The current order is attached only when the response has one.
            if (successResponse.getCurrentOrder() != null)
                intent.putExtra("parcelable_object", successResponse.getCurrentOrder());

            // These flags clear the task, so the splash activity goes with it and the screens
            // started next stack on Home.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);


            //This is for verification
            boolean needVerification = successResponse.isVerificationRemaining();

            if (needVerification) {


                Intent verificationIntent = new Intent(context,VerificationActivity.class);
                verificationIntent.putExtra("from_splash",true);
                context.startActivity(verificationIntent);
            }

            //Starting RatingReviewActivity
            Order lastOrder = successResponse.getOrder();

                // The rating screen needs an order with a non-empty id. It is started last, so it
                // sits above verification when both open.
                if (lastOrder != null && lastOrder.getOrderId() != null && !lastOrder.getOrderId().isEmpty()) {

                    Intent lastOrderIntent = new Intent(context, RatingReviewActivity.class);
                    lastOrderIntent.putExtra("parcelable_object", lastOrder);
                    lastOrderIntent.putExtra("boolean", true);
                    context.startActivity(lastOrderIntent);
                    // Only this branch finishes the view; the Home start above has already cleared
                    // the task.
                    if (view != null) {
                        view.finishActivity();
                    }
                }

        } else {
            // A usable city is a stored one with a non-empty id.
            if(city!=null && city.getCityId()!=null && !city.getCityId().isEmpty()){
                // The intro walkthrough is shown once on the way to Home; it sets "walkthrough"
                // itself and then opens Home.
                if(view!=null)
                    view.finishAndLaunchOtherActivity(preferences.getBooleanForKey("walkthrough", false) ? HomeActivity.class : WalkthroughActivity.class);
            }else{
                // With no usable city, the holder screen opens as the new task root titled Choose
                // City, so the splash activity is cleared by the flags rather than finished
                // through the view.
                Intent intent = new Intent(context, FragmentHolderActivity.class);
                intent.putExtra("fragment_holder_intent_data", 3);
                intent.putExtra("boolean",false);
                intent.putExtra("toolbar_title", "Choose City");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Opens UpdateAppActivity in place of the splash screen; no dialog is built here. view is used
     * without a null check, relying on the attach check in onSuccess.
     */
    public void showCompulsoryUpdateDialog() {

        view.finishAndLaunchOtherActivity(UpdateAppActivity.class);
    }

    /**
     * True only for a non-null, compulsory version whose number exceeds 201. For example, latest
     * 205 and compulsory gives true, while 205 optional or 201 compulsory gives false.
     */
    private boolean checkIfUpdateCompulsory(VersionObject versionObject) {

        if (versionObject != null) {
            boolean isCompulsory = versionObject.isCompulsory();
            int latestVersionCode = versionObject.getVersionNumber();
            // Version code of the installed app
            int currentProductVersionCode = 201;

            if (isCompulsory && currentProductVersionCode < latestVersionCode ) {

                return true;
            }


        }
        return false;
    }
}

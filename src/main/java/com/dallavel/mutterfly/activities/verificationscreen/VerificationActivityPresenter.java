/*
 * Does the verification screen's network work. It loads verification data, validates and submits
 * profile fields, uploads ID images as multipart parts, and links Facebook or LinkedIn profiles by
 * posting their profile JSON to the server. Each server call shows loading first and hides it in
 * its callback or in the offline catch. The social paths chain: the platform callback fetches the
 * profile, then callVerifySocialAccountApiCall posts it, saves the returned picture URL and
 * updates the view. The request methods only forward to the view.
 */
package com.dallavel.mutterfly.activities.verificationscreen;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.ImageView;
import android.widget.Spinner;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.linkedin.platform.APIHelper;
import com.linkedin.platform.errors.LIApiError;
import com.linkedin.platform.listeners.ApiListener;
import com.linkedin.platform.listeners.ApiResponse;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.verificationmodel.VerificationProfileRequest;
import com.dallavel.mutterfly.data.network.model.verificationmodel.VerificationProfileResponse;
import com.dallavel.mutterfly.data.network.model.verificationmodel.VerificationResponse;
import com.dallavel.mutterfly.data.network.model.verificationmodel.VerifiedSocialResponse;
import com.dallavel.mutterfly.data.network.model.verificationmodel.VerifySocialAccountRequest;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.utils.FileUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class VerificationActivityPresenter extends BasePresenter<VerificationActivityContract.VerificationView>
        implements VerificationActivityContract.VerificationPresenter {

    public VerificationActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void callVerificationApi() {

        try {
            // Loading is shown before the client is built, so both the callback and the offline
            // catch have an indicator to hide.
            view.showLoading();
            // Building the client can throw NotConnectedToInternetException, caught below, in
            // which case nothing is enqueued.
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doVerificationApiCall().enqueue(new RemoteCallback<VerificationResponse>() {
                @Override
                public void onFailed(Throwable t) {
                    view.hideLoading();
                    view.showLongMessage(t.getMessage());
                }

                @Override
                public void onSuccess(VerificationResponse verificationResponse) {

                    // The response can arrive after the view has detached. Returning here avoids
                    // touching a view that is gone.
                    if (!isViewAttached()) return;

                    // The error flag comes from the response body. Both branches hide loading, and
                    // only the error branch shows the server's message.
                    if (!verificationResponse.isError()) {
                        view.hideLoading();
                        view.setUIData(verificationResponse);
                    } else {
                        view.hideLoading();
                        view.showMessage(verificationResponse.getMessage());
                    }

                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            // With no connection the request is never sent. The loading indicator is removed and
            // a message is shown.
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void callAddUserVerificationProfileApi(String userProfession, String email, String userName, boolean showProfile,
                                                  boolean emailRequired, String nameField, boolean finishOnSuccess) {

        // The null check must come before the isEmpty calls below, which would otherwise throw.
        if (userProfession == null || email == null || userName == null) {
            view.showMessage("Something went wrong");
            return;
        }

        if (userProfession.isEmpty()) {
            view.showMessage("Please select your Profession");
            return;
        } else if (userName.isEmpty()) {
            // For a nameField of "full name" the prompt reads "Please enter your full name".
            view.showMessage("Please enter your " + nameField);
            return;
        } else if (emailRequired) {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                view.showMessage("Please enter a valid email address");
                return;
            }
        }

        try {
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doUserVerificationProfileApiCall(new VerificationProfileRequest(userProfession, email, userName, showProfile))
                    .enqueue(new RemoteCallback<VerificationProfileResponse>() {
                        @Override
                        public void onFailed(Throwable t) {
                            if (!isViewAttached()) return;
                            view.hideLoading();
                            view.showLongMessage(t.getMessage());
                        }

                        @Override
                        public void onSuccess(VerificationProfileResponse verificationProfileResponse) {

                            if (!isViewAttached()) return;
                            view.hideLoading();
                            if (!verificationProfileResponse.isError()) {


                                // The message depends on whether fields remain, but navigation
                                // below happens in either case.
                                if (verificationProfileResponse.isVerificationRemaining()) {
                                    view.showLongMessage("Kindly complete the remaining fields to complete verification");
                                } else {
                                    view.showLongMessage("Thanks. Data sent for verification");
                                }

                                // When true, only this screen closes. When false, every activity
                                // is finished and HomeActivity is launched.
                                if (finishOnSuccess) {
                                    view.finishActivity();
                                } else {
                                    view.finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
                                }
                            } else {
                                view.showMessage(verificationProfileResponse.getMessage());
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
    public void callUploadVerificationImageApi(Uri fileUri, ImageView imageView, RequestBody type, List<MultipartBody.Part> partList,
                                               String front, String pb_id_card, String side, boolean verificationComplete) {

        // Every text field must be non-empty and at least one part must be present. Otherwise no
        // request is made and a generic message is shown.
        if (type == null || partList == null || partList.isEmpty()
                || front == null || front.isEmpty() || pb_id_card == null || pb_id_card.isEmpty()
                || side == null || side.isEmpty()) {

            view.showMessage("Something went wrong");
            return;
        }
        try {
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doAddVerificationImageApiCall(type, partList, front, pb_id_card, side, verificationComplete)
                    .enqueue(new RemoteCallback<BaseResponse>() {
                        @Override
                        public void onFailed(Throwable t) {
                            if (!isViewAttached()) return;
                            view.hideLoading();
                            view.showLongMessage(t.getMessage());
                        }

                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            if (!isViewAttached()) return;
                            view.hideLoading();
                            // The chosen image is loaded into imageView only after the server
                            // accepts it, so the preview matches what was uploaded.
                            if (!baseResponse.isError()) {
                                view.showMessage(baseResponse.getMessage());
                                Glide.with(context).load(fileUri)
                                        .crossFade()
                                        .centerCrop()
                                        .into(imageView);
                            } else
                                view.showMessage(baseResponse.getMessage());
                        }
                    });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }

    }

    @Override
    public void callFacebookProfileApi(CallbackManager callbackManager) {
        // Only registers the callback. The login must be started elsewhere with the same
        // CallbackManager, and the screen has to pass its activity results to that manager for
        // these methods to fire.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                AccessToken accessToken = loginResult.getAccessToken();

                // With no token nothing further happens and no loading is shown.
                if (accessToken != null) {
                    String accessTokenString = accessToken.getToken();
                    // Loading is shown here while the Graph request runs.
                    view.showLoading();
                    GraphRequest request = GraphRequest.newMeRequest(
                            accessToken,
                            new GraphRequest.GraphJSONObjectCallback() {

                                @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {

                                    if (object != null) {
                                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                                        String myJson = gson.toJson(object);
                                        JsonParser jsonParser = new JsonParser();
                                        // The profile is parsed from the JSONObject's text into a
                                        // Gson JsonObject so it can be carried inside the request
                                        // body.
                                        JsonObject profileJsonObject = (JsonObject) jsonParser.parse(object.toString());
                                        callVerifySocialAccountApiCall("facebook", profileJsonObject, R.drawable.ic_facebook);
                                    }
                                }
                            });

                    Bundle parameters = new Bundle();
                    // The fields parameter limits the Graph response to these profile fields, and
                    // that response is what gets posted.
                    parameters.putString("fields", "id, first_name, last_name, birthday, email, gender, work, education");
                    request.setParameters(parameters);
                    request.executeAsync();
                }
            }

            @Override
            public void onCancel() {
                view.hideLoading();
                view.showMessage("");
            }

            @Override
            public void onError(FacebookException error) {
                view.hideLoading();
                view.showMessage("Cannot connect your account with facebook");
                error.printStackTrace();
            }
        });
    }

    @Override
    public void callLinkedInProfileApi() {
        // The application context comes from FacebookSdk, so the Facebook SDK must be initialised
        // before this runs.
        APIHelper apiHelper = APIHelper.getInstance(FacebookSdk.getApplicationContext());
        // Lists the LinkedIn profile fields to request; the whole JSON response is forwarded to
        // the server.
        String url = "https://api.linkedin.com/v1/people/~:(id,first-name,last-name,headline,location,industry,picture-urls::(original),email-address,public-profile-url,maiden-name,formatted-name,phonetic-first-name,phonetic-last-name,formatted-phonetic-name,current-share,num-connections,num-connections-capped,summary,specialties,positions,site-standard-profile-request,api-standard-profile-request)";

        apiHelper.getRequest(context, url, new ApiListener() {
            @Override
            public void onApiSuccess(ApiResponse result) {
                JsonParser jsonParser = new JsonParser();
                // As in the Facebook path, the JSON is re-parsed into a Gson JsonObject; only the
                // type string and the icon differ.
                JsonObject profileObject = (JsonObject) jsonParser.parse(result.getResponseDataAsJson().toString());
                callVerifySocialAccountApiCall("linkedin", profileObject, R.drawable.ic_linkdin);
                String responseJson = result.getResponseDataAsJson().toString();
            }

            @Override
            public void onApiError(LIApiError error) {
                // No loading indicator is shown on this path before the request, so none is hidden
                // here.
                view.showMessage(error.getMessage());
            }
        });
    }

    @Override
    public void callUploadProfileApi(RequestBody actionType, List<MultipartBody.Part> imgFile) {

        // With no attached view the upload is not started.
        if (!isViewAttached()) return;

        CommonApisHelper apisHelper = new CommonApisHelper();
        // The upload itself is delegated, together with the shared preferences, to
        // CommonApisHelper; the attached view must be a BaseActivity for the cast.
        apisHelper.callUploadProfileApi((BaseActivity)view, context,
                preferences, actionType, imgFile, 2);
    }

    @Override
    public void callVerifySocialAccountApiCall(String type, Object socialAccountObject, int icon) {

        // type is "facebook" or "linkedin" when called from the two social paths. An empty type or
        // a null profile stops with a generic message.
        if (type == null || type.isEmpty() || socialAccountObject == null) {
            view.showMessage("Something went wrong");
            return;
        }
        try {
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doVerifySocialAccountApiCall(new VerifySocialAccountRequest(type,socialAccountObject))
            .enqueue(new RemoteCallback<VerifiedSocialResponse>() {
                @Override
                public void onFailed(Throwable t) {
                    if (!isViewAttached()) return;
                    view.hideLoading();
                    view.showLongMessage(t.getMessage());
                }

                @Override
                public void onSuccess(VerifiedSocialResponse verifiedSocialResponse) {
                    if (!isViewAttached()) return;
                    view.hideLoading();
                    if (!verifiedSocialResponse.isError()) {
                        view.showMessage(verifiedSocialResponse.getMessage());
                        // The returned picture URL is saved under "u_prof_pic" and then shown, so
                        // the stored and displayed picture match.
                        preferences.saveStringForKey("u_prof_pic",verifiedSocialResponse.getProfilePicUrl());
                        view.setUserProfilePic(verifiedSocialResponse.getProfilePicUrl());
                        // The icon is whatever drawable the caller passed, for example
                        // R.drawable.ic_facebook from the Facebook path.
                        view.loadIcon(icon);
                    } else
                        view.showMessage(verifiedSocialResponse.getMessage());
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }

    }

    @Override
    public MultipartBody.Part creteFileFromParts(String type, Uri fileUri) {

        // The URI is resolved to a file, which is then replaced by a compressed copy. The part
        // uses the compressed file's name.
        File f = FileUtils.getFile(context, fileUri);
        f = AppUtils.compressImage(context, f);
        ContentResolver cR = context.getContentResolver();
        // The MIME type is read from the original URI, not from the compressed file.
        String mime = cR.getType(fileUri);
        RequestBody imgFile = RequestBody.create(MediaType.parse(mime), f);

        // The part's form field name is the type argument, so creteFileFromParts("image", uri)
        // yields a part named "image".
        return MultipartBody.Part.createFormData(type, f.getName(), imgFile);
    }

    /**
     * This and the other request methods below add no logic and forward straight to the view.
     */
    @Override
    public void requestImageGallery() {
        view.openImageGallery();
    }

    @Override
    public void requestOpenMatisseLibraryPhotoPicker() {
        view.openMatisseLibraryPhotoPicker();
    }

    @Override
    public void requestVerificationDialog() {
        view.showVerificationDialog();
    }


    @Override
    public void lauchCallusIntent(Activity verificationActivity) {
        // The city saved in preferences is passed to the call-us intent builder.
        String city = preferences.getCity();
        AppUtils.openCallUsIntent(verificationActivity,city);
    }

    @Override
    public void requestIcon(int icon) {
        view.loadIcon(icon);
    }

    @Override
    public void requestHideOrShowBackImageView(Spinner spinner, int visibility) {
        view.hideOrShowBackImageView(spinner,visibility);
    }
}

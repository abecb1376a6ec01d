/*
 * Presenter for the edit-profile screen. It passes UI requests back to the attached view and runs
 * the two server calls. A profile update is checked and sent through RetroClient as an
 * EditProfileRequest. On success, the returned user replaces the stored "user_data" and the screen
 * closes. Picture uploads are handed to CommonApisHelper, and creteFileFromParts prepares each
 * picked image for that upload.
 */
package com.dallavel.mutterfly.activities.editprofilescreen;

import android.content.Context;
import android.net.Uri;

import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.EditProfileRequest;
import com.dallavel.mutterfly.data.network.model.UserUpdateResponse;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.utils.FileUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditProfilePresenter extends BasePresenter<EditProfileContract.EditProfileView> implements EditProfileContract.EditProfilePresenter{

    public EditProfilePresenter(Context context) {
        super(context);
    }

    @Override
    public void callUploadProfileApi(RequestBody requestDataBody, List<MultipartBody.Part> fileList) {
        // Nothing is sent once the view has detached, because the helper is given the view cast to
        // BaseActivity.
        if (!isViewAttached()) return;

        final CommonApisHelper commonApisHelper = new CommonApisHelper();
        commonApisHelper.callUploadProfileApi((BaseActivity) view,
                context,
                preferences,
                requestDataBody,
                fileList,
                1);
    }

    @Override
    public MultipartBody.Part creteFileFromParts(String imageLabel, Uri image){
        // The Uri is turned into a File and compressed before it is sent. The part's media type is
        // the type the content resolver reports for the original Uri, and its file name is the
        // compressed file's name.
        File file = AppUtils.compressImage(context, FileUtils.getFile(context, image));
        RequestBody propertyImage = RequestBody.create(
                MediaType.parse(context.getContentResolver().getType(image)), file);

        return MultipartBody.Part.createFormData(imageLabel, file.getName(), propertyImage);
    }

    @Override
    public void requestProfileImageClicked() {
        view.onProfileImageClicked();
    }

    @Override
    public void requestOpenMatisseLibraryPhotoPicker() {
        view.openMatisseLibraryPhotoPicker();
    }

    @Override
    public void callUpdateUserApi(String firstName, String lastName, String gender, String phoneNumber, String work, String school, String dob) {

        // The same name rule as the activity's Done check, plus a non-empty phone number. If
        // either check fails, a message is shown and nothing is sent.
        if (firstName == null || firstName.isEmpty() || lastName == null || lastName.isEmpty())
            view.showMessage("Enter your full name");
        else if (phoneNumber == null || phoneNumber.isEmpty())
            view.showMessage("Please enter your phone number");
        else {
            try {
                view.showLoading();

                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                        .doEditProfileApiCall(new EditProfileRequest(firstName, lastName, phoneNumber, gender, work, school, dob, "", ""))
                        .enqueue(new RemoteCallback<UserUpdateResponse>() {
                            @Override
                            public void onFailed(Throwable throwable) {
                                view.hideLoading();
                                // Loading is hidden first, and the rest is skipped if the view
                                // detached while the call was running.
                                if (!isViewAttached()) return;

                                throwable.printStackTrace();
                                view.showLongMessage(throwable.getMessage());
                            }

                            @Override
                            public void onSuccess(UserUpdateResponse response) {
                                view.hideLoading();
                                if (!isViewAttached()) return;

                                // If the response reports an error, no message is shown, the
                                // stored user stays the same and the screen stays open.
                                if (!response.isError()) {
                                    view.showMessage(response.getMessage());
                                    // The returned user is stored before the screen closes, so the
                                    // next read of "user_data" sees the edited profile.
                                    AppUtils.serializeAndStoreInPreference(context, "user_data", response.getUser());
                                    view.finishActivity();
                                }
                            }
                        });
            } catch (RetroClient.NotConnectedToInternetException e) {
                // With no connection the loading indicator is hidden and a message is shown.
                view.hideLoading();
                e.printStackTrace();
                view.showMessage("Please check your internet connection");
            }
        }
    }

    @Override
    public void requestUserData() {
        // The view fills its fields from the user it has already loaded; nothing is fetched here.
        view.setUserData();
    }

    @Override
    public void requestDatePicker() {
        view.showDatePicker();
    }

    @Override
    public void requestEditPhoneNumberClicked(int requestCodePhoneNumber, String title) {
        view.onEditPhoneNumberClicked(requestCodePhoneNumber, title);
    }
}

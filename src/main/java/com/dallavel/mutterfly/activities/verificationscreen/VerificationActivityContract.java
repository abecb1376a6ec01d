/*
 * Declares the verification screen's MVP pair. The presenter's call methods run network requests
 * and social-account lookups and report back through view methods such as setUIData,
 * setUserProfilePic and loadIcon. The request methods hand a UI action straight to the matching
 * view method, for example requestIcon to loadIcon.
 */
package com.dallavel.mutterfly.activities.verificationscreen;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Spinner;

import com.facebook.CallbackManager;
import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.verificationmodel.VerificationResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VerificationActivityContract {

    /**
     * MVP View
     */
    public interface VerificationView extends IBaseView {

        void setUIData(VerificationResponse verificationResponse);

        void setUserProfilePic(String userProfilePic);

        void openMatisseLibraryPhotoPicker();

        void openImageGallery();

        void showVerificationDialog();

        void loadIcon(int icon);

        void hideOrShowBackImageView(Spinner spinner, int visibility);
    }

    /**
     * MVP presenter
     */
    public interface VerificationPresenter extends IBasePresenter {

        void callVerificationApi();

        /**
         * nameField is used only inside the prompt shown when the name is empty. finishOnSuccess
         * chooses between closing the screen and restarting at the home screen.
         */
        void callAddUserVerificationProfileApi(String profession, String email, String name, boolean showProfile, boolean emailRequired, String nameField, boolean finishOnSuccess);

        void callFacebookProfileApi(CallbackManager callbackManager);

        void callLinkedInProfileApi();

        /**
         * fileUri and imageView are used only to show the picture after a successful upload. The
         * final flag is sent along with the upload request.
         */
        void callUploadVerificationImageApi(Uri fileUri, ImageView imageView, RequestBody type, List<MultipartBody.Part> partList, String front, String pb_id_card, String side, boolean showProfile);

        void callVerifySocialAccountApiCall(String fbAccountId, Object profileJsonObject, int icon);

        /**
         * Builds one multipart form part whose field name is the given name, from the image at
         * fileUri.
         */
        MultipartBody.Part creteFileFromParts(String name, Uri fileUri);

        void callUploadProfileApi(RequestBody requestBody, List<MultipartBody.Part> imgFile);

        void requestImageGallery();

        void requestOpenMatisseLibraryPhotoPicker();

        void requestVerificationDialog();


        void lauchCallusIntent(Activity verificationActivity);

        void requestIcon(int icon);

        void requestHideOrShowBackImageView(Spinner spinner, int visibility);
    }
}

/*
 * Declares both sides of the edit-profile screen: EditProfileView, implemented by the activity,
 * and EditProfilePresenter, implemented by the presenter. In the presenter, each request method
 * calls one matching view method. The call methods do the network work.
 */
package com.dallavel.mutterfly.activities.editprofilescreen;

import android.net.Uri;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditProfileContract {

    public interface EditProfileView extends IBaseView{
        void onProfileImageClicked();

        void openMatisseLibraryPhotoPicker();

        void setUserProfilePic(String imageUrl);

        void setUserData();

        void showDatePicker();

        void onEditPhoneNumberClicked(int requestCodePhoneNumber, String title);

    }

    public interface EditProfilePresenter extends IBasePresenter{

        void callUploadProfileApi(RequestBody fileBody, List<MultipartBody.Part> fileList);

        /**
         * Turns a picked image Uri into a multipart part named imageLabel.
         */
        MultipartBody.Part creteFileFromParts(String imageLabel, Uri image);

        void requestProfileImageClicked();

        void requestOpenMatisseLibraryPhotoPicker();

        /**
         * The presenter checks the names and the phone number before anything is sent.
         */
        void callUpdateUserApi(String firstName, String lastName, String gender, String phoneNumber, String work, String school, String dob);

        void requestUserData();

        void requestDatePicker();

        void requestEditPhoneNumberClicked(int requestCodePhoneNumber, String title);
    }
}

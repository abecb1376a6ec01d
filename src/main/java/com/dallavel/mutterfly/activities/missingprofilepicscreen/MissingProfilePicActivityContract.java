/*
 * Declares the view and presenter pair for the profile picture screen. The presenter builds upload
 * parts and starts the upload, while the view opens the picker and receives the uploaded url.
 * Opening the picker is a round trip: the view asks the presenter, which calls the view back.
 */
package com.dallavel.mutterfly.activities.missingprofilepicscreen;

import android.net.Uri;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MissingProfilePicActivityContract {
    public interface MissingProfilePicView extends IBaseView {
        
        void openMatisseLibraryPhotoPicker();
        
        void setUserProfilePic(String url);
    }
    
    public interface MissingProfilePicPresenter extends IBasePresenter {
        void callUploadProfileApi(RequestBody tag, List<MultipartBody.Part> parts);
        
        void requestOpenMatisseLibraryPhotoPicker();
        
        MultipartBody.Part creteFileFromParts(String name, Uri mSelected);
    }
}

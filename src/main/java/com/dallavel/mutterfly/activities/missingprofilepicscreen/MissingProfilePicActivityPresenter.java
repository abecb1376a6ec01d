/*
 * Turns picked image Uris into compressed multipart parts and starts the profile upload through
 * CommonApisHelper, using the context, view and preferences held by BasePresenter. Requests to
 * open the picker are passed straight back to the view. The upload call does nothing when no view
 * is attached.
 */
package com.dallavel.mutterfly.activities.missingprofilepicscreen;

import android.content.Context;
import android.net.Uri;

import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.utils.FileUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MissingProfilePicActivityPresenter extends BasePresenter<MissingProfilePicActivityContract.MissingProfilePicView> implements MissingProfilePicActivityContract.MissingProfilePicPresenter {
    public MissingProfilePicActivityPresenter(Context context) {
        super(context);
    }
    
    @Override
    public void callUploadProfileApi(RequestBody tag, List<MultipartBody.Part> parts) {
        // With no view attached, nothing is uploaded and no error is reported.
        if (!isViewAttached()) return;
        CommonApisHelper helper = new CommonApisHelper();
        // The view must be a BaseActivity for this cast. The presenter's preferences and the
        // form-field body are both passed on.
        helper.callUploadProfileApi((BaseActivity) view, context, this.preferences, tag, parts, 3);
    }
    
    @Override
    public MultipartBody.Part creteFileFromParts(String name, Uri mSelected) {
        // The file resolved from the Uri is compressed first, and the part's file name comes from
        // the compressed file.
        File file = AppUtils.compressImage(context, FileUtils.getFile(context, mSelected));
        // The MIME type reported for the Uri, such as image/png, becomes the part's media type.
        String s = context.getContentResolver().getType(mSelected);
        MediaType mediaType = MediaType.parse(s);
        RequestBody requestFile = RequestBody.create(mediaType, file);
        // The form field name is the caller's, "photo" when called from the activity.
        return MultipartBody.Part.createFormData(name, file.getName(), requestFile);
    }
    
    @Override
    public void requestOpenMatisseLibraryPhotoPicker() {
        view.openMatisseLibraryPhotoPicker();
    }
}

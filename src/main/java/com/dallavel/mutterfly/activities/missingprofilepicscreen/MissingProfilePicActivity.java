/*
 * Shows a prompt asking a user with no profile picture to pick one and upload it. On create it
 * reads the stored user from preferences under "user_data" and greets them by first name. Tapping
 * the image checks the read-storage permission, then asks the presenter, which calls back
 * openMatisseLibraryPhotoPicker to launch a single-image JPEG/PNG picker. The picker's result
 * arrives in onActivityResult, where each chosen Uri becomes a multipart part built by the
 * presenter and is handed to its upload call. setUserProfilePic then updates the in-memory user
 * and closes the screen, and Skip closes it without uploading.
 */
package com.dallavel.mutterfly.activities.missingprofilepicscreen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.models.Images;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MissingProfilePicActivity extends BaseActivity<MissingProfilePicActivityPresenter> implements MissingProfilePicActivityContract.MissingProfilePicView {
    
    /**
     * Request code that marks the picker's result so onActivityResult can tell it apart from other
     * results.
     */
    public static final int REQUEST_CODE_AVATAR = 111;
    /**
     * Request code matched in onRequestPermissionsResult to recognise the storage permission
     * reply.
     */
    public static final int REQUEST_READ_EXTERNAL_STORAGE = 1000;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.hello_text)
    public MfTextView helloText;
    @BindView(R.id.profile_image)
    public ImageView profileImage;
    
    public User userObject;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it already exists while
        // BaseActivity's onCreate runs.
        presenter = new MissingProfilePicActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missing_profile_pic);
        // Binding must come after setContentView, because the bound views only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        userObject = (User) AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);
        // With no stored user, it returns before the toolbar and greeting are set up, though the
        // layout is still shown.
        if (userObject == null) {
            return;
        }
        setupToolbar(toolbar, true, "Upload Profile Picture");
        helloText.setText(new StringBuilder("Hello ").append(userObject.getFirstName()).toString());
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful avatar pick is handled, so a cancelled picker or any other request
        // code is ignored.
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == Activity.RESULT_OK) {
            try {
                List<MultipartBody.Part> parts = new ArrayList<>();
                List<Uri> mSelected = Matisse.obtainResult(data);
                // Plain form field with the value "profilePic", sent alongside the image parts as
                // the upload's tag.
                RequestBody type = RequestBody.create(MultipartBody.FORM, "profilePic");
                // The picker allows one selection, so this normally runs once, and null Uris are
                // skipped.
                for (Uri uri : mSelected) {
                    if (uri != null) {
                        parts.add(presenter.creteFileFromParts("photo", uri));
                        String mSelected1 = "mSelected: " + uri.toString();
                    }
                }
                // The upload is started even when parts is empty, for example when every Uri was
                // null.
                presenter.callUploadProfileApi(type, parts);
            } catch (Exception e) {
                e.printStackTrace();
                showLongMessage("Could not upload the selected image. Please try again");
            }
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_EXTERNAL_STORAGE) {
            // An empty grantResults array, as on a cancelled request, is treated as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.requestOpenMatisseLibraryPhotoPicker();
            } else {
                showLongMessage("Permission required for uploading image. If you do not see permission dialog again, go to settings and enable it");
            }
        }
    }
    
    @OnClick(R.id.skip)
    public void onClickSkip() {
        finishActivity();
    }
    
    @OnClick(R.id.profile_image)
    public void onClickProfileImage() {
        // Runtime permission checks apply only from API 23; below that the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermission = (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED);
            if (!hasPermission) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_READ_EXTERNAL_STORAGE);
            } else {
                presenter.requestOpenMatisseLibraryPhotoPicker();
            }
        } else {
            presenter.requestOpenMatisseLibraryPhotoPicker();
        }
    }
    
    @Override
    public void openMatisseLibraryPhotoPicker() {
        // Limits picking to one JPEG or PNG in portrait, with thumbnails at 85% scale loaded
        // through Glide; the choice returns under REQUEST_CODE_AVATAR.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(1)
                .theme(R.style.Matisse_Custom_Theme)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_AVATAR);
    }
    
    @Override
    public void setUserProfilePic(String url) {
        List<Images> profilePicList = userObject.getProfilePicList();
        // Only the first stored image gets the new url; if the list is null or empty nothing is
        // stored, but the screen still closes.
        if (profilePicList != null && !profilePicList.isEmpty()) {
            profilePicList.get(0).setImageUrl(url);
        }
        finishActivity();
    }
}

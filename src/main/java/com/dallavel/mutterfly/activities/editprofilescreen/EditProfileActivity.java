/*
 * Lets the signed-in user view and change profile fields and upload a new profile picture. It
 * works with EditProfilePresenter: each click handler calls a presenter request method, and that
 * method calls back into the matching method here. onCreate reads the stored user under
 * "user_data", and setUserData then fills the views from it, so userObject must be loaded first.
 * Choosing a picture runs a permission check, then the Matisse picker, then onActivityResult,
 * which builds multipart parts through the presenter and passes them to its upload call. The Done
 * menu item splits the name and sends every field to the presenter's update call.
 */
package com.dallavel.mutterfly.activities.editprofilescreen;

import android.Manifest;
import android.app.DatePickerDialog;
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
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.fragmentholderscreen.FragmentHolderActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.CircleTransform;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.models.Images;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditProfileActivity extends BaseActivity<EditProfilePresenter> implements EditProfileContract.EditProfileView, DatePickerDialog.OnDateSetListener {


    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.imguserdet)
    public ImageView userProfileImage;
    @BindView(R.id.school)
    public MfEditText school;
    @BindView(R.id.work)
    public MfEditText work;

    @BindView(R.id.editProfetName)
    public MfEditText name;
    @BindView(R.id.editProfgender)
    public Spinner gender;
    @BindView(R.id.editProfbirhtday)
    public MfTextView birthday;
    @BindView(R.id.editprofphoneno)
    public MfTextView phoneNumber;
    @BindView(R.id.editProfetEmail)
    public MfTextView email;

    /**
     * Request codes that tell the permission prompt, the picker result and the phone-number screen
     * apart in the callbacks below. MENU_ITEM_DONE is the id of the one menu item added in
     * onCreateOptionsMenu and checked in onOptionsItemSelected.
     */
    public final int REQUEST_READ_EXTERNAL_STORAGE = 101;
    public final int REQUEST_CODE_AVATAR = 102;
    public final int REQUEST_CODE_PHONE_NUMBER = 111;
    public final int MENU_ITEM_DONE = 1;

    /**
     * Copy of the stored user, read in onCreate and read again when the phone-number screen
     * returns. setUserData and setUserProfilePic use it directly, and onCreate asks for user data
     * only after confirming it is non-null.
     */
    public User userObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter exists before the base class's onCreate runs.
        presenter = new EditProfilePresenter(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);

        setupToolbar(toolbar, true, "Edit profile");

        userObject = (User) AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);
        // With no stored user, the screen keeps its empty fields, the presenter is not asked for
        // data and the name field stays enabled.
        if (userObject == null) return;

        // The presenter calls straight back into setUserData, which fills the views at once.
        presenter.requestUserData();

        // The name is shown but cannot be edited, so Done sends the name as it was loaded.
        name.setEnabled(false);

    }

    /**
     * Maps the stored gender to a spinner index: "female" in any letter case gives 1, and anything
     * else, including null, gives 0.
     */
    private int getGenderPosition(String gender) {
        if ("female".equalsIgnoreCase(gender)) return 1;
        else return 0;
    }

    /**
     * Draws the URL into the avatar as a circle, with a random placeholder while it loads. The
     * signature built from the current time gives every call a new cache key, so Glide fetches
     * again rather than showing an older cached picture stored under the same URL.
     */
    private void loadProfileImage(String profilePicUrl) {
        Glide.with(this)
                .load(profilePicUrl)
                .crossFade()
                .transform(new CircleTransform(this))
                .placeholder(AppUtils.getRandomPlaceholderImage())
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .into(userProfileImage);
    }

    @OnClick(R.id.editProfbirhtday)
    public void onClickEditBirthday() {
        presenter.requestDatePicker();
    }

    @OnClick(R.id.editprofphoneno)
    public void onClickEditProfile() {
        // The phone number is changed on FragmentHolderActivity. Its result comes back to
        // onActivityResult under REQUEST_CODE_PHONE_NUMBER.
        presenter.requestEditPhoneNumberClicked(REQUEST_CODE_PHONE_NUMBER, "Change mobile number");
    }

    @Override
    public void onEditPhoneNumberClicked(int requestCodePhoneNumber, String title) {
        Intent intent = new Intent(this, FragmentHolderActivity.class);
        // The holder reads this extra to choose what it shows; the value is the field
        // REQUEST_CODE_PHONE_NUMBER.
        intent.putExtra("fragment_holder_intent_data", REQUEST_CODE_PHONE_NUMBER);
        intent.putExtra("toolbar_title", title);

        startActivityForResult(intent, requestCodePhoneNumber);
    }

    @OnClick(R.id.imguserdet)
    public void onClickUserProfileImage() {
        presenter.requestProfileImageClicked();
    }

    @Override
    public void onProfileImageClicked() {
        // Runtime permissions start at API 23. On older versions the permission is granted at
        // install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean hasPermission = (ContextCompat.checkSelfPermission(EditProfileActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED);

            if (!hasPermission) {
                // Once the user answers, onRequestPermissionsResult opens the picker if the
                // permission was granted.
                ActivityCompat.requestPermissions(
                        EditProfileActivity.this,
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
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_ITEM_DONE, 0, "Done")
                .setIcon(R.drawable.ic_done_white)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ITEM_DONE) {

            // An empty name does nothing and shows no message.
            if (name != null && !name.getText().toString().isEmpty()) {
                String fullName = name.getText().toString();
                // The first word is the first name and the rest is the last name. "Ann" alone, or a double
                // space as in "Ann  Lee", leaves lastName empty and triggers the prompt below,
                // because nameArray[1] is either missing or "".
                String[] nameArray = fullName.split(" ");
                String firstName = "";
                String lastName = "";

                try {
                    firstName = nameArray[0];
                    // For "Ann Marie Lee", nameArray is ["Ann","Marie","Lee"], firstName is "Ann",
                    // and lastName is everything after "Ann ", which is "Marie Lee", so later
                    // words stay together. A leading space gives nameArray[0] as "", so firstName
                    // is empty and the prompt is shown.
                    lastName = nameArray[1].isEmpty() ? "" : fullName.substring(firstName.length() + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (firstName.isEmpty() || lastName.isEmpty()) {
                    showMessage("Please enter your full name");
                } else {
                    // Gender is sent as the spinner's display text and the phone number is
                    // trimmed. The presenter checks the names and the phone number again before
                    // sending anything.
                    presenter.callUpdateUserApi(firstName,
                            lastName,
                            gender.getSelectedItem().toString(),
                            phoneNumber.getText().toString().trim(),
                            work.getText().toString(),
                            school.getText().toString(),
                            birthday.getText().toString()
                    );
                }
            }
        }
        // Every item, including Done, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_READ_EXTERNAL_STORAGE) {
            // An empty grantResults array means the request was interrupted, and it is handled the
            // same way as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.requestOpenMatisseLibraryPhotoPicker();
            } else {
                showLongMessage("Permission required for uploading image. If you do not see permission dialog again, go to settings and enable it");
            }
        }

    }

    @Override
    public void openMatisseLibraryPhotoPicker() {
        // Only JPEG and PNG files can be chosen, and only one at a time. The picked Uri list comes
        // back to onActivityResult under REQUEST_CODE_AVATAR.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == RESULT_OK) {
            // Any exception while compressing or building parts is printed and reported to the
            // user, and nothing is uploaded.
            try {
                List<MultipartBody.Part> fileList = new ArrayList<>();
                List<Uri> mSelected = Matisse.obtainResult(data);
                // A form part holding the text "profilePic", sent together with the file parts.
                RequestBody requestDataBody = RequestBody.create(MultipartBody.FORM, "profilePic");

                for (Uri image : mSelected) {
                    if (image != null) {
                        // Each non-null Uri is compressed and wrapped as a "photo" form field.
                        // With maxSelectable(1), the list normally holds one part.
                        final MultipartBody.Part part = presenter.creteFileFromParts("photo", image);
                        fileList.add(part);
                        String selectedMessage = "mSelected: " + image.toString();
                    }
                }
                // The upload is still called when the list is empty, for example when every
                // returned Uri is null.
                presenter.callUploadProfileApi(requestDataBody, fileList);

            } catch (Exception e) {
                e.printStackTrace();
                showMessage("Could not upload image");
            }
        } else if (requestCode == REQUEST_CODE_PHONE_NUMBER) {
            // A verified change has stored the user with the new number.
            userObject = (User) AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);
            // The phone field is refreshed from storage whatever the result code, so a cancelled
            // change shows the number already stored.
            phoneNumber.setText(userObject.getMobile() != null ? userObject.getMobile().getNumber() : "");
        }
    }

    @Override
    public void setUserData() {
        PreferenceManager preferenceManager = new PreferenceManager(this);
        // The picture URL comes from its own preference key, not from the picture list in
        // userObject.
        String profilePicUrl = preferenceManager.getStringForKey("u_prof_pic", "");

        // The name is rebuilt as first and last name joined by one space, which is the form
        // onOptionsItemSelected splits again.
        name.setText(userObject.getFirstName() + " " + userObject.getLastName());
        gender.setSelection(getGenderPosition(userObject.getGender()));
        birthday.setText(userObject.getDob() != null && !userObject.getDob().isEmpty() ? userObject.getDob() : "");
        email.setText(userObject.getEmail().getEmail());
        // For education and work, null, empty and "na" in any letter case all count as no value
        // and leave the field empty.
        school.setText(userObject.getEducation() != null && !userObject.getEducation().isEmpty() && !userObject.getEducation().equalsIgnoreCase("na") ? userObject.getEducation() : "");
        work.setText(userObject.getWork() != null && !userObject.getWork().isEmpty() && !userObject.getWork().equalsIgnoreCase("na") ? userObject.getWork() : "");

        phoneNumber.setText(userObject.getMobile() != null ? userObject.getMobile().getNumber() : "");
        loadProfileImage(profilePicUrl);
    }

    @Override
    public void setUserProfilePic(String imageUrl) {
        List<Images> imagesList = userObject.getProfilePicList();

        // The new URL is written into the first entry of the in-memory list when that list is
        // non-empty. The new picture is shown either way.
        if (imagesList != null && !imagesList.isEmpty()) {
            Images picObject = imagesList.get(0);
            picObject.setImageUrl(imageUrl);
        }
        loadProfileImage(imageUrl);

    }

    @Override
    public void showDatePicker() {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // onDateChanged is overridden with an empty body, so the dialog skips its own handling of
        // each change. The chosen date still arrives through onDateSet.
        DatePickerDialog datePicker = new DatePickerDialog(this, this, year, month, day) {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
            }
        };
        // Setting the maximum to the current time stops a future birthday from being chosen.
        datePicker.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePicker.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        Date currentDate = c.getTime();

        DecimalFormat df = new DecimalFormat("00");
        // The picker's month counts from zero, so 1 is added, and "00" pads each part to two
        // digits. For example, year 1990, month 4 and day 7 give "1990-05-07".
        String selectedDate = year + "-" + df.format(month + 1) + "-" + df.format(day);

        birthday.setText(selectedDate);
    }
}

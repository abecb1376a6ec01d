/*
 * Drives a verification form where the user picks a profession, enters work details, links
 * Facebook or LinkedIn, and uploads a profile picture and government and address proof images.
 * onCreate builds the presenter and asks it for the verification data. The presenter answers
 * through setUIData, which builds the profession tags and proof spinners and then restores
 * anything already submitted. Clicks, spinner changes and picker results go back to the presenter,
 * which calls view methods here such as hideOrShowBackImageView, openImageGallery and loadIcon.
 * Two fields carry state between steps: userProfession, set by tag selection, and uploadImageFlag,
 * set by each image tap and read when the picker returns.
 */
package com.dallavel.mutterfly.activities.verificationscreen;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.linkedin.platform.LISessionManager;
import com.linkedin.platform.errors.LIAuthError;
import com.linkedin.platform.listeners.AuthListener;
import com.linkedin.platform.utils.Scope;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.loginsignupscreen.LoginSignUpActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.CircleTransform;
import com.dallavel.mutterfly.data.network.model.verificationmodel.Profession;
import com.dallavel.mutterfly.data.network.model.verificationmodel.Proof;
import com.dallavel.mutterfly.data.network.model.verificationmodel.ProofImages;
import com.dallavel.mutterfly.data.network.model.verificationmodel.Social;
import com.dallavel.mutterfly.data.network.model.verificationmodel.VerificationObject;
import com.dallavel.mutterfly.data.network.model.verificationmodel.VerificationResponse;
import com.dallavel.mutterfly.data.network.model.verificationmodel.VerifiedData;
import com.dallavel.mutterfly.data.network.model.verificationmodel.VerifiedIdProofObject;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.models.Images;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationActivity extends BaseActivity<VerificationActivityPresenter> implements VerificationActivityContract.VerificationView {

    /**
     * Spinner tags set in setUIData and compared in hideOrShowBackImageView's switch. They are
     * valid case labels because each is a final field initialised with a string literal, which
     * makes it a constant expression.
     */
    public final String TAG_GOVT = "government_tag";
    public final String TAG_ADDRESS = "address_tag";
    /**
     * Name of the currently selected profession tag. It stays empty until setTagViewSelected runs,
     * and it is sent trimmed when the form is submitted.
     */
    public String userProfession = "";
    /**
     * Request code for the storage permission request; onRequestPermissionsResult checks for it.
     */
    public static final int REQUEST_READ_EXTERNAL_STORAGE = 10;
    /**
     * Request code for the Matisse picker; onActivityResult uses it to tell picker results apart
     * from Facebook and LinkedIn results.
     */
    public static final int REQUEST_CODE_AVATAR = 11;
    /**
     * Says which slot the next picked image is for: 0 profile picture, 1 government front, 2
     * government back, 3 address front, 4 address back. The starting value -1 matches no case in
     * loadImage.
     */
    public int uploadImageFlag = -1;
    @BindView(R.id.facebook_icon) public ImageView facebookIcon;
    @BindView(R.id.linkedin_icon) public ImageView linkedinIcon;
    @BindView(R.id.profession_layout) public LinearLayout professionLayout;
    @BindView(R.id.work_email_title) public MfTextView workEmailTitle;
    @BindView(R.id.work_email_edit_text) public MfEditText workEmailEditText;
    @BindView(R.id.work_name_title) public MfTextView workNameTitle;
    @BindView(R.id.work_name_edit_text) public MfEditText workNameEditText;
    @BindView(R.id.scroll_view) public ScrollView scrollView;
    @BindView(R.id.main_layout) public RelativeLayout mainLayout;

    @BindView(R.id.profile_image_text) public MfTextView profileImageText;
    @BindView(R.id.facebook_button_text) public MfTextView facebookButtonText;
    @BindView(R.id.linkedin_button_text) public MfTextView linkedInButtonText;
    @BindView(R.id.verify_button_text) public MfTextView verifyButton;
    @BindView(R.id.profile_image) public ImageView profileImage;
    @BindView(R.id.profile_layout) public RelativeLayout profileLayout;
    @BindView(R.id.facebook_button) public LinearLayout facebookButton;
    @BindView(R.id.linkedin_button) public LinearLayout linkedinButton;
    @BindView(R.id.fb_login_button) public LoginButton fbLoginButton;

    @BindView(R.id.work_email_title_pending_text) public MfTextView workEmailTitlePendingText;
    @BindView(R.id.work_name_title_pending_text) public MfTextView workNameTitlePendingText;
    @BindView(R.id.govt_title_pending_text) public MfTextView govtTitlePendingText;
    @BindView(R.id.address_title_pending_text) public MfTextView addressTitlePendingText;

    @BindView(R.id.spinner_govt) public Spinner spinnerGovenment;
    @BindView(R.id.spinner_address) public Spinner spinnerAddress;
    @BindView(R.id.toolbar) public Toolbar toolbar;

    //Views for uploading govenment proof
    @BindView(R.id.govt_front_title) public MfTextView govtFrontTitle;
    @BindView(R.id.govt_back_title) public MfTextView govtBackTitle;
    @BindView(R.id.govt_id_proof_layout) public LinearLayout govtIdProofLayout;
    @BindView(R.id.govt_id_info_text) public MfTextView govtIdInfoText;
    @BindView(R.id.govt_id_image_front) public ImageView govtIdImageFront;
    @BindView(R.id.govt_id_image_back) public ImageView govtIdImageBack;
    @BindView(R.id.govt_id_image_back_layout) public RelativeLayout govtIdImageBackLayout;
    @BindView(R.id.govt_images_layout) public LinearLayout govtImagesLayout;
    @BindView(R.id.govt_checkbox_layout) public RelativeLayout govtCheckBoxLayout;
    @BindView(R.id.govt_layout_divider) public View govtLayoutDivider;

    // Views for uploading address proof
    @BindView(R.id.address_front_title) public MfTextView addressFrontTitle;
    @BindView(R.id.address_back_title) public MfTextView addressBackTitle;
    @BindView(R.id.address_proof_layout) public LinearLayout addressProofLayout;
    @BindView(R.id.address_proof_info_text) public MfTextView addressProofInfoText;
    @BindView(R.id.address_images_layout) public LinearLayout addressImagesLayout;
    @BindView(R.id.address_proof_image_front) public ImageView addressIdImageFront;
    @BindView(R.id.address_proof_image_back) public ImageView addressIdImageBack;
    @BindView(R.id.address_proof_image_back_layout) public RelativeLayout addressIdImageBackLayout;
    @BindView(R.id.address_same_checkbox) public CheckBox addressSameCheckbox;
    @BindView(R.id.work_email_layout) public LinearLayout workEmailLayout;
    @BindView(R.id.work_name_layout) public LinearLayout workNameLayout;
    @BindView(R.id.social_account_layout) public LinearLayout socialAccountLayout;
    @BindView(R.id.work_email_divider) public View workEmailDivider;
    @BindView(R.id.work_name_divider) public View workNameDivider;

    // ImageViews for showing tick for perticual items when it is found verified

    @BindView(R.id.work_name_verify_image) public ImageView workVerifyImage;
    @BindView(R.id.govt_title_verify_image) public ImageView govtVerifyImage;
    @BindView(R.id.address_title_verify_image) public ImageView addressVerifyImage;
    @BindView(R.id.work_email_verify_image) public ImageView emailVerifyImage;

    /**
     * User cached in preferences. Its first name is used for the profile caption, and its picture
     * list is updated after an upload.
     */
    public User userObject;

    /**
     * Overall status from VerifiedData.isVerified(). The value 2 hides the verify button and lets
     * back leave the screen without submitting; it stays 0 until setUIData gets that far.
     */
    public int isEverythingVerifed;
    /**
     * Becomes true on the first touch or key event and is never reset in this class. scrollDown
     * checks it so that selections restored by setUIData do not scroll the screen.
     */
    public boolean isUserInterecting;
    /**
     * Read from the "boolean" extra. It changes back-press handling and is passed along with the
     * submitted form.
     */
    public boolean isSettings;
    /**
     * Read from the "from_splash" extra. It hides toolbar navigation and makes back presses do
     * nothing.
     */
    public boolean isSplash;

    /**
     * Created in onCreate, given to the presenter for the Facebook login, and fed the Facebook
     * login result in onActivityResult.
     */
    public CallbackManager callbackManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it already exists while the base
        // class's onCreate runs.
        presenter = new VerificationActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        ButterKnife.bind(this);

        // Hidden until setUIData runs, so the half-built form is not shown before the verification
        // response arrives.
        mainLayout.setVisibility(View.GONE);

        // When opened from a link with no logged-in user, the screen finishes and opens login,
        // passing the link's last path segment as the "string" extra. finish() does not stop this
        // method, so the rest of onCreate still runs.
        if ((getIntent().getData() != null) && !isLoggedIn()) {
            finish();
            Intent serviceRequesterIntent = new Intent(this, LoginSignUpActivity.class);
            serviceRequesterIntent.putExtra("string", getIntent().getData().getLastPathSegment());
            startActivity(serviceRequesterIntent);
        }

        // Without a cached user, onCreate returns before Facebook setup and before the
        // verification request, so the main layout stays hidden.
        userObject = (User) AppUtils.deserializeAndGetFromPreference(VerificationActivity.this, "user_data", User.class);
        if (userObject == null) {
            return;
        }

        callbackManager = CallbackManager.Factory.create();
        // Permissions asked for when the hidden Facebook LoginButton starts a login;
        // onClickFacebookButton triggers that button in code.
        fbLoginButton.setReadPermissions(Arrays.asList("public_profile", "user_gender", "email", "user_birthday"));
        fbLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the callback manager to the presenter so it can receive the login result
                // that onActivityResult forwards.
                presenter.callFacebookProfileApi(callbackManager);
            }
        });

        isSettings = getIntent().getBooleanExtra("boolean", false);
        isSplash = getIntent().getBooleanExtra("from_splash", false);

        // The second argument is false only when the screen was opened from the splash screen.
        setupToolbar(toolbar, !isSplash, "Verification");
        // Starts the flow; the response comes back through setUIData.
        presenter.callVerificationApi();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is matched in onOptionsItemSelected to open the verification info dialog.
        MenuItem item = menu.add(Menu.NONE, 0, Menu.NONE, "What's Verification");
        item.setIcon(R.drawable.ic_lightbulb_outline_white)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public void setUIData(VerificationResponse response) {
        // The layout is revealed before any early return below, so the tags and spinners built
        // here always show once a response arrives.
        mainLayout.setVisibility(View.VISIBLE);
        // Ends any current Facebook session, so the next Facebook tap starts a new login.
        LoginManager.getInstance().logOut();
        // Shows the cached picture first; a picture from the server replaces it further down when
        // one exists.
        loadProfileImage(new PreferenceManager(VerificationActivity.this).getStringForKey("u_prof_pic", ""));

        VerificationObject verificationObject = response.getVerificationObject();
        if (verificationObject != null) {
            if (verificationObject.getProfession() != null) {
                createHorizontalLinearLayout(verificationObject.getProfession());
                // Tags are set before the adapters are attached, so any selection callback the
                // adapters cause can already read them.
                spinnerGovenment.setTag(TAG_GOVT);
                spinnerAddress.setTag(TAG_ADDRESS);
                createSpinner(spinnerGovenment, verificationObject.getGovernmentProofList(), true);
                createSpinner(spinnerAddress, verificationObject.getAddressProofList(), false);
            }

            // Social state is applied here so that it still shows when the method returns early
            // below.
            if (verificationObject.getSocial() != null) {
                changeUIonSocialVerified(facebookButton, facebookButtonText, verificationObject.getSocial().isFacebook(), R.drawable.ic_facebook);
                changeUIonSocialVerified(linkedinButton, linkedInButtonText,  verificationObject.getSocial().isLinkedIn(), R.drawable.ic_linkdin);
            }
        }

        VerifiedData verifiedData = response.getVerifiedData();
        // Everything after this needs saved verification data and at least one profession to match
        // it against.
        if (verifiedData == null || verificationObject == null || verificationObject.getProfession() == null || verificationObject.getProfession().isEmpty()) {
            return;
        }

        // Status values are read as in changeUIonVerified: 1 is pending, 2 is verified.
        isEverythingVerifed = verifiedData.isVerified();
        if (isEverythingVerifed == 2) {
            verifyButton.setVisibility(View.GONE);
        }

        // Reselects the saved profession by case-insensitive name. This must run before the work
        // fields are filled, because setTagViewSelected clears both edit texts.
        for (int i = 0; i < verificationObject.getProfession().size(); i++) {
            if (verificationObject.getProfession().get(i).getProfessionName().equalsIgnoreCase(verifiedData.getVerifiedProfession())) {
                setTagViewSelected(i, verificationObject.getProfession());
                break;
            }
        }

        // A profile picture from the server overrides the cached one loaded above.
        if (verificationObject.getProfilePic() != null) {
            loadProfileImage(verificationObject.getProfilePic().getImageUrl());
        }

        Social social = verificationObject.getSocial();
        if (social != null) {
            changeUIonSocialVerified(facebookButton, facebookButtonText,  social.isFacebook(), R.drawable.ic_facebook);
            changeUIonSocialVerified(linkedinButton, linkedInButtonText,  social.isLinkedIn(), R.drawable.ic_linkdin);
        }

        // Restores the saved work name and shows its status; a status of 2 also disables the
        // field.
        if (verifiedData.getVerifiedWorkProfession() != null && verifiedData.getVerifiedWorkProfession().getVerifiedWorkname() != null) {
            workNameEditText.setText(verifiedData.getVerifiedWorkProfession().getVerifiedWorkname());
            int isWorkNameVerified = verifiedData.getVerifiedWorkProfession().getIsVerified();
            changeUIonVerified(isWorkNameVerified, workVerifyImage, workNameTitlePendingText, workNameLayout);
        }


        if (verifiedData.getWorkEmail() != null && verifiedData.getWorkEmail().getVerifiedUserEmail() != null) {
            workEmailEditText.setText(verifiedData.getWorkEmail().getVerifiedUserEmail());
            int isEmailVerified = verifiedData.getWorkEmail().getIsVerified();
            changeUIonVerified(isEmailVerified, emailVerifyImage, workEmailTitlePendingText, workEmailLayout);
        }


        // A verified work name locks the whole profession tag area, so the profession can no
        // longer change.
        if (verifiedData.getVerifiedWorkProfession() != null && verifiedData.getVerifiedWorkProfession().getVerifiedWorkname() != null && verifiedData.getVerifiedWorkProfession().getIsVerified() == 2) {
            setViewDisabled(professionLayout);
        }

        // Only the first saved ID proof entry is restored.
        if (verifiedData.getVerifiedIdProof() == null || verifiedData.getVerifiedIdProof().isEmpty()) {
            return;
        }

        VerifiedIdProofObject idProofObject = verifiedData.getVerifiedIdProof().get(0);
        if (idProofObject == null) {
            return;
        }

        // setChecked fires the checkbox listener when the value changes, which shows or hides the
        // separate address proof section.
        addressSameCheckbox.setChecked(idProofObject.isAddressSame());


        if (idProofObject.getVerifiedGovernmentProof() != null) {
            List<ProofImages> proofImagesList = idProofObject.getVerifiedGovernmentProof().getProofImagesList();
            if (proofImagesList != null && !proofImagesList.isEmpty()) {
                List<String> imageTextList = null;
                // Finds the saved government proof type by name, selects it in the spinner and
                // keeps its image labels. These labels decide which slot each saved image goes
                // into.
                for (int i = 0; i < verificationObject.getGovernmentProofList().size(); i++) {
                    if (verificationObject.getGovernmentProofList().get(i).getIdProofName().equalsIgnoreCase(idProofObject.getVerifiedGovernmentProof().getMainProofType())) {
                        spinnerGovenment.setSelection(i);
                        imageTextList = verificationObject.getGovernmentProofList().get(i).getImageTextList();
                        break;
                    }
                }

                // Each image goes to the front slot when its idType matches the label at its own
                // index, and otherwise to the other slot. Example: labels ["Front","Back"] with
                // one image typed "Back" puts it in the back slot.
                if (proofImagesList.size() == 1) {
                    if (imageTextList != null && !imageTextList.isEmpty() && imageTextList.get(0).equalsIgnoreCase(proofImagesList.get(0).getIdType())) {
                        loadProofImage(govtIdImageFront, proofImagesList.get(0).getUrl());
                    } else {
                        loadProofImage(govtIdImageBack, proofImagesList.get(0).getUrl());
                    }
                } else if (proofImagesList.size() == 2) {
                    if (imageTextList != null && !imageTextList.isEmpty() && imageTextList.get(0).equalsIgnoreCase(proofImagesList.get(0).getIdType())) {
                        loadProofImage(govtIdImageFront, proofImagesList.get(0).getUrl());
                    } else {
                        loadProofImage(govtIdImageBack, proofImagesList.get(0).getUrl());
                    }
                    if (imageTextList != null && !imageTextList.isEmpty() && imageTextList.get(1).equalsIgnoreCase(proofImagesList.get(1).getIdType())) {
                        loadProofImage(govtIdImageBack, proofImagesList.get(1).getUrl());
                    } else {
                        loadProofImage(govtIdImageFront, proofImagesList.get(1).getUrl());
                    }
                }
            }

            // The status badge is applied even when the proof has no images.
            int isGovernmentProofVerified = idProofObject.getVerifiedGovernmentProof().getIsProofVerified();
            changeUIonVerified(isGovernmentProofVerified, govtVerifyImage, govtTitlePendingText, govtIdProofLayout);
        }

        // Address proof is restored only when it is not the same as the government proof; the same
        // label matching then places its images.
        if (!idProofObject.isAddressSame() && idProofObject.getVerifiedAddressProof() != null) {
            List<ProofImages> proofImagesList = idProofObject.getVerifiedAddressProof().getProofImagesList();
            if (proofImagesList != null && !proofImagesList.isEmpty()) {
                List<String> imageTextList = null;
                for (int i = 0; i < verificationObject.getAddressProofList().size(); i++) {
                    if (verificationObject.getAddressProofList().get(i).getIdProofName().equalsIgnoreCase(idProofObject.getVerifiedAddressProof().getMainProofType())) {
                        spinnerAddress.setSelection(i);
                        imageTextList = verificationObject.getAddressProofList().get(i).getImageTextList();
                        break;
                    }
                }

                if (proofImagesList.size() == 1) {
                    if (imageTextList != null && !imageTextList.isEmpty() && imageTextList.get(0).equalsIgnoreCase(proofImagesList.get(0).getIdType())) {
                        loadProofImage(addressIdImageFront, proofImagesList.get(0).getUrl());
                    } else {
                        loadProofImage(addressIdImageBack, proofImagesList.get(0).getUrl());
                    }
                } else if (proofImagesList.size() == 2) {
                    if (imageTextList != null && !imageTextList.isEmpty() && imageTextList.get(0).equalsIgnoreCase(proofImagesList.get(0).getIdType())) {
                        loadProofImage(addressIdImageFront, proofImagesList.get(0).getUrl());
                    } else {
                        loadProofImage(addressIdImageBack, proofImagesList.get(0).getUrl());
                    }
                    if (imageTextList != null && !imageTextList.isEmpty() && imageTextList.get(1).equalsIgnoreCase(proofImagesList.get(1).getIdType())) {
                        loadProofImage(addressIdImageBack, proofImagesList.get(1).getUrl());
                    } else {
                        loadProofImage(addressIdImageFront, proofImagesList.get(1).getUrl());
                    }
                }
            }

            int isAddressProofVerified = idProofObject.getVerifiedAddressProof().getIsProofVerified();
            changeUIonVerified(isAddressProofVerified, addressVerifyImage, addressTitlePendingText, addressProofLayout);
        }
    }

    /**
     * Status 1 or 2 disables the button and asks the presenter for the coloured icon, which comes
     * back through loadIcon. Only 2 also turns the text into a green "Verified" badge. Any other
     * value leaves the button as it is. The padding is 4dp converted to pixels, for example 8px at
     * density 2.0.
     */
    private void changeUIonSocialVerified(LinearLayout layout, MfTextView textView , int isVerified, int requestIconType) {
        int paddingSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        switch (isVerified) {
            case 1:
                setViewDisabled(layout);
                presenter.requestIcon(requestIconType);
                break;
            case 2:
                setViewDisabled(layout);
                presenter.requestIcon(requestIconType);
                textView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
                textView.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corners_green_background));
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                textView.setText("Verified");
                break;
        }
    }

    /**
     * Switch picks by value whatever the order of the labels. Any value other than 1 or 2 hides
     * both the tick and the pending text. 1 only shows the pending text. 2 disables the given view
     * and all its children and shows the tick.
     */
    private void changeUIonVerified(int isVerified, ImageView verifiedImage, MfTextView titlePendingText, View editText) {
        switch (isVerified) {
            default:
                verifiedImage.setVisibility(View.GONE);
                titlePendingText.setVisibility(View.GONE);
                break;
            case 1:
                titlePendingText.setVisibility(View.VISIBLE);
                break;
            case 2:
                setViewDisabled(editText);
                verifiedImage.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Also called from onBackPressed, so pressing back on an unverified screen submits the form.
     */
    @OnClick(R.id.verify_button_text)
    public void onClickVerifyButton()
    {
        String workEmail = "";
        String workName = "";

        if (!workEmailEditText.getText().toString().isEmpty()) {
            workEmail = workEmailEditText.getText().toString();
        }

        if (!workNameEditText.getText().toString().isEmpty()) {
            workName = workNameEditText.getText().toString();
        }

        // Tells the presenter whether the chosen profession uses a work email at all;
        // setTagViewSelected hides the email row when it does not.
        boolean isEmailVisible = workEmailLayout.getVisibility() == View.VISIBLE;

        // The work name's title text is sent along as its label. Empty fields go as empty strings.
        presenter.callAddUserVerificationProfileApi(userProfession.trim(), workEmail.trim(), workName.trim(), addressSameCheckbox.isChecked(), isEmailVisible, workNameTitle.getText().toString().trim(), isSettings);
    }

    @OnClick(R.id.facebook_button)
    public void onClickFacebookButton(){
        // The visible row only forwards the tap; the Facebook login itself is run by the hidden
        // LoginButton and its listener.
        fbLoginButton.performClick();
    }
    @OnClick(R.id.linkedin_button)
    public void onClickLinkedInButton()
    {
        startLinkedInAuthentication();
    }

    private void startLinkedInAuthentication()
    {
        // On success the presenter fetches the LinkedIn profile. On error the error's text is
        // parsed as JSON and its "errorMessage" read; a "user canceled" message shows nothing, and
        // a parse failure is only logged.
        LISessionManager.getInstance(getApplicationContext()).init(this, buildScope(), new AuthListener() {
            @Override
            public void onAuthSuccess() {
                presenter.callLinkedInProfileApi();
            }

            @Override
            public void onAuthError(LIAuthError error) {
                try {
                    JSONObject object = new JSONObject(error.toString());
                    String errorCode = object.getString("errorMessage");
                    if (!errorCode.equalsIgnoreCase("user canceled"))
                       showMessage("Something went wrong");
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }, true);
    }

    /**
     * Asks for basic profile and email address access.
     */
    public static Scope buildScope() {
        return Scope.build(Scope.R_BASICPROFILE, Scope.R_EMAILADDRESS);
    }

    @Override
    public void loadIcon(int imageType) {
        switch (imageType)
        {
            case R.drawable.ic_facebook:
                Glide.with(VerificationActivity.this)
                .load(imageType)
                .crossFade()
                .into(facebookIcon);
                break;
            case R.drawable.ic_linkdin:
                Glide.with(VerificationActivity.this)
                .load(imageType)
                .crossFade()
                .into(linkedinIcon);
                break;
        }
    }

    private void loadProfileImage(String url) {

        // An empty or null url gives the prompt caption; any other value greets the user by first
        // name.
        if (url == null || url.isEmpty()) {
            profileImageText.setText("Add profile image to help us know you better");
        } else {
            profileImageText.setText(userObject.getFirstName() + ", You look great !");
        }

        // The signature is the current time, so every call misses Glide's cache and the same URL
        // is fetched again after a new upload.
        Glide.with(this)
                .load(url)
                .crossFade()
                .transform(new CircleTransform(this))
                .placeholder(AppUtils.getRandomPlaceholderImage())
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .into(profileImage);
    }

    /**
     * Grey shows while loading and on failure. The time-based signature bypasses the cache, as in
     * loadProfileImage.
     */
    private void loadProofImage(ImageView imageView, String url) {
        Glide.with(this)
                .load(url)
                .crossFade()
                .placeholder(R.color.color_placeholder_grey)
                .error(R.color.color_placeholder_grey)
                .centerCrop()
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .into(imageView);
    }

    /**
     * Lays the profession tags out in wrapped rows inside a RelativeLayout, using each tag's left
     * and top margins as its position. Each tag's tag is its list index, which setTagViewSelected
     * uses to find it.
     */
    private void createHorizontalLinearLayout(final List<Profession> list) {
        int paddingSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout linearLayout = new RelativeLayout(this);
        linearLayout.setPadding(0, paddingSize * 2,0,0);
        linearLayout.setLayoutParams(params);

        // currentWidth and currentHeight are the next tag's x and y. layoutLength and layoutHeight
        // hold the previous tag's measured size plus padding.
        int currentWidth = 0, currentHeight = 0;
        int layoutLength = 0, layoutHeight = 0;
        Typeface semibold = ResourcesCompat.getFont(this, R.font.avenirnextltpro_regular);
        for (int i = 0; i < list.size(); i++) {
            final MfTextView tagTextView = new MfTextView(this);
            tagTextView.setText(list.get(i).getProfessionName());
            tagTextView.setPadding(paddingSize,paddingSize,paddingSize,paddingSize);
            tagTextView.setBackgroundResource(R.drawable.border_grey_background);
            tagTextView.setTypeface(semibold);
            tagTextView.setMaxLines(1);
            tagTextView.setGravity(Gravity.CENTER);
            tagTextView.setEllipsize(TextUtils.TruncateAt.END);
            tagTextView.setTag(i);
            RelativeLayout.LayoutParams kParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            currentWidth += layoutLength;
            // Wraps when what is left of the screen width, after four paddings and the x used so
            // far, is less than this tag's width. Example: 1080px at 2.625 density gives 21px
            // padding and 996px usable. Tags 400px wide sit at x=0 and x=421. A third tag 300px
            // wide sees 996-842=154 left, so it wraps to x=0, one row height lower.
            if (widthPixels - paddingSize*4 - currentWidth < measureTextViewWidth(tagTextView)){
                // The row height is taken from the previous tag alone, so all tags are treated as
                // the same height.
                currentHeight += layoutHeight;
                currentWidth = 0;
            }
            kParams.setMargins(currentWidth,currentHeight,0,0);
            tagTextView.setLayoutParams(kParams);
            linearLayout.addView(tagTextView);
            // Copied into a final local so the click listener below keeps this tag's own index.
            final int position = i;

            layoutLength = (int) measureTextViewWidth(tagTextView) + paddingSize;
            layoutHeight = (int) measureTextViewHeight(tagTextView) + paddingSize;

            tagTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setTagViewSelected(position, list);
                }
            });
        }
        professionLayout.addView(linearLayout);
    }

    /**
     * measure(0,0) passes UNSPECIFIED in both directions, giving the text's natural size whatever
     * the parent's size is.
     */
    private float measureTextViewWidth(MfTextView view) {
        view.measure(0,0);
        return view.getMeasuredWidth();
    }

    private float measureTextViewHeight(MfTextView view) {
        view.measure(0,0);
        return view.getMeasuredHeight();
    }

    /**
     * Selects one tag and resets every other tag to the grey style. For the chosen profession it
     * records userProfession and shows the work email and work name rows only when that profession
     * has a title for them. findViewWithTag gets the boxed index, which equals the Integer set
     * when the tags were built.
     */
    public void setTagViewSelected(int tagSelection, List<Profession> list) {
        for (int i = 0; i < list.size(); i++) {
            if (tagSelection == i) {
                MfTextView currentTagTextView = (MfTextView) professionLayout.findViewWithTag(tagSelection);
                currentTagTextView.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corners_green_background));
                currentTagTextView.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                userProfession = currentTagTextView.getText().toString();

                Profession profession = list.get(tagSelection);

                if (profession.getProfessionEmailTitle() != null && !profession.getProfessionEmailTitle().isEmpty()) {
                    workEmailLayout.setVisibility(View.VISIBLE);
                    workEmailDivider.setVisibility(View.VISIBLE);
                    workEmailTitle.setText(profession.getProfessionEmailTitle());
                } else {
                    workEmailLayout.setVisibility(View.GONE);
                    workEmailDivider.setVisibility(View.GONE);
                }
                if (profession.getProfessionNameTitle() != null && !profession.getProfessionNameTitle().isEmpty()) {
                    workNameLayout.setVisibility(View.VISIBLE);
                    workNameDivider.setVisibility(View.VISIBLE);
                    workNameTitle.setText(profession.getProfessionNameTitle());
                } else {
                    workNameLayout.setVisibility(View.GONE);
                    workNameDivider.setVisibility(View.GONE);
                }

            } else {
                MfTextView tagTextView = (MfTextView) professionLayout.findViewWithTag(i);
                tagTextView.setBackground(ContextCompat.getDrawable(this, R.drawable.border_grey_background));
                tagTextView.setTextColor(ContextCompat.getColor(this, R.color.color_black_opaque));
            }
        }

        // Switching profession throws away typed work values and pending labels; setUIData fills
        // them again after calling this.
        workNameEditText.setText("");
        workEmailEditText.setText("");

        workEmailTitlePendingText.setVisibility(View.GONE);
        workNameTitlePendingText.setVisibility(View.GONE);
    }

    @Override
    public void showVerificationDialog() {
        // Create custom dialog object
        final Dialog dialog = new Dialog(this, R.style.SlideUpDialogStyle);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_up_dialog);

        MfTextView dialogHeading = dialog.findViewById(R.id.dialog_heading);
        dialogHeading.setText("Verification");

        MfTextView contentTextView = dialog.findViewById(R.id.dialog_content);
        contentTextView.setText(R.string.verification_dialog_text);

        View cancel  = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        TextView callUsTextView = dialog.findViewById(R.id.callus);
        callUsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.lauchCallusIntent(VerificationActivity.this);
            }
        });

        // On API 24 and later fromHtml needs a mode flag; older versions only have the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            callUsTextView.setText(Html.fromHtml(getString(R.string.query) + " <font color=\"#00988B\"> Call us </font> ", Html.FROM_HTML_MODE_LEGACY));
        } else {
            callUsTextView.setText(Html.fromHtml(getString(R.string.query) + " <font color=\"#00988B\"> Call us </font> "));
        }

        dialog.show();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        isUserInterecting = true;
    }

    /**
     * Disables a view and, recursively, every child view. Nothing in this class enables them
     * again.
     */
    public static void setViewDisabled(View v) {
        v.setEnabled(false);
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewDisabled(group.getChildAt(i));
            }
        }
    }

    /**
     * The 300ms delay lets views just made visible be laid out before the scroll. Without user
     * interaction nothing scrolls, so restoring state does not move the screen.
     */
    private void scrollDown() {
        if (isUserInterecting) {
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 300);
        }
    }

    @OnItemSelected(R.id.spinner_govt)
    public void onItemSelectedFromGovtSpinner(int position) {
        // Goes through the presenter, which calls hideOrShowBackImageView back.
        presenter.requestHideOrShowBackImageView(spinnerGovenment, position);
    }

    @OnItemSelected(R.id.spinner_address)
    public void onItemSelectedFromAddressSpinner(int position) {
        presenter.requestHideOrShowBackImageView(spinnerAddress, position);
    }

    @Override
    public void hideOrShowBackImageView(Spinner spinner, int position) {
        Proof proof = (Proof) spinner.getSelectedItem();
        switch (spinner.getTag().toString()) {
            case TAG_ADDRESS:
                // Any change of proof type clears both image slots, so images picked for the
                // previous type are no longer shown.
                if (addressIdImageFront.getDrawable() != null || addressIdImageBack.getDrawable() != null) {
                    addressIdImageFront.setImageDrawable(null);
                    addressIdImageBack.setImageDrawable(null);
                }

                // The "Select Proof" placeholder that createSpinner inserts hides the address
                // image slots and the hint.
                if (proof.getIdProofName().equalsIgnoreCase("Select Proof")) {
                    addressImagesLayout.setVisibility(View.GONE);
                    addressProofInfoText.setVisibility(View.GONE);
                } else {
                    addressImagesLayout.setVisibility(View.VISIBLE);
                    addressProofInfoText.setVisibility(View.VISIBLE);

                    if (proof.getHint() != null && !proof.getHint().isEmpty()) {
                        addressProofInfoText.setText(proof.getHint());
                    } else {
                        addressProofInfoText.setVisibility(View.GONE);
                    }

                    List<String> imageTextList = proof.getImageTextList();
                    if (imageTextList != null && !imageTextList.isEmpty()) {
                        // One label hides the back slot with INVISIBLE, which keeps its space. Two
                        // labels show both slots with titles. An empty list or more than two
                        // labels leaves the titles unchanged.
                        if (imageTextList.size() == 1) {
                            addressFrontTitle.setText(proof.getImageTextList().get(0));
                            addressIdImageBackLayout.setVisibility(View.INVISIBLE);
                        } else if (imageTextList.size() == 2) {
                            addressIdImageBackLayout.setVisibility(View.VISIBLE);
                            addressFrontTitle.setText(proof.getImageTextList().get(0));
                            addressBackTitle.setText(proof.getImageTextList().get(1));
                        }
                    }
                    scrollDown();
                }
                break;

            case TAG_GOVT:
                if (govtIdImageFront.getDrawable() != null || govtIdImageBack.getDrawable() != null) {
                    govtIdImageFront.setImageDrawable(null);
                    govtIdImageBack.setImageDrawable(null);
                }

                // The "Select ID" placeholder hides the government image slots, hint, checkbox row
                // and divider.
                if (proof.getIdProofName().equalsIgnoreCase("Select ID")) {
                    govtImagesLayout.setVisibility(View.GONE);
                    govtIdInfoText.setVisibility(View.GONE);
                    govtCheckBoxLayout.setVisibility(View.GONE);
                    govtLayoutDivider.setVisibility(View.GONE);

                    // With no government ID, the checkbox is forced to checked; performClick runs
                    // its listener, which hides the address proof section.
                    if (!addressSameCheckbox.isChecked()) {
                        addressSameCheckbox.performClick();
                    }

                } else {
                    govtImagesLayout.setVisibility(View.VISIBLE);
                    govtCheckBoxLayout.setVisibility(View.VISIBLE);
                    govtIdInfoText.setVisibility(View.VISIBLE);
                    govtLayoutDivider.setVisibility(View.VISIBLE);

                    if (proof.getHint() != null && !proof.getHint().isEmpty()) {
                        govtIdInfoText.setText(proof.getHint());
                    } else {
                        govtIdInfoText.setVisibility(View.GONE);
                    }

                    List<String> imageTextList = proof.getImageTextList();
                    if (imageTextList != null && !imageTextList.isEmpty()) {
                        if (imageTextList.size() == 1) {
                            govtFrontTitle.setText(proof.getImageTextList().get(0));
                            govtIdImageBackLayout.setVisibility(View.INVISIBLE);
                        } else if (imageTextList.size() == 2) {
                            govtIdImageBackLayout.setVisibility(View.VISIBLE);
                            govtFrontTitle.setText(proof.getImageTextList().get(0));
                            govtBackTitle.setText(proof.getImageTextList().get(1));
                        }
                    }
                    scrollDown();
                }
                break;

        }
    }

    /**
     * A null or empty list leaves the spinner without an adapter. Otherwise a placeholder Proof is
     * inserted at index 0 of the given list, so server proofs start at index 1.
     */
    private void createSpinner(Spinner spinner, List<Proof> list, boolean isGovenment) {
        if (list == null || list.isEmpty()) {
            return;
        }
        String caption = isGovenment ? "Select ID" : "Select Proof";

        Proof proof = new Proof();
        proof.setIdProofName(caption);
        proof.setBack(false);
        list.add(0, proof);

        // ArrayAdapter shows each item's toString() unless told otherwise.
        ArrayAdapter<Proof> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, list);
        arrayAdapter.setDropDownViewResource(R.layout.drop_down_layout);
        spinner.setAdapter(arrayAdapter);
    }

    @OnClick(R.id.profile_image)
    public void onClickProfileImage() {
        presenter.requestImageGallery();
        // The flag is set after the gallery request, but the picked image only arrives later in
        // onActivityResult, so the flag is already set by then.
        uploadImageFlag = 0;
    }

    @OnClick(R.id.govt_id_image_back)
    public void onClickGovtIdImageBack() {
        presenter.requestImageGallery();
        // 2 routes the next picked image to the government back slot in loadImage.
        uploadImageFlag = 2;
    }

    @OnClick(R.id.govt_id_image_front)
    public void onClickGovtIdImageFront() {
        presenter.requestImageGallery();
        // 1 routes the next picked image to the government front slot.
        uploadImageFlag = 1;
    }

    @OnClick(R.id.address_proof_image_back)
    public void onClickAddressProofImageBack() {
        presenter.requestImageGallery();
        // 4 routes the next picked image to the address back slot.
        uploadImageFlag = 4;
    }

    @OnClick(R.id.address_proof_image_front)
    public void onClickAddressProofImageFront() {
        presenter.requestImageGallery();
        // 3 routes the next picked image to the address front slot.
        uploadImageFlag = 3;
    }

    @OnCheckedChanged(R.id.address_same_checkbox)
    public void onAddressCheckBocStateChanged(boolean isChecked) {
        // Unchecked means the address proof differs, so its section is shown and scrolled into
        // view; checked hides it.
        if (!isChecked) {
            addressProofLayout.setVisibility(View.VISIBLE);
            scrollDown();
        } else {
            addressProofLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.govt_checkbox_layout)
    public void onClickCheckboxLayout() {
        // Tapping the row toggles the checkbox with performClick, so its change listener runs too.
        addressSameCheckbox.performClick();
    }

    @Override
    public void openImageGallery() {
        // From API 23 storage read permission must be granted at runtime. If it is missing it is
        // requested, and the picker opens from onRequestPermissionsResult. Older versions open the
        // picker directly.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            boolean hasPermission = (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED);
            if (!hasPermission) {
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_READ_EXTERNAL_STORAGE);
            } else {
                presenter.requestOpenMatisseLibraryPhotoPicker();
            }
        } else {
            openMatisseLibraryPhotoPicker();
        }
    }

    @Override
    public void openMatisseLibraryPhotoPicker() {
        // Allows one JPEG or PNG in portrait; the result comes back with REQUEST_CODE_AVATAR.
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_EXTERNAL_STORAGE) {
            // An empty grantResults array means the request was interrupted and is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.requestOpenMatisseLibraryPhotoPicker();
            } else {
                showLongMessage("Permission required for uploading image. If you do not see permission dialog again, go to settings and enable it");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results need RESULT_OK, Facebook login results go to the callback manager, and
        // everything else is passed to the LinkedIn session manager.
        if ((requestCode == REQUEST_CODE_AVATAR) && (resultCode == RESULT_OK)) {
            try {
                List<MultipartBody.Part> partsList = new ArrayList<>();
                // Obtain user's selected image when back from Matisse
                List<Uri> imagePath = Matisse.obtainResult(data);
                // maxSelectable(1) normally gives one URI. Each URI becomes a "photo" part, and
                // the flag chooses between a profile upload and a proof upload.
                for (Uri uri : imagePath) {
                    if (uri != null) {
                        partsList.add(presenter.creteFileFromParts("photo", uri));
                        if (uploadImageFlag == 0) {
                            RequestBody description = RequestBody.create(MultipartBody.FORM, "ProfilePic from verification");
                            presenter.callUploadProfileApi(description, partsList);
                        } else {
                            RequestBody description = RequestBody.create(MultipartBody.FORM, "Image proof for verification");
                            loadImage(uri, description, partsList);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                showMessage("Something went wrong");
            }
        } else if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } else {
            LISessionManager.getInstance(getApplicationContext()).onActivityResult(this, requestCode, resultCode, data);
        }
    }

    private void loadImage(Uri uri, RequestBody description, List<MultipartBody.Part> partsList) {
        Glide.with(this);
        // The flag picks the target view, the category ("government" or "address"), the proof name
        // from the matching spinner and the slot's title label. Flags 0 and -1 match no case.
        switch (uploadImageFlag) {
            case 1:
                Proof proof = (Proof) spinnerGovenment.getSelectedItem();
                presenter.callUploadVerificationImageApi(uri, govtIdImageFront, description, partsList, "government", proof.getIdProofName(), govtFrontTitle.getText().toString(), addressSameCheckbox.isChecked());
                break;
            case 2:
                proof = (Proof) spinnerGovenment.getSelectedItem();
                presenter.callUploadVerificationImageApi(uri, govtIdImageBack, description, partsList, "government", proof.getIdProofName(), govtBackTitle.getText().toString(), addressSameCheckbox.isChecked());
                break;
            case 3:
                Proof addressProof = (Proof) spinnerAddress.getSelectedItem();
                presenter.callUploadVerificationImageApi(uri, addressIdImageFront, description, partsList, "address", addressProof.getIdProofName(), addressFrontTitle.getText().toString(), addressSameCheckbox.isChecked());
                break;
            case 4:
                addressProof = (Proof) spinnerAddress.getSelectedItem();
                presenter.callUploadVerificationImageApi(uri, addressIdImageBack, description, partsList, "address", addressProof.getIdProofName(), addressBackTitle.getText().toString(), addressSameCheckbox.isChecked());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Opened from a link or from login with the "string" extra: back goes to HomeActivity.
        if (getIntent().getData() != null || getIntent().hasExtra("string")) {
            finishAndLaunchOtherActivity(HomeActivity.class);
        } else if (!isSplash) {
            if (isSettings) {
                super.onBackPressed();
            } else {
                if (isEverythingVerifed == 2) {
                    super.onBackPressed();
                } else {
                    onClickVerifyButton();
                }
            }
        }

    }

    @Override
    public void setUserProfilePic(String imageUrl) {
        // The cached user's first picture is updated when there is one. The new image is shown
        // either way.
        List<Images> profilePicList = userObject.getProfilePicList();
        if (profilePicList != null && !profilePicList.isEmpty()) {
            profilePicList.get(0).setImageUrl(imageUrl);
        }
        loadProfileImage(imageUrl);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 0 is the item added in onCreateOptionsMenu; other ids are handled only by super.
        if (item.getItemId() == 0) {
            presenter.requestVerificationDialog();
        }
        return super.onOptionsItemSelected(item);
    }
}

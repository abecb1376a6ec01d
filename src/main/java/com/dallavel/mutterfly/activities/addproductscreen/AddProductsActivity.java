/*
 * Runs the add-or-edit-product flow in a single fragment container. The container swaps between a
 * home screen, a name/description step, a filter wizard, an earnings summary and a phone
 * verification step. The fragments report user actions through the listener interfaces. The
 * activity forwards those actions, along with the ids and lists it keeps, to the presenter. The
 * presenter answers through view methods such as showFilterFragment,
 * setUserProductFilterResponseData and the dialog methods. All steps share one UserProduct, the
 * picked image parts and the filter lists. onCreate chooses the first step from the launch extras
 * and from whether the stored user has a mobile number.
 */
package com.dallavel.mutterfly.activities.addproductscreen;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.fragmentholderscreen.FragmentHolderActivity;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.adapters.RatingReviewAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.db.DatabaseHelper;
import com.dallavel.mutterfly.data.network.model.filtermodels.FilterResponse;
import com.dallavel.mutterfly.data.network.model.filtermodels.ProductFilter;
import com.dallavel.mutterfly.data.network.model.filtermodels.UserProductFilterResponse;
import com.dallavel.mutterfly.data.network.model.mutterflyproductmodel.Products;
import com.dallavel.mutterfly.data.network.model.offersmodel.RatingReview;
import com.dallavel.mutterfly.data.network.model.userproductsmodel.DisableDates;
import com.dallavel.mutterfly.data.network.model.userproductsmodel.UserProduct;
import com.dallavel.mutterfly.fragments.addproductsfragments.AddProductHomeFragment;
import com.dallavel.mutterfly.fragments.addproductsfragments.FilterFragment;
import com.dallavel.mutterfly.fragments.addproductsfragments.ProductListingSummaryFragment;
import com.dallavel.mutterfly.fragments.addproductsfragments.ProductNameDescriptionFragment;
import com.dallavel.mutterfly.fragments.settingsfragment.OTPFragment;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppConstants;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddProductsActivity extends BaseActivity<AddProductsActivityPresenter> implements AddProductActivityContract.AddProductView, AddProductHomeFragment.ProductHomeListener,
        ProductNameDescriptionFragment.NameDescriptionListener, OTPFragment.OTPListener, FilterFragment.FilterFragmentListener, ProductListingSummaryFragment.ProductListSummaryListener {

    /**
     * Request code given to the Matisse picker's forResult; onActivityResult matches it together
     * with RESULT_OK.
     */
    public static final int REQUEST_CODE_AVATAR = 111;
    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult matches it before
     * opening the picker.
     */
    public static final int REQUEST_READ_EXTERNAL_STORAGE = 101;
    /**
     * Set to 1 once an image has been picked. onListMyItemButtonClicked treats only the value 1 as
     * "image uploaded".
     */
    public int uploadedFlag = 0;

    /**
     * Form part created only when an image is picked in this session; otherwise it stays null and
     * is passed that way to the add-product call.
     */
    public RequestBody description;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Used only for the reviews dialog heading. The heading falls back to "Reviews" when this is
     * empty or null, and a launch extra can set it to null.
     */
    public String productName ="";
    public String startDate;
    public String endDate;
    /**
     * Filled from the filter response and sent back with the filter details call, so the filter
     * wizard's notes round-trip through this field.
     */
    public String additionalNotes;
    /**
     * Each step fragment is created once here and the same instance is reused every time the
     * container switches to it.
     */
    public ProductNameDescriptionFragment productNameDescriptionFragment;
    public ProductListingSummaryFragment priceSummaryFragment;
    public AddProductHomeFragment homeFragment;
    public FilterFragment filterFragment;
    public OTPFragment otpFragment;

    /**
     * The product being built or edited. onCreate replaces it with the parcelable extra when an
     * existing item is opened, and later steps write ids, dates and images into it.
     */
    public UserProduct userProductObject;
    /**
     * Multipart image parts sent with the add-product call; empty until an image is picked.
     */
    public List<MultipartBody.Part> imagePartList;
    /**
     * Filter values already chosen for the product, as returned by the filter API and passed back
     * unchanged to the filter details call.
     */
    public List<String> userProductFilterList;
    /**
     * Filter definitions shown page by page in the filter wizard; onBackPressed indexes it by the
     * wizard's current page.
     */
    public List<ProductFilter> productFilterList;
    /**
     * Set once filter data exists for the product (editing, a filter response, or a finished
     * filter step) and passed to the add-product call.
     */
    public boolean isFilterFilled;
    /**
     * Read by onBackPressed to decide whether leaving the filter wizard must first validate the
     * current page.
     */
    public boolean isFilterEdited;
    public User userObject;

    /**
     * All fragments and collections are created eagerly, so later code can use them without null
     * checks, except where onCreate swaps in the parcelable product.
     */
    public AddProductsActivity() {
        this.productNameDescriptionFragment = new ProductNameDescriptionFragment();
        this.priceSummaryFragment = new ProductListingSummaryFragment();
        this.homeFragment = new AddProductHomeFragment();
        this.filterFragment = new FilterFragment();
        this.otpFragment = new OTPFragment();
        this.userProductObject = new UserProduct();
        this.imagePartList = new ArrayList<>();
        this.userProductFilterList = new ArrayList<>();
        this.productFilterList = new ArrayList<>();
        this.isFilterFilled = false;
        this.isFilterEdited = false;
    }

    /**
     * Static entry point so anonymous listeners can set the activity result through the private
     * setActivityResult.
     */
    public static void applyActivityResult(AddProductsActivity obj) {
        obj.setActivityResult();
    }

    /**
     * Casts whatever fragment is in the container, so callers depend on the OTP step being the
     * current one.
     */
    private OTPFragment findOTPFragment() {
        return (OTPFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    /**
     * Records result code 104 with an empty intent; the caller only receives it once this activity
     * finishes.
     */
    private void setActivityResult() {
        Intent resultIntent = new Intent();
        setResult(104, resultIntent);
    }

    private void setToolbarTitle(String title) {
        toolbar.setTitle(title);

    }

    /**
     * After the phone is verified, the flow continues to the home step with its title.
     */
    @Override
    public void AddProductOTPCallBack() {
        presenter.requestFragment(homeFragment, true);
        setToolbarTitle("Add Details");
    }

    @Override
    public void backPressed() {
        presenter.requestFragment(homeFragment, true);
    }

    /**
     * Uses the product id held in the shared UserProduct, which setUserProductFilterResponseData
     * fills from the server.
     */
    @Override
    public void callLenderItemApprovalApi(boolean isFromOrbEmpty) {
        presenter.callLenderItemApprovalApi(userProductObject.getUserProductId(), isFromOrbEmpty);
    }

    @Override
    public void callUserProductDetailsApi(){
            presenter.callUserProductDetailsApiCall(userProductObject.getUserProductId());
    }

    /**
     * Same container cast as findOTPFragment. Callers such as onActivityResult and
     * hideItemDisableLayout expect the home step to be current.
     */
    public AddProductHomeFragment findAddProductHomeFragment() {
        return (AddProductHomeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The result is set before finishing so the caller sees code 104.
     */
    @Override
    public void finishActivityForResult() {
        setActivityResult();
        finishActivity();
    }

    public String getAdditionalNotes() {
        return additionalNotes;
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public int getUploadedFlag() {
        return uploadedFlag;
    }

    public UserProduct getUserProductObject() {
        return userProductObject;
    }

    @Override
    public void hideItemDisableLayout() {
        findAddProductHomeFragment().hideItemDisableLayout();
    }

    public boolean isFilterFilled() {
        return isFilterFilled;
    }

    @Override
    public void launchAddressActivity() {
        Intent intent = new Intent(this, FragmentHolderActivity.class);
        intent.putExtra("fragment_holder_intent_data", 2);
        intent.putExtra("toolbar_title", "Pickup Address");
        startActivity(intent);
    }

    /**
     * For the picker result, each non-null Uri adds a part built by the presenter, shows the image
     * on the home step and sets the upload flag. The images list is replaced with that single Uri,
     * so with two picks the parts list holds two entries but the images list only the last. The
     * picker allows one selection, so normally there is one pass. Any exception is printed and
     * whatever was set before it stays in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CODE_AVATAR && resultCode == RESULT_OK) {
            try {
                List<MultipartBody.Part> parts = new ArrayList<>();
                List<Uri> mSelected = Matisse.obtainResult(data);
                description = RequestBody.create(MultipartBody.FORM, "UserProduct");
                for (Uri uri : mSelected) {
                    if (uri != null) {
                        parts.add(presenter.creteFileFromParts("photo", uri));
                        imagePartList = parts;
                        findAddProductHomeFragment().loadImage(uri);
                        setUploadedFlag(1);
                        List<String> imageUrlList = new ArrayList<>();
                        imageUrlList.add(uri.toString());
                        userProductObject.setImagesList(imageUrlList);
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }  else if(data!= null && requestCode == 1000){
                // Result of the calendar screen that picks the disabled dates
                DisableDates disableDates = new DisableDates();
                disableDates.setFromDate(data.getStringExtra("From date"));
                disableDates.setToDate(data.getStringExtra("To date"));
                // Replaces any earlier disabled range: the product always ends up with exactly one
                // from/to entry.
                List<DisableDates> disableDatesList = new ArrayList<>();
                disableDatesList.add(disableDates);
                userProductObject.setDisableDatesList(disableDatesList);
                findAddProductHomeFragment().setDisableDates();
                // Marks the result so the caller knows the item's availability changed.
                setActivityResult();
        }
    }


    /**
     * The fragment type is checked first, then the launch extras, so an inner step always returns
     * to home before the activity itself can close. Step fragments are not on a back stack, which
     * is why each one is mapped to home by hand here.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof ProductNameDescriptionFragment) {
            presenter.requestFragment(homeFragment, true);
            setToolbarTitle("Add Details");
        } else if(fragment instanceof  ProductListingSummaryFragment) {
            presenter.requestFragment(homeFragment, true);
            setToolbarTitle("Add Details");
        } else if(fragment instanceof FilterFragment) {
            // An edited filter page is validated before leaving; the validation call, not this
            // method, decides what happens next.
            if (isFilterEdited == true) {
                // The wizard's current page index picks the matching filter definition, so page
                // order and productFilterList order must agree.
                int currentViewPagerIndex = ((FilterFragment) fragment).getWizardViewPager().getCurrentItem();
                if (productFilterList != null && !productFilterList.isEmpty()) {
                    final ProductFilter productFilterObject = productFilterList.get(currentViewPagerIndex);
                    filterFragment.validateObject(currentViewPagerIndex, productFilterObject, true);
                }
            } else {
                setFragment(homeFragment, true);
            }
        } else if (getIntent().hasExtra("parcelable_object")) {
            super.onBackPressed();
        } else if (getIntent().hasExtra("is_from_in_app_notification")) {
            super.onBackPressed();

        } else if (getIntent().getExtras() != null) {
            finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfirmButtonClicked(String phoneNumber, String otp) {
        presenter.callVerifyOtpApiCall(phoneNumber, otp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate so it is already set while the base
        // class initialises.
        presenter = new AddProductsActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        ButterKnife.bind(this);
        // There are three launch modes: editing an existing item from a parcelable, an in-app
        // notification, and any other extras, which also mark the notification as checked and log
        // an event.
        if(getIntent().hasExtra("parcelable_object")) {
            userProductObject = getIntent().getParcelableExtra("parcelable_object");
            productName = userProductObject.getUserProductName();
            // An existing item already has its filters, so the add call is told they are filled.
            setFilterFilled(true);
        } else if (getIntent().hasExtra("is_from_in_app_notification")) {
            productName = getIntent().getStringExtra(AppConstants.PRODUCT_NAME);
            presenter.callgetAllRatingReviewApi(getIntent().getStringExtra("user_product_id"));
        } else if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                productName = bundle.getString(AppConstants.PRODUCT_NAME);
                presenter.callgetAllRatingReviewApi(bundle.getString("product_id"));
                presenter.callNotificationCheckedApi(bundle.getString("notification_id"));
                AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(),getString(R.string.notification_add_products), null);
            }
        }

        setupToolbar(toolbar, true, "Add Details");
        // The start step depends on the stored user. With a non-empty mobile number, an approval
        // status of 4 opens the earnings summary and any other status opens home. Without a
        // number, verification comes first. With no stored user, no fragment is requested here.
        userObject = (User) AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);
        if (userObject != null) {
            if (userObject.getMobile() != null && userObject.getMobile().getNumber() != null && !userObject.getMobile().getNumber().isEmpty()) {
                if (userProductObject.getIsApproved() == 4) {
                    presenter.requestFragment(priceSummaryFragment, false);
                    setToolbarTitle("Earnings");
                } else {
                    presenter.requestFragment(homeFragment, false);
                    setToolbarTitle("Add Details");
                }
            } else {
                presenter.requestFragment(otpFragment, false);
                setToolbarTitle("Verify mobile");
            }
        }
    }

    @Override
    public void onEditButtonClicked() {
        presenter.requestEnableItemDialog();
    }

    @Override
    public void onImageLayoutclicked() {
        // Runtime permission checks apply only from API 23. Older devices open the picker
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermissionReadExternalStorage = (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

            if (!hasPermissionReadExternalStorage) {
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

    /**
     * Before the add call, the catalogue product id is resolved.
     */
    @Override
    public void onListMyItemButtonClicked() {
        String userProductName = userProductObject.getUserProductName();

        String productId  = userProductObject.getProductId();
        // With no product id but a name, the local database is searched by that name, and the
        // found resource id or "-1" is stored. If both are missing, the id stays as it was.
        if(productId == null || productId.isEmpty()){
            if(userProductName != null && !userProductName.isEmpty()){
                Products productData = DatabaseHelper.getInstance(AddProductsActivity.this).getSingleProductBasedOnName(userProductName);
                if(productData.getResourceId() !=null && !productData.getResourceId().isEmpty()) {
                    userProductObject.setProductId(productData.getResourceId());
                } else{
                    userProductObject.setProductId("-1");
                }
            }
            
        } else {
            userProductObject.setProductId(productId);
        }
        // The boolean is derived from the flag: 0 gives false, 1 gives true, and any other value
        // gives false while the raw flag is still passed along.
        boolean isUploadedImage = false;
        if (getUploadedFlag() != 0){
            if(getUploadedFlag() == 1){
                isUploadedImage = true;
            }
        }
        presenter.callAddProductApi(description, imagePartList, userProductObject.getUserProductId(), userProductObject.isApproved(), getUploadedFlag(), isUploadedImage, isFilterFilled());
    }

    @Override
    public void onNameDescriptionLayoutClicked() {
        presenter.requestFragment(productNameDescriptionFragment, true);
        setToolbarTitle("Describe Your Item");
    }

    /**
     * Handles a relaunch with new extras by refreshing reviews and marking the notification
     * checked. getIntent is not updated here, so onBackPressed and the review dialog still branch
     * on the original launch intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (intent!= null){
            if (intent.getExtras() != null) {
                productName = intent.getExtras().getString(AppConstants.PRODUCT_NAME);
                presenter.callgetAllRatingReviewApi(intent.getExtras().getString("product_id"));
                presenter.callNotificationCheckedApi(intent.getExtras().getString("notification_id"));
                AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(),getString(R.string.notification_add_products), null);
            }
        }
    }

    /**
     * The parameter shadows the field of the same name and is forwarded to the presenter. The
     * isFilterEdited field is not changed here.
     */
    @Override
    public void onNextButtonClicked(boolean isFilterEdited) {
        presenter.callProductFiltersDetailsApi(userProductObject.getUserProductName(), userProductObject.getProductId(), userProductObject.getUserProductId(), userProductFilterList, userProductObject.isApproved(), isFilterEdited, additionalNotes);
    }

    @Override
    public void onOTPCallSuccessfull() {
        // Null only when nothing is in the container; a non-OTP fragment would fail the cast
        // inside findOTPFragment.
        if (findOTPFragment() != null)
            findOTPFragment().switchViewAndStartTimer();
    }

    @Override
    public void onPriceLayoutClicked() {
        presenter.requestFragment(priceSummaryFragment, true);
        setToolbarTitle("Earnings");
    }

    /**
     * Picking a catalogue product stores its name and id, then asks for that product's filters
     * using both ids, and shows the name as the title.
     */
    @Override
    public void onProductSelected(Products productData) {
        hideKeyboard();
        if (productData != null) {
            userProductObject.setUserProductName(productData.getResourceName());
            userProductObject.setProductId(productData.getResourceId());
            presenter.callProductFiltersApi(userProductObject.getProductId(), userProductObject.getUserProductId());
            setToolbarTitle(userProductObject.getUserProductName());
        }
    }

    @Override
    public void onRatingBarClicked() {
        presenter.callgetAllRatingReviewApi( userProductObject.getProductId());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_EXTERNAL_STORAGE) {
            // grantResults can be empty when the request is interrupted, so both length and value
            // are checked before opening the picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.requestOpenMatisseLibraryPhotoPicker();
            } else {
                showLongMessage("Permission required for uploading image. If you do not see permission dialog again, go to settings and enable it");
            }
        }
    }

    @Override
    public void onSendOtpClicked(String phoneNumber, boolean changeMobileNumberFlag) {
        presenter.callSendOrResendOtpApi(phoneNumber, changeMobileNumberFlag);
    }

    @Override
    public void openMatisseLibraryPhotoPicker() {
        // The picker is limited to one JPEG or PNG in portrait, and its result returns through
        // onActivityResult with REQUEST_CODE_AVATAR.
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
    public void redirectToFaq(int itemPrice) {
        presenter.launchFaqActivity(itemPrice);
    }

    @Override
    public void setActivityResultAndShowWhatHappnesNextActivity() {
        presenter.launchWhatHappensNextActivity();
        finishActivityForResult();
    }

    public void setAdditionalNotes(String additionalNotes) {
        this.additionalNotes = additionalNotes;
    }

    public void setFilterEdited(boolean isFilledEdited) {
        this.isFilterEdited = isFilledEdited;
    }

    public void setFilterFilled(boolean filledFilled) {
        isFilterFilled = filledFilled;
    }

    /**
     * Replaces the container's fragment without a back stack entry. The four animations cover
     * enter, exit, pop-enter and pop-exit. commitAllowingStateLoss lets this run after state is
     * saved, for example from a late network callback, at the cost of the change being lost if the
     * activity is recreated.
     */
    @Override
    public void setFragment(Fragment fragment, boolean animate) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (animate) {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        }
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void setNextFragment(boolean isFromOrbEmpty) {
        presenter.requestFragment(homeFragment, true);
        setToolbarTitle("Add Details");
        setFilterFilled(true);
        setActivityResult();
    }

    @Override
    public void setPricingData(FilterResponse filterResponse) {
        // Pricing is applied only when the summary is the current step; otherwise the response is
        // dropped.
        if(getCurrentFragment() instanceof ProductListingSummaryFragment) {
            ((ProductListingSummaryFragment) getCurrentFragment()).setPricingData(filterResponse);
        }
    }

    public void setUploadedFlag(int uploadedFlag) {
        this.uploadedFlag = uploadedFlag;
    }

    /**
     * Stores the server-assigned product id and approval status, which later calls such as
     * approval, details and enable read from userProductObject.
     */
    @Override
    public void setUserProductFilterResponseData(UserProductFilterResponse userProductFilterResponse) {
        userProductObject.setUserProductId(userProductFilterResponse.getUserProductId());
        userProductObject.setIsApproved(userProductFilterResponse.getIsApproved());
        setFilterFilled(true);
    }

    /**
     * Asks the user to confirm making the item active again.
     */
    @Override
    public void showEnableItemDialog() {
        final Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        View dialogView = View.inflate(this, R.layout.dialog_delivery_layout, null);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        MfTextView title = (MfTextView) dialogView.findViewById(R.id.title);
        MfTextView content = (MfTextView) dialogView.findViewById(R.id.message);
        MfTextView neg = (MfTextView) dialogView.findViewById(R.id.negative_button);
        MfTextView pos = (MfTextView) dialogView.findViewById(R.id.positive_button);

        neg.setText("Cancel");
        pos.setText("Confirm");
        title.setText(R.string.make_item_active);
        content.setText("Click confirm to make your item active again.\n\nYour item will be visible to other users and you may receive orders.");
        neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enabling uses the first disabled range's dates. Afterwards the local list is
                // cleared so the item no longer shows as disabled. Without any range, no call is
                // made.
                if (userProductObject != null && userProductObject.getDisableDatesList() != null && !userProductObject.getDisableDatesList().isEmpty()
                ) {
                    String startDate = userProductObject.getDisableDatesList().get(0).getFromDate();
                    String endDate = userProductObject.getDisableDatesList().get(0).getToDate();
                    dialog.dismiss();
                    presenter.callEnableItemApi(userProductObject.getUserProductId(), startDate, endDate, "enable");
                    if(userProductObject.getDisableDatesList() != null && !userProductObject.getDisableDatesList().isEmpty()) {
                        userProductObject.getDisableDatesList().clear();
                    }
                }
                dialog.dismiss();
                // The result is set on every confirm, even when no enable call was made.
                applyActivityResult(AddProductsActivity.this);

            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Caches the filter data on the activity, then hands copies to the filter fragment as
     * arguments, replacing the arguments on the reused instance before each show. The casts
     * require the response lists to be ArrayList instances.
     */
    @Override
    public void showFilterFragment(FilterResponse filterResponse) {
        productFilterList = filterResponse.getProductFilterList();
        userProductFilterList = filterResponse.getUserProductFilterList();
        additionalNotes = filterResponse.getAdditionalNotes();
        Bundle mBundle = new Bundle();
        mBundle.putParcelableArrayList("parcelable_list", (ArrayList<? extends Parcelable>) productFilterList);
        mBundle.putStringArrayList("string_list", (ArrayList<String>) userProductFilterList);
        mBundle.putString("string", additionalNotes);
        filterFragment.setArguments(mBundle);
        presenter.requestFragment(filterFragment, true);
    }

    /**
     * Shows the reviews in a slide-up list titled with the product name when one is known.
     */
    @Override
    public void showRatingReviewRecyclerDialog(List<RatingReview> ratingReviews) {
        final Dialog dialog = new Dialog(this, R.style.SlideUpDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_up_rating_review_dialog);

        TextView dialogHeading = (MfTextView) dialog.findViewById(R.id.dialog_heading);

        dialogHeading.setText(productName !=null && !productName.isEmpty() ? "Reviews for "+ productName : "Reviews");

        RecyclerView ratingReviewRecyclerview = (RecyclerView) dialog.findViewById(R.id.rating_review_recyclerview);
        ratingReviewRecyclerview.setHasFixedSize(true);
        ratingReviewRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        RatingReviewAdapter ratingReviewAdapter = new RatingReviewAdapter(this,ratingReviews, Glide.with(this));
        ratingReviewRecyclerview.setAdapter(ratingReviewAdapter);

        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing mirrors onBackPressed's launch-mode order. When editing, only the dialog
                // closes. For an in-app notification the activity also finishes. Other extras
                // reset to HomeActivity, and with no extras only the dialog closes.
                if(getIntent().hasExtra("parcelable_object")) {
                    dialog.dismiss();
                }
                else if(getIntent().hasExtra("is_from_in_app_notification")){
                    dialog.dismiss();
                    AddProductsActivity.this.finish();
                }
                else if(getIntent().getExtras() != null) {
                    dialog.dismiss();
                    finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
                }else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * A generic title-and-message dialog with one OK button that only dismisses it.
     */
    @Override
    public void showRequestedDialog(String title, String description) {
        final Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_learn_more);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        MfTextView titleHeading = (MfTextView) dialog.findViewById(R.id.title);
        titleHeading.setText(title);
        MfTextView dialogDescription = (MfTextView) dialog.findViewById(R.id.maindesc);
        dialogDescription.setText(description);
        dialog.findViewById(R.id.okay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows a fixed deposit information layout; its done button only dismisses the dialog.
     */
    @Override
    public void showSecurityDialog() {
        final Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_deposit_info);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

/*
 * Binds a VerificationActivity to its layout. The constructor looks up each required view under a
 * source view, casts it to the field's type and stores it on the activity. It also attaches
 * listeners that forward clicks, spinner selections and checkbox changes to the activity's handler
 * methods. Each view that gets a listener is also kept in a field of this object, so unbind can
 * detach that listener later. unbind clears the activity's view fields and those listeners, and
 * works once per binding; a second call throws.
 */
package com.dallavel.mutterfly.activities.verificationscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object only to call unbind when the
 * activity's views should be released.
 */
public class VerificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is the only
   * record that the binding has already been cleared.
   */
  public VerificationActivity target;

  /**
   * Keeps the facebook_button view so unbind can remove its click listener. Each view field below
   * plays the same role for one view that had a listener attached in the constructor.
   */
  public View view2131362177;

  public View view2131362379;

  public View view2131362613;

  public View view2131362228;

  public View view2131362226;

  public View view2131361854;

  public View view2131361852;

  public View view2131362795;

  /**
   * Holds the address spinner, cast back to AdapterView in unbind because its listener is an
   * item-selected listener rather than a click listener.
   */
  public View view2131362794;

  /**
   * Holds the address-same checkbox, cast to CompoundButton in unbind to clear its checked-change
   * listener.
   */
  public View view2131361858;

  public View view2131362224;

  public View view2131362974;

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set; otherwise every required lookup fails and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener: it is found once untyped, cast into the activity
    // field, saved in a field here for unbind, then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted field description goes into that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.professionLayout = Utils.findRequiredViewAsType(source, R.id.profession_layout, "field 'professionLayout'", LinearLayout.class);
    // Looked up untyped and cast on the next line, so the same plain View reference can be stored
    // for unbind and receive the listener.
    view = Utils.findRequiredView(source, R.id.facebook_button, "field 'facebookButton' and method 'onClickFacebookButton'");
    target.facebookButton = Utils.castView(view, R.id.facebook_button, "field 'facebookButton'", LinearLayout.class);
    view2131362177 = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled
    // and clicks are re-enabled on the main thread. That flag is shared by all such listeners, so
    // a quick tap on another bound button in the same moment is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments; the clicked view p0 is not passed on, so the activity
        // tells buttons apart only by which method runs.
        target.onClickFacebookButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedin_button, "field 'linkedinButton' and method 'onClickLinkedInButton'");
    target.linkedinButton = Utils.castView(view, R.id.linkedin_button, "field 'linkedinButton'", LinearLayout.class);
    view2131362379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLinkedInButton();
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    // The profile image is an ImageView, yet it gets a click listener like a button.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onClickProfileImage'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", ImageView.class);
    view2131362613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfileImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.govt_id_image_front, "field 'govtIdImageFront' and method 'onClickGovtIdImageFront'");
    target.govtIdImageFront = Utils.castView(view, R.id.govt_id_image_front, "field 'govtIdImageFront'", ImageView.class);
    view2131362228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGovtIdImageFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.govt_id_image_back, "field 'govtIdImageBack' and method 'onClickGovtIdImageBack'");
    target.govtIdImageBack = Utils.castView(view, R.id.govt_id_image_back, "field 'govtIdImageBack'", ImageView.class);
    view2131362226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGovtIdImageBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.address_proof_image_front, "field 'addressIdImageFront' and method 'onClickAddressProofImageFront'");
    target.addressIdImageFront = Utils.castView(view, R.id.address_proof_image_front, "field 'addressIdImageFront'", ImageView.class);
    view2131361854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddressProofImageFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.address_proof_image_back, "field 'addressIdImageBack' and method 'onClickAddressProofImageBack'");
    target.addressIdImageBack = Utils.castView(view, R.id.address_proof_image_back, "field 'addressIdImageBack'", ImageView.class);
    view2131361852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddressProofImageBack();
      }
    });
    target.govtIdImageBackLayout = Utils.findRequiredViewAsType(source, R.id.govt_id_image_back_layout, "field 'govtIdImageBackLayout'", RelativeLayout.class);
    target.addressIdImageBackLayout = Utils.findRequiredViewAsType(source, R.id.address_proof_image_back_layout, "field 'addressIdImageBackLayout'", RelativeLayout.class);
    target.profileImageText = Utils.findRequiredViewAsType(source, R.id.profile_image_text, "field 'profileImageText'", MfTextView.class);
    // The login button is stored as a field only; no listener is attached here, so any login
    // callbacks on it are set up elsewhere.
    target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'fbLoginButton'", LoginButton.class);
    // The spinner is cast to AdapterView for the listener because setOnItemSelectedListener is
    // declared there.
    view = Utils.findRequiredView(source, R.id.spinner_govt, "field 'spinnerGovenment' and method 'onItemSelectedFromGovtSpinner'");
    target.spinnerGovenment = Utils.castView(view, R.id.spinner_govt, "field 'spinnerGovenment'", Spinner.class);
    view2131362795 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is forwarded; the selected row view and row id are dropped. An
        // Android Spinner usually reports its initial selection once after layout, so this handler
        // can run without any user input.
        target.onItemSelectedFromGovtSpinner(p2);
      }

      // Left empty, so a cleared selection never reaches the activity and its last handled
      // position stays in effect.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_address, "field 'spinnerAddress' and method 'onItemSelectedFromAddressSpinner'");
    target.spinnerAddress = Utils.castView(view, R.id.spinner_address, "field 'spinnerAddress'", Spinner.class);
    view2131362794 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // As with the government spinner, only the selected position reaches the activity.
        target.onItemSelectedFromAddressSpinner(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.workNameTitle = Utils.findRequiredViewAsType(source, R.id.work_name_title, "field 'workNameTitle'", MfTextView.class);
    target.workEmailTitle = Utils.findRequiredViewAsType(source, R.id.work_email_title, "field 'workEmailTitle'", MfTextView.class);
    target.workNameLayout = Utils.findRequiredViewAsType(source, R.id.work_name_layout, "field 'workNameLayout'", LinearLayout.class);
    target.workEmailLayout = Utils.findRequiredViewAsType(source, R.id.work_email_layout, "field 'workEmailLayout'", LinearLayout.class);
    // Dividers are bound as plain View with no cast, so any view type under that id is accepted.
    target.workEmailDivider = Utils.findRequiredView(source, R.id.work_email_divider, "field 'workEmailDivider'");
    target.workNameDivider = Utils.findRequiredView(source, R.id.work_name_divider, "field 'workNameDivider'");
    target.govtFrontTitle = Utils.findRequiredViewAsType(source, R.id.govt_front_title, "field 'govtFrontTitle'", MfTextView.class);
    target.govtBackTitle = Utils.findRequiredViewAsType(source, R.id.govt_back_title, "field 'govtBackTitle'", MfTextView.class);
    target.addressFrontTitle = Utils.findRequiredViewAsType(source, R.id.address_front_title, "field 'addressFrontTitle'", MfTextView.class);
    target.addressBackTitle = Utils.findRequiredViewAsType(source, R.id.address_back_title, "field 'addressBackTitle'", MfTextView.class);
    target.workEmailEditText = Utils.findRequiredViewAsType(source, R.id.work_email_edit_text, "field 'workEmailEditText'", MfEditText.class);
    target.workNameEditText = Utils.findRequiredViewAsType(source, R.id.work_name_edit_text, "field 'workNameEditText'", MfEditText.class);
    view = Utils.findRequiredView(source, R.id.address_same_checkbox, "field 'addressSameCheckbox' and method 'onAddressCheckBocStateChanged'");
    target.addressSameCheckbox = Utils.castView(view, R.id.address_same_checkbox, "field 'addressSameCheckbox'", CheckBox.class);
    view2131361858 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state. CompoundButton reports changes made by code through
        // setChecked as well as taps, so the handler also runs when the activity changes the box
        // itself.
        target.onAddressCheckBocStateChanged(p1);
      }
    });
    target.addressProofLayout = Utils.findRequiredViewAsType(source, R.id.address_proof_layout, "field 'addressProofLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.govtImagesLayout = Utils.findRequiredViewAsType(source, R.id.govt_images_layout, "field 'govtImagesLayout'", LinearLayout.class);
    // The click target is the whole RelativeLayout row, not a checkbox inside it. The handler
    // receives no state, so any toggling is left to the activity.
    view = Utils.findRequiredView(source, R.id.govt_checkbox_layout, "field 'govtCheckBoxLayout' and method 'onClickCheckboxLayout'");
    target.govtCheckBoxLayout = Utils.castView(view, R.id.govt_checkbox_layout, "field 'govtCheckBoxLayout'", RelativeLayout.class);
    view2131362224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckboxLayout();
      }
    });
    target.govtIdInfoText = Utils.findRequiredViewAsType(source, R.id.govt_id_info_text, "field 'govtIdInfoText'", MfTextView.class);
    target.addressImagesLayout = Utils.findRequiredViewAsType(source, R.id.address_images_layout, "field 'addressImagesLayout'", LinearLayout.class);
    target.addressProofInfoText = Utils.findRequiredViewAsType(source, R.id.address_proof_info_text, "field 'addressProofInfoText'", MfTextView.class);
    target.govtLayoutDivider = Utils.findRequiredView(source, R.id.govt_layout_divider, "field 'govtLayoutDivider'");
    target.emailVerifyImage = Utils.findRequiredViewAsType(source, R.id.work_email_verify_image, "field 'emailVerifyImage'", ImageView.class);
    target.workVerifyImage = Utils.findRequiredViewAsType(source, R.id.work_name_verify_image, "field 'workVerifyImage'", ImageView.class);
    target.govtVerifyImage = Utils.findRequiredViewAsType(source, R.id.govt_title_verify_image, "field 'govtVerifyImage'", ImageView.class);
    target.addressVerifyImage = Utils.findRequiredViewAsType(source, R.id.address_title_verify_image, "field 'addressVerifyImage'", ImageView.class);
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.profile_layout, "field 'profileLayout'", RelativeLayout.class);
    target.socialAccountLayout = Utils.findRequiredViewAsType(source, R.id.social_account_layout, "field 'socialAccountLayout'", LinearLayout.class);
    target.govtIdProofLayout = Utils.findRequiredViewAsType(source, R.id.govt_id_proof_layout, "field 'govtIdProofLayout'", LinearLayout.class);
    // The verify action is a text view under verify_button_text; the click listener alone makes it
    // behave as a button.
    view = Utils.findRequiredView(source, R.id.verify_button_text, "field 'verifyButton' and method 'onClickVerifyButton'");
    target.verifyButton = Utils.castView(view, R.id.verify_button_text, "field 'verifyButton'", MfTextView.class);
    view2131362974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerifyButton();
      }
    });
    target.facebookButtonText = Utils.findRequiredViewAsType(source, R.id.facebook_button_text, "field 'facebookButtonText'", MfTextView.class);
    target.linkedInButtonText = Utils.findRequiredViewAsType(source, R.id.linkedin_button_text, "field 'linkedInButtonText'", MfTextView.class);
    target.govtTitlePendingText = Utils.findRequiredViewAsType(source, R.id.govt_title_pending_text, "field 'govtTitlePendingText'", MfTextView.class);
    target.addressTitlePendingText = Utils.findRequiredViewAsType(source, R.id.address_title_pending_text, "field 'addressTitlePendingText'", MfTextView.class);
    target.workNameTitlePendingText = Utils.findRequiredViewAsType(source, R.id.work_name_title_pending_text, "field 'workNameTitlePendingText'", MfTextView.class);
    target.workEmailTitlePendingText = Utils.findRequiredViewAsType(source, R.id.work_email_title_pending_text, "field 'workEmailTitlePendingText'", MfTextView.class);
    target.facebookIcon = Utils.findRequiredViewAsType(source, R.id.facebook_icon, "field 'facebookIcon'", ImageView.class);
    target.linkedinIcon = Utils.findRequiredViewAsType(source, R.id.linkedin_icon, "field 'linkedinIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationActivity target = this.target;
    // A second call finds target already null and throws. Callers must therefore unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so even if a later line throws, a repeat call
    // is still rejected.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Any later use of one of
    // these fields in the activity then sees null rather than a stale view.
    target.toolbar = null;
    target.professionLayout = null;
    target.facebookButton = null;
    target.linkedinButton = null;
    target.mainLayout = null;
    target.profileImage = null;
    target.govtIdImageFront = null;
    target.govtIdImageBack = null;
    target.addressIdImageFront = null;
    target.addressIdImageBack = null;
    target.govtIdImageBackLayout = null;
    target.addressIdImageBackLayout = null;
    target.profileImageText = null;
    target.fbLoginButton = null;
    target.spinnerGovenment = null;
    target.spinnerAddress = null;
    target.workNameTitle = null;
    target.workEmailTitle = null;
    target.workNameLayout = null;
    target.workEmailLayout = null;
    target.workEmailDivider = null;
    target.workNameDivider = null;
    target.govtFrontTitle = null;
    target.govtBackTitle = null;
    target.addressFrontTitle = null;
    target.addressBackTitle = null;
    target.workEmailEditText = null;
    target.workNameEditText = null;
    target.addressSameCheckbox = null;
    target.addressProofLayout = null;
    target.scrollView = null;
    target.govtImagesLayout = null;
    target.govtCheckBoxLayout = null;
    target.govtIdInfoText = null;
    target.addressImagesLayout = null;
    target.addressProofInfoText = null;
    target.govtLayoutDivider = null;
    target.emailVerifyImage = null;
    target.workVerifyImage = null;
    target.govtVerifyImage = null;
    target.addressVerifyImage = null;
    target.profileLayout = null;
    target.socialAccountLayout = null;
    target.govtIdProofLayout = null;
    target.verifyButton = null;
    target.facebookButtonText = null;
    target.linkedInButtonText = null;
    target.govtTitlePendingText = null;
    target.addressTitlePendingText = null;
    target.workNameTitlePendingText = null;
    target.workEmailTitlePendingText = null;
    target.facebookIcon = null;
    target.linkedinIcon = null;

    // The anonymous listeners capture the final target parameter, so each view with a listener
    // holds the activity. Removing every listener and dropping the stored view breaks those links;
    // spinner and checkbox views need the cast to their own listener setter.
    view2131362177.setOnClickListener(null);
    view2131362177 = null;
    view2131362379.setOnClickListener(null);
    view2131362379 = null;
    view2131362613.setOnClickListener(null);
    view2131362613 = null;
    view2131362228.setOnClickListener(null);
    view2131362228 = null;
    view2131362226.setOnClickListener(null);
    view2131362226 = null;
    view2131361854.setOnClickListener(null);
    view2131361854 = null;
    view2131361852.setOnClickListener(null);
    view2131361852 = null;
    ((AdapterView<?>) view2131362795).setOnItemSelectedListener(null);
    view2131362795 = null;
    ((AdapterView<?>) view2131362794).setOnItemSelectedListener(null);
    view2131362794 = null;
    ((CompoundButton) view2131361858).setOnCheckedChangeListener(null);
    view2131361858 = null;
    view2131362224.setOnClickListener(null);
    view2131362224 = null;
    view2131362974.setOnClickListener(null);
    view2131362974 = null;
  }
}

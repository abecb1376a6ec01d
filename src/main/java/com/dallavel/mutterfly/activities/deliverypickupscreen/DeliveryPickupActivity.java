/*
 * Runs the screen where a user picks self pickup or delivery for a product passed in through the
 * intent, then enters pickup or address details before moving on to the order summary. onCreate
 * reads the product, an optional interval (its presence marks a subscription) and the add-on list,
 * then asks the presenter for pre-order details. The presenter answers through setData, which
 * stores modeOfTransport, builds both fragments and clicks a card to show the allowed one. Card
 * clicks check modeOfTransport and either show a fragment or a "not available" panel, and do
 * nothing until the user is logged in. Login results come back through onActivityResult into
 * onLoginDone, which may open referral or credits dialogs and then clicks a card again.
 */
package com.dallavel.mutterfly.activities.deliverypickupscreen;

import text.format.message.util.MessageBuilder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.loginsignupscreen.LoginSignUpActivity;
import com.dallavel.mutterfly.activities.ordersummaryscreen.OrderSummaryActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.DoAuthRes;
import com.dallavel.mutterfly.data.network.model.FacebookLoginResponse;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetails;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductInterval;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductSubType;
import com.dallavel.mutterfly.data.network.model.selfpickupmodels.SelfPickupOrDeliveryResponse;
import com.dallavel.mutterfly.fragments.AskLoginFragmentListener;
import com.dallavel.mutterfly.fragments.loginsignupfragments.AskLoginOrSignupFragment;
import com.dallavel.mutterfly.fragments.selfpickupdeliveryfragments.DeliveryFragment;
import com.dallavel.mutterfly.fragments.selfpickupdeliveryfragments.SelfPickupFragment;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the presenter's view and as the listener for the delivery, self pickup and ask-login
 * fragments, so all of them call back into this activity.
 */
public class DeliveryPickupActivity extends BaseActivity<DeliveryPickupActivityPresenter> implements DeliveryPickupActivityContract.DeliveryPickupView, DeliveryFragment.DeliveryFragementListener, SelfPickupFragment.SelfPickupFragementListener, AskLoginFragmentListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.self_pickup_card)
    public View selfPickupCard;
    @BindView(R.id.fragment_container)
    public FrameLayout fragmentContainer;
    @BindView(R.id.fb_login_button)
    public LoginButton fbLoginButton;
    @BindView(R.id.delivery_card)
    public View deliveryCard;
    @BindView(R.id.delivery_sub_text)
    public MfTextView deliverySubText;
    @BindView(R.id.main_layout)
    public ConstraintLayout mainLayout;
    @BindView(R.id.no_product_layout)
    public LinearLayout noProductLayout;
    @BindView(R.id.no_product_title)
    public MfTextView noProductTitle;
    @BindView(R.id.no_product_subtitle)
    public MfTextView noProductSubtitle;
    @BindView(R.id.button_switch_mode)
    public MfButton switchModeButton;

    /**
     * Replaced in onCreate by the intent's list; it goes to the pre-order request and is forwarded
     * to the order summary, where it is cast to ArrayList.
     */
    public List<String> addedAddonsList = new ArrayList<>();
    /**
     * Created only when a product was passed in; onActivityResult hands it every result whose
     * request code is not 555.
     */
    public CallbackManager callbackManager;
    /**
     * Both fragments stay null until setData builds them from the pre-order response.
     */
    public SelfPickupFragment selfPickupFragment;
    public DeliveryFragment deliveryFragment;
    /**
     * Holds the choices made on this screen (pickup or delivery, time slot, warehouse), and is
     * forwarded as-is to the order summary.
     */
    public ProductDetails productDetailsObject;
    /**
     * Set only when the intent carries the "parcelable_object_third" extra.
     */
    public ProductInterval productInterval;
    public User userObject;
    /**
     * Set by setData and passed unchanged to the user and address request.
     */
    public int totalAmount;
    /**
     * True whenever the third extra key exists, even if its value is null; the subscription
     * request in onCreate also needs a non-null interval.
     */
    public boolean isSubscription;
    // 0: self pickup only, 1: delivery only, 2: both; -1 until the details are loaded
    public int modeOfTransport = -1;
    /**
     * Created by showReferalCodeDialog; dismissReferalDialog and the loading methods use it and
     * the progress bar below.
     */
    public Dialog referalDialog;
    public ProgressBar referalProgressBar;

    /**
     * Mode 2 selects delivery and greys self pickup; mode 0 means delivery is not offered, so the
     * panel is shown; any other mode selects delivery directly.
     */
    @OnClick(R.id.delivery_card)
    public void onClickDeliveryCard() {
        // Nothing happens before login, so the ask-login fragment stays in the container.
        if (isLoggedIn()) {
            if (modeOfTransport == 2) {
                hideNoProductLayout();
                // Records the choice on the product so the order summary receives delivery, not
                // pickup.
                productDetailsObject.setSelfPickup(false);
                presenter.requestFragment(deliveryFragment);
                deliveryCard.setBackground(ContextCompat.getDrawable(this, R.drawable.border_green_thick));
                selfPickupCard.setBackground(ContextCompat.getDrawable(this, R.drawable.border_grey));
            } else if (modeOfTransport == 0) {
                showNoProductLayout();
                selfPickupCard.setBackground(ContextCompat.getDrawable(this, R.drawable.border_grey));
            } else {
                hideNoProductLayout();
                productDetailsObject.setSelfPickup(false);
                presenter.requestFragment(deliveryFragment);
                deliveryCard.setBackground(ContextCompat.getDrawable(this, R.drawable.border_green_thick));
            }
        }
    }

    /**
     * Only called for a card the product does not support, so mode 0 here means delivery was
     * tapped and the button leads back to self pickup, and mode 1 the reverse.
     */
    private void showNoProductLayout() {
        fragmentContainer.setVisibility(View.GONE);
        if (modeOfTransport == 0) {
            noProductTitle.setText("Oops ! This product is only available for Self-pickup");
            noProductSubtitle.setText("You can pick this up from Larkfield office at your preferred time slot.");
            switchModeButton.setText("Select Self Pickup");
        } else if (modeOfTransport == 1) {
            noProductTitle.setText("Oops ! This product is only available for Delivery");
            noProductSubtitle.setText("Choose the Delivery option and add your address. Your product will reach you on your preferred date and time.");
            switchModeButton.setText("Select Delivery");
        }
        // The panel replaces the fragment container, which was hidden above.
        noProductLayout.setVisibility(View.VISIBLE);
    }

    private void hideNoProductLayout() {
        fragmentContainer.setVisibility(View.VISIBLE);
        noProductLayout.setVisibility(View.GONE);
    }

    /**
     * Mirror of onClickDeliveryCard: mode 1 means self pickup is not offered, so the panel is
     * shown instead of a fragment.
     */
    @OnClick(R.id.self_pickup_card)
    public void onClickSelfPickupCard() {
        if (isLoggedIn()) {
            if (modeOfTransport == 2) {
                hideNoProductLayout();
                productDetailsObject.setSelfPickup(true);
                presenter.requestFragment(selfPickupFragment);
                selfPickupCard.setBackground(ContextCompat.getDrawable(this, R.drawable.border_green_thick));
                deliveryCard.setBackground(ContextCompat.getDrawable(this, R.drawable.border_grey));
            } else if (modeOfTransport == 1) {
                showNoProductLayout();
                deliveryCard.setBackground(ContextCompat.getDrawable(this, R.drawable.border_grey));
            } else {
                hideNoProductLayout();
                productDetailsObject.setSelfPickup(true);
                presenter.requestFragment(selfPickupFragment);
                selfPickupCard.setBackground(ContextCompat.getDrawable(this, R.drawable.border_green_thick));
            }
        }
    }

    /**
     * Called by the presenter; commitAllowingStateLoss does not throw if the commit lands after
     * the activity has saved its state, for example when a network response arrives late.
     */
    @Override
    public void setFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate so it already exists when the base
        // class's onCreate runs.
        presenter = new DeliveryPickupActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_pickup);
        ButterKnife.bind(this);
        // Stays hidden until setData has the pre-order response and has chosen a card.
        mainLayout.setVisibility(View.GONE);
        productDetailsObject = getIntent().getParcelableExtra("parcelable_object");
        if (getIntent().hasExtra("parcelable_object_third")) {
            isSubscription = true;
            productInterval = getIntent().getParcelableExtra("parcelable_object_third");
        }
        addedAddonsList = getIntent().getStringArrayListExtra("string_list");

        // May be null when nobody is logged in; onLoginDone loads it again after login.
        userObject = AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);
        setupToolbar(toolbar, true, "Delivery Address");
        // Without a product there is no Facebook setup and no pre-order request, so setData never
        // runs and the layout stays hidden.
        if (productDetailsObject == null) return;

        // The Facebook button receives its results through this manager, via onActivityResult.
        callbackManager = CallbackManager.Factory.create();
        fbLoginButton.setReadPermissions(Arrays.asList("public_profile", "email", "user_gender", "user_birthday"));
        fbLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.doFbLoginOrSignup(callbackManager);
            }
        });
        // A subscription builds a sub-type from the product's type plus the interval's period time
        // and period type, and sends the interval id; otherwise the product's own sub-type goes
        // with an empty interval id.
        if (isSubscription && productInterval != null) {
            presenter.callPreOrderAndOtherDetailsApi(productDetailsObject.getStartDate(), productDetailsObject.getEndDate()
                    , addedAddonsList, productDetailsObject.getProductId(), productDetailsObject.isSelfPickup()
                    , new ProductSubType(productDetailsObject.getSubType().getType(), productInterval.getPeriodTime(), productInterval.getPeriodType()), productInterval.getIntervalId());
        } else {
            presenter.callPreOrderAndOtherDetailsApi(productDetailsObject.getStartDate(), productDetailsObject.getEndDate()
                    , addedAddonsList, productDetailsObject.getProductId(), productDetailsObject.isSelfPickup(), productDetailsObject.getSubType(), "");
        }
        // A positive charge shows the currency symbol and amount; with no charge a subscription
        // shows the free-delivery text in green, and a single order hides the line.
        if (productDetailsObject.getDeliveryCharge() > 0) {
            deliverySubText.setText(MessageBuilder.newBuilder(" ").append(getString(R.string.rs_sysmbol)).append(" ")
                    .append(productDetailsObject.getDeliveryCharge()).toString());
        } else if (isSubscription) {
            deliverySubText.setText(getString(R.string.subscription_delivery_free_text));
            deliverySubText.setTextColor(getResources().getColor(R.color.color_green));
        } else {
            deliverySubText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result returns early for every request, including Facebook login.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        // 555 is the request code used by onLoginOrSignupClicked for the login screen.
        if (requestCode == 555) {
            if (resultCode == RESULT_OK) {
                if (data != null)
                    onLoginDone(data.getParcelableExtra("result_intent_data"));
            }
        } else {
            // callbackManager is null when onCreate returned early for a missing product, so the
            // user is asked to retry.
            if (callbackManager != null)
                callbackManager.onActivityResult(requestCode, resultCode, data);
            else
                showMessage("Please try again");
        }
    }

    @Override
    public void setData(SelfPickupOrDeliveryResponse selfPickupOrDeliveryResponse, int totalAmount) {
        this.modeOfTransport = selfPickupOrDeliveryResponse.getModeOfTranport();
        this.totalAmount = totalAmount;
        // Adds a "Select" placeholder to the response's own list, so ["9-11", "11-1"] becomes
        // ["Select", "9-11", "11-1"]; the fragment gets a copy of that list.
        selfPickupOrDeliveryResponse.getTimeSlots().add(0, "Select");
        Bundle deliveryBundle = new Bundle();
        deliveryBundle.putStringArrayList("string_list", new ArrayList<String>(selfPickupOrDeliveryResponse.getTimeSlots()));
        deliveryFragment = new DeliveryFragment();
        deliveryFragment.setArguments(deliveryBundle);

        selfPickupOrDeliveryResponse.getSelfPickupTimeSlots().add(0, "Select");
        Bundle selfPickupBundle = new Bundle();
        selfPickupBundle.putStringArrayList("string_list", new ArrayList<String>(selfPickupOrDeliveryResponse.getSelfPickupTimeSlots()));
        // Only the self pickup fragment gets the warehouse list to choose from.
        selfPickupBundle.putParcelableArrayList("parcelable_list", new ArrayList<Parcelable>(selfPickupOrDeliveryResponse.getWarehouseList()));
        selfPickupFragment = new SelfPickupFragment();
        selfPickupFragment.setArguments(selfPickupBundle);

        // performClick runs the @OnClick handlers, so the first selection follows the same rules
        // as a tap; modes 1 and 0 also grey out the card that cannot be used, and any other value
        // clicks no card.
        switch (modeOfTransport) {
            case 2:
                selfPickupCard.performClick();
                break;
            case 1:
                selfPickupCard.setBackground(ContextCompat.getDrawable(this, R.drawable.disable_layout_background));
                deliveryCard.performClick();
                break;
            case 0:
                deliveryCard.setBackground(ContextCompat.getDrawable(this, R.drawable.disable_layout_background));
                selfPickupCard.performClick();
                break;
        }

        // The button on the "not available" panel moves the user to the one mode the product
        // supports.
        switchModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modeOfTransport == 0) {
                    selfPickupCard.performClick();
                } else if (modeOfTransport == 1) {
                    deliveryCard.performClick();
                }
            }
        });

        // Logged-out users see the ask-login fragment; because the click handlers above do nothing
        // before login, it stays in the container.
        if (!isLoggedIn()) {
            Fragment fragment = new AskLoginOrSignupFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("integer", 2);
            fragment.setArguments(bundle1);
            presenter.requestFragment(fragment);
        }

        // Revealed last, once fragments, card states and the login prompt are in place.
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickDeliveryOrderPreview(String name, String line1, String line2, String city, String deliveryTimeSlot, String alternateMobile) {
        // The slot is stored on the product first, and the request below reads it back from there.
        productDetailsObject.setDeliveryTimeSlot(deliveryTimeSlot);
        if (userObject != null) {
            String addressId = "";
            // Uses the id of the first saved address only when it is present and non-empty;
            // otherwise an empty id is sent.
            if (userObject.getAddress() != null && !userObject.getAddress().isEmpty() && userObject.getAddress().get(0) != null && userObject.getAddress().get(0).getId() != null && !userObject.getAddress().get(0).getId().isEmpty())
                addressId = userObject.getAddress().get(0).getId();
            // Sends the profile fields from the cached user together with the address and slot
            // from the form; with no cached user nothing is sent.
            presenter.callUserAndAddressApi(totalAmount, userObject.getFirstName(), userObject.getLastName(), city, userObject.getGender(), userObject.getWork(), userObject.getEducation(), userObject.getDob(), name, line1, "", line2, addressId, userObject.getEmail().getEmail(), productDetailsObject.getDeliveryTimeSlot(), alternateMobile);
        }
    }

    @Override
    public void onClickSelfPickupOrderPreview(String warehouseSelected, String pickupTimeSlot, String alternateMobile) {
        // Warehouse and slot are stored on the product, so the order summary receives them along
        // with the profile update.
        productDetailsObject.setWarehouseId(warehouseSelected);
        productDetailsObject.setPickupTimeSlot(pickupTimeSlot);
        if (userObject != null)
            presenter.callUserEditApi(userObject.getFirstName(), userObject.getLastName(), alternateMobile, userObject.getGender(), userObject.getWork(), userObject.getEducation(), userObject.getDob(), productDetailsObject.getWarehouseId(), productDetailsObject.getPickupTimeSlot());
    }

    @Override
    public void launchOrderSummaryActivity() {
        // Forwards the same three extras under the keys this screen read them from; the interval
        // is added only for a subscription.
        Intent intent = new Intent(this, OrderSummaryActivity.class);
        intent.putExtra("parcelable_object", productDetailsObject);
        if (isSubscription)
            intent.putExtra("parcelable_object_third", productInterval);
        intent.putStringArrayListExtra("string_list", (ArrayList<String>) addedAddonsList);
        startActivity(intent);
    }

    @Override
    public void onLoginOrSignupClicked(int requestCode) {
        // The request code given by the fragment travels as an extra, while the result always
        // comes back as 555 to onActivityResult.
        Intent intent = new Intent(this, LoginSignUpActivity.class);
        intent.putExtra("integer", requestCode);
        startActivityForResult(intent, 555);
    }

    @Override
    public void onLoginDone(Object data) {
        // A Facebook result of type "Signup-fb" opens the referral code dialog; an auth result
        // with a referral code applied opens the credits dialog instead.
        if (data instanceof FacebookLoginResponse && ((FacebookLoginResponse) data).getType() != null
                && ((FacebookLoginResponse) data).getType().equals("Signup-fb")) {
            presenter.requestReferalCodeDialog();
        } else if (data instanceof DoAuthRes && ((DoAuthRes) data).isReferCodeApplied()) {
            presenter.requestCreditsEarnedDialog();
        }
        // Fills in the user only if none was cached, so the address and profile requests have data
        // after login.
        if (userObject == null)
            userObject = AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);
        // Selects a card again now that login is done, which replaces the ask-login fragment;
        // every mode other than 1 goes to self pickup.
        if (modeOfTransport != 1) {
            selfPickupCard.performClick();
        } else {
            deliveryCard.performClick();
        }
    }

    @Override
    public void showDontDeliverDialog(String message, boolean showCallButton) {
        final Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        View view = View.inflate(this, R.layout.dialog_delivery_layout, null);

        if (dialog.getWindow() != null) MessageBuilder.setWindowStyle(0, dialog.getWindow());
        // Android needs window features requested before content is set, so this must precede
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(view);

        MfTextView title = view.findViewById(R.id.title);
        MfTextView messageView = view.findViewById(R.id.message);
        final MfTextView negativeButton = view.findViewById(R.id.negative_button);
        final MfTextView positiveButton = view.findViewById(R.id.positive_button);
        negativeButton.setText("Okay");
        positiveButton.setText("Call Us");

        title.setText(R.string.delivery_dialog_title);
        messageView.setText(message);

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (showCallButton) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The presenter launches the call intent with this activity as its context
                    // before the dialog closes.
                    presenter.lauchCallusIntent(DeliveryPickupActivity.this);
                    dialog.dismiss();
                }
            });
        } else {
            positiveButton.setVisibility(View.GONE);
            negativeButton.setTextColor(ContextCompat.getColor(this, R.color.color_white));
            negativeButton.setBackgroundColor(ContextCompat.getColor(this, R.color.color_primary));
        }

        // Touching outside does not close it, so the user must press a button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onFacebookLoginClicked() {
        fbLoginButton.performClick();
    }

    @Override
    public void onLearnMoreClicked(boolean isSelfPickup) {
        final Dialog dialog = new Dialog(this, R.style.SlideUpDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.bottom_up_dialog);

        if (isSelfPickup) {
            ((MfTextView) dialog.findViewById(R.id.dialog_heading)).setText("Self Pickup");
            // Uses the single-order text only when a sub-type exists and its type equals "Single",
            // ignoring case.
            if (productDetailsObject.getSubType() != null && productDetailsObject.getSubType().getType().equalsIgnoreCase("Single"))
                ((MfTextView) dialog.findViewById(R.id.dialog_content)).setText(getString(R.string.single_type_pickup_time_slot_content));
            else
                ((MfTextView) dialog.findViewById(R.id.dialog_content)).setText(getString(R.string.pickup_time_slot_content));
        } else {
            ((MfTextView) dialog.findViewById(R.id.dialog_heading)).setText("Delivery");
            if (productDetailsObject.getSubType() != null && productDetailsObject.getSubType().getType().equalsIgnoreCase("Single"))
                ((MfTextView) dialog.findViewById(R.id.dialog_content)).setText(getString(R.string.single_type_delivery_time_slot_content));
            else
                ((MfTextView) dialog.findViewById(R.id.dialog_content)).setText(getString(R.string.delivery_time_slot_content));
        }

        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        MfTextView callUs = dialog.findViewById(R.id.callus);
        // The HTML font tag colors only the "Call us" part of the line; the whole text view opens
        // the call intent.
        callUs.setText(Html.fromHtml(getString(R.string.query) + " <font color=\"#00988B\"> Call us </font> "));
        callUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.lauchCallusIntent(DeliveryPickupActivity.this);
            }
        });

        dialog.show();
    }

    @Override
    public void showCreditsEarnedDialog() {
        final Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        View view = View.inflate(this, R.layout.money_earned_dialog, null);

        if (dialog.getWindow() != null) MessageBuilder.setWindowStyle(0, dialog.getWindow());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(view);
        MfTextView title = view.findViewById(R.id.title);
        MfTextView subTitle = view.findViewById(R.id.subtitle);
        ImageView imageView = view.findViewById(R.id.image);
        MfTextView gotItButton = view.findViewById(R.id.button_got_it);

        title.setText(getString(R.string.earned_rs_100_title));
        subTitle.setText(getString(R.string.this_will_be_auto_applied_towards_your_first_order));
        // Glide loads the wallet drawable into the image view.
        Glide.with(this).load(R.drawable.wallet).into(imageView);
        gotItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void showReferalCodeDialog() {
        // Kept in a field so that dismissReferalDialog can close it after the presenter's request
        // finishes.
        referalDialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        View view = View.inflate(this, R.layout.referal_dialog_layout, null);

        if (referalDialog.getWindow() != null) MessageBuilder.setWindowStyle(0, referalDialog.getWindow());
        referalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        referalDialog.setContentView(view);
        MfEditText editText = view.findViewById(R.id.referal_edit_text);
        MfTextView errorText = view.findViewById(R.id.error_text);
        // Stored in a field for showReferalLoading and hideReferalLoading, which the presenter
        // calls around the request.
        referalProgressBar = view.findViewById(R.id.referal_progressBar);

        view.findViewById(R.id.button_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                referalDialog.dismiss();
            }
        });

        view.findViewById(R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A code that is empty after trimming only shows the error text; a non-empty one
                // hides any earlier error and is sent with the platform value "ANDROID".
                if (!editText.getText().toString().trim().isEmpty()) {
                    if (errorText.getVisibility() == View.VISIBLE)
                        errorText.setVisibility(View.INVISIBLE);
                    presenter.callPostReferalCodeApi(editText.getText().toString().trim(), "ANDROID");
                } else {
                    errorText.setVisibility(View.VISIBLE);
                }
            }
        });

        referalDialog.setCanceledOnTouchOutside(false);
        referalDialog.show();
    }

    @Override
    public void showReferalLoading() {
        referalProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissReferalDialog() {
        // Closes the dialog only if it is still open, then asks the presenter to show the credits
        // dialog.
        if (referalDialog.isShowing())
            referalDialog.dismiss();
        presenter.requestCreditsEarnedDialog();
    }

    @Override
    public void hideReferalLoading() {
        referalProgressBar.setVisibility(View.GONE);
    }
}

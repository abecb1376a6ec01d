/*
 * Shows the confirmation screen for a new or extended order, and lets the user download invoices,
 * pay a security deposit online and share the order. onCreate or onNewIntent reads an order id and
 * a role flag from the launching intent, keeps the main layout hidden and asks the presenter to
 * load the matching details. setOrderData, the view callback that receives the loaded order, fills
 * the layout, shows it and picks the bottom button's text. That text later decides what a click on
 * the button does, so the two must stay in step. Invoice downloads wait for the storage
 * permission, Facebook share results return through onActivityResult, and Razorpay reports the
 * deposit payment through onPaymentSuccess or onPaymentError.
 */
package com.dallavel.mutterfly.activities.orderconfirmscreen;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.verificationscreen.VerificationActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.model.orderdetailmodel.OrderDetail;
import com.dallavel.mutterfly.data.network.model.orderdetailmodel.PaymentsInfo;
import com.dallavel.mutterfly.data.network.model.orderdetailmodel.SecurityInfo;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.Addon;
import com.dallavel.mutterfly.fragments.subscritionsinvoicedialogfragment.SubscriptionInvoicesDialog;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.models.UserAddress;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Activity for showing confirmation for an order.
 */

public class OrderConfirmedNewActivity extends BaseActivity<OrderConfirmedNewActivityPresenter> implements OrderConfirmedNewActivityContract.OrderConfirmedNewView, SubscriptionInvoicesDialog.SubscriptionInvoicesFragmentListener, PaymentResultListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.product_image)
    public ImageView productImage;

    @BindView(R.id.order_confirm_tick)
    public ImageView orderConfirmTick;

    @BindView(R.id.order_confirmed_text)
    public MfTextView orderConfirmedText;

    @BindView(R.id.order_id_value)
    public MfTextView orderIdValue;

    @BindView(R.id.product_name)
    public MfTextView productName;

    @BindView(R.id.product_dates)
    public MfTextView productDates;

    @BindView(R.id.product_description)
    public MfTextView productDescription;

    @BindView(R.id.show_breakup_text)
    public MfTextView breakupText;

    @BindView(R.id.show_more_text)
    public MfTextView showMoreText;

    @BindView(R.id.contact_info_email)
    public MfTextView contactEmail;

    @BindView(R.id.contact_info_number)
    public MfTextView contactNumber;

    @BindView(R.id.product_address)
    public MfTextView contactAddress;

    @BindView(R.id.no_of_days_value)
    public MfTextView noOfDaysValue;

    @BindView(R.id.price_per_day_value)
    public MfTextView pricePerDayValue;

    @BindView(R.id.security_deposit_info)
    public MfTextView securityDepositInfo;

    @BindView(R.id.total_rent_value)
    public MfTextView totalRentValue;

    @BindView(R.id.total_value)
    public MfTextView totalValue;

    @BindView(R.id.credits_value)
    public MfTextView creditsValue;

    @BindView(R.id.net_amount_value)
    public MfTextView netAmountValue;

    @BindView(R.id.final_total_value)
    public MfTextView finalTotalValue;

    @BindView(R.id.des_contact_address_layout)
    public LinearLayout desContactAddressLayout;

    @BindView(R.id.divider_one)
    public View dividerOne;

    @BindView(R.id.total_rent_text)
    public MfTextView totalRentText;

    @BindView(R.id.credits_text)
    public MfTextView creditsText;

    @BindView(R.id.mf_commission_text)
    public MfTextView mfCommissionText;

    @BindView(R.id.tcs_text)
    public MfTextView tcsText;

    @BindView(R.id.mf_commission_value)
    public MfTextView mfCommissionValue;

    @BindView(R.id.tcs_value)
    public MfTextView tcsValue;

    @BindView(R.id.breakup_layout)
    public LinearLayout breakUpLayout;

    @BindView(R.id.credits_breakup_layout)
    public RelativeLayout creditsBreakupLayout;

    @BindView(R.id.earning_layout)
    public RelativeLayout earningLayout;

    @BindView(R.id.earned_title)
    public MfTextView earnedTitle;

    @BindView(R.id.net_amount_text)
    public MfTextView netAmountText;

    @BindView(R.id.no_of_days_text)
    public MfTextView sharerNoOfDaysText;

    @BindView(R.id.total_text)
    public MfTextView sharerTotalText;

    @BindView(R.id.final_total_text)
    public MfTextView sharerFinalTotalText;

    @BindView(R.id.price_per_day_text)
    public MfTextView sharerPricePerDayText;

    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;

    @BindView(R.id.view_invoice_layout)
    public RelativeLayout viewInvoiceLayout;

    @BindView(R.id.faq_layout)
    public RelativeLayout faqLayout;

    @BindView(R.id.contact_us_layout)
    public RelativeLayout contactUsLayout;

    @BindView(R.id.explore_more_button)
    public MfTextView exploreMoreButton;

    /**
     * Order id taken from the launching intent. It is used for every details request except a
     * role-0 extension, and again when the deposit-paid dialog reloads the order.
     */
    public String orderId;

    /**
     * Role flag: 0 takes the lender branches (lender details call, earnings layout, lender contact
     * info), and any other value takes the requester branches. On a direct launch without the
     * extra it becomes -1. On the notification path, if the type string fails to parse, it keeps
     * its previous value, which is 0 on a first launch.
     */
    public int isSharerOrRequester;

    /**
     * Id of an order extension. When non-empty, invoice downloads always use it, while details
     * loading uses it only for role 0.
     */
    public String extendOrderId;

    /**
     * Last order handed to setOrderData. It stays null until the first load arrives, so invoice
     * clicks before then do nothing.
     */
    public OrderDetail orderObject;

    /**
     * Created only when onCreate found an order id; the callback manager below carries its result
     * from onActivityResult to the callback registered in onCreate.
     */
    public ShareDialog fbDialog;

    public CallbackManager callbackManager;

    /**
     * Only the direct launch path sets this, so onNewIntent reuses whatever value the first launch
     * left.
     */
    public boolean isBulkOrder;

    /**
     * Switches the screen to subscription behaviour: per-interval prices, dates with the year, a
     * next due date, and an invoice list dialog instead of a single invoice.
     */
    public boolean isSubscription;

    /**
     * Request code for the storage permission, matched again in onRequestPermissionsResult.
     */
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it is already set while the base
        // class's onCreate runs.
        presenter = new OrderConfirmedNewActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmed_new);
        ButterKnife.bind(this);

        // Hidden until setOrderData receives a non-null order, so the half-filled layout never
        // shows while the request is pending.
        mainLayout.setVisibility(View.GONE);

        // A launch carrying both order_id and integer comes from an in-app flow. Any other launch
        // is read as a notification, whose extras use the keys orderId, type, extendOrderId and
        // notification_id.
        if (getIntent().hasExtra("order_id") && getIntent().hasExtra("integer")) {
            if (getIntent().hasExtra("is_subscription"))
                isSubscription = getIntent().getBooleanExtra("is_subscription", false);
            orderId = (getIntent().getStringExtra("order_id"));
            isSharerOrRequester = (getIntent().getIntExtra("integer", -1));
            isBulkOrder = getIntent().getBooleanExtra("is_bulk_order", false);
            // A missing extension id becomes an empty string, which the checks below treat the
            // same as no extension.
            extendOrderId = getIntent().hasExtra("extend_order_id") ? getIntent().getStringExtra("extend_order_id") : "";

        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                orderId = (bundle.getString("orderId"));
                extendOrderId = (bundle.getString("extendOrderId"));
                isSubscription = bundle.getBoolean("is_subscription", false);
                try {
                    // Notification extras carry the role as a string. A missing or non-numeric
                    // value is caught here and leaves the field unchanged.
                    isSharerOrRequester = Integer.parseInt(bundle.getString("type"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Opening from a notification marks that notification as checked and logs an
                // analytics event. The onNewIntent path does the same.
                String notificationId = bundle.getString("notification_id");
                presenter.callNotificationCheckedApi(notificationId);
                AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.notification_new_order_confirm_screen), null);
            }
        }

        // Without an order id nothing is requested and no share dialog is made, so the screen
        // stays hidden.
        if (orderId != null && !orderId.isEmpty()) {
            setupToolbar(toolbar, true, "");

            // Chooses the details endpoint. Role 0 with extension id "E1" loads the extension.
            // Role 0 otherwise loads subscription or lender details. Any other role loads
            // subscription details, or the order details with the bulk flag.
            if (extendOrderId != null && !extendOrderId.equals("") && isSharerOrRequester == 0)
                presenter.callExtendOrderDetailsApi(extendOrderId);

            else if (isSharerOrRequester == 0) {
                if (isSubscription)
                    presenter.callSubscriptionOrderDetailsApi(orderId);
                else
                    presenter.callLenderOrderDetailsApi(orderId);
            } else {
                if (isSubscription)
                    presenter.callSubscriptionOrderDetailsApi(orderId);
                else
                    presenter.callOrderDetailsApi(orderId, isBulkOrder);
            }

            // Sets up the Facebook share dialog. Its success, cancel and error results each show a
            // short message to the user.
            fbDialog = new ShareDialog(this);
            callbackManager = CallbackManager.Factory.create();
            fbDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    showMessage("Post shared successully");
                }

                @Override
                public void onCancel() {
                    showMessage("Facebook share cancelled");
                }

                @Override
                public void onError(FacebookException error) {
                    showMessage("Failed to share on facebook");
                    error.printStackTrace();
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the Facebook callback manager so the share dialog's
        // outcome reaches the callback registered in onCreate. It is null when onCreate had no
        // order id.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Puts the frame_30 drawable back on the tick at every pause. setOrderData also falls back
        // to this drawable when it does not or cannot animate.
        orderConfirmTick.setBackground(ContextCompat.getDrawable(this, R.drawable.frame_30));
    }

    @OnClick(R.id.view_invoice_layout)
    public void onViewInvoiceLayoutClicked() {
        // From API 23 on, the storage permission must be granted at run time. Below that, the
        // invoice request goes straight out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                callOrderInvoiceApi();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        } else {
            callOrderInvoiceApi();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            // Only the first result is read because exactly one permission is requested. An empty
            // result array counts as a refusal and shows the settings hint.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callOrderInvoiceApi();
            } else {
                showLongMessage("Permission required for downloading invoice. If you do not see permission dialog again, go to settings and enable it");
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {

            // Hides the old order while the new one loads. Fields missing from the new extras
            // become null rather than keeping the previous values.
            mainLayout.setVisibility(View.GONE);
            orderId = intent.getExtras().getString("orderId");
            // Unlike onCreate, this parse is not guarded, and the role is read only from the type
            // string.
            isSharerOrRequester = Integer.parseInt(intent.getExtras().getString("type"));
            isSubscription = intent.getBooleanExtra("is_subscription", false);
            extendOrderId = intent.getExtras().getString("extendOrderId");

            // Same endpoint choice as in onCreate. isBulkOrder still holds the value from the
            // first launch.
            if (extendOrderId != null && !extendOrderId.equals("") && isSharerOrRequester == 0) {
                presenter.callExtendOrderDetailsApi(extendOrderId);
            } else if (isSharerOrRequester == 0) {
                if (isSubscription)
                    presenter.callSubscriptionOrderDetailsApi(orderId);
                else
                    presenter.callLenderOrderDetailsApi(orderId);
            } else {
                if (isSubscription)
                    presenter.callSubscriptionOrderDetailsApi(orderId);
                else
                    presenter.callOrderDetailsApi(orderId, isBulkOrder);
            }
            String notificationId = intent.getExtras().getString("notification_id");
            presenter.callNotificationCheckedApi(notificationId);
            AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.notification_new_order_confirm_screen), null);
        }
    }

    @OnClick(R.id.explore_more_button)
    public void onClickExploreMore(View view) {
        // A pending profile verification takes priority over the button text. The app restarts on
        // the verification screen, and the presenter may open its walkthrough.
        boolean isVerificationRemaining = getIntent().getBooleanExtra("is_verification_remaining", false);

        if(isVerificationRemaining){
            finishAllTheActivitiesAndLaunchNewActivity(VerificationActivity.class);
            presenter.launchVerificationWalkthroughActivityIfNotShown();
            return;
        }


        // The action comes from the visible label, which decideButtonText or
        // setSecurityDepositButton set. Only the exact deposit label, case ignored, opens
        // Razorpay; any other label goes home.
        String buttonText = ((MfTextView) view).getText().toString();
        if (buttonText.equalsIgnoreCase("Pay security deposit online")) {
            initRazorPay();
        } else
            presenter.requestHomeActivity();
    }

    @OnClick(R.id.show_breakup_text)
    public void onShowBreakupLayoutClicked() {
        // Toggles the price breakup and flips the link between "+ Show" and "- Hide" to match.
        if (breakUpLayout.getVisibility() == View.VISIBLE) {
            breakupText.setText("+ Show Breakup");
            breakUpLayout.setVisibility(View.GONE);
        } else {
            breakupText.setText("- Hide Breakup");
            breakUpLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.show_more_text)
    public void onShowMoreLayoutClicked() {
        // Toggles the description, contact and address block together with the divider above it.
        if (desContactAddressLayout.getVisibility() == View.VISIBLE) {
            showMoreText.setText("+ Show Order Details");
            dividerOne.setVisibility(View.GONE);
            desContactAddressLayout.setVisibility(View.GONE);
        } else {
            showMoreText.setText("- Hide Order Details");
            dividerOne.setVisibility(View.VISIBLE);
            desContactAddressLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.faq_layout)
    public void onFaqLayoutClicked() {
        // The FAQ screen gets the role flag, so lender and requester can be shown different
        // questions.
        presenter.launchFaqActivity(isSharerOrRequester);
    }

    @OnClick(R.id.contact_us_layout)
    public void onContactUsLayoutClicked() {
        presenter.lauchCallusIntent(this);
    }

    @OnClick(R.id.invite_layout)
    public void onInviteLayoutClicked() {
        presenter.launchInviteActivity();
    }

    @OnClick(R.id.rate_layout)
    public void onRateLayoutClicked() {
        presenter.redirectToPlaystore();
    }

    @OnClick(R.id.share_image_fb)
    public void onShareViaFacebookClicked() {
        presenter.requestShareViaFacebook();
    }

    @OnClick(R.id.share_image_whatsapp)
    public void onShareViaWhatsappClicked() {
        presenter.requestShareViaWhatsapp();
    }

    @Override
    public void onBackPressed() {
        // A direct launch (either key present) that also has a boolean extra clears the stack and
        // opens verification or home. A direct launch without it simply goes back. A notification
        // launch clears the stack and opens home.
        if (getIntent().hasExtra("order_id") || getIntent().hasExtra("integer")) {

                if(getIntent().hasExtra("boolean")){
                    boolean isVerificationRemaining = getIntent().getBooleanExtra("is_verification_remaining", false);
                    if(isVerificationRemaining)
                        finishAllTheActivitiesAndLaunchNewActivity(VerificationActivity.class);
                    else finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
                }
                else
                    super.onBackPressed();
        }
        else
            finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
    }

    @Override
    public void setOrderData(final OrderDetail orderObject) {
        // A null order leaves the screen hidden, though the button text and analytics steps after
        // this block still run.
        if (orderObject != null) {
            mainLayout.setVisibility(View.VISIBLE);
            this.orderObject = orderObject;
            if (orderObject.getRandomOrderId() != null && !orderObject.getRandomOrderId().isEmpty()) {
                orderIdValue.setText(new StringBuilder("Order ID #").append(orderObject.getRandomOrderId()).toString());
            }

            // The tick animates, and the title and id slide in, only when the launch carried
            // is_payable_with_deposit. If the background is not an AnimationDrawable, the cast
            // throws and the static frame is shown instead.
            if (getIntent().hasExtra("is_payable_with_deposit")) {
                try {
                    ((AnimationDrawable) orderConfirmTick.getBackground()).start();
                    Animation slideUp = AnimationUtils.loadAnimation(OrderConfirmedNewActivity.this, R.anim.slide_up);
                    orderConfirmedText.setAnimation(slideUp);
                    Animation slideDown = AnimationUtils.loadAnimation(OrderConfirmedNewActivity.this, R.anim.slide_down);
                    orderIdValue.setAnimation(slideDown);
                } catch (Exception e) {
                    e.printStackTrace();
                    orderConfirmTick.setBackground(ContextCompat.getDrawable(this, R.drawable.frame_30));
                }
            } else {
                orderConfirmTick.setBackground(ContextCompat.getDrawable(this, R.drawable.frame_30));
            }

            // Grey placeholder color while loading and on error, so a missing picture leaves a
            // grey block.
            Glide.with(this)
                    .load(orderObject.getProductPic())
                    .crossFade()
                    .placeholder(R.color.color_placeholder_grey)
                    .error(R.color.color_placeholder_grey)
                    .into(productImage);

            // Orders of type experience, or with no type, show only the header, image and id.
            // Everything below applies to the other order types.
            if (orderObject.getOrderType() != null && !orderObject.getOrderType().equalsIgnoreCase("experience")) {

                productName.setText(orderObject.getProductName());
                if (orderObject.getOrderDate() != null) {
                    // Requester date formats: a Single sub-type shows the start date followed by
                    // the duration and unit in parentheses, a Subscription shows full start and
                    // end dates, and anything else shows dates without the year plus the delivery
                    // slot.
                    if (isSharerOrRequester == 1) {
                        if (orderObject.getOrderSubType() != null && orderObject.getOrderSubType().getType().equalsIgnoreCase("Single"))
                            productDates.setText(new StringBuilder().append(AppUtils.getDate(orderObject.getOrderDate().getFromDate())).append("  (").append(AppUtils.getStringFromDouble(orderObject.getOrderSubType().getDuration())).append(" ").append(orderObject.getOrderSubType().getUnit()).append(" )").toString());
                        else if(orderObject.getOrderSubType() != null && orderObject.getOrderSubType().getType().equalsIgnoreCase("Subscription")){
                            productDates.setText(AppUtils.getDate(orderObject.getOrderDate().getFromDate()) + " - " + AppUtils.getDate(orderObject.getOrderDate().getToDate()));
                        } else
                            productDates.setText(AppUtils.getDatewithoutyear(orderObject.getOrderDate().getFromDate()) + " - " + AppUtils.getDatewithoutyear(orderObject.getOrderDate().getToDate()) + " (" + orderObject.getDeliverySlot() + ")");
                    } else {
                        // For role 0 the format follows the isSubscription flag rather than the
                        // order's sub-type.
                        if (isSubscription)
                            productDates.setText(AppUtils.getDate(orderObject.getOrderDate().getFromDate()) + " - " + AppUtils.getDate(orderObject.getOrderDate().getToDate()));
                        else
                            productDates.setText(AppUtils.getDatewithoutyear(orderObject.getOrderDate().getFromDate()) + " - " + AppUtils.getDatewithoutyear(orderObject.getOrderDate().getToDate()) + " (" + orderObject.getDeliverySlot() + ")");
                    }
                }

                // An included-items list wins over the plain description; add-ons are appended to
                // it in createDescription.
                if (this.orderObject.getWhatsIncludedList() != null && !this.orderObject.getWhatsIncludedList().isEmpty()) {
                    productDescription.setText(createDescription());
                } else
                    productDescription.setText(orderObject.getProductDescription());

                // Lender view: the contact block shows the lender info, and the requester payment
                // rows are hidden in favour of the earnings layout.
                if (isSharerOrRequester == 0) {
                    if (orderObject.getLenderInfo() != null) {
                        UserAddress address = orderObject.getLenderInfo().getAddress();
                        if (address != null)
                            contactAddress.setText(new StringBuilder().append(address.getLine1()).append(", ").append(address.getLine2()).append(", ").append(address.getLandmark()).append(", ").append(address.getPincode()).toString());
                        contactEmail.setText(orderObject.getLenderInfo().getEmail() != null ? orderObject.getLenderInfo().getEmail() : "");
                        contactNumber.setText(orderObject.getLenderInfo().getNumber() != null ? orderObject.getLenderInfo().getNumber() : "");
                    }
                    totalRentText.setVisibility(View.GONE);
                    totalRentValue.setVisibility(View.GONE);
                    creditsText.setVisibility(View.GONE);
                    creditsValue.setVisibility(View.GONE);
                    netAmountText.setVisibility(View.GONE);
                    netAmountValue.setVisibility(View.GONE);
                    earningLayout.setVisibility(View.VISIBLE);

                    // Subscriptions show the duration in months or weeks with the right plural. A
                    // unit other than month or week leaves the value as set in the layout.
                    if (isSubscription) {
                        sharerNoOfDaysText.setText("Duration");
                        if (orderObject.getOrderSubType().getUnit().equalsIgnoreCase("month"))
                            noOfDaysValue.setText(new StringBuilder().append(orderObject.getDuration()).append(" ").append(getResources().getQuantityString(R.plurals.quantity_months, orderObject.getDuration())).toString());
                        else if (orderObject.getOrderSubType().getUnit().equalsIgnoreCase("week"))
                            noOfDaysValue.setText(new StringBuilder().append(orderObject.getDuration()).append(" ").append(getResources().getQuantityString(R.plurals.quantity_weeks, orderObject.getDuration())).toString());
                    }
                    else
                        noOfDaysValue.setText(new StringBuilder().append(orderObject.getDuration()).append(" ").append(getResources().getQuantityString(R.plurals.quantity_days, orderObject.getDuration())).toString());

                    // The pickup line uses the end date, with the year for subscriptions and with
                    // the delivery slot otherwise.
                    if (orderObject.getOrderDate() != null) {
                        if(isSubscription)
                            securityDepositInfo.setText(new StringBuilder("Pickup on ").append(AppUtils.getDate(orderObject.getOrderDate().getToDate())).toString());
                        else
                            securityDepositInfo.setText(new StringBuilder("Pickup on ").append(AppUtils.getDatewithoutyear(orderObject.getOrderDate().getToDate())).append(" between ").append(orderObject.getDeliverySlot()).toString());
                    }

                    SecurityInfo securityInfo = orderObject.getSecurityInfo();
                    if (securityInfo != null) {
                        pricePerDayValue.setText(new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" ").append(AppUtils.getStringFromDouble(securityInfo.getUserProductPricePerDay())).toString());
                        // Html.fromHtml renders the font tag, so only the amount is colored.
                        // Subscriptions append "/unit" because the earning repeats each interval.
                        String earning = !isSubscription ? "You just earned " + "<font color='#00988B'>" + getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(securityInfo.getTotalEarning()) + "</font>" :
                                "You will be earning " + "<font color='#00988B'>" + getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(securityInfo.getTotalEarning()) + "/" + orderObject.getOrderSubType().getUnit() + "</font>";
                        earnedTitle.setText(Html.fromHtml(earning));
                        // The TCS row appears only for a positive amount and is hidden again at
                        // zero or below.
                        if (securityInfo.getTcs() > 0) {
                            tcsText.setVisibility(View.VISIBLE);
                            tcsValue.setVisibility(View.VISIBLE);
                            tcsValue.setText(new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" ").append(AppUtils.getStringFromDouble(securityInfo.getTcs())).toString());
                        } else {
                            tcsText.setVisibility(View.GONE);
                            tcsValue.setVisibility(View.GONE);
                        }
                        // Relabels the per-day rows for the interval unit, so "Price per day"
                        // reads as "Price per month" for a monthly plan.
                        if (isSubscription) {
                            sharerPricePerDayText.setText(new StringBuilder("Price per ").append(orderObject.getOrderSubType().getUnit()).toString());
                            sharerTotalText.setText(new StringBuilder("").append(AppUtils.getFormattedSubscriptionIntervalUnit(orderObject.getOrderSubType().getUnit())).append(" Total").toString());
                            sharerFinalTotalText.setText(new StringBuilder("Net ").append(AppUtils.getFormattedSubscriptionIntervalUnit(orderObject.getOrderSubType().getUnit())).append(" Total").toString());
                        }
                        // A zero commission hides both the label and the value. Any other amount
                        // fills the value.
                        if (securityInfo.getCommission() == 0) {
                            mfCommissionText.setVisibility(View.GONE);
                            mfCommissionValue.setVisibility(View.GONE);
                        } else
                            mfCommissionValue.setText(new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" ").append(AppUtils.getStringFromDouble(securityInfo.getCommission())).toString());
                        // The total row shows the payable amount, while the net total repeats the
                        // lender's total earning.
                        totalValue.setText(new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" ").append(AppUtils.getStringFromDouble(securityInfo.getTotalPayable())).toString());
                        finalTotalValue.setText(new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" ").append(AppUtils.getStringFromDouble(securityInfo.getTotalEarning())).toString());
                    }
                } else {
                    // Requester view: the contact block shows the requester info, and the earnings
                    // layout is hidden.
                    if (orderObject.getRequesterInfo() != null) {
                        UserAddress address = orderObject.getRequesterInfo().getAddress();
                        if (address != null)
                            contactAddress.setText(new StringBuilder().append(address.getLine1()).append(", ").append(address.getLine2()).append(", ").append(address.getLandmark()).append(", ").append(address.getPincode()).toString());
                        contactEmail.setText(orderObject.getRequesterInfo().getEmail() != null ? orderObject.getRequesterInfo().getEmail() : "");
                        contactNumber.setText(orderObject.getRequesterInfo().getNumber() != null ? orderObject.getRequesterInfo().getNumber() : "");
                    }
                    earningLayout.setVisibility(View.GONE);

                    SecurityInfo securityInfo = orderObject.getSecurityInfo();

                    if (securityInfo != null) {
                        if (!isSubscription) {
                            creditsValue.setText(new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" ").append(AppUtils.getStringFromDouble(securityInfo.getCreditAmount())).toString());

                            // Total rent adds the credits back onto the amount paid, while the net
                            // row shows the amount paid alone. With an amount of 900 and credits
                            // of 100, the rows read 1000, 100 and 900.
                            int totalAmount = securityInfo.getTotalAmount();
                            totalAmount += securityInfo.getCreditAmount();
                            totalRentValue.setText(new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" ").append(AppUtils.getStringFromDouble(totalAmount)).toString());
                            // An unpaid cash-on-delivery order relabels the net row as the amount
                            // still due.
                            if (securityInfo.getCodObject() != null && securityInfo.getCodObject().getIsCod() && securityInfo.getCodObject().getIsPaid() !=null && !securityInfo.getCodObject().getIsPaid())
                                netAmountText.setText("Amount Due");
                            netAmountValue.setText(new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" ").append(AppUtils.getStringFromDouble(securityInfo.getTotalAmount())).toString());
                        }else {
                            // Subscription rent reads as charge per unit times duration. The
                            // credits row is reused to show the deposit.
                            totalRentValue.setText(new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" ").append(AppUtils.getStringFromDouble(securityInfo.getTotalChargePerInterval())).append("/").append(orderObject.getOrderSubType().getUnit()).append(" x ").append(AppUtils.getStringFromDouble(orderObject.getOrderSubType().getDuration())).toString());
                            creditsText.setText("Deposit");
                            creditsValue.setText(AppUtils.getStringFromDouble(securityInfo.getSecurityDeposit()));
                            // Payments made so far equal total minus pending. With 6 total and 4
                            // pending, 2 are made, and the next due date is the start date moved 2
                            // units ahead.
                            double nextDueNumber = securityInfo.getPaymentsMade().getTotalPayments() - securityInfo.getPaymentsMade().getPendingPayments();
                            if(nextDueNumber>=0.0 && nextDueNumber < securityInfo.getPaymentsMade().getTotalPayments()) {
                                netAmountText.setText("Next Due Date");
                                netAmountText.setTextAppearance(this, R.style.MfWidgetStyle);
                                netAmountText.setTextColor(getResources().getColor(R.color.color_primary));
                                String dueDate = AppUtils.calculateEndDate(orderObject.getOrderDate().getFromDate(), nextDueNumber, orderObject.getOrderSubType().getUnit());
                                netAmountValue.setText(AppUtils.getDate(dueDate));
                                netAmountValue.setTextAppearance(this, R.style.MfWidgetStyle);
                                netAmountValue.setTextColor(getResources().getColor(R.color.color_primary));
                            }
                            else if(nextDueNumber == securityInfo.getPaymentsMade().getTotalPayments()){
                                netAmountValue.setVisibility(View.GONE);
                                netAmountText.setVisibility(View.GONE);
                            }
                        }
                    }

                    // The cash-on-delivery deposit note shows only when the final amount equals
                    // the total amount on a non-subscription order. Otherwise the line is hidden.
                    if (orderObject.getSecurityInfo() != null && orderObject.getSecurityInfo().getFinalAmount() == orderObject.getSecurityInfo().getTotalAmount() && !isSubscription)
                        securityDepositInfo.setText(new StringBuilder("Security deposit (").append(getString(R.string.rs_sysmbol)).append(" ").append(AppUtils.getStringFromDouble(orderObject.getSecurityDeposit())).append(") to be paid in cash on delivery").toString());
                    else
                        securityDepositInfo.setVisibility(View.GONE);
                }
            }
        }

        // A pending verification overrides the usual choice of button text. This runs even when
        // the order was null.
        boolean isVerificationRemaining = getIntent().getBooleanExtra("is_verification_remaining", false);
        if (isVerificationRemaining) {
            exploreMoreButton.setText("Verify my profile");
        } else {
            decideButtonText();
        }

        // Logs the order-details analytics event, with parameters built by getOrderBundle.
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.order_confirm_order_details), getOrderBundle(orderObject));

    }

    @Override
    public void shareViaFacebook() {
        AppUtils.shareViaFacebook(fbDialog, getStringToBeShared());

    }

    @Override
    public void shareViaWhatsapp() {
        AppUtils.shareViaWhatsapp(this, getStringToBeShared());
    }

    @Override
    public void onSubscriptionInvoiceClicked(String paymentDisplayId) {
        // Fetches the invoice for one subscription payment chosen in the invoice dialog,
        // identified by the order's display id and that payment's id.
        presenter.callSubscriptionOrderInvoiceApi(orderObject.getRandomOrderId(), paymentDisplayId, isSharerOrRequester);
    }

    @Override
    public void onPaymentSuccess(String s) {
        // Razorpay passes the payment id in s. It is sent with the order id, the security id and
        // the deposit amount so the deposit can be recorded.
        presenter.callPaySecurityDepositApi(s, orderObject.getRandomOrderId(), orderObject.getSecurityInfo().getSecurityId(), orderObject.getSecurityDeposit());
    }

    @Override
    public void onPaymentError(int i, String s) {
        showMessage(s);
    }

    @Override
    public void showSecurityDepositPaidDialog() {
        // The dialog is themed through a wrapper, and its window made transparent, so only the
        // inflated layout's own background shows.
        final Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        View dialogView = View.inflate(this, R.layout.money_earned_dialog, null);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        TextView title = (MfTextView) dialogView.findViewById(R.id.title);
        TextView mainMessage = (MfTextView) dialogView.findViewById(R.id.subtitle);
        ImageView image = (ImageView) dialogView.findViewById(R.id.image);
        TextView gotItText = (MfTextView) dialogView.findViewById(R.id.button_got_it);

        title.setText(getString(R.string.deposit_paid_title));
        mainMessage.setText("Thank you, we have received your payment of Rs " + orderObject.getSecurityDeposit() + " for Security Deposit for " + orderObject.getProductName() + ".");
        Glide.with(this).
                load(R.drawable.deposit_paid).
                into(image);

        // "Got it" reloads the order with the requester details call, hides the layout until the
        // new data arrives, and sets RESULT_OK for the caller.
        gotItText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.callOrderDetailsApi(orderId, isBulkOrder);
                mainLayout.setVisibility(View.GONE);
                setResult(RESULT_OK, new Intent());
            }
        });

        // Outside taps are ignored, so only the button closes the dialog and triggers the reload.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Does nothing until an order has loaded. An extension id always wins. Subscriptions open the
     * payment list dialog, and other orders request a single invoice from the role's endpoint.
     */
    private void callOrderInvoiceApi() {
        if (orderObject != null) {
            if (extendOrderId != null && !extendOrderId.equals("")) {
                presenter.callExtendOrderInvoiceApi(extendOrderId);
            } else if (isSharerOrRequester == 0) {
                if(isSubscription)
                    showSubscriptionInvoiceDialog();
                else
                    presenter.callLenderOrderInvoiceApi(orderObject.getRandomOrderId(), isSharerOrRequester, isBulkOrder);
            } else {
                if(isSubscription)
                    showSubscriptionInvoiceDialog();
                else
                    presenter.callOrderInvoiceApi(orderObject.getRandomOrderId(), isSharerOrRequester, isBulkOrder);
            }
        }
    }

    /**
     * Builds one bullet line per item, included items first and then add-ons. trim removes the
     * final newline, so two items give "• A\n• B".
     */
    private String createDescription() {
        List<Addon> descList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        descList.addAll(orderObject.getWhatsIncludedList());
        if (orderObject.getAddonsList() != null && !orderObject.getAddonsList().isEmpty())
            descList.addAll(orderObject.getAddonsList());
        for (Addon addon : descList) {
            stringBuilder.append(getString(R.string.bullet) + " ");
            stringBuilder.append(addon.getAddonName() + "\n");
        }
        return stringBuilder.toString().trim();
    }

    private void decideButtonText() {
        // The deposit option is offered only for non-subscription orders whose final amount equals
        // the total amount, which setOrderData also treats as a deposit still to be paid in cash.
        if (orderObject != null && orderObject.getSecurityInfo() != null && orderObject.getSecurityInfo().getTotalAmount() == orderObject.getSecurityInfo().getFinalAmount() && !isSubscription) {
            try {
                // Formatting today and parsing it back with the same pattern drops the time of
                // day, so the comparisons below work on whole days.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String todayDateString = sdf.format(new Date().getTime());

                sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date orderDate = sdf.parse(orderObject.getOrderDate().getFromDate());
                Date currentDate = sdf.parse(todayDateString);

                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

                if (currentDate.before(orderDate)) {
                    setSecurityDepositButton();
                } else if (currentDate.equals(orderDate)) {
                    if (orderObject.getDeliverySlot() != null && !orderObject.getDeliverySlot().isEmpty()) {
                        // end hour of the delivery slot, converted to 24-hour time
                        String time = orderObject.getDeliverySlot().split("-")[1];
                        // For a slot ending "6 PM" the parse gives 6 and PM makes it 18. "12 PM"
                        // stays 12, and "12 AM" becomes 24. Text after the dash that does not
                        // start with a number throws ParseException.
                        int numbr = NumberFormat.getInstance().parse(time).intValue();
                        if (time.contains("PM") && numbr != 12) numbr = numbr + 12;
                        else if (time.contains("AM") && numbr == 12) numbr = 24;
                        // Before the slot's end hour on the start day, the deposit can still be
                        // paid online; from that hour on, the button reads explore more.
                        if (hour < numbr) setSecurityDepositButton();
                        else
                            exploreMoreButton.setText("explore more");
                    } else
                        exploreMoreButton.setText("explore more");
                } else
                    exploreMoreButton.setText("explore more");
            } catch (ParseException e) {
                // A date or slot that fails to parse leaves the button with whatever text it
                // already had.
                e.printStackTrace();
            }
        } else
            exploreMoreButton.setText("explore more");
    }

    private void setSecurityDepositButton() {
        // Only role 1, the requester, is offered online deposit payment. Role 0 always sees
        // explore more.
        if (isSharerOrRequester == 1)
            exploreMoreButton.setText("Pay security deposit online");
        else
            exploreMoreButton.setText("explore more");
    }

    private Bundle getOrderBundle(OrderDetail orderDeail){
        // The user saved in preferences under user_data supplies the id and name. Without it, only
        // the order parameters are sent.
        User loggedInUser = (User) AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);
        Bundle bundle = new Bundle();
        bundle.putString("Order id", orderDeail.getOrderId());
        bundle.putString("Item name", orderDeail.getProductName());
        if(orderDeail.getOrderDate()!=null)
            bundle.putString("Dates", orderDeail.getOrderDate().getFromDate()+" - "+orderDeail.getOrderDate().getToDate());
        bundle.putInt("Days", orderDeail.getDuration());
        if(loggedInUser!=null){
            bundle.putString("User id", loggedInUser.getId());
            bundle.putString("User name", loggedInUser.getFirstName() +" "+loggedInUser.getLastName());
        }
        return bundle;
    }

    private String getStringToBeShared() {
        String stringToBeShared = null;
        // Experience orders get fixed text. Other orders need security info, or the result stays
        // null; role 0 shares the payable amount as earnings, and any other role shares a rental
        // message.
        if(orderObject.getOrderType()!=null && orderObject.getOrderType().equalsIgnoreCase("experience"))
            stringToBeShared = new StringBuilder("Wohoo! Just booked an ").append(orderObject.getProductName()).append(" on Rentnest ! Check it out at www.rentnest.example/experiences").toString();
        else {
            if (orderObject != null && orderObject.getSecurityInfo() != null) {
                if (isSharerOrRequester == 0) {
                    stringToBeShared = new StringBuilder("Hurray ! I just earned ").append(getString(R.string.rs_sysmbol)).append(" ").append(AppUtils.getStringFromDouble(orderObject.getSecurityInfo().getTotalPayable())).append(" by  renting my ").append(orderObject.getProductName()).append(" on Rentnest ! Rent and earn with Rentnest. www.rentnest.example").toString();
                } else {
                    stringToBeShared = new StringBuilder("Yay ! I just rented a ").append(orderObject.getProductName()).append(" on Rentnest! Say bye to Buy with Rentnest.  www.rentnest.example").toString();
                }
            }
        }
        return stringToBeShared;
    }

    private void showSubscriptionInvoiceDialog() {
        // Removing any dialog already shown under the tag before adding to the back stack keeps a
        // single invoice list on screen.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("subscription_invoices");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Lists only payments already made. An empty or missing list shows a message instead of
        // opening the dialog.
        List<PaymentsInfo> paymentsInfos = orderObject.getSecurityInfo().getPaymentsMade().getPaymentsInfo();

        if(paymentsInfos!=null && paymentsInfos.size()>0) {
            SubscriptionInvoicesDialog subscriptionInvoicesDialog = SubscriptionInvoicesDialog.newInstance(paymentsInfos);
            subscriptionInvoicesDialog.show(ft, "subscription_invoices");
        }
        else
            showMessage(getString(R.string.subscription_payments_made));
    }

    private void initRazorPay() {
        final Checkout co = new Checkout();
        // Checkout shows the launcher icon. Nothing opens when no order has loaded or no user is
        // saved, and any failure building the options or opening the checkout is only printed.
        co.setImage(R.mipmap.ic_launcher);
        final User user = (User) AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);


        try {
            if(orderObject!=null && user!=null){
                String email = user.getEmail() != null ? user.getEmail().getEmail() : "";
                String number = user.getMobile() != null ? user.getMobile().getNumber() : "";
                final JSONObject options = new JSONObject();
                options.put("name", "Rentnest");
                options.put("description", orderObject.getRandomOrderId());
                options.put("theme.color", "#f05a63");
                options.put("currency", "INR");
                // The deposit is multiplied by 100 to get paise, so a 1500 rupee deposit is sent
                // as 150000.
                options.put("amount", AppUtils.getStringFromDouble(orderObject.getSecurityDeposit()*100)); // pass amount in currency subunits here it is paise
                options.put("prefill.email", email);
                options.put("prefill.contact", number);
                co.open(this, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Shows the confirmation screen for an order. It reads an order id and a role flag from the
 * launching intent, taken either from direct extras or from a notification bundle. It then asks
 * the presenter for order or extended-order details and draws them in setOrderData when the
 * presenter calls back. The main layout stays hidden until data arrives. The role flag (0 or not)
 * decides whose profile and which amounts appear, and order type "experience" switches to a
 * date/time layout. The share and explore buttons go through the presenter; the invoice card needs
 * storage permission on API 23+ and uses the randomOrderId that setOrderData stores.
 */
package com.dallavel.mutterfly.activities.orderconfirmscreen;

import text.format.message.util.MessageBuilder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.verificationscreen.VerificationActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.classes.CircleTransform;
import com.dallavel.mutterfly.data.network.model.orderdetailmodel.OrderDetail;
import com.dallavel.mutterfly.data.network.model.orderdetailmodel.SecurityInfo;
import com.dallavel.mutterfly.data.network.model.userinfomodel.UserInfo;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfTextView;

/**
 * Plays the view role of OrderConfirmActivityContract, and its presenter is created at the top of
 * onCreate. Every bound field below is filled by ButterKnife.bind in onCreate, so none can be
 * touched before that call.
 */
public class OrderConfirmActivity extends BaseActivity<OrderConfirmActivityPresenter> implements OrderConfirmActivityContract.OrderConfirmView {

    /**
     * Request code checked in onRequestPermissionsResult, so the invoice download can resume once
     * the storage permission prompt is answered.
     */
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 100;
    @BindView(R.id.sharer_name_value) public MfTextView sharerName;
    @BindView(R.id.duration_value) public MfTextView numberOfDays;
    @BindView(R.id.start_date_value) public MfTextView startDate;
    @BindView(R.id.end_date_value) public MfTextView endDate;
    @BindView(R.id.order_id_value) public MfTextView orderIdValue;
    @BindView(R.id.rent_amount_value) public MfTextView rentAmount;
    @BindView(R.id.security_deposit_value) public MfTextView securityDeposit;
    @BindView(R.id.total_earning_value) public MfTextView totalEarning;
    @BindView(R.id.price_per_day_value) public MfTextView pricePerday;
    @BindView(R.id.delivery_value) public MfTextView deliveryCharge;
    @BindView(R.id.resource_name_text) public MfTextView productName;
    @BindView(R.id.total_rent_value) public MfTextView totalRent;

    @BindView(R.id.shared_by_text) public MfTextView sharedByText;
    @BindView(R.id.explore_more) public MfButton exploreMoreButton;
    @BindView(R.id.price_per_day_text) public MfTextView pricePerdayText;
    @BindView(R.id.duration_text) public MfTextView numberOfDaysText;
    @BindView(R.id.rent_amount_text) public MfTextView rentAmountText;
    @BindView(R.id.security_deposit_text) public MfTextView securityDepositText;
    @BindView(R.id.delivery_text) public MfTextView deliveryText;

    @BindView(R.id.start_date_text) public MfTextView startDateText;
    @BindView(R.id.end_date_text) public MfTextView endDateText;
    @BindView(R.id.total_rent_text) public MfTextView totalRentText;
    @BindView(R.id.total_earning_text) public MfTextView totalEarningText;
    @BindView(R.id.sharer_image) public ImageView sharerImage;
    @BindView(R.id.resource_image) public ImageView resourceImage;
    @BindView(R.id.congratulation_image) public ImageView congratsImage;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.bottom_card) public CardView exploreView;
    @BindView(R.id.main_layout) public RelativeLayout mainLayout;

    @BindView(R.id.payment_details_title) public MfTextView paymentDetailsTitle;
    @BindView(R.id.item_details_title) public MfTextView itemDetailsTitle;
    @BindView(R.id.payment_details_card) public CardView paymentDetailsCard;
    @BindView(R.id.view_invoice_card) public CardView viewInvoiceCard;

    @BindView(R.id.order_id_text) public MfTextView orderIdText;


    /**
     * orderId comes from the "order_id" extra or from the bundle key "orderId". A non-empty
     * extendOrderId combined with role 0 selects the extended-order details call instead of the
     * normal one.
     */
    public String orderId, extendOrderId;
    /**
     * Display order id copied from the loaded OrderDetail in setOrderData. The invoice request
     * passes it on, so it holds null until details have loaded.
     */
    public String randomOrderId;
    public OrderDetail orderObject;
    /**
     * Not reassigned in this class; it is passed as is to every order details request.
     */
    public boolean isBulkOrder = false;

    public ShareDialog fbDialog;
    /**
     * Created in onCreate only after a valid order id is found. onActivityResult forwards results
     * to it so the share dialog's callback can run.
     */
    public CallbackManager callbackManager;

    /**
     * 0 shows the requester's profile labelled "Requested By" together with earnings; any other
     * value shows the lender's profile with payable amounts. The direct-extra path defaults it to
     * -1 when missing. A failed parse in the bundle path leaves the field's previous value in
     * place (0 on a fresh activity).
     */
    public int isSharerOrRequester;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null check needed because onCreate returns before creating the manager when no order id
        // is present.
        if (callbackManager != null)
            callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onBackPressed() {
        // When either direct extra is present, the "boolean" extra decides. If that extra is
        // present, the task is cleared and the verification or home screen is launched, depending
        // on is_verification_remaining. Without it, normal back navigation runs. With neither
        // direct extra, as in a notification launch, the task is always cleared to the home
        // screen.
        if ((getIntent().hasExtra("order_id")) || (getIntent().hasExtra("integer"))) {
            if (getIntent().hasExtra("boolean")) {
                if (getIntent().getBooleanExtra("is_verification_remaining", false)) {
                    finishAllTheActivitiesAndLaunchNewActivity(VerificationActivity.class);
                } else {
                    finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
                }
            } else {
                super.onBackPressed();
            }
        } else {
            finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
        }
    }

    @OnClick(R.id.explore_more) public void onClickExploreMore() {
        //Explore button
        if (getIntent().getBooleanExtra("is_verification_remaining", false)) {
            finishAllTheActivitiesAndLaunchNewActivity(VerificationActivity.class);
        } else
            presenter.requestHomeActivity();
    }

    @OnClick(R.id.view_invoice_card) public void onClickViewInvoice() {
        // Runtime permission checks apply from API 23 on. On older versions the permission is held
        // from install, so the invoice is requested directly.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean hasPermission = (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED);
            if (!hasPermission) {
                // The user's answer arrives in onRequestPermissionsResult under
                // REQUEST_WRITE_EXTERNAL_STORAGE, which calls callOrderInvoiceApi when the
                // permission is granted.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_EXTERNAL_STORAGE
                );
            } else {
                callOrderInvoiceApi();
            }
        } else {
            callOrderInvoiceApi();
        }
    }

    @OnClick(R.id.share_facebook_rl) public void onClickShareFacebook() {
        presenter.requestShareViaFacebook();
    }

    @OnClick(R.id.share_whatsapp_rl) public void onClickShareWhatsapp() {
        presenter.requestShareViaWhatsapp();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        presenter = new OrderConfirmActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);
        // Kept hidden until setOrderData receives a non-null order, so the user never sees empty
        // placeholder fields.
        mainLayout.setVisibility(View.GONE);
        // Both direct extras must be present for this path. Otherwise the extras bundle is read
        // with different keys, and "type" is a string there. That bundle path also marks the
        // notification as checked and logs an analytics event.
        if ((getIntent().hasExtra("order_id")) && (getIntent().hasExtra("integer"))) {
            orderId = getIntent().getStringExtra("order_id");
            isSharerOrRequester = getIntent().getIntExtra("integer", -1);
            extendOrderId = getIntent().hasExtra("extend_order_id") ?
                    getIntent().getStringExtra("extend_order_id") : "";
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                orderId = bundle.getString("orderId");
                extendOrderId = bundle.getString("extendOrderId");
                try {
                    // For example, "1" becomes 1, while a missing or non-numeric "type" throws, is
                    // printed, and is ignored.
                    isSharerOrRequester = Integer.parseInt(bundle.getString("type"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                presenter.callNotificationCheckedApi(bundle.getString("notification_id"));
                AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(),
                        getString(R.string.notification_order_confirm_screen), null);
            }
        }

        // With no order id nothing is fetched and the share dialog is never built, so the screen
        // stays hidden.
        if ((orderId == null) || (orderId.isEmpty())) {
            return;
        }

        setupToolbar(toolbar, true, "Order confirm");
        // For example, extendOrderId "" or role 1 falls through to the normal details request with
        // orderId. Only a non-empty extended id with role 0 fetches extended-order details.
        if ((extendOrderId != null) && !(extendOrderId.equals("")) && (isSharerOrRequester == 0)) {
            presenter.callExtendOrderDetailsApi(extendOrderId);
        } else {
            presenter.callOrderDetailsApi(orderId, isBulkOrder);
        }

        // Each share outcome (success, cancel or error) only shows a message; nothing else on the
        // screen changes.
        fbDialog = new ShareDialog(this);
        callbackManager = CallbackManager.Factory.create();
        fbDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override public void onSuccess(Sharer.Result result) {
                showMessage("Post shared successully");
            }

            @Override public void onCancel() {
                showMessage("Facebook share cancelled");
            }

            @Override public void onError(FacebookException error) {
                showMessage("Failed to share on facebook");
                error.printStackTrace();
            }
        });

    }

    /**
     * Sends the display id (randomOrderId) rather than orderId, so it depends on setOrderData
     * having run.
     */
    private void callOrderInvoiceApi() {
        presenter.callExperienceInvoiceApi(randomOrderId);
    }

    /**
     * Handles a new launch of this existing activity. It reads only the notification-style keys,
     * hides the layout again and always refetches the normal order details, never the extended
     * ones. setIntent is not called, so getIntent() in the other methods still returns the first
     * intent.
     */
    @Override public void onNewIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            mainLayout.setVisibility(View.GONE);
            orderId = intent.getExtras().getString("orderId");
            try {
                // A missing or bad "type" keeps whatever role value the screen already had.
                isSharerOrRequester = Integer.parseInt(intent.getExtras().getString("type"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            presenter.callOrderDetailsApi(orderId, isBulkOrder);
            presenter.callNotificationCheckedApi(intent.getExtras().getString("notification_id"));
            AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(),
                    getString(R.string.notification_order_confirm_screen), null);
        }
    }

    /**
     * Presenter callback with fetched details. A null order returns early and leaves the layout
     * hidden.
     */
    @Override public void setOrderData(OrderDetail orderObject) {
        if (orderObject == null) {
            return;
        }
        // Stored first because the invoice button reads it later through callOrderInvoiceApi.
        randomOrderId = orderObject.getRandomOrderId();
        mainLayout.setVisibility(View.VISIBLE);
        this.orderObject = orderObject;

        Glide.with(this).load(R.drawable.congo).crossFade().into(congratsImage);

        // The order id row appears only when the display id is non-null and non-empty; otherwise
        // both the label and the value are hidden.
        if ((orderObject.getRandomOrderId() != null) && (!orderObject.getRandomOrderId().isEmpty())) {
            orderIdText.setVisibility(View.VISIBLE);
            orderIdValue.setVisibility(View.VISIBLE);
            orderIdValue.setText(orderObject.getRandomOrderId());
        } else {
            orderIdText.setVisibility(View.GONE);
            orderIdValue.setVisibility(View.GONE);
        }

        // Role 0 shows the requester's name and circular profile picture; any other role shows the
        // lender's. Nothing changes if that party's info is null.
        if (isSharerOrRequester == 0) {
            sharedByText.setText("Requested By");
            UserInfo userInfo = orderObject.getRequesterInfo();
            if (userInfo != null) {
                sharerName.setText(userInfo.getFirstName());
                Glide.with(this).load(userInfo.getProfilePic())
                        .transform(new CircleTransform(this))
                        .crossFade()
                        .placeholder(AppUtils.getRandomPlaceholderImage())

                        .into(sharerImage);
            }
        } else {
            sharedByText.setText("Shared By");
            UserInfo userInfo = orderObject.getLenderInfo();
            if (userInfo != null) {
                sharerName.setText(userInfo.getFirstName());
                Glide.with(this).load(userInfo.getProfilePic())
                        .transform(new CircleTransform(this))
                        .placeholder(AppUtils.getRandomPlaceholderImage())
                        .crossFade()
                        .into(sharerImage);
            }
        }

        exploreView.setVisibility(View.VISIBLE);

        Glide.with(this).load(orderObject.getProductPic())
                .crossFade()
                .placeholder(R.color.color_placeholder_grey)
                .error(R.color.color_placeholder_grey)
                .into(resourceImage);

        // Case-insensitive match, so "Experience" also takes this branch. A null order type falls
        // through to the rental layout.
        if ((orderObject.getOrderType() != null) && orderObject.getOrderType().equalsIgnoreCase("experience")) {
            //experience
            viewInvoiceCard.setVisibility(View.VISIBLE);
            // Experiences reuse the date rows: the start row becomes "Date" with the from-date,
            // and the end row becomes "Time" showing the delivery slot.
            if (orderObject.getOrderDate() != null) {
                startDateText.setText("Date");
                startDate.setText(AppUtils.getDate(orderObject.getOrderDate().getFromDate()));
            }
            productName.setText(orderObject.getProductName());
            endDateText.setText("Time");
            endDate.setText(orderObject.getDeliverySlot());
            itemDetailsTitle.setText("Experience details");
            // Without securityInfo, the booking amount and price rows are hidden instead of left
            // blank.
            if (orderObject.getSecurityInfo() != null) {
                MessageBuilder.setAmountText(orderObject.getSecurityInfo().getUserProductPricePerDay(),
                        new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "), pricePerday);
                rentAmountText.setText("Booking amount");
                MessageBuilder.setAmountText(orderObject.getSecurityInfo().getFinalAmount(),
                        new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "), rentAmount);
            } else {
                rentAmountText.setVisibility(View.GONE);
                rentAmount.setVisibility(View.GONE);
                pricePerday.setVisibility(View.GONE);
            }
            // For role 0 the rental-only rows are hidden. When earnings are non-zero, rentAmount
            // is overwritten with the total payable. For example, earning 800 and payable 1000
            // show the symbol-prefixed amounts 800 under earnings and 1000 as the amount.
            if (isSharerOrRequester == 0) {
                pricePerdayText.setVisibility(View.GONE);
                pricePerday.setVisibility(View.GONE);
                numberOfDaysText.setVisibility(View.GONE);
                numberOfDays.setVisibility(View.GONE);
                totalRentText.setVisibility(View.GONE);
                totalRent.setVisibility(View.GONE);
                deliveryText.setVisibility(View.GONE);
                deliveryCharge.setVisibility(View.GONE);
                securityDepositText.setVisibility(View.GONE);
                securityDeposit.setVisibility(View.GONE);

                if (orderObject.getSecurityInfo() != null) {
                    double e = orderObject.getSecurityInfo().getTotalEarning();
                    double total = orderObject.getSecurityInfo().getTotalPayable();
                    // A zero earning skips both writes, so those views keep whatever text they
                    // already had.
                    if ((e != 0.0)) {
                        MessageBuilder.setAmountText(e,
                                new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "), totalEarning);
                        MessageBuilder.setAmountText(total,
                                new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "), rentAmount);
                    }
                }
            } else {
                // For any role other than 0, the whole payment section is hidden for experiences.
                paymentDetailsTitle.setVisibility(View.GONE);
                paymentDetailsCard.setVisibility(View.GONE);
            }

        } else {
            viewInvoiceCard.setVisibility(View.VISIBLE);

            if (orderObject.getOrderDate() != null) {
                startDate.setText(AppUtils.getDate(orderObject.getOrderDate().getFromDate()));
                endDate.setText(AppUtils.getDate(orderObject.getOrderDate().getToDate()));
            }
            productName.setText(orderObject.getProductName());

            MessageBuilder.setAmountText(orderObject.getSecurityDeposit(),
                    new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "), securityDeposit);

            // The plural resource picks its form from the duration, so 1 uses the "one" form and 3
            // the "other" form. The number is prefixed with a space between.
            numberOfDays.setText(orderObject.getDuration() + " " + (getResources()
                    .getQuantityString(R.plurals.quantity_days, orderObject.getDuration())));

            SecurityInfo securityInfo = orderObject.getSecurityInfo();
            // All price rows except the deposit and the day count depend on securityInfo. When it
            // is null, those rows keep their layout defaults.
            if (securityInfo != null) {
                MessageBuilder.setAmountText(orderObject.getSecurityDeposit(),
                        new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "), deliveryCharge);
                MessageBuilder.setAmountText(securityInfo.getUserProductPricePerDay(),
                        new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "), pricePerday);
                // Role 0 hides the deposit and delivery rows and shows earnings. Rent amount and
                // total rent both display the per-day price, and only when it is non-zero; for
                // example, a price of 500 shows 500 in both.
                if (isSharerOrRequester == 0) {
                    securityDepositText.setVisibility(View.GONE);
                    securityDeposit.setVisibility(View.GONE);
                    totalEarningText.setVisibility(View.VISIBLE);
                    totalEarning.setVisibility(View.VISIBLE);
                    double e = securityInfo.getTotalEarning();
                    double p = securityInfo.getUserProductPricePerDay();
                    if ((e != 0.0)) {
                        MessageBuilder.setAmountText(e,
                                new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "),
                                totalEarning);
                    }
                    if ((p != 0.0)) {
                        MessageBuilder.setAmountText(p,
                                new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "),
                                rentAmount);
                        MessageBuilder.setAmountText(p,
                                new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "),
                                totalRent);
                    }
                    deliveryText.setVisibility(View.GONE);
                    deliveryCharge.setVisibility(View.GONE);
                } else {
                    // For other roles, rent amount and total rent both show the total payable. The
                    // delivery row ends up showing securityInfo's delivery charge, replacing the
                    // value written above.
                    MessageBuilder.setAmountText(securityInfo.getTotalPayable(),
                            new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "), rentAmount);
                    MessageBuilder.setAmountText(securityInfo.getTotalPayable(),
                            new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "), totalRent);
                    MessageBuilder.setAmountText(securityInfo.getDeliveryCharge(),
                            new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "), deliveryCharge);
                    securityDeposit.setVisibility(View.VISIBLE);
                    totalEarning.setVisibility(View.GONE);
                    totalEarningText.setVisibility(View.GONE);
                }
            }
        }

        // The button text matches what onClickExploreMore will do with the same flag.
        if (getIntent().getBooleanExtra("is_verification_remaining", false)) {
            exploreMoreButton.setText("Verify my profile");
        } else {
            exploreMoreButton.setText("Explore more");
        }

        // Logs an analytics event with the order parameters built by getOrderBundle.
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(),
                getString(R.string.order_confirm_order_details), getOrderBundle(orderObject));

    }

    /**
     * Builds analytics parameters. Dates are added as "from - to" only when an order date exists.
     * The user is read from the "user_data" preference, and the user fields are left out when it
     * is null.
     */
    private Bundle getOrderBundle(@NonNull OrderDetail orderObject) {
        User user = (User) AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);
        Bundle bundle = new Bundle();
        bundle.putString("Order id", orderObject.getOrderId());
        bundle.putString("Item name", orderObject.getProductName());
        if (orderObject.getOrderDate() != null)
            bundle.putString("Dates", orderObject.getOrderDate().getFromDate()
                    + " - " + orderObject.getOrderDate().getToDate());
        bundle.putInt("Days", orderObject.getDuration());
        if (user != null) {
            bundle.putString("User id", user.getId());
            bundle.putString("User name", user.getFirstName() + " " + user.getLastName());
        }
        return bundle;
    }

    /**
     * Invoked by the presenter after requestShareViaFacebook; it uses the dialog and callback
     * registered in onCreate.
     */
    @Override public void shareViaFacebook() {
        AppUtils.shareViaFacebook(fbDialog, getStringToBeShared());
    }

    @Override public void shareViaWhatsapp() {
        AppUtils.shareViaWhatsapp(this, getStringToBeShared());
    }

    /**
     * Experiences get a message naming the product. Other orders need securityInfo: role 0 gets an
     * earnings message with the total payable, and other roles get a rental message. When no
     * branch applies, the result is null.
     */
    private String getStringToBeShared() {
        String shareMessage = null;
        if (((orderObject.getOrderType() != null) && orderObject.getOrderType().equalsIgnoreCase("experience"))) {
            shareMessage = MessageBuilder.newBuilder("Wohoo! Just booked an ").append(orderObject.getProductName())
                    .append(" on Rentshare ! Check it out at www.rentshare.example/experiences").toString();
        } else if ((orderObject != null) && (orderObject.getSecurityInfo() != null)) {
            if (isSharerOrRequester == 0) {
                shareMessage = MessageBuilder.newBuilder("Hurray ! I just earned ").append(getString(R.string.rs_sysmbol)).append(" ")
                        .append(AppUtils.getStringFromDouble(orderObject.getSecurityInfo().getTotalPayable()))
                        .append(" by  renting my ").append(orderObject.getProductName())
                        .append(" on Rentshare ! Rent and earn with Rentshare. www.rentshare.example").toString();
            } else {
                shareMessage = MessageBuilder.newBuilder("Yay ! I just rented a ").append(orderObject.getProductName())
                        .append(" on Rentshare! Say bye to Buy with Rentshare. www.rentshare.example").toString();
            }
        }
        return shareMessage;
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_WRITE_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                    callOrderInvoiceApi();
                } else {
                    // On denial a long message is shown and nothing is retried; the user must tap
                    // the invoice card again.
                    showLongMessage("Permission required for downloading invoice. If you do not see permission dialog again, go to settings and enable it");
                }
                return;
            }
        }
    }

}

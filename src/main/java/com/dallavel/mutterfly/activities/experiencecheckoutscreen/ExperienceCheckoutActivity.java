/*
 * Takes a booked experience through payment. onCreate reads the experience and order models from
 * the intent and the user from preferences, and shows PaymentsFragment only when all three are
 * present. callAddOrderApi sends the order to the presenter, and the order response then reaches
 * one of three view methods: confirm without payment, Razorpay checkout or Paytm checkout. Each
 * path stores securityId, which the later confirm call sends back. The gateway callbacks send the
 * confirm request, log analytics and cancel or schedule reminder notifications.
 */
package com.dallavel.mutterfly.activities.experiencecheckoutscreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.orderconfirmscreen.OrderConfirmActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.AddExperienceOrderResponse;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceModel;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceOrderModel;
import com.dallavel.mutterfly.data.network.model.paytmmodels.Checksum;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.fragments.checkoutfragments.PaymentsFragment;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;

import org.json.JSONObject;

public class ExperienceCheckoutActivity extends BaseActivity<ExperienceCheckoutActivityPresenter>
        implements ExperienceCheckoutActivityContract.ExperienceCheckoutView, PaymentsFragment.PaymentFragmentListener,
        PaymentResultListener, PaytmPaymentTransactionCallback {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    //Some Model Objects
    public ExperienceModel experienceModel;
    /**
     * Holds the chosen dates, time slot, guests, coupon and credit details, read from the intent's
     * second parcelable.
     */
    public ExperienceOrderModel experienceOrderModel;
    public User userObject;
    /**
     * Set only by initRazorPay and initPaytmPayment; onPaymentSuccess and the confirm logger read
     * its amount and order id.
     */
    public AddExperienceOrderResponse experienceOrderResponse;

    //Paytm checksum data
    public Checksum checksumObject;
    /**
     * Stays null on the Razorpay and no-payment paths; only onTransactionResponse fills it, and
     * every confirm call passes it along.
     */
    public Checksum paytmObjectToSend = null;

    /**
     * Sent to Razorpay as prefill.method.
     */
    public String paymentMethod;
    /**
     * Copied from the order response and returned unchanged in each confirm request.
     */
    public String securityId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the presenter exists while the base class initialises.
        presenter = new ExperienceCheckoutActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_checkout);
        ButterKnife.bind(this);

        setupToolbar(toolbar, true, "Payments");

        experienceModel = getIntent().getParcelableExtra("parcelable_object");
        experienceOrderModel = getIntent().getParcelableExtra("parcelable_object_second");
        // The user is stored serialized in preferences under "user_data".
        userObject = (User) AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);
        // If any of the three objects is missing, no fragment is added and the container stays
        // empty.
        if (experienceModel!= null && experienceOrderModel != null && userObject != null)
            presenter.requestFragment(new PaymentsFragment());

    }

    /**
     * Logged once payment is confirmed. The total amount comes from the experienceOrderResponse
     * field, which initRazorPay and initPaytmPayment assign.
     */
    private void logExperienceConfirmCleverTapEvent() {
        HashMap<String, Object> eventPro = new HashMap<>();
        eventPro.put(getString(R.string.clevertap_property_experience_name), experienceModel.getExperienceTitle());
        // The property URL is a fixed prefix followed by the lowercased experience title.
        eventPro.put(getString(R.string.clevertap_property_experience_url), "store.example/experience/" + AppUtils.getLowercaseString(experienceModel.getExperienceTitle()));
        // The selected-dates string is parsed into a date object before logging.
        eventPro.put(getString(R.string.clevertap_property_experience_date_selected), AppUtils.getDateObjFromString(experienceOrderModel.getSelectDates()));
        eventPro.put(getString(R.string.clevertap_property_experience_time_slot), experienceOrderModel.getTimeSlot());
        eventPro.put(getString(R.string.clevertap_property_experience_price), experienceModel.getExperiencePrice().getAmount());
        eventPro.put(getString(R.string.clevertap_property_experience_total_amount), experienceOrderResponse.getAmount());
        // "NA" keeps the coupon property present even when no coupon was used.
        if (experienceOrderModel.getCouponCode() != null) {
            eventPro.put(getString(R.string.clevertap_property_couponcode), experienceOrderModel.getCouponCode());
        } else {
            eventPro.put(getString(R.string.clevertap_property_couponcode), "NA");
        }

        AppUtils.addEventsToCleverTap(this,
                ((AppController)getApplicationContext()).getCleverTapInstance(),
                getString(R.string.clevertap_event_order_confirmed),
                eventPro);
    }

    /**
     * Collects the same properties as logExperienceConfirmCleverTapEvent but takes the amount from
     * the given response and sends them as the payment-proceeded event.
     */
    private void logExperiencePaymentCleverTapEvent(AddExperienceOrderResponse experienceOrderResponse) {
        HashMap<String, Object> eventPro = new HashMap<>();
        eventPro.put(getString(R.string.clevertap_property_experience_name), experienceModel.getExperienceTitle());
        eventPro.put(getString(R.string.clevertap_property_experience_url), "store.example/experience/" + AppUtils.getLowercaseString(experienceModel.getExperienceTitle()));
        eventPro.put(getString(R.string.clevertap_property_experience_date_selected), AppUtils.getDateObjFromString(experienceOrderModel.getSelectDates()));
        eventPro.put(getString(R.string.clevertap_property_experience_time_slot), experienceOrderModel.getTimeSlot());
        eventPro.put(getString(R.string.clevertap_property_experience_price), experienceModel.getExperiencePrice().getAmount());
        eventPro.put(getString(R.string.clevertap_property_experience_total_amount), experienceOrderResponse.getAmount());
        if (experienceOrderModel.getCouponCode() != null) {
            eventPro.put(getString(R.string.clevertap_property_couponcode), experienceOrderModel.getCouponCode());
        } else {
            eventPro.put(getString(R.string.clevertap_property_couponcode), "NA");
        }

        AppUtils.addEventsToCleverTap(this,
                ((AppController)getApplicationContext()).getCleverTapInstance(),
                getString(R.string.clevertap_event_experience_payment_proceeded),
                eventPro);
    }

    @Override
    public void setFragment(Fragment fragment) {
        // replace swaps out any fragment already in fragment_container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    public void callAddOrderApi(boolean isPaid, boolean isUsingCredits) {
        // The caller's isUsingCredits goes in the contract's first boolean slot; the order model's
        // own credit flag and credit amount go last.
        presenter.callAddExperienceOrderApi(isUsingCredits,
                experienceModel.getExperienceId(),
                experienceOrderModel.getTimeSlot(),
                experienceOrderModel.getSelectDates(),
                experienceOrderModel.getGuestList(),
                experienceModel.getLenderId(),
                experienceOrderModel.getCouponId(),
                experienceOrderModel.getCouponCode(),
                experienceOrderModel.getCouponAmountOff(),
                experienceOrderModel.isUsingCredits(),
                experienceOrderModel.getCreditAmount()
        );
    }

    @Override
    public void callConfirmOrderWithoutPayment(AddExperienceOrderResponse experienceOrderResponse) {
        securityId = experienceOrderResponse.getSecurityId();
        // No gateway ran, so the payment id is empty.
        presenter.callConfirmExperienceApi("", securityId, experienceOrderModel.getCouponId(), paytmObjectToSend);
    }

    @Override
    public void setPaymentMethod(String method) {
        this.paymentMethod = method;
    }

    @Override
    public void initRazorPay(AddExperienceOrderResponse experienceOrderResponse) {
        Checkout co = new Checkout();
        co.setImage(R.mipmap.ic_launcher);

        try {
            // When the response is null, no checkout opens and no message is shown.
            if (experienceOrderResponse != null) {
                this.experienceOrderResponse = experienceOrderResponse;
                securityId = experienceOrderResponse.getSecurityId();
                JSONObject options = new JSONObject();

                String email;
                String contact;

                // A missing email or mobile object is prefilled as an empty string.
                if (userObject.getEmail() != null)
                    email = userObject.getEmail().getEmail();
                else email = "";

                if (userObject.getMobile() != null)
                    contact = userObject.getMobile().getNumber();
                else contact = "";

                options.put("name", "Example Store");
                options.put("description", experienceOrderResponse.getRandomOrderId());
                options.put("currency", "INR");
                // Razorpay takes the amount in paise: 499.5 rupees times 100 gives 49950.0 before
                // AppUtils.getStringFromDouble formats it.
                options.put("amount", AppUtils.getStringFromDouble(experienceOrderResponse.getAmount() * 100));
                options.put("prefill.email", email);
                options.put("prefill.contact", contact);
                options.put("prefill.method", paymentMethod);

                // Opens the Razorpay checkout; the result comes back through onPaymentSuccess or
                // onPaymentError.
                co.open(this, options);

                // Logged as soon as the checkout opens, before the user has paid.
                logExperiencePaymentCleverTapEvent(experienceOrderResponse);

                StartCheckoutEvent startCheckoutEvent = new StartCheckoutEvent();

                // Answers start-checkout event; the item count is always 1 because a checkout
                // holds one experience.
                Answers.getInstance().logStartCheckout(startCheckoutEvent
                        .putTotalPrice(BigDecimal.valueOf(experienceOrderResponse.getAmount()))
                        .putCurrency(Currency.getInstance("INR"))
                        .putItemCount(1)
                        .putCustomAttribute("Requester Id", userObject.getId())
                        .putCustomAttribute("Requester name", userObject.getFirstName() + "  " +
                                userObject.getLastName())
                        .putCustomAttribute("Requester email", email)
                        .putCustomAttribute("Product name", experienceModel.getExperienceTitle())
                        .putCustomAttribute("Total payable", AppUtils.getStringFromDouble(experienceOrderResponse.getAmount()))
                        .putCustomAttribute("From date", experienceOrderModel.getSelectDates()));
            }
        } catch (Exception e) {
            // An exception from building the options or opening the checkout is only printed, and
            // the screen gets no message.
            e.printStackTrace();
        }
    }

    @Override
    public void initPaytmPayment(AddExperienceOrderResponse experienceOrderResponse) {
        // When the response carries no Paytm payload, nothing starts and no message is shown.
        if (experienceOrderResponse.getPaytmResponse() != null) {
            // Stored as initRazorPay does: the confirmation's analytics read its amount.
            this.experienceOrderResponse = experienceOrderResponse;
            checksumObject = experienceOrderResponse.getPaytmResponse();
            securityId = experienceOrderResponse.getSecurityId();

            // Uses Paytm's production environment.
            PaytmPGService paytmPgService = PaytmPGService.getProductionService();

            HashMap<String, String> requiredParams = new HashMap<>();
            // Each value is copied from the server's checksum object into the key that PaytmOrder
            // expects.
            requiredParams.put("MID", checksumObject.getMid());
            requiredParams.put("ORDER_ID", checksumObject.getOrderId());
            requiredParams.put("CUST_ID", checksumObject.getCustomerId());
            requiredParams.put("CHANNEL_ID", checksumObject.getChannelId());
            requiredParams.put("TXN_AMOUNT", checksumObject.getAmount());
            requiredParams.put("WEBSITE", checksumObject.getWebsite());
            requiredParams.put("CALLBACK_URL", checksumObject.getCallbackUrl());
            requiredParams.put("CHECKSUMHASH", checksumObject.getChecksumHash());
            requiredParams.put("INDUSTRY_TYPE_ID", checksumObject.getIndustryTypeId());

            PaytmOrder paytmParams = new PaytmOrder(requiredParams);
            paytmPgService.initialize(paytmParams, null);
            // This activity is both the context and the callback, so the
            // PaytmPaymentTransactionCallback methods below receive the result.
            paytmPgService.startPaymentTransaction(this, true, true, this);

            logExperiencePaymentCleverTapEvent(experienceOrderResponse);
        }
    }

    @Override
    public void launchExperienceOrderConfirmActivity(String id) {
        Intent intent = new Intent(this, OrderConfirmActivity.class);
        intent.putExtra("order_id", id);
        intent.putExtra("integer", 1);
        intent.putExtra("boolean", true);
        startActivity(intent);
    }

    @Override
    public void someUIErrorOccurred(String error) {
        showMessage(error);
    }

    @Override
    public void networkNotAvailable() {
        showMessage("Network error");
    }

    @Override
    public void clientAuthenticationFailed(String error) {
        showMessage(error);
    }

    @Override
    public void onErrorLoadingWebPage(int iErrorCode, String strErrorMessage, String strFailingUrl) {
        // Paytm error callbacks only show a message; no confirm request is sent.
        showMessage(strErrorMessage);
    }

    @Override
    public void onBackPressedCancelTransaction() {
        showMessage("Payment cancelled");
    }

    @Override
    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
        showMessage(inErrorMessage);
    }

    @Override
    public void onTransactionResponse(Bundle bundle) {
        // The response bundle is not read: every response that reaches here sends a confirm
        // request with the mid, order id and checksum hash from the stored checksumObject.
        paytmObjectToSend = new Checksum(checksumObject.getMid(), checksumObject.getOrderId(), checksumObject.getChecksumHash());
        presenter.callConfirmExperienceApi("", securityId, experienceOrderModel.getCouponId(), paytmObjectToSend);
        // The confirm event is logged right after the request is sent, not after its reply.
        logExperienceConfirmCleverTapEvent();
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        // Razorpay success passes its payment id; paytmObjectToSend is normally still null on this
        // path.
        presenter.callConfirmExperienceApi(razorpayPaymentId, securityId, experienceOrderModel.getCouponId(), paytmObjectToSend);

        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(),
                getString(R.string.payment_success), null);

        PurchaseEvent purchaseEvent = new PurchaseEvent();
        // The price and order id come from the response stored by initRazorPay.
        Answers.getInstance().logPurchase(purchaseEvent.putItemPrice(BigDecimal.valueOf(experienceOrderResponse.getAmount()))
                .putCurrency(Currency.getInstance("INR"))
                .putItemName(experienceModel.getExperienceTitle())
                .putItemId(experienceModel.getExperienceId())
                .putCustomAttribute("Requester name", userObject.getFirstName() + " " + userObject.getLastName())
                .putCustomAttribute("Requester email", userObject.getEmail() != null ? userObject.getEmail().getEmail() : "")
                .putCustomAttribute("Payment Id", razorpayPaymentId)
                .putCustomAttribute("Order Id", experienceOrderResponse.getRandomOrderId())
                .putCustomAttribute("From date", experienceOrderModel.getSelectDates())
                .putSuccess(true));

        logExperienceConfirmCleverTapEvent();

        PreferenceManager manager = new PreferenceManager(this);
        // onPaymentError saves the experience id under profile_id when it schedules reminder 101,
        // so paying for that same experience cancels the reminder.
        if (manager.getStringForKey("profile_id","").equals(experienceModel.getExperienceId())) {
            AppUtils.cancelScheduledNotification(this, 101);
        }
    }

    @Override
    public void onPaymentError(int errorCode, String errorDescription) {
        showMessage(errorDescription);

        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(),
                getString(R.string.razor_pay_payment_error), null);

        PreferenceManager manager = new PreferenceManager(this);
        // A pending order reminder, id 100, is cancelled before a reminder for this experience may
        // replace it.
        String previousNotification = manager.getStringForKey("scheduled_notification_type", "");
        if (previousNotification.equals("ORDER")) {
            //Cancel previous order notification
            AppUtils.cancelScheduledNotification(this, 100);
        }
        String date = manager.getStringForKey("current_date", "");
        // Skipped when the date saved under current_date equals today's date.
        if (!date.equals(AppUtils.getCurrentDate())) {
            //Schedule a reminder notification for the failed transaction
            Bundle bundle = new Bundle();
            bundle.putString("NOTIFICATION_TITLE", experienceModel.getExperienceSubTitle());
            bundle.putString("NOTIFICATION_MESSAGE", getString(R.string.schedule_experience_notification_text));
            bundle.putString("click_action", "com.dallavel.mutterfly.EXPERIENCE_ACTIVITY");
            bundle.putString("experienceId", experienceModel.getExperienceId());
            // Schedules reminder 101 with delay 30 and records its type and experience id so that
            // a later successful payment can cancel it.
            AppUtils.scheduleNotification(this, 101, bundle, 30);
            manager.saveStringForKey("scheduled_notification_type", "experience");
            manager.saveStringForKey("profile_id", experienceModel.getExperienceId());
        }
    }
}

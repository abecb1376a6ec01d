/*
 * Runs the checkout for extending an existing order. It reads the order and the extension request
 * from the launching intent and shows a payments fragment. When that fragment asks to add the
 * order, the presenter creates the extension on the server, then opens either a Paytm transaction
 * or a Razorpay checkout built from the server's response. The extended order and security ids
 * from that response are kept in fields so the payment callbacks can send them back through the
 * presenter to confirm the extension. A confirmed extension opens the order confirmation screen;
 * errors and cancellations are only shown as messages.
 */
package com.dallavel.mutterfly.activities.extendordercheckoutscreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.extendedaddorderscreen.ConfirmExtendedOrderResponse;
import com.dallavel.mutterfly.activities.orderconfirmscreen.OrderConfirmedNewActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.model.extendordersmodels.AddExtendedOrderModel;
import com.dallavel.mutterfly.data.network.model.extendordersmodels.ExtendedAddOrderResponse;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Order;
import com.dallavel.mutterfly.data.network.model.paytmmodels.Checksum;
import com.dallavel.mutterfly.fragments.checkoutfragments.PaymentsFragment;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;

import org.json.JSONObject;

public class ExtendOrderCheckoutActivity extends BaseActivity<ExtendOrderCheckoutActivityPresenter> implements ExtendOrderCheckoutActivityContract.ExtendOrderCheckoutView, PaymentsFragment.PaymentFragmentListener, PaymentResultListener, PaytmPaymentTransactionCallback {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public Order orderModel;
    public AddExtendedOrderModel addExtendedOrderModel;
    public String paymentMethod;
    public Checksum checksumObject;
    public String extendedSecurityId;
    public String extendedOrderId;
    public Checksum paytmObjectToSend = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = new ExtendOrderCheckoutActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_checkout);
        ButterKnife.bind(this);
        setupToolbar(toolbar, true, "Payments");
        // Both extras are required; if either is missing, no fragment is shown and the screen
        // holds only the toolbar.
        orderModel = getIntent().getParcelableExtra("parcelable_object");
        addExtendedOrderModel = getIntent().getParcelableExtra("parcelable_object_second");

        if (orderModel != null && addExtendedOrderModel != null) {
            presenter.requestFragment(new PaymentsFragment());
        }
    }

    @Override
    public void setFragment(Fragment paymentsFragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, paymentsFragment)
                .commit();
    }

    @Override
    public void callAddOrderApi(boolean useSecurityDeposit, boolean useWallet) {
        // Only the wallet flag is forwarded, and the presenter uses it to choose the gateway: true
        // opens Paytm, false opens Razorpay. This dereferences both models, which onCreate checked
        // before showing the fragment that calls this.
        presenter.callAddExtendedOrderApi(useWallet, orderModel.getOrderId(), addExtendedOrderModel.getStartDate(), addExtendedOrderModel.getEndDate());
    }

    @Override
    public void initPaytmPayment(ExtendedAddOrderResponse extendedAddOrderResponse) {
        // Without Paytm data in the response, nothing opens and no message is shown.
        if (extendedAddOrderResponse.getPaytmResponse() != null) {
            // Kept in fields because onTransactionResponse later rebuilds the checksum from
            // checksumObject and sends both ids to the confirm call.
            checksumObject = extendedAddOrderResponse.getPaytmResponse();
            extendedSecurityId = extendedAddOrderResponse.getExtendedSecurityObjectId();
            extendedOrderId = extendedAddOrderResponse.getExtendedOrderObjectId();
            PaytmPGService Service = PaytmPGService.getProductionService();
            // Every parameter, including the checksum hash, comes from the server response and is
            // passed on unchanged.
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("MID", checksumObject.getMid());
            paramMap.put("ORDER_ID", checksumObject.getOrderId());
            paramMap.put("CUST_ID", checksumObject.getCustomerId());
            paramMap.put("CHANNEL_ID", checksumObject.getChannelId());
            paramMap.put("TXN_AMOUNT", checksumObject.getAmount());
            paramMap.put("WEBSITE", checksumObject.getWebsite());
            paramMap.put("CALLBACK_URL", checksumObject.getCallbackUrl());
            paramMap.put("CHECKSUMHASH", checksumObject.getChecksumHash());
            paramMap.put("INDUSTRY_TYPE_ID", checksumObject.getIndustryTypeId());
            PaytmOrder Orders = new PaytmOrder(paramMap);
            Service.initialize(Orders, null);
            // This activity serves as both the context and the callback, so the outcome arrives in
            // onTransactionResponse or in one of the error and cancel methods below.
            Service.startPaymentTransaction(this, true, true, this);
        }
    }

    @Override
    public void initRazorPay(ExtendedAddOrderResponse extendedAddOrderResponse) {

        final Checkout checkout = new Checkout();
        checkout.setImage(R.mipmap.ic_launcher);
        // If no user is stored, the guard below skips the checkout entirely and no message
        // appears.
        User user = (User) AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);

        try {

            if (addExtendedOrderModel != null && user != null) {
                extendedOrderId = extendedAddOrderResponse.getExtendedOrderObjectId();
                extendedSecurityId = extendedAddOrderResponse.getExtendedSecurityObjectId();
                // A missing email or mobile is prefilled as an empty string instead of being left
                // out.
                String userEmail = user.getEmail() != null ? user.getEmail().getEmail() : "";
                String userContact = user.getMobile() != null ? user.getMobile().getNumber() : "";

                JSONObject options = new JSONObject();
                options.put("name", "Mutterfly");
                options.put("description", extendedAddOrderResponse.getRandomOrderId());
                options.put("currency", "INR");
                // The amount is sent in subunits, so a total of 249.5 becomes 24950 before it is
                // formatted as a string.
                options.put("amount", AppUtils.getStringFromDouble(extendedAddOrderResponse.getTotalAmount() * 100));//pass amount in currency subunits
                options.put("prefill.email", userEmail);
                options.put("prefill.contact", userContact);
                // This holds the value last passed to setPaymentMethod by the fragment, and stays
                // null if that was never called.
                options.put("prefill.method", paymentMethod);

                // Razorpay reports back through onPaymentSuccess or onPaymentError.
                checkout.open(this, options);

                // The analytics event is logged after the checkout opens, using the total in
                // rupees rather than subunits.
                Answers.getInstance().logStartCheckout(new StartCheckoutEvent()
                        .putTotalPrice(BigDecimal.valueOf(extendedAddOrderResponse.getTotalAmount()))
                        .putCurrency(Currency.getInstance("INR"))
                        .putItemCount(1)
                        .putCustomAttribute("Requester Id", user.getId())
                        .putCustomAttribute("Requester name", user.getFirstName() + "  " + user.getLastName())
                        .putCustomAttribute("Requester email", userEmail)
                        .putCustomAttribute("Total payable", AppUtils.getStringFromDouble(extendedAddOrderResponse.getTotalAmount()))
                        .putCustomAttribute("From date", addExtendedOrderModel.getStartDate())
                        .putCustomAttribute("To date", addExtendedOrderModel.getEndDate()));

                //Facebook logging
                Bundle params = new Bundle();
                params.putString("fb_content", "Extended Order");
                params.putString("fb_content_id", extendedAddOrderResponse.getExtendedOrderObjectId());
                params.putString("fb_content_type", "");
                params.putInt("fb_num_items", 1);
                ((AppController) getApplication()).getDefaultFbLogger().logEvent("fb_mobile_initiated_checkout", extendedAddOrderResponse.getTotalAmount(), params);
            }
        } catch (Exception e) {
            // Any exception, from building the JSON or from logging, is only printed. If it is
            // thrown before open, the user sees no checkout and no message.
            e.printStackTrace();
        }

    }

    @Override
    public void launchOrderConfirmationActivity(ConfirmExtendedOrderResponse confirmExtendedOrderResponse) {
        Intent intent = new Intent(this, OrderConfirmedNewActivity.class);
        intent.putExtra("order_id", confirmExtendedOrderResponse.getOrderId());
        intent.putExtra("integer", 1);
        intent.putExtra("boolean",true);
        startActivity(intent);
    }

    @Override
    public void setPaymentMethod(String paymentMethod) {
        // Used as the prefill.method option when Razorpay opens.
        this.paymentMethod = paymentMethod;
    }

    @Override
    public void networkNotAvailable() {
        showMessage("Network error");
    }

    @Override
    public void someUIErrorOccurred(String message) {
        showMessage(message);
    }

    @Override
    public void clientAuthenticationFailed(String inErrorMessage) {
        showMessage(inErrorMessage);
    }

    @Override
    public void onPaymentSuccess(String s) {
        // This is the Razorpay success path: the payment id s becomes the transaction id.
        // paytmObjectToSend is still null here unless an earlier Paytm response set it.
        presenter.callConfirmExtendedOrderApiCall(
                orderModel.getOrderId(),
                extendedOrderId,
                extendedSecurityId,
                s,
                paytmObjectToSend,
                addExtendedOrderModel.getCgst(),
                addExtendedOrderModel.getSgst());
    }

    @Override
    public void onPaymentError(int i, String s) {
        showMessage(s);
    }

    @Override
    public void onTransactionResponse(Bundle bundle) {
        // This is the Paytm path: the bundle is not read. The confirm request carries the stored
        // merchant id, order id and hash, with an empty transaction id.
        paytmObjectToSend = new Checksum(checksumObject.getMid(), checksumObject.getOrderId(), checksumObject.getChecksumHash());
        presenter.callConfirmExtendedOrderApiCall(
                orderModel.getOrderId(),
                extendedOrderId,
                extendedSecurityId,
                "",
                paytmObjectToSend,
                addExtendedOrderModel.getCgst(),
                addExtendedOrderModel.getSgst());
    }

    @Override
    public void onErrorLoadingWebPage(int iError, String inErrorMessage, String inFailingUrl) {
        showMessage(inErrorMessage);
    }

    @Override
    public void onBackPressedCancelTransaction() {
        // Pressing back during a Paytm transaction only shows a message; no confirm call is made.
        showMessage("Payment cancelled");
    }

    @Override
    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
        showMessage(inErrorMessage);
    }

}

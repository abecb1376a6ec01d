/*
 * Runs the payment step of checkout: it reads the product, the order summary and, for
 * subscriptions, the billing interval from the launching intent, then either submits a
 * subscription request at once or shows the payments fragment. Most methods are view callbacks for
 * CheckoutActivityPresenter. Each payment route (Razorpay order, Razorpay subscription, Paytm,
 * cash on delivery with OTP, or no payment) stores the security id from the server response before
 * the payment UI opens. The SDK result callbacks then read that id, plus the subscription id or
 * the Paytm checksum, to call the presenter's confirm-order API. Analytics events go to Answers,
 * Facebook app events and CleverTap around each step.
 */
package com.dallavel.mutterfly.activities.checkoutscreen;

import text.format.message.util.MessageBuilder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.facebook.appevents.AppEventsConstants;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.orderconfirmscreen.OrderConfirmedNewActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.model.addordermodel.AddOrderResponse;
import com.dallavel.mutterfly.data.network.model.addsubscriptionmodel.AddSubscriptionResponse;
import com.dallavel.mutterfly.data.network.model.paytmmodels.Checksum;
import com.dallavel.mutterfly.data.network.model.preordermodel.OrderSummary;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.Addon;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetails;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductInterval;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductSubType;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.fragments.checkoutfragments.PaymentConnectionErrorFragment;
import com.dallavel.mutterfly.fragments.checkoutfragments.PaymentsFragment;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;
import com.dallavel.mutterfly.widgets.OtpEditText;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Also acts as the listener for the Razorpay checkout, the Paytm transaction, the payments
 * fragment and the connection-error fragment, so every SDK result comes back into this activity's
 * fields.
 */
public class CheckoutActivity extends BaseActivity<CheckoutActivityPresenter> implements CheckoutActivityContract.CheckoutView, PaymentConnectionErrorFragment.PaymentConnectionErrorListener, PaymentResultListener, PaymentsFragment.PaymentFragmentListener, PaytmPaymentTransactionCallback {
    /**
     * For self pickup this is overwritten with the product's warehouse id in callAddOrderApi. For
     * delivery this class never assigns it, so whatever value it already holds is sent.
     */
    public String addressId;
    public OrderSummary orderSummaryObject;
    public ProductDetails productDetailsObject;
    /**
     * securityId is copied from each add-order or add-subscription response and passed to every
     * confirm-order call. onTryAgainClicked therefore retries with the id from the last response.
     */
    public String selectedTimeSlot, securityId;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * paymentId is set only by a Razorpay success. paymentOrderID comes from setOrderId and is
     * used only as the "Order Id" attribute of the purchase event, so it is null if setOrderId was
     * never called.
     */
    public String paymentId, paymentMethod, paymentOrderID;
    public boolean isSubscription;
    /**
     * Holds the full Paytm parameter set from the add-order response, so onTransactionResponse can
     * build the reduced confirmation checksum from the same order.
     */
    public Checksum checksumObject;
    /**
     * Stays empty for ordinary orders; confirm calls send "" unless a subscription response has
     * filled it.
     */
    public String subscriptionId = "";
    public ProductInterval productInterval;
    /**
     * Null until a Paytm transaction succeeds, so Razorpay, COD-less and retry confirmations send
     * null unless a Paytm success happened earlier in this activity.
     */
    public Checksum paytmObjectToSend = null;
    /**
     * Defaults to 0 when the intent lacks the extra. It is used only to restore the fragment's
     * total when the COD dialog closes.
     */
    public double totalPayableAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is created before super.onCreate, so it is already non-null while the base
        // class sets itself up.
        presenter = new CheckoutActivityPresenter(this);
        super.onCreate(savedInstanceState);
        showLoading();
        setContentView(R.layout.activity_checkout);
        ButterKnife.bind(this);
        this.productDetailsObject = getIntent().getParcelableExtra("parcelable_object");
        this.orderSummaryObject = getIntent().getParcelableExtra("parcelable_object_second");
        this.totalPayableAmount = getIntent().getDoubleExtra("Total payable", 0);
        // Without both parcelables the method returns with the loading indicator still shown and
        // no fragment or toolbar set.
        if (this.productDetailsObject == null || this.orderSummaryObject == null) {
            return;
        }
        // The mere presence of the third extra switches the whole activity into subscription mode.
        if (getIntent().hasExtra("parcelable_object_third")) {
            this.isSubscription = true;
            this.productInterval = getIntent().getParcelableExtra("parcelable_object_third");
        }
        setupToolbar(this.toolbar, true, "Payments");
        if (this.isSubscription) {
            // Combines the product's own sub-type with the chosen interval's period time and type
            // to form the subscription's billing sub-type.
            ProductSubType updatedProductSubType = new ProductSubType(this.productDetailsObject.getSubType().getType(), this.productInterval.getPeriodTime(), this.productInterval.getPeriodType());
            // Subscription orders skip the payments fragment. The time slot and the first flags
            // are fixed, the warehouse id is passed where the order flow passes an address, and
            // the loading indicator is left showing; in this class it is hidden again only if
            // initRazorPaySubscription throws.
            this.presenter.callAddSubscriptionApi(false, false, "3PM-5PM", false, this.productDetailsObject.getProductId(), this.orderSummaryObject.getAddedAddonsIdList(), this.productDetailsObject.getStartDate(), this.productDetailsObject.getEndDate(), this.productDetailsObject.getWarehouseId(), true, this.orderSummaryObject.isCreditsUsedChecked(), this.orderSummaryObject.getCouponAmountOff(), this.orderSummaryObject.getCouponCode(), this.orderSummaryObject.getCouponCodeId(), this.orderSummaryObject.getCreditUsed(), updatedProductSubType, this.productInterval.getIntervalId());
            return;
        }
        hideLoading();
        // Only non-subscription orders reach this point, with loading already hidden so the
        // fragment's choices are visible.
        this.presenter.requestFragment(new PaymentsFragment());
    }

    /**
     * Requires a user stored under "user_data" in preferences, because its id and names are read
     * without a null check. The random order id is sent in the Facebook content-type parameter,
     * the item count is fixed at 1, and the final amount is the logged value.
     */
    private void logCheckoutEvent(AddOrderResponse addOrderResponse) {
        User user = (User) AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);
        Answers.getInstance().logStartCheckout(new StartCheckoutEvent().putTotalPrice(BigDecimal.valueOf(addOrderResponse.getTotalAmount())).putCurrency(Currency.getInstance("INR")).putItemCount(1).putCustomAttribute("Requester Id", user.getId()).putCustomAttribute("Requester name", user.getFirstName() + "  " + user.getLastName()).putCustomAttribute("Requester email", user.getEmail() != null ? user.getEmail().getEmail() : "").putCustomAttribute("Product name", this.productDetailsObject.getProductName()).putCustomAttribute("Total payable", AppUtils.getStringFromDouble(addOrderResponse.getFinalAmount())).putCustomAttribute("From date", this.productDetailsObject.getStartDate()).putCustomAttribute("To date", this.productDetailsObject.getEndDate()));
        Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, this.productDetailsObject.getProductName());
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, this.productDetailsObject.getProductId());
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, addOrderResponse.getRandomOrderId());
        bundle.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, 1);
        ((AppController) getApplication()).getDefaultFbLogger().logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, addOrderResponse.getFinalAmount(), bundle);
    }

    /**
     * Records the "make payment" CleverTap event with the rental dates parsed from the product's
     * start and end strings, the daily price, the pickup or delivery mode, and the final amount
     * from the server response rather than the local summary.
     */
    private void logClevertabEvent(AddOrderResponse addOrderResponse, String paymentMethod) {
        HashMap<String, Object> prodViewAction = new HashMap<>();

        Date dateObjFromString = AppUtils.getDateObjFromString(this.productDetailsObject.getStartDate());
        prodViewAction.put(getString(R.string.clevertap_property_delivery), dateObjFromString);
        Date dateObjFromString2 = AppUtils.getDateObjFromString(this.productDetailsObject.getEndDate());
        prodViewAction.put(getString(R.string.clevertap_property_pick_up), dateObjFromString2);
        prodViewAction.put(getString(R.string.clevertap_property_product_name), this.productDetailsObject.getProductName());
        prodViewAction.put(getString(R.string.clevertap_property_product_price), this.productDetailsObject.getChargePerDay().getDailyPrice());
        prodViewAction.put(getString(R.string.clevertap_property_self_pick_up_or_delivery_status), this.productDetailsObject.isSelfPickup() ? "Self Pickup" : "Delivery");
        String time;
        // The reported time slot follows the delivery mode: the pickup slot for self pickup,
        // otherwise the delivery slot.
        if (this.productDetailsObject.isSelfPickup()) {
            time = this.productDetailsObject.getPickupTimeSlot();
        } else {
            time = this.productDetailsObject.getDeliveryTimeSlot();
        }
        prodViewAction.put(getString(R.string.clevertap_property_time_slot), time);
        prodViewAction.put(getString(R.string.clevertap_property_total_amount_paid), addOrderResponse.getFinalAmount());
        prodViewAction.put(getString(R.string.clevertap_property_payment_method), paymentMethod);
        prodViewAction.put(getString(R.string.clevertap_property_category_Name),this.productDetailsObject.getProductCatAndSubcat().getCategoryName());
        prodViewAction.put(getString(R.string.clevertap_property_subCategory_Name), this.productDetailsObject.getProductCatAndSubcat().getSubcategoryName());
        prodViewAction.put(getString(R.string.clevertap_property_product_url), this.productDetailsObject.getProductCatAndSubcat().getUrl());
        AppUtils.addEventsToCleverTap(this, ((AppController) getApplicationContext()).getCleverTapInstance(), getString(R.string.clevertap_event_add_to_cart_make_payment), prodViewAction);
    }

    /**
     * Called with true right after a confirm request is sent, and with false and the gateway
     * message after a failed Paytm transaction. The amount reported here is the order summary's
     * net amount, not the server's final amount.
     */
    private void logClevertabEventConfirmOrder(boolean orderStatus, String error_message) {
        StringBuilder stringBuilder = new StringBuilder();
        // Each addon name gets a trailing " +", so addons named A and B give "A +B +". A null
        // addon list gives an empty string.
        if (this.orderSummaryObject.getAddons() != null)
            for (Addon addon1 : this.orderSummaryObject.getAddons()) {
                stringBuilder.append(addon1.getAddonName() + " +");
            }
        String addon = stringBuilder.toString();
        HashMap<String, Object> order_confirmed = new HashMap<>();
        Date deliveryDate = AppUtils.getDateObjFromString(this.productDetailsObject.getStartDate());
        order_confirmed.put(getString(R.string.clevertap_property_delivery), deliveryDate);
        Date pickupDate = AppUtils.getDateObjFromString(this.productDetailsObject.getEndDate());
        order_confirmed.put(getString(R.string.clevertap_property_pick_up), pickupDate);
        order_confirmed.put(getString(R.string.clevertap_property_product_name), this.productDetailsObject.getProductName());
        order_confirmed.put(getString(R.string.clevertap_property_product_price), this.productDetailsObject.getChargePerDay().getDailyPrice());
        order_confirmed.put(getString(R.string.clevertap_property_amount_paid), this.orderSummaryObject.getNetAmount());
        // A missing coupon is reported as "NA" so the property is always present.
        if (this.orderSummaryObject.getCouponCode() != null) {
            order_confirmed.put(getString(R.string.clevertap_property_couponcode), this.orderSummaryObject.getCouponCode());
        } else {
            order_confirmed.put(getString(R.string.clevertap_property_couponcode), "NA");
        }
        order_confirmed.put(getString(R.string.clevertap_property_addons), addon);
        order_confirmed.put(getString(R.string.clevertap_property_status), orderStatus);
        order_confirmed.put(getString(R.string.clevertap_property_error_message), error_message);
        order_confirmed.put(getString(R.string.clevertap_property_category_Name), this.productDetailsObject.getProductCatAndSubcat().getCategoryName());
        order_confirmed.put(getString(R.string.clevertap_property_subCategory_Name),this.productDetailsObject.getProductCatAndSubcat().getSubcategoryName());
        order_confirmed.put(getString(R.string.clevertap_property_product_url),this.productDetailsObject.getProductCatAndSubcat().getUrl());
        AppUtils.addEventsToCleverTap(this, ((AppController) getApplicationContext()).getCleverTapInstance(),getString(R.string.clevertap_event_order_confirmed),order_confirmed);
    }

    @Override
    public void onTryAgainClicked() {
        // Replays the confirm call with whatever payment id, security id, Paytm checksum and
        // subscription id were last stored.
        this.presenter.callConfirmOrderApi(this.paymentId, this.securityId, this.orderSummaryObject.getCouponCodeId(), this.paytmObjectToSend, this.subscriptionId);
    }

    @Override
    public void someUIErrorOccurred(String message) {
        showMessage(message);
    }

    @Override
    public void setConnectionLostFragment() {
        // The title is changed before the error fragment is requested so the toolbar matches the
        // error screen.
        getSupportActionBar().setTitle("Connection Error");
        this.presenter.requestFragment(new PaymentConnectionErrorFragment());
    }

    @Override
    public void callAddOrderApi(boolean skipDeposit, boolean skipMinOrder) {
        // Self pickup uses the warehouse as the address and the pickup slot; delivery keeps
        // addressId and uses the delivery slot.
        if (this.productDetailsObject.isSelfPickup()) {
            this.addressId = this.productDetailsObject.getWarehouseId();
            this.selectedTimeSlot = this.productDetailsObject.getPickupTimeSlot();
        } else {
            this.selectedTimeSlot = this.productDetailsObject.getDeliveryTimeSlot();
        }
        // When skipDeposit is true, the security-deposit flag is forced to false whatever the
        // summary says; otherwise the user's checkbox value is sent.
        this.presenter.callAddOrderApi(skipDeposit, skipMinOrder, this.selectedTimeSlot, this.productDetailsObject.isSelfPickup(), this.productDetailsObject.getProductId(), this.orderSummaryObject.getAddedAddonsIdList(), this.productDetailsObject.getStartDate(), this.productDetailsObject.getEndDate(), this.addressId, skipDeposit ? false : this.orderSummaryObject.isSecurityDepositChecked(), this.orderSummaryObject.isCreditsUsedChecked(), this.orderSummaryObject.getCouponAmountOff(), this.orderSummaryObject.getCouponCode(), this.orderSummaryObject.getCouponCodeId(), this.orderSummaryObject.getCreditUsed(), this.productDetailsObject.getSubType());
    }

    @Override
    public void callConfirmCodOrder() {
        // Cash on delivery confirms with an empty payment id, no Paytm checksum and an empty
        // subscription id. The success event is logged as soon as the request is issued, before
        // any response.
        this.presenter.callConfirmOrderApi("", this.securityId, this.orderSummaryObject.getCouponCodeId(), null, "");
        logClevertabEventConfirmOrder(true, "");
    }

    @Override
    public void setOrderId(String paymentOrderID) {
        this.paymentOrderID = paymentOrderID;
    }

    @Override
    public void launchOrderConfirmActivity(String orderStatus, boolean isVerificationRemaining) {
        Intent intent = new Intent(this, OrderConfirmedNewActivity.class);
        if (this.isSubscription) {
            intent.putExtra("is_subscription", true);
        }
        intent.putExtra("order_id", orderStatus);
        intent.putExtra("integer", 1);
        intent.putExtra("boolean", true);
        intent.putExtra("is_verification_remaining", isVerificationRemaining);
        intent.putExtra("is_payable_with_deposit", this.orderSummaryObject.isSecurityDepositChecked());
        startActivity(intent);
    }

    @Override
    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    // Keeps the view disabled for 30 seconds while showing the countdown, then re-enables it
    public void switchViewAndStartTimer(final MfTextView resendOtpView, final boolean flag) {
        // Ticks every 1000 ms for 30000 ms; the shown number is the whole seconds left, so 12,400
        // ms remaining shows 12. The view is made unclickable on every tick.
        new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                resendOtpView.setClickable(false);
                // flag true gives the resend wording; false gives the first-send wording, which
                // the dialog's click listener later matches.
                if (flag) {
                    resendOtpView.setText(MessageBuilder.buildMessage("Resend OTP in 00 : ").append(millisUntilFinished / 1000).toString());
                } else {
                    resendOtpView.setText(MessageBuilder.buildMessage("Send OTP in 00 : ").append(millisUntilFinished / 1000).toString());
                }
            }

            @Override
            public void onFinish() {
                resendOtpView.setClickable(true);
                if (flag) {
                    resendOtpView.setText(CheckoutActivity.this.getString(R.string.cod_resend_otp_text));
                } else {
                    resendOtpView.setText(CheckoutActivity.this.getString(R.string.cod_send_otp_text));
                }
                // At the end the label is also turned green to show it can be tapped again.
                resendOtpView.setTextColor(ContextCompat.getColor(CheckoutActivity.this.getApplicationContext(), R.color.color_green));

            }
        }.start();
    }

    /**
     * Shows the cash-on-delivery confirmation dialog with an editable mobile number, an OTP field,
     * and a collapsible breakdown of rent, deposit and total. For example, a final amount of 1200
     * and a deposit of 500 show 1200, 500 and 1700. Placing the order sends the number and OTP to
     * the presenter's verify call.
     */
    public void callCodDialog(AddOrderResponse addOrderResponse, final String mobileNumber) {
        final Dialog moneyDialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        View view = View.inflate(this, R.layout.dialog_confirm_cod, null);

        if (moneyDialog.getWindow() != null) {
            MessageBuilder.setupWindow(0, moneyDialog.getWindow());
        }
        moneyDialog.requestWindowFeature(1);
        moneyDialog.setContentView(view);
        Fragment fragmentLocal = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // While the dialog is open the fragment's total includes the deposit; the dismiss listener
        // below puts back totalPayableAmount.
        if (fragmentLocal instanceof PaymentsFragment) {
            ((PaymentsFragment) fragmentLocal).setTotalPayableValue(AppUtils.getStringFromDouble(addOrderResponse.getFinalAmount() + ((double) this.orderSummaryObject.getSecurityDeposit())));
        }
        final MfTextView detailTextView = (MfTextView) view.findViewById(R.id.detail_text);
        TextView amountPayableView = (MfTextView) view.findViewById(R.id.amount_payable_view);
        final MfTextView rentAmountText = (MfTextView) view.findViewById(R.id.rent_amount_view);
        final MfTextView depositAmountText = (MfTextView) view.findViewById(R.id.deposit_amount_view);
        final MfTextView totalText = (MfTextView) view.findViewById(R.id.total_amount_view);
        final MfTextView rentAmountValue = (MfTextView) view.findViewById(R.id.rent_amount_value);
        final MfTextView depositAmountValue = (MfTextView) view.findViewById(R.id.deposit_amount_value);
        final MfTextView totalValue = (MfTextView) view.findViewById(R.id.total_amount_value);
        final MfTextView resendOTP = (MfTextView) view.findViewById(R.id.resend_otp_view);
        TextView confirmPlaceOrderButton = (MfTextView) view.findViewById(R.id.place_order_view);
        final MfEditText mobileNoEditText = (MfEditText) view.findViewById(R.id.mobile_no_editText);
        final OtpEditText otpEditText = (OtpEditText) view.findViewById(R.id.otp_edit_view);
        final View summaryView = view.findViewById(R.id.summary_view);

        mobileNoEditText.setText(mobileNumber);
        // Started with flag false, so after 30 seconds the label becomes the send-OTP text and the
        // first tap takes the send branch below.
        switchViewAndStartTimer(resendOTP, false);
        amountPayableView.setText(getString(R.string.cod_amount_payable_text) + " " + getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(addOrderResponse.getFinalAmount() + ((double) this.orderSummaryObject.getSecurityDeposit())));
        rentAmountValue.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(addOrderResponse.getFinalAmount()));
        depositAmountValue.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble((double) this.orderSummaryObject.getSecurityDeposit()));
        totalValue.setText(getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(addOrderResponse.getFinalAmount() + ((double) this.orderSummaryObject.getSecurityDeposit())));
        resendOTP.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Branches on the label text: the send-OTP text means the number may still be
                // edited and sent; any other text, including the countdown, means a resend to the
                // current number.
                if (((MfTextView) v).getText().toString().equals(CheckoutActivity.this.getString(R.string.cod_send_otp_text))) {
                    String mobile = mobileNoEditText.getText().toString();
                    // The number must be exactly 10 characters, so an empty field or "98765" only
                    // shows the invalid-number message and no OTP call is made.
                    if (mobile == null || mobile.isEmpty() || mobile.length() != 10) {
                        CheckoutActivity.this.showMessage(CheckoutActivity.this.getString(R.string.cod_enter_valid_mobile_no_text));
                    } else {
                        // The second argument is true only when the typed number equals the one
                        // the dialog opened with.
                        if (mobile.equals(mobileNumber)) {
                            CheckoutActivity.this.presenter.callOtpApi(mobile, true);
                        } else {
                            CheckoutActivity.this.presenter.callOtpApi(mobile, false);
                        }
                        // After a send the field is locked and the countdown restarts with resend
                        // wording, so later taps go to the resend branch.
                        CheckoutActivity.this.switchViewAndStartTimer(resendOTP, true);
                        mobileNoEditText.setEnabled(false);
                    }
                } else {
                    String mobile = mobileNoEditText.getText().toString();
                    if (mobile == null || mobile.isEmpty() || mobile.length() != 10) {
                        CheckoutActivity.this.showMessage(CheckoutActivity.this.getString(R.string.cod_enter_valid_mobile_no_text));
                    } else {
                        // A resend always passes true, whether or not the number was changed
                        // before the first send.
                        CheckoutActivity.this.presenter.callOtpApi(mobile, true);
                        CheckoutActivity.this.switchViewAndStartTimer(resendOTP, true);
                    }
                }
            }
        });
        detailTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles the breakdown: if hidden, all its views are shown and the link text
                // changes to the expanded wording; otherwise all are hidden again.
                if (summaryView.getVisibility() == View.GONE) {
                    summaryView.setVisibility(View.VISIBLE);
                    rentAmountText.setVisibility(View.VISIBLE);
                    depositAmountText.setVisibility(View.VISIBLE);
                    rentAmountValue.setVisibility(View.VISIBLE);
                    totalText.setVisibility(View.VISIBLE);
                    depositAmountValue.setVisibility(View.VISIBLE);
                    totalValue.setVisibility(View.VISIBLE);
                    detailTextView.setText(CheckoutActivity.this.getString(R.string.cod_details_expand_text));
                    return;
                }
                summaryView.setVisibility(View.GONE);
                summaryView.setVisibility(View.GONE);
                rentAmountText.setVisibility(View.GONE);
                depositAmountText.setVisibility(View.GONE);
                rentAmountValue.setVisibility(View.GONE);
                totalText.setVisibility(View.GONE);
                depositAmountValue.setVisibility(View.GONE);
                totalValue.setVisibility(View.GONE);
                detailTextView.setText(CheckoutActivity.this.getString(R.string.cod_details_text));
            }
        });
        confirmPlaceOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An enabled field means the send branch never locked it, so the original number
                // is verified and any edits are ignored. Once locked, the typed number is verified
                // instead.
                CheckoutActivity.this.presenter.callVerifiyOtpApi(mobileNoEditText.isEnabled() ? mobileNumber : mobileNoEditText.getText().toString(), otpEditText.getText().toString());
            }
        });
        // Dismissing by any means restores the fragment's total to the amount passed in the
        // intent, undoing the deposit-inclusive value shown while the dialog was open.
        moneyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Fragment fragmentLocal = CheckoutActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (fragmentLocal instanceof PaymentsFragment) {
                    ((PaymentsFragment) fragmentLocal).setTotalPayableValue(AppUtils.getStringFromDouble(CheckoutActivity.this.totalPayableAmount));
                }
            }
        });
        // Touches outside are ignored so the OTP flow is not closed by accident; back still
        // dismisses it.
        moneyDialog.setCanceledOnTouchOutside(false);
        moneyDialog.show();
    }

    @Override
    public void initRazorPay(AddOrderResponse addOrderResponse) {
        // Opens the Razorpay checkout for an ordinary order. If the product, summary or stored
        // user is missing, nothing happens, securityId is not updated and no events are logged.
        Checkout mCheckout = new Checkout();
        mCheckout.setImage(R.mipmap.ic_launcher);
        User user = (User) AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);
        try {
            if (!(this.productDetailsObject == null || this.orderSummaryObject == null || user == null)) {
                // Stored before the checkout opens because onPaymentSuccess needs it for the
                // confirm call.
                this.securityId = addOrderResponse.getSecurityId();
                String emailId = user.getEmail() != null ? user.getEmail().getEmail() : "";
                String phoneNumber = user.getMobile() != null ? user.getMobile().getNumber() : "";
                JSONObject options = new JSONObject();
                options.put("name", "Lendbird");
                options.put("description", addOrderResponse.getRandomOrderId());
                options.put("theme.color", "#f05a63");
                options.put("currency", "INR");
                // Razorpay takes the amount in the smallest currency unit, so a final amount of
                // 499.50 rupees is sent as 49950 paise.
                options.put("amount", AppUtils.getStringFromDouble(addOrderResponse.getFinalAmount() * 100.0d));
                options.put("prefill.email", emailId);
                options.put("prefill.contact", phoneNumber);
                // The method comes from setPaymentMethod. With org.json, putting a null value
                // removes the key, so no method is prefilled if none was set.
                options.put("prefill.method", this.paymentMethod);
                mCheckout.open(this, options);
                // Analytics are logged only after open returns without throwing.
                logCheckoutEvent(addOrderResponse);
                logClevertabEvent(addOrderResponse, "RazorPay");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initRazorPaySubscription(AddSubscriptionResponse addSubscriptionResponse) {
        Checkout mCheckout = new Checkout();
        mCheckout.setImage(R.mipmap.ic_launcher);
        User user = (User) AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);
        try {
            if (!(this.productDetailsObject == null || this.orderSummaryObject == null || user == null)) {
                this.securityId = addSubscriptionResponse.getSecurityId();
                this.subscriptionId = addSubscriptionResponse.getSubscriptionId();
                String emailId = user.getEmail() != null ? user.getEmail().getEmail() : "";
                String phoneNumber = user.getMobile() != null ? user.getMobile().getNumber() : "";
                JSONObject options = new JSONObject();
                options.put("name", "Lendbird");
                options.put("description", addSubscriptionResponse.getRandomOrderId());
                options.put("theme.color", "#f05a63");
                options.put("currency", "INR");
                options.put("subscription_id", addSubscriptionResponse.getSubscriptionId());
                options.put("prefill.email", emailId);
                options.put("prefill.contact", phoneNumber);
                mCheckout.open(this, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the loading indicator that onCreate left showing is hidden.
            hideLoading();
        }
    }

    @Override
    public void initPaytmPayment(AddOrderResponse addOrderResponse) {
        // Without a Paytm section in the response the method does nothing and shows no message.
        if (addOrderResponse.getPaytmResponse() != null) {
            this.checksumObject = addOrderResponse.getPaytmResponse();
            this.securityId = addOrderResponse.getSecurityId();
            // Uses the SDK's production service, so real payments are taken.
            PaytmPGService service = PaytmPGService.getProductionService();
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("MID", this.checksumObject.getMid());
            paramMap.put("ORDER_ID", this.checksumObject.getOrderId());
            paramMap.put("CUST_ID", this.checksumObject.getCustomerId());
            paramMap.put("CHANNEL_ID", this.checksumObject.getChannelId());
            paramMap.put("TXN_AMOUNT", this.checksumObject.getAmount());
            paramMap.put("WEBSITE", this.checksumObject.getWebsite());
            paramMap.put("CALLBACK_URL", this.checksumObject.getCallbackUrl());
            paramMap.put("CHECKSUMHASH", this.checksumObject.getChecksumHash());
            paramMap.put("INDUSTRY_TYPE_ID", this.checksumObject.getIndustryTypeId());
            PaytmOrder Order = new PaytmOrder(paramMap);
            // Initialized with a null client certificate; the activity itself is the callback, so
            // results arrive in onTransactionResponse, onTransactionCancel and the other Paytm
            // methods here.
            service.initialize(Order, null);
            service.startPaymentTransaction(this, true, true, this);
            logCheckoutEvent(addOrderResponse);
            logClevertabEvent(addOrderResponse, "Paytm");
        }
    }

    @Override
    public void callConfirmOrderWithoutPayment(AddOrderResponse addOrderResponse) {
        this.securityId = addOrderResponse.getSecurityId();
        this.presenter.callConfirmOrderApi("", this.securityId, this.orderSummaryObject.getCouponCodeId(), this.paytmObjectToSend, "");
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        try {
            this.paymentId = razorpayPaymentId;
            // The subscription id is sent only in subscription mode, so a value stored earlier is
            // ignored for ordinary orders.
            this.presenter.callConfirmOrderApi(this.paymentId, this.securityId, this.orderSummaryObject.getCouponCodeId(), this.paytmObjectToSend, this.isSubscription ? this.subscriptionId : "");
            logPurchaseEvent();
            logClevertabEventConfirmOrder(true, "");
            // Cancels reminder 100 only when the product saved by onPaymentError is this product,
            // so a reminder for another product is kept.
            if (new PreferenceManager(this).getStringForKey("profile_id", "").equals(this.productDetailsObject.getProductId())) {
                AppUtils.cancelScheduledNotification(this, 100);
            }
        } catch (UnknownError unknownError) {
            Log.v("Error", unknownError.toString());
        }
    }

    /**
     * Logs the purchase with the order summary's total amount rather than the server's final
     * amount. Like logCheckoutEvent, it requires a stored user.
     */
    private void logPurchaseEvent() {
        User user = (User) AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);
        Answers.getInstance().logPurchase(new PurchaseEvent().putItemPrice(BigDecimal.valueOf(this.orderSummaryObject.getTotalAmount())).putCurrency(Currency.getInstance("INR")).putItemName(this.productDetailsObject.getProductName()).putItemId(this.productDetailsObject.getProductId()).putCustomAttribute("Requester name", user.getFirstName() + " " + user.getLastName()).putCustomAttribute("Requester email", user.getEmail() != null ? user.getEmail().getEmail() : "").putCustomAttribute("Payment Id", this.paymentId).putCustomAttribute("Order Id", this.paymentOrderID).putCustomAttribute("From date", this.productDetailsObject.getStartDate()).putCustomAttribute("To date", this.productDetailsObject.getEndDate()).putSuccess(true));
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.payment_success), null);
        ((AppController) getApplication()).getDefaultFbLogger().logPurchase(BigDecimal.valueOf(this.orderSummaryObject.getTotalAmount()), Currency.getInstance("INR"), null);
    }

    @Override
    public void onPaymentError(int code, String response) {
        // Subscriptions leave the screen after the message; ordinary orders stay so the user can
        // choose another method.
        showMessage(response);
        if (this.isSubscription) {
            onBackPressed();
        }
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.razor_pay_payment_error), null);
        PreferenceManager mPref = new PreferenceManager(this);
        // A reminder notification for this product is scheduled unless the stored "current_date"
        // equals today. This method never writes that key. The saved type and product id let
        // onPaymentSuccess cancel the reminder later.
        if (!mPref.getStringForKey("current_date", "").equals(AppUtils.getCurrentDate())) {
            Bundle extras = MessageBuilder.createBundle("click_action", "com.dallavel.mutterfly.MF_PRODUCT_ACTIVITY");
            extras.putString("NOTIFICATION_TITLE", getString(R.string.schedule_order_notification_title));
            extras.putString("NOTIFICATION_MESSAGE", this.productDetailsObject.getProductName() + " " + getString(R.string.schedule_order_notification_text));
            extras.putString("productId", this.productDetailsObject.getProductId());
            AppUtils.scheduleNotification(this, 100, extras, 30);
            mPref.saveStringForKey("scheduled_notification_type", "ORDER");
            mPref.saveStringForKey("profile_id", this.productDetailsObject.getProductId());
        }
    }

    @Override
    public void onCallUsClicked() {
        this.presenter.lauchCallusIntent(this);
    }

    @Override
    public void onBackPressedCancelTransaction() {
        showMessage("Payment cancelled");
    }

    @Override
    public void onTransactionResponse(Bundle bundle) {
        // A missing bundle or any status other than success is a failure, reported with the
        // gateway message or a default text.
        String status = bundle != null ? bundle.getString("STATUS") : null;
        if (!"TXN_SUCCESS".equals(status)) {
            String responseMessage = bundle != null ? bundle.getString("RESPMSG") : null;
            showMessage(responseMessage != null ? responseMessage : "Payment failed");
            logClevertabEventConfirmOrder(false, responseMessage != null ? responseMessage : "");
            return;
        }
        // Only the merchant id, order id and checksum hash are sent back for confirmation, taken
        // from the parameters the transaction started with.
        this.paytmObjectToSend = new Checksum(this.checksumObject.getMid(), this.checksumObject.getOrderId(), this.checksumObject.getChecksumHash());
        this.presenter.callConfirmOrderApi("", this.securityId, this.orderSummaryObject.getCouponCodeId(), this.paytmObjectToSend, "");
        logPurchaseEvent();
        logClevertabEventConfirmOrder(true, "");
    }

    @Override
    public void networkNotAvailable() {
        showMessage("Network error");
    }

    @Override
    public void onErrorLoadingWebPage(int errorCode, String description, String failingUrl) {
        showMessage(description);
    }

    @Override
    public void clientAuthenticationFailed(String message) {
        showMessage(message);
    }

    @Override
    public void onTransactionCancel(String message, Bundle bundle) {
        showMessage(message);
    }

    @Override
    public void setFragment(Fragment fragment) {
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.fragment_container, fragment);
        // Allows the commit after the activity state was saved, for example when a network
        // callback arrives in the background, at the cost of that change possibly being lost on
        // restore.
        tx.commitAllowingStateLoss();
    }

    @Override
    public void launchCodDailog(AddOrderResponse addOrderResponse) {
        String mobile = "";
        User user = (User) AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);
        if (user.getMobile() != null) {
            mobile = user.getMobile().getNumber();
        }
        this.presenter.callOtpApi(mobile, false);
        this.securityId = addOrderResponse.getSecurityId();
        callCodDialog(addOrderResponse, mobile);
    }
}

/*
 * Shows the user's orders in two tabs, requested and shared, and lets the user pay an order's
 * security deposit through Razorpay Checkout. The activity has its presenter build the pager, then
 * loads the list for whichever tab is selected. The presenter answers through the OrderView
 * callbacks, which put the list or an empty layout into the fragment on the current page. The
 * order picked for payment is kept in orderModel and saved across recreation, because the Razorpay
 * success callback and the confirmation dialog both read it after checkout returns.
 */
package com.dallavel.mutterfly.activities.orderscreen;

import text.format.message.util.MessageBuilder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.loginsignupscreen.LoginSignUpActivity;
import com.dallavel.mutterfly.activities.orderconfirmscreen.OrderConfirmActivity;
import com.dallavel.mutterfly.activities.orderconfirmscreen.OrderConfirmedNewActivity;
import com.dallavel.mutterfly.adapters.ViewPagerAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Order;
import com.dallavel.mutterfly.fragments.ordersfragments.RequesterOrdersFragment;
import com.dallavel.mutterfly.fragments.ordersfragments.SharerOrdersFragment;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

import org.json.JSONObject;

/**
 * Serves three roles: the presenter's view, the listener for both tab fragments, and Razorpay's
 * payment result listener.
 */
public class OrdersActivity extends BaseActivity<OrdersActivityPresenter>
        implements OrdersActivityContract.OrderView, RequesterOrdersFragment.RequesterOrdersListener, SharerOrdersFragment.SharerOrdersListener, PaymentResultListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tabs_orders)
    public TabLayout ordersTabs;
    @BindView(R.id.orders_viewpager)
    public ViewPager orderViewPager;
    @BindView(R.id.order_swipe_refresh)
    public SwipeRefreshLayout swipeRefreshLayout;

    public ViewPagerAdapter adapter;
    /**
     * Order chosen for deposit payment. It is set in onPaySecurityDepositClicked, restored in
     * onCreate and read by onPaymentSuccess and showSecurityDepositPaidDialog. It stays null until
     * a deposit is chosen.
     */
    public Order orderModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it already exists while the base
        // onCreate runs.
        presenter = new OrdersActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        ButterKnife.bind(this);

        setupToolbar(toolbar, true, "Orders");

        // The order kept for a deposit payment outlives a recreation while checkout is open.
        if (savedInstanceState != null)
            orderModel = savedInstanceState.getParcelable("order_model");

        // The pager and tabs must exist before the load below reads the selected tab and before
        // the page is switched.
        presenter.requestSetupViewPager();

        // On a launch with a data URI by a user who is not logged in, this screen finishes and the
        // login screen opens, receiving the URI's last path segment as the "string" extra.
        if (getIntent().getData() != null) {
            if (!isLoggedIn()) {
                finish();

                Intent intent = new Intent(this, LoginSignUpActivity.class);
                intent.putExtra("string", getIntent().getData().getLastPathSegment());
                startActivity(intent);
            }
        }
        // The load is posted, so the tab check runs only after the page switch below takes effect.
        // A deep link therefore loads the shared orders, not the requested ones.
        decideApiCall();

        // Deep links and launches carrying the "string" extra open on page 1, the "Shared Items"
        // tab.
        if (getIntent().getData() != null || getIntent().hasExtra("string")) {
            orderViewPager.setCurrentItem(1);
        }

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_green));
        // A pull to refresh reloads the list of whichever tab is selected at that moment.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshOrdersData(OrdersActivity.this);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending deposit order, which may be null, so the payment callback can still
        // use it after recreation.
        outState.putParcelable("order_model", orderModel);
    }

    /**
     * Static entry point used by the listeners in this class to trigger a reload.
     */
    public static void refreshOrdersData(OrdersActivity ordersActivity) {
        ordersActivity.decideApiCall();
    }

    /**
     * Tab position 0 ("Requested Items") loads requester orders, and any other position loads
     * sharer orders. Posting to the refresh layout's queue defers the choice until the current
     * main-thread work has finished.
     */
    private void decideApiCall() {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (ordersTabs.getSelectedTabPosition() == 0) {
                    presenter.callRequesterOrdersApi();
                } else {
                    presenter.callSharerOrdersApi();
                }
            }
        });
    }

    /**
     * Does nothing if the refresh layout is not bound.
     */
    private void enableDisableSwipeRefresh(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    @Override
    public void hideSwipeToRefreshLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the details screen opened in onOpenOrderdetailsScreen. The
        // list reloads only when that screen returns RESULT_OK.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            decideApiCall();
        }
    }

    @Override
    public void onBackPressed() {
        // A screen reached by deep link or with the "string" extra goes to HomeActivity on back
        // instead of returning to the previous screen.
        if (getIntent().getData() != null || getIntent().hasExtra("string")) {
            finishAndLaunchOtherActivity(HomeActivity.class);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Enables or disables swipe to refresh
     */
    public static void setSwipeRefreshEnabled(OrdersActivity ordersActivity, boolean enabled) {
        ordersActivity.enableDisableSwipeRefresh(enabled);
    }


    /**
     * Returns the current visible fragment
     */
    private Fragment getCurrentFragment() {
        // Asks the adapter's instantiateItem for the current position to get the fragment on the
        // visible page.
        return (Fragment) orderViewPager.getAdapter().instantiateItem(orderViewPager, orderViewPager.getCurrentItem());
    }

    /**
     * Returns the current visible  {@link RequesterOrdersFragment}
     */
    private RequesterOrdersFragment getRequesterOrderFragment() {
        // The cast throws if the visible page holds another fragment type, so callers check with
        // instanceof first.
        return ((RequesterOrdersFragment) orderViewPager.getAdapter().instantiateItem(orderViewPager, orderViewPager.getCurrentItem()));
    }

    /**
     * Returns the current visible  {@link SharerOrdersFragment}
     */
    private SharerOrdersFragment getSharerOrderFragment() {
        return ((SharerOrdersFragment) orderViewPager.getAdapter().instantiateItem(orderViewPager, orderViewPager.getCurrentItem()));
    }

    /**
     * Shows the swipe to refresh loading indicator
     */
    @Override
    public void showSwipeToRefreshLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * @param orderModel     the selected {@link Order}
     * @param selectedIntent value passed on to the details screen
     */
    @Override
    public void onOpenOrderdetailsScreen(Order orderModel, int selectedIntent) {
        Intent intent = null;
        // "experience" orders, matched without regard to case, open OrderConfirmActivity, and
        // every other type opens OrderConfirmedNewActivity.
        if (orderModel.getOrderType().equalsIgnoreCase("experience")) {
            intent = new Intent(this, OrderConfirmActivity.class);
        } else {
            intent = new Intent(this, OrderConfirmedNewActivity.class);
        }

        // The sub-type is checked for null first, and "is_subscription" is set only when its type
        // is "Subscription".
        if (orderModel.getOrderSubType() != null) {
            if (orderModel.getOrderSubType().getType().equalsIgnoreCase("Subscription")) {
                intent.putExtra("is_subscription", true);
            }
        }


        intent.putExtra("order_id", orderModel.getOrderId());
        intent.putExtra("is_bulk_order", orderModel.isBulkOrder());
        intent.putExtra("integer", selectedIntent);
        // An order with no extended order id sends an empty string rather than null.
        intent.putExtra("extend_order_id", orderModel.getExtendedOrderId()!=null?orderModel.getExtendedOrderId():"");
        // Request code 1000 makes a RESULT_OK return reload the list in onActivityResult.
        startActivityForResult(intent, 1000);
    }

    /**
     * Calls razorpay gateway on button click
     *
     * @param orderModel requires {@link Order} object
     */
    @Override
    public void onPaySecurityDepositClicked(Order orderModel) {
        // Stored before any check, so the payment callbacks and the dialog read this order.
        this.orderModel = orderModel;
        final Checkout checkout = new Checkout();
        checkout.setImage(R.mipmap.ic_launcher);

        User user = (User) AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);

        // Without an order or a user stored in preferences, no checkout opens.
        if (orderModel != null && user != null) {
            try {
                String email = "";
                String number = "";
                if (user.getEmail() != null) {
                    email = user.getEmail().getEmail();
                }
                if (user.getMobile() != null) {
                    number = user.getMobile().getNumber();
                }

                JSONObject options = new JSONObject();
                options.put("name", "Lendora");
                options.put("description", orderModel.getRandomOrderId());
                options.put("theme.color", "#f05a63");
                options.put("currency", "INR");
                // Amount is sent in paise
                options.put("amount", AppUtils.getStringFromDouble(orderModel.getSecurityDeposit() * 100));
                options.put("prefill.email", email);
                options.put("prefill.contact", number);

                checkout.open(this, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Called by Razorpay with the payment id after a successful payment
     */
    @SuppressWarnings("unused")
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        // Depends on orderModel having been set by onPaySecurityDepositClicked or restored from
        // saved state.
        presenter.callPaySecurityDepositApi(razorpayPaymentID, orderModel.getRandomOrderId(), orderModel.getSecurityId(), orderModel.getSecurityDeposit());
    }

    /**
     * Called by Razorpay with the error description when a payment fails
     */
    @SuppressWarnings("unused")
    @Override
    public void onPaymentError(int code, String response) {
        // A failed payment only shows Razorpay's description; no API call is made.
        showMessage(response);
    }

    /**
     * Initialize adapters and Setup viewpager with tabs
     */
    @Override
    public void setUpViewPager() {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of addFragment fixes the positions: requester at 0 and sharer at 1, which
        // decideApiCall relies on.
        adapter.addFragment(new RequesterOrdersFragment(), "Requested Items");
        adapter.addFragment(new SharerOrdersFragment(), "Shared Items");
        orderViewPager.setAdapter(adapter);
        // Link tabs to the pager
        ordersTabs.setupWithViewPager(orderViewPager);

        orderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page change reloads the list for the newly selected tab.
                refreshOrdersData(OrdersActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Swipe to refresh is allowed only while the pager is idle, so it stays off while
                // a page is dragged or settling.
                setSwipeRefreshEnabled(OrdersActivity.this, state == ViewPager.SCROLL_STATE_IDLE);
            }
        });
    }

    /**
     * Reloads the orders and shows a {@link Dialog} confirming the paid security deposit.
     */
    @Override
    public void showSecurityDepositPaidDialog() {
        // Reloads the list before showing the dialog, so the paid deposit is reflected behind it.
        decideApiCall();
        final Dialog alertDialog = new Dialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        View view = View.inflate(this, R.layout.money_earned_dialog, null);

        if (alertDialog.getWindow() != null) {
            MessageBuilder.applyWindowStyle(0, alertDialog.getWindow());
        }

        // The no-title feature is requested before setContentView, as Android requires.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(view);
        MfTextView tvTitle = view.findViewById(R.id.title);
        MfTextView tvSubtitle = view.findViewById(R.id.subtitle);
        ImageView tvImage = view.findViewById(R.id.image);
        MfTextView tvAction = view.findViewById(R.id.button_got_it);

        tvTitle.setText(getString(R.string.deposit_paid_title));
        // Reads the amount and product name from the stored orderModel.
        tvSubtitle.setText("Thank you, we have received your payment of Rs " + orderModel.getSecurityDeposit() + " for Security Deposit for " + orderModel.getProductName() + ".");
        Glide.with(this).load(R.drawable.deposit_paid).into(tvImage);
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Touches outside the dialog don't close it, but the button does.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Response list is set on {@link RequesterOrdersFragment} or  {@link SharerOrdersFragment}
     * principal view
     */
    @Override
    public void setOrdersData(List<Order> orderList) {
        // The list goes to whichever page is current when the response arrives, which need not be
        // the page that made the request.
        if (getCurrentFragment() instanceof SharerOrdersFragment) {
            getSharerOrderFragment().setSharerOrderRecyclerView(orderList);
        } else if (getCurrentFragment() instanceof RequesterOrdersFragment) {
            getRequesterOrderFragment().setRequesterOrderRecyclerView(orderList);
        }
    }

    /**
     * Shows the no data layout of the current fragment
     */
    @Override
    public void setNoOrdersLayout() {
        // Like setOrdersData, this targets the fragment on the page that is current when the call
        // comes in.
        if (getCurrentFragment() instanceof SharerOrdersFragment) {
            getSharerOrderFragment().setNoSharerOrdersFoundLayout();
        } else if (getCurrentFragment() instanceof RequesterOrdersFragment) {
            getRequesterOrderFragment().setNoRequesterOrdersFoundLayout();
        }
    }
}

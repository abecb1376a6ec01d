/*
 * Loads requested and shared orders and records paid security deposits over RetroClient, reporting
 * results to the orders view. Each call shows a loading indicator and enqueues a request. Its
 * callback first returns if the view is detached, then hides the indicator and passes on data, an
 * empty layout, a dialog or a message. If the request chain throws
 * NotConnectedToInternetException, the indicator is hidden and the exception message is shown. The
 * two list calls use the swipe indicator, while the deposit call uses the general loading
 * indicator.
 */
package com.dallavel.mutterfly.activities.orderscreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.ordersmodel.OrdersResponse;
import com.dallavel.mutterfly.data.network.model.securitymodels.SecurityDespositRequest;

public class OrdersActivityPresenter extends BasePresenter<OrdersActivityContract.OrderView>
        implements OrdersActivityContract.OrderPresenter {
    /**
     * The context is kept by the base presenter and used here to build the HTTP client.
     */
    public OrdersActivityPresenter(Context context) {
        super(context);
    }

    /**
     * Pays the security deposit with a {link SecurityDespositRequest}
     * and reads a {link BaseResponse}
     *
     * @param razorpayPaymentID requires payment id razorpay
     */
    @Override
    public void callPaySecurityDepositApi(String razorpayPaymentID,
                                          String previousRequestId, String requesterId, int securityDeposit) {
        // All three strings must be non-null and non-empty and the deposit above zero. For
        // example, a deposit of 0 shows "Something went wrong" and sends nothing.
        if (razorpayPaymentID != null && !razorpayPaymentID.isEmpty() && previousRequestId != null && !previousRequestId.isEmpty()
                && requesterId != null && !requesterId.isEmpty() && securityDeposit > 0) {
            try {
                view.showLoading();
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                        .doPaySecurityDepositApiCall(new SecurityDespositRequest(razorpayPaymentID, previousRequestId, requesterId, securityDeposit))
                        .enqueue(new RemoteCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                // Returns without touching a view that is no longer attached.
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.hideLoading();

                                // A success leads to the paid dialog, which reloads the list. A
                                // server-flagged error shows the server's message.
                                if (!response.isError()) {
                                    view.showSecurityDepositPaidDialog();
                                } else {
                                    view.showMessage(response.getMessage());
                                }
                            }

                            @Override
                            public void onFailed(Throwable error) {
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.hideLoading();
                                view.showMessage(error.getMessage());
                            }
                        });
            } catch (RetroClient.NotConnectedToInternetException e) {
                view.hideLoading();
                view.showMessage(e.getMessage());
                e.printStackTrace();
            }

        } else {
            view.showMessage("Something went wrong");
        }
    }

    /**
     * Loads the requester's orders; the response model is {link OrdersResponse}
     */
    @Override
    public void callRequesterOrdersApi() {
        try {
            // Shown before the request, hidden again in each callback.
            view.showSwipeToRefreshLoading();


            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doRequesterOrdersApiCall()
                    .enqueue(new RemoteCallback<OrdersResponse>() {
                        @Override
                        public void onSuccess(OrdersResponse response) {
                            if (!isViewAttached()) {
                                return;
                            }

                            view.hideSwipeToRefreshLoading();

                            // A response flagged as an error shows the empty layout rather than a
                            // message.
                            if (!response.isError()) {
                                view.setOrdersData(response.getOrderList());
                            } else {
                                view.setNoOrdersLayout();
                            }
                        }

                        @Override
                        public void onFailed(Throwable error) {
                            if (!isViewAttached()) {
                                return;
                            }
                            view.hideSwipeToRefreshLoading();

                            // Network failure leaves the current list in place and shows a long
                            // message.
                            view.showLongMessage(error.getMessage());
                        }
                    });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideSwipeToRefreshLoading();
            view.showLongMessage(e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Loads the sharer's orders; the response model is {link OrdersResponse}
     */
    @Override
    public void callSharerOrdersApi() {
        try {
            view.showSwipeToRefreshLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doSharerOrdersApiCall()
                    .enqueue(new RemoteCallback<OrdersResponse>() {
                        @Override
                        public void onSuccess(OrdersResponse response) {
                            if (!isViewAttached()) {
                                return;
                            }

                            view.hideSwipeToRefreshLoading();
                            if (!response.isError()) {
                                // The same handling as the requester call: data on success, the
                                // empty layout on a flagged error.
                                view.setOrdersData(response.getOrderList());
                            } else {
                                view.setNoOrdersLayout();
                            }
                        }

                        @Override
                        public void onFailed(Throwable error) {
                            if (!isViewAttached()) {
                                return;
                            }

                            view.hideSwipeToRefreshLoading();

                            view.showLongMessage(error.getMessage());
                        }
                    });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideSwipeToRefreshLoading();
            view.showLongMessage(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void requestSetupViewPager() {
        // Hands pager setup back to the view, which the activity requests once in onCreate.
        view.setUpViewPager();
    }

}

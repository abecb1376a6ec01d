/*
 * Pairs the orders view with its presenter: the presenter drives loading indicators, the pager and
 * the list through OrderView, and the activity starts loads and deposit payment through
 * OrderPresenter.
 */
package com.dallavel.mutterfly.activities.orderscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Order;

import java.util.List;

public class OrdersActivityContract {
    /**
     * Interface used in ui layer for the orders screen
     */
    public interface OrderView extends IBaseView {
        void showSwipeToRefreshLoading();

        void hideSwipeToRefreshLoading();

        void showSecurityDepositPaidDialog();

        void setUpViewPager();

        void setOrdersData(List<Order> data);

        void setNoOrdersLayout();
    }

    /**
     * Interface used for presenter layer to make processing
     */
    public interface OrderPresenter extends IBasePresenter {
        void callRequesterOrdersApi();

        void callSharerOrdersApi();

        /**
         * Sends a completed deposit payment. The implementation makes no request unless every
         * string is non-empty and the deposit is above zero.
         */
        void callPaySecurityDepositApi(String razorpayPaymentID, String previousRequestId, String requesterId, int securityDeposit);

        void requestSetupViewPager();
    }
}

/*
 * Pairs the view and presenter interfaces for the extend-order date screen. The presenter fetches
 * disabled dates and opens the next screen.
 */
package com.dallavel.mutterfly.activities.extendedorderdatesscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.extendordersmodels.AddExtendedOrderModel;
import com.dallavel.mutterfly.data.network.model.extendordersmodels.ExtendedOrderDatesResponse;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Order;

public class ExtendedOrderDatesActivityContract {

    public interface ExtendedOrderDatesView extends IBaseView {

        /**
         * Receives a successful date response to build the calendar and amounts.
         */
        void setLayout(ExtendedOrderDatesResponse response);

        /**
         * Shown when the order cannot be extended.
         */
        void showCannotExtendOrderDialog();
    }

    public interface ExtendedOrderDatesPresenter extends IBasePresenter {

        void callExtendesOrderDisableDatesApi(String orderId);
        void launchExtendedAddOrderActivity(Order orderModel, AddExtendedOrderModel addExtendedOrderModel);
        void requestCannotExtendOrderDialog();
    }
}

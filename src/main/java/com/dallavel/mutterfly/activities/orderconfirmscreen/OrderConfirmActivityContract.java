/*
 * Declares the view and presenter interfaces for order confirmation. The presenter takes requests
 * for details, invoices, notification acknowledgement, navigation and sharing, and answers through
 * the view's setOrderData and share methods.
 */
package com.dallavel.mutterfly.activities.orderconfirmscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.orderdetailmodel.OrderDetail;

public class OrderConfirmActivityContract {

    public interface OrderConfirmView extends IBaseView {

        /**
         * Receives the fetched order; the activity ignores a null value.
         */
        void setOrderData(OrderDetail orderObject);

        void shareViaFacebook();

        void shareViaWhatsapp();
    }

    public interface OrderConfirmPresenter extends IBasePresenter {

        void callOrderDetailsApi(String orderId, boolean isBulkOrder);

        void callNotificationCheckedApi(String notificationId);

        void requestHomeActivity();

        void requestShareViaFacebook();

        void requestShareViaWhatsapp();

        void callExtendOrderInvoiceApi(String orderId);

        void callExperienceInvoiceApi(String orderId);

        void callExtendOrderDetailsApi(String orderId);
    }

}

/*
 * Defines the order summary screen's view and presenter interfaces. The presenter takes requests
 * such as the pre-order call, checkout and the credit totals, and answers each one by calling the
 * matching view method.
 */
package com.dallavel.mutterfly.activities.ordersummaryscreen;

import android.app.Activity;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.preordermodel.OrderSummary;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductSubType;

import java.util.List;

public class OrderSummaryActivityContract {
    public interface OrderSummaryView extends IBaseView{
        void setData(OrderSummary orderSummaryObject);
        void launchCheckoutActivity();
        void setTotalValuePayable(boolean fetchedCredits);
        void setNetAmoutAfterCreditsApplied(boolean fetchedCredits);
        void showLearnMoreDialog(boolean show);
    }
    public interface OrderSummaryPresenter extends IBasePresenter {
        /**
         * Gathers everything needed for one pre-order request; the coupon code and addon ids
         * travel with the city, product and date.
         */
        void callPreOrderApi(String cityId, String prodId, List<String> addonIds, String date, boolean isWeekdaysIsChecked, ProductSubType productSubType, String couponCode);
        void lauchCallusIntent(Activity context);
        void lauchGstDetailsScreen();
        void requestCheckoutActivity();
        /**
         * The fetchedCredits flag is handed to the view unchanged, and the view decides what to
         * show.
         */
        void requestTotalValuePayable(boolean fetchedCredits);
        void requestNetAmoutAfterCreditsApplied(boolean fetchedCredits);
        void requestLearnMoreDialog(boolean show);
    }
}

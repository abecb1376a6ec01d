/*
 * Declares both sides of the promo code screen: the view methods the presenter calls with results,
 * and the presenter methods the activity calls at start-up or on user actions.
 */
package com.dallavel.mutterfly.activities.promocodescreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.promocodemodels.Coupon;
import com.dallavel.mutterfly.data.network.model.promocodemodels.CouponResult;

import java.util.List;

public class PromoCodeActivityContract {
    public interface PromoCodeView extends IBaseView{
        void setPromocodeOffersRecyclerview(List<Coupon> promocodeOffersList);

        void setNoOffersLayout();

        void finishActivityAndPassResult(CouponResult result);
    }

    public interface PromoCodePresenter extends IBasePresenter{
        void callGetAllPromocodeOffersApi();

        /**
         * amount is a double; PromoCodeActivity passes its adult count here.
         */
        void callApplyCouponApi(String couponCode, String startDate, String endDate, double amount,String type);

        void requestHomeScreen(int action_bottom_search);
    }
}

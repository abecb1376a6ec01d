package com.dallavel.mutterfly.activities.requestproductscreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductInterval;

/**
 * Forwards the request screen's next steps back to the view.
 */
public class RequestProductActivityPresenter extends BasePresenter<RequestProductActivityContract.RequestProductView> implements RequestProductActivityContract.RequestProductPresenter {

    public RequestProductActivityPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void requestAddonsActivity() {
        view.launchAddonsActivity();
    }

    @Override
    public void requestDeliveryOrSelfPickupActivity(ProductInterval productInterval) {
        view.launchDeliveryOrSelfPickupActivity(productInterval);
    }
}

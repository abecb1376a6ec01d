package com.dallavel.mutterfly.activities.requestproductscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductInterval;

/**
 * Defines the calls between the request screen and its presenter.
 */
public class RequestProductActivityContract {
    public interface RequestProductView extends IBaseView {
        public void launchAddonsActivity();

        public void launchDeliveryOrSelfPickupActivity(ProductInterval productInterval);
    }

    public interface RequestProductPresenter extends IBasePresenter {
        public void requestAddonsActivity();

        public void requestDeliveryOrSelfPickupActivity(ProductInterval productInterval);
    }
}

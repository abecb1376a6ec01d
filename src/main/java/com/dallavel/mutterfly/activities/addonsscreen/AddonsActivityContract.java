/*
 * Pairs the add-ons screen's view and presenter: the presenter fetches add-ons for a date range,
 * product id and sub-type and routes the done action, and the view shows the result and opens the
 * delivery/pickup screen.
 */
package com.dallavel.mutterfly.activities.addonsscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.Addon;

import java.util.List;

public class AddonsActivityContract {
    public interface AddonsView extends IBaseView {
        public void launchDeliveryOrSelfPickupActivity();

        public void setAddonsData(List<Addon> addonList);
    }

    public interface AddonsPresenter extends IBasePresenter {
        public void requestDeliveryOrSelfPickupActivity();

        public void callGetAddonsApi(String start, String endDate, String productId, String subType);
    }
}

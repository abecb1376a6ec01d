/*
 * Pairs the guest screen's presenter requests with the view methods that carry them out, and each
 * of the three requests has one matching view method.
 */
package com.dallavel.mutterfly.activities.addguestscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.guestmodel.GuestModel;

public class AddGuestActivityContract {

    public interface AddGuestPresenter extends IBasePresenter {
        void requestSetupGuestRecyclerview();
        void requestAddGuestDialog(GuestModel guestModel, int position);
        void requestExperienceReviewOrderActivity();
    }

    public interface AddGuestView extends IBaseView {
        void setupGuestRecyclerView();
        void showAddGuestDialog(GuestModel guestModel, int position);
        void launchExperienceReviewOrderActivity();
    }
}

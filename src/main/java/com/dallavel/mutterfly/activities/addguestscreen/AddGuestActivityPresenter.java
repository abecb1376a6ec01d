/*
 * Forwards each guest screen request straight back to the matching view method, with no logic or
 * state of its own. The view field it calls is inherited from BasePresenter, so a request made
 * before the view is set there would have nothing to call.
 */
package com.dallavel.mutterfly.activities.addguestscreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.data.network.model.guestmodel.GuestModel;

public class AddGuestActivityPresenter extends BasePresenter<AddGuestActivityContract.AddGuestView> implements AddGuestActivityContract.AddGuestPresenter{

    /**
     * AddGuestActivity passes itself as this context.
     */
    public AddGuestActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestSetupGuestRecyclerview() {
        view.setupGuestRecyclerView();
    }

    @Override
    public void requestAddGuestDialog(GuestModel guestModel, int position) {
        view.showAddGuestDialog(guestModel, position);
    }

    @Override
    public void requestExperienceReviewOrderActivity() {
        view.launchExperienceReviewOrderActivity();
    }
}

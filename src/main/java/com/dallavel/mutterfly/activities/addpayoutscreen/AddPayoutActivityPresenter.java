/*
 * Sends bank details for the payout screen and keeps a stored flag that marks the detail form as
 * shown. callAddPayoutApi checks three fields and queues the update. On success it stores the
 * returned user under "user_data", shows the server message and finishes the screen; a failure or
 * a missing connection shows a message instead. The flag uses the key "is_payment_info_shown" and
 * reads false until savePaymentInfoshown runs.
 */
package com.dallavel.mutterfly.activities.addpayoutscreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.BankDetailsRequest;
import com.dallavel.mutterfly.data.network.model.UserUpdateResponse;
import com.dallavel.mutterfly.utils.AppUtils;

public class AddPayoutActivityPresenter extends BasePresenter<AddPayoutActivityContract.AddPayoutView> implements AddPayoutActivityContract.AddPayoutPresenter {

    public AddPayoutActivityPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void callAddPayoutApi(String bankId, String name, String number, String ifsc) {
        // bankId is not checked and may be empty; only name, number and IFSC must be non-empty.
        // For example, a blank IFSC shows the message and sends nothing.
        if (name == null || name.isEmpty() || number == null || number.isEmpty() || ifsc == null || ifsc.isEmpty()) {
            view.showMessage("Any of above fields can't be empty");
            return;
        }

        try {
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).updateBankDetails(new BankDetailsRequest(bankId, name, number, ifsc)).enqueue(new RemoteCallback<UserUpdateResponse>() {
                @Override
                public void onSuccess(UserUpdateResponse response) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // Stored before finishing, so the next read of "user_data", such as this
                    // screen's onCreate, sees the updated bank entry.
                    AppUtils.serializeAndStoreInPreference(context, "user_data", response.getUser());
                    view.hideLoading();
                    view.showMessage(response.getMessage());
                    view.finishActivity();
                }

                @Override
                public void onFailed(Throwable t) {
                    // The reply can come after the screen is gone; returning early keeps a
                    // detached view from being touched.
                    if (!isViewAttached()) {
                        return;
                    }
                    view.hideLoading();
                    view.showLongMessage(t.getMessage());
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            // This branch hides the loading shown just above and reports the missing connection.
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void requestLayoutChange() {
        view.changeLayout();
    }

    @Override
    public void savePaymentInfoshown() {
        // This code only ever writes the flag as true, so once set, the info panel stays skipped.
        preferences.saveBooleanForKey("is_payment_info_shown", true);
    }

    @Override
    public boolean getPaymentInfoShown() {
        return preferences.getBooleanForKey("is_payment_info_shown", false);
    }
}

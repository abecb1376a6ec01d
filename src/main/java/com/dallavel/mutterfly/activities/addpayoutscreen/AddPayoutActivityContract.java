/*
 * Sets what the payout screen and its presenter expose to each other: the view can switch to the
 * detail form, and the presenter sends bank details, triggers that switch, and stores and reads
 * whether the form has been shown.
 */
package com.dallavel.mutterfly.activities.addpayoutscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

public class AddPayoutActivityContract {
    public interface AddPayoutView extends IBaseView {
        void changeLayout();
    }

    public interface AddPayoutPresenter extends IBasePresenter {
        void callAddPayoutApi(String bankId, String name, String number, String ifsc);

        void requestLayoutChange();

        void savePaymentInfoshown();

        boolean getPaymentInfoShown();
    }
}

/*
 * Declares both sides of the extension screen. The view offers the two actions the presenter can
 * ask it to perform, and the presenter offers the requests the view forwards from user taps.
 */
package com.dallavel.mutterfly.activities.extendedaddorderscreen;

import android.app.Activity;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

public class ExtendedAddOrderActivityContract {
    public interface ExtendedAddOrderView extends IBaseView {
        void launchExtendOrderCheckoutActivity();
        void showCancellationPolicyDialog();
    }
    public interface ExtendedAddOrderPresenter extends IBasePresenter {
        void requestExtendOrderCheckoutActivity();
        void lauchCallusIntent(Activity activity);
        void launchFragmentHolderActivity(int flag,String title);
        void requestCancellationPolicyDialog();
    }
}

/*
 * Relays the extension screen's requests. Checkout and the cancellation dialog go straight back to
 * the attached view, while the call and terms actions start intents here.
 */
package com.dallavel.mutterfly.activities.extendedaddorderscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dallavel.mutterfly.activities.fragmentholderscreen.FragmentHolderActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.utils.AppUtils;

public class ExtendedAddOrderActivityPresenter extends BasePresenter<ExtendedAddOrderActivityContract.ExtendedAddOrderView>
implements ExtendedAddOrderActivityContract.ExtendedAddOrderPresenter {

    public ExtendedAddOrderActivityPresenter(Context context) {
        super(context);
    }


    @Override
    public void requestExtendOrderCheckoutActivity() {
        // Relies on BasePresenter having a view attached; checkout itself is built and started by
        // the activity.
        view.launchExtendOrderCheckoutActivity();
    }

    @Override
    public void lauchCallusIntent(Activity activity) {
        AppUtils.openCallUsIntent(activity, preferences.getCity());
    }

    @Override
    public void launchFragmentHolderActivity(int flag, String title) {
        // Starts FragmentHolderActivity from the constructor's context, passing the flag as an int
        // extra and the title as a String extra; the activity calls this with 8 and Terms.
        Intent termsIntent = new Intent(context, FragmentHolderActivity.class);
        termsIntent.putExtra("fragment_holder_intent_data", flag);
        termsIntent.putExtra("toolbar_title", title);
        context.startActivity(termsIntent);
    }
    @Override
    public void requestCancellationPolicyDialog() {
        view.showCancellationPolicyDialog();
    }
}

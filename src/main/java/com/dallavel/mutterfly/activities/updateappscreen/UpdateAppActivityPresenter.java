package com.dallavel.mutterfly.activities.updateappscreen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dallavel.mutterfly.base.BasePresenter;

public class UpdateAppActivityPresenter extends BasePresenter<UpdateAppActivityContract.UpdateAppView> implements UpdateAppActivityContract.UpdateAppPresenter {

    public UpdateAppActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void redirectToPlaystore() {
        try {
            // The market: scheme opens the store app directly; without one the store's web page
            // opens instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
}

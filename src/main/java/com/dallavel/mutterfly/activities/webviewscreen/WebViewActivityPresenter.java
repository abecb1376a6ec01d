/*
 * Presenter for the web page screen, built from the activity's context; it adds no behaviour
 * beyond BasePresenter.
 */
package com.dallavel.mutterfly.activities.webviewscreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BasePresenter;

public class WebViewActivityPresenter extends BasePresenter<WebViewActivityContract.WebViewView> implements WebViewActivityContract.WebViewPresenter{


    public WebViewActivityPresenter(Context context) {
        super(context);
    }
}

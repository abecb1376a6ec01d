/*
 * Presenter for the what-happens-next screen. requestRecyclerview only forwards to the view, so
 * all of the list content comes from the activity.
 */
package com.dallavel.mutterfly.activities.whatshappennextscreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BasePresenter;

public class WhatHappensNextActivityPresenter extends BasePresenter<WhatHappensNextActivityContract.WhatHappensNextView> implements WhatHappensNextActivityContract.WhatHappensNextPresenter {

    public WhatHappensNextActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestRecyclerview() {
        // view is the field inherited from BasePresenter and must refer to the activity before
        // this call.
        view.setRecyclerview();
    }
}

/*
 * Holds no data of its own: each request forwards straight to the matching view callback through
 * the view inherited from BasePresenter, so all event data stays in the activity.
 */
package com.dallavel.mutterfly.activities.eventpreviewscreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BasePresenter;

public class EventPreviewActivityPresenter extends BasePresenter<EventPreviewActivityContract.EventPreviewView>
        implements EventPreviewActivityContract.EventPreviewPresenter {
    public EventPreviewActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestSetEventData() {
        view.setEventData();
    }

    @Override
    public void requestWebViewActivity() {
        view.launchWebViewActivity();
    }
}

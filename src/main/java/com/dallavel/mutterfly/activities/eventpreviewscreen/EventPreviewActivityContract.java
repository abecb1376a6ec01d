/*
 * Declares the event preview screen's two interfaces: presenter requests, and the view callbacks
 * that each request triggers.
 */
package com.dallavel.mutterfly.activities.eventpreviewscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

public class EventPreviewActivityContract {
    public interface EventPreviewView extends IBaseView {

        void setEventData();

        void launchWebViewActivity();
    }

    public interface EventPreviewPresenter extends IBasePresenter {

        void requestSetEventData();

        void requestWebViewActivity();
    }
}

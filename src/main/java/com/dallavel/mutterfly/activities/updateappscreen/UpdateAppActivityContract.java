package com.dallavel.mutterfly.activities.updateappscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

/**
 * Forced-update screen contract: the view only forwards the update tap; the presenter opens the
 * app's store page.
 */
public class UpdateAppActivityContract {

    public interface UpdateAppView extends IBaseView {
    }

    public interface UpdateAppPresenter extends IBasePresenter {

        void redirectToPlaystore();
    }
}

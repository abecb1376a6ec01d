/*
 * Pairs the view and presenter interfaces: a call to the presenter's requestRecyclerview is
 * answered by the view's setRecyclerview, which builds and shows the step list.
 */
package com.dallavel.mutterfly.activities.whatshappennextscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

public class WhatHappensNextActivityContract {
    public interface WhatHappensNextView extends IBaseView{
        void setRecyclerview();
    }

    public interface WhatHappensNextPresenter extends IBasePresenter{
        void requestRecyclerview();
    }
}

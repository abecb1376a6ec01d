/*
 * Pairs the image preview presenter and view: the presenter's requestSetupImageViewpager leads to
 * the view's setupImageViewPager.
 */
package com.dallavel.mutterfly.activities.imagepreviewscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

public class ImagePreviewActivityContract {

    public interface ImagePreviewPresenter extends IBasePresenter{
        void requestSetupImageViewpager();
    }

    public interface ImagePreviewView extends IBaseView{
        void setupImageViewPager();
    }
}

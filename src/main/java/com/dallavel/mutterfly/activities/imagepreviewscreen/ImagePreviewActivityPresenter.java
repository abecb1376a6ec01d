/*
 * Presenter for the image preview screen with no logic of its own: requestSetupImageViewpager
 * forwards directly to the attached view's setupImageViewPager, leaving the activity to build the
 * pager from its intent.
 */
package com.dallavel.mutterfly.activities.imagepreviewscreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BasePresenter;

public class ImagePreviewActivityPresenter extends BasePresenter<ImagePreviewActivityContract.ImagePreviewView>
        implements ImagePreviewActivityContract.ImagePreviewPresenter{

    /**
     * Create a new instance of BasePresenter
     *
     * @param context the context object
     */
    public ImagePreviewActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestSetupImageViewpager() {
        view.setupImageViewPager();
    }
}

/*
 * Defines the calls between the review-order screen and its presenter: the view renders prices and
 * opens checkout, while the presenter relays credit toggles, GST-details requests and checkout
 * requests.
 */
package com.dallavel.mutterfly.activities.experiencerevieworderscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.PreExperienceResponse;

public class ExperienceReviewOrderActivityContract {

    public interface ExperienceReviewOrderView extends IBaseView {
        void setNetAmoutAfterCreditsApplied(boolean checked);

        void launchExperienceCheckoutActivity();

        void setOrderDate(PreExperienceResponse preExperienceResponse);
    }

    public interface ExperienceReviewOrderPresenter extends IBasePresenter{
        void requestNetAmoutAfterCreditsApplied(boolean checked);

        void lauchGstDetailsScreen();

        void requestExperienceCheckoutActivity();


    }
}

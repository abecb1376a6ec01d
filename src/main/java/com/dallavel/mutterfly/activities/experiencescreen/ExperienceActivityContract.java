/*
 * Declares the two sides of the experience screen's view–presenter pairing. The presenter drives
 * the screen through ExperienceView, and the screen reports user actions through
 * ExperiencePresenter. Most request methods on the presenter have a matching show or launch method
 * on the view.
 */
package com.dallavel.mutterfly.activities.experiencescreen;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceModel;
import com.dallavel.mutterfly.data.network.model.offersmodel.RatingReview;

import java.util.List;

public class ExperienceActivityContract {

    /**
     * Calls the presenter can make on the screen: filling in data, toggling the shimmer and
     * referral loading states, opening dialogs, and launching other activities.
     */
    public interface ExperienceView extends IBaseView {

        void setExperienceData(ExperienceModel experienceModel);

        void hideShimmerLayout();

        void showShimmerLayout();

        void showBottomUpDialog(String title, String description);

        void showReferalCodeDialog();

        void showCreditsEarnedDialog();

        void showRatingReviewRecyclerDialog(List<RatingReview> dataList);

        void launchMapActivity();

        void launchProfileActivity();

        void launchExperienceDatesActivity();

        /**
         * showReferalLoading and hideReferalLoading are used as a pair around the referral code
         * request.
         */
        void showReferalLoading();

        void hideReferalLoading();

        void dismissReferalDialog();

    }

    /**
     * Calls the screen makes on the presenter: network requests by experience id, Facebook login,
     * and forwarded dialog and navigation requests.
     */
    public interface ExperiencePresenter extends IBasePresenter {

        void callGetExperienceApi(String experienceId);

        void requestBottomUpDialog(String title, String description);

        void requestCreditsEarnedDialog();

        void requestReferalCodeDialog();

        void requestExperienceDatesActivity();

        void requestMapActivity();

        void requestProfileActivity();

        void doFbLoginOrSignup(CallbackManager callbackManager);

        void callGetAllRatingReviewsApi(String experienceId);

        /**
         * The referral code and the experience id are sent together in one request.
         */
        void callPostReferalCodeApi(String referalCode, String experienceId);

        void lauchCallusIntent(Activity activity);
    }

}

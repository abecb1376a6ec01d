/*
 * Pairs the rating screen's two interfaces: the activity implements RatingReviewView and the
 * presenter implements RatingReviewPresenter. Most presenter request methods call the matching
 * view method straight back, while the call methods run network requests and report through
 * setRatingReviewData, setDefaultLayout or finishActivityForResult.
 */
package com.dallavel.mutterfly.activities.ratingreviewscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.ratingreviewmodel.RatingReviewDetail;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class RatingReviewActivityContract {
    public interface RatingReviewView extends IBaseView {

        void setContainerVisiblity(int numberOfStars);

        void setEmojis(int numberofStars);

        void setRatingReviewData(RatingReviewDetail ratingReviewDetail);

        void setSelectedTagsColor(String tagName);

        /**
         * Toggles the tag's membership in the selected list and swaps its colours.
         */
        void addToListIfNotAdded(MfTextView tagName);

        void finishActivityForResult();

        void setDefaultLayout();
    }

    public interface RatingReviewPresenter extends IBasePresenter {

        /**
         * Takes every id, the selected tags, the review text and the star count; a zero rating or
         * empty order id is rejected before any request.
         */
        void callAddRatingReviewApiCall(String mRatingId, String mOrderId, String mProductId, String mUserProductId,
                                        String mExperienceId, List<String> mTags, String mReview, int mRating);

        void callGetRatingReviewApi(String orderId);

        void requestChangeEmojis(int numberofStars);

        void requestContainerVisiblity(int numberOfStars);

        void invertBackgroundColor(MfTextView mfTextView);

        void requestAddToList(MfTextView tagName);

        void requestSelectedTagsColor(String tagName);

        void callNotificationCheckedApi(String notificationId);
    }
}

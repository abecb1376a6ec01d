/*
 * Presenter for the rating screen: it relays view requests back to the view and runs the load,
 * submit and notification-checked calls. Each network call shows loading, enqueues a request and,
 * in its callback, returns early if the view is no longer attached before hiding loading and
 * updating the view. A NotConnectedToInternetException thrown while building the client becomes a
 * "No internet connection" message.
 */
package com.dallavel.mutterfly.activities.ratingreviewscreen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.ratingreviewmodel.RatingReviewRequest;
import com.dallavel.mutterfly.data.network.model.ratingreviewmodel.RatingReviewResponse;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class RatingReviewActivityPresenter extends BasePresenter<RatingReviewActivityContract.RatingReviewView>
        implements RatingReviewActivityContract.RatingReviewPresenter {

    /**
     * The context serves for the HTTP client, the colour lookups and the notification helper.
     */
    public RatingReviewActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestContainerVisiblity(int numberOfStars) {
        view.setContainerVisiblity(numberOfStars);
    }

    @Override
    public void requestChangeEmojis(int numberofStars) {
        view.setEmojis(numberofStars);
    }

    @Override
    public void callAddRatingReviewApiCall(String mRatingId, String mOrderId, String mProductId, String mUserProductId,
                                           String mExperienceId, List<String> mTags, String mReview, int mRating) {
        // Checks run in order: orderId "" with rating 4 shows "Something went wrong", a valid
        // orderId with rating 0 shows "Please rate us", and rating 0 with an empty orderId also
        // shows "Please rate us".
        if (mOrderId != null && !mOrderId.isEmpty() && mTags != null && mReview != null && mRating != 0) {
            try {
                // Loading is shown before the client is built, so the catch below hides it again
                // if building throws.
                view.showLoading();
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                        .doAddRatingReviewApiCall(new RatingReviewRequest(mRatingId, mOrderId, mProductId, mUserProductId,
                                mExperienceId, mTags, mReview, mRating)).enqueue(new RemoteCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The response can arrive after the activity is gone, so the view is
                        // touched only while attached.
                        if (!isViewAttached()) {
                            return;
                        }

                        view.hideLoading();
                        // Only a response without the error flag closes the screen; otherwise the
                        // message shows and the form stays for another try.
                        if (!baseResponse.isError()) {
                            view.showMessage(baseResponse.getMessage());
                            view.finishActivityForResult();
                        } else {
                            view.showMessage(baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.hideLoading();
                        // Network or parsing failures show the throwable's message and leave the
                        // screen as it was.
                        view.showLongMessage(throwable.getMessage());
                        throwable.printStackTrace();
                    }
                });

            } catch (RetroClient.NotConnectedToInternetException e) {
                view.hideLoading();
                view.showMessage("No internet connection");
                e.printStackTrace();
            }
        } else if (mRating == 0) {
            view.showMessage("Please rate us");
        } else {
            view.showMessage("Something went wrong");
        }
    }

    @Override
    public void callGetRatingReviewApi(String orderId) {
        if (orderId != null && !orderId.isEmpty()) {
            try {
                view.showLoading();
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                        .doGetRatingReviewApiCall(orderId).enqueue(new RemoteCallback<RatingReviewResponse>() {
                    @Override
                    public void onSuccess(RatingReviewResponse ratingReviewResponse) {
                        if (!isViewAttached()) {
                            return;
                        }

                        view.hideLoading();
                        // A success response can still carry a null detail, which
                        // setRatingReviewData ignores, leaving the form hidden.
                        if (!ratingReviewResponse.isError()) {
                            view.setRatingReviewData(ratingReviewResponse.getRatingReviewDetail());
                        } else {
                            // An error response still reveals the form so a new rating can be
                            // entered.
                            view.setDefaultLayout();
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.hideLoading();
                        view.showLongMessage(throwable.getMessage());
                        throwable.printStackTrace();
                    }
                });
            } catch (RetroClient.NotConnectedToInternetException e) {
                view.hideLoading();
                view.showMessage("No internet connection");
                e.printStackTrace();
            }
        } else {
            // A null or empty orderId never reaches the server, and since setDefaultLayout is not
            // called the form stays hidden.
            view.showMessage("Something went wrong");
        }
    }


    @Override
    public void requestAddToList(MfTextView tagName) {
        view.addToListIfNotAdded(tagName);
    }

    @Override
    public void requestSelectedTagsColor(String tagName) {
        view.setSelectedTagsColor(tagName);
    }

    @Override
    public void invertBackgroundColor(MfTextView mfTextView) {
        // The background must be a ColorDrawable or this cast throws ClassCastException; a
        // background equal to the literal colour switches to white with primary text, any other to
        // primary with white text.
        if (((ColorDrawable) mfTextView.getBackground()).getColor() == Color.parseColor("#ff6a6a")) {
            mfTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
            mfTextView.setTextColor(ContextCompat.getColor(context, R.color.color_primary));
        } else {
            mfTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_primary));
            mfTextView.setTextColor(ContextCompat.getColor(context, R.color.color_white));
        }
    }


    @Override
    public void callNotificationCheckedApi(String notificationId) {
        // Does nothing without an attached view; otherwise the id, which may be null on the extras
        // path, goes to CommonApisHelper.
        if (!isViewAttached()) {
            return;
        }
        CommonApisHelper commonApisHelper = new CommonApisHelper();
        commonApisHelper.callNotificationCheckedApi(context, notificationId);
    }
}

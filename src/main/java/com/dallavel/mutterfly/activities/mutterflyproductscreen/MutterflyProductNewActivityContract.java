/*
 * Declares the two sides of the product detail screen: a view that shows loading, product data,
 * reviews and policy dialogs, and a presenter that fetches data and asks the view to show it. In
 * the shown presenter, launchRequestProductActivity and requestPolicyDialog only forward to the
 * view methods of the same shape.
 */
package com.dallavel.mutterfly.activities.mutterflyproductscreen;

import android.app.Activity;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.mutterflyproductmodel.Products;
import com.dallavel.mutterfly.data.network.model.offersmodel.RatingReview;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetails;

import java.util.List;

public class MutterflyProductNewActivityContract {

    public interface MutterflyProductNewView extends IBaseView {

        /**
         * The presenter calls this just before the product-details request starts.
         */
        void showShimmerLayout();

        void hideShimmerLayout();

        void setData(ProductDetails productDetails);

        void launchRequestProductActivity(boolean fromSubscription);

        void showRatingReviewRecyclerDialog(List<RatingReview> ratingReviewList);

        void showPolicyDialog(boolean checkForCancellation, String productResourceName, String policiesSlug);
    }

    public interface MutterflyProductNewPresenter extends IBasePresenter {

        void callGetProductDetailsApi(String shortCode);

        void callNotificationCheckedApi(String notificationId);

        String generateSharableLink(ProductDetails productDetails);

        void getAllRatingReviewApi(String resourceName);

        /**
         * Returns the whole matching Products record, found by a normalized resource name, or null
         * when nothing matches.
         */
        Products getProductIdFromProductsDb(String resourceName);

        void lauchCallusIntent(Activity activity);

        void launchRequestProductActivity(boolean fromSubscription);

        void requestPolicyDialog(boolean checkForCancellation, String productResourceName, String policiesSlug);
    }
}

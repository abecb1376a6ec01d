/*
 * Loads product details and rating reviews over the network for the product screen, builds a share
 * message for a product, and looks up stored products by resource name. Each request builds a
 * RetroClient with an OkHttp client from the context and enqueues the call, so results arrive
 * later in RemoteCallback methods. Each of those callbacks checks isViewAttached before touching
 * the view. The view, context, database and preferences fields come from BasePresenter, and the
 * forwarding methods and request setup use the view without that check.
 */
package com.dallavel.mutterfly.activities.mutterflyproductscreen;

import text.format.message.util.MessageBuilder;

import android.app.Activity;
import android.content.Context;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.mutterflyproductmodel.Products;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetails;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetailsResponse;
import com.dallavel.mutterfly.data.network.model.ratingreviewmodel.GetAllRatingReviewResponse;
import com.dallavel.mutterfly.utils.AppUtils;

public class MutterflyProductNewActivityPresenter extends BasePresenter<MutterflyProductNewActivityContract.MutterflyProductNewView> implements MutterflyProductNewActivityContract.MutterflyProductNewPresenter {

    public MutterflyProductNewActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void callGetProductDetailsApi(String productId) {
        // A null or empty id does nothing at all: no message, and the shimmer is never shown.
        if (productId != null && !productId.isEmpty()) {
            try {

                view.showShimmerLayout();

                // The call is asynchronous, so the shimmer stays visible until a callback or the
                // catch below hides it.
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doGetProductDetailsApiCall(productId)
                        .enqueue(new RemoteCallback<ProductDetailsResponse>() {
                    @Override
                    public void onSuccess(ProductDetailsResponse productDetailsResponse) {

                        // The response can arrive after the screen has detached, and then the view
                        // is left alone.
                        if (!isViewAttached()) return;

                        // On success, CommonApisHelper fetches category and subcategory details
                        // next; it needs the view cast to BaseActivity, and that cast fails for
                        // any other view. This method does not hide the shimmer on that path.
                        if (!productDetailsResponse.isError()) {

                            //fetching category and subcategory details
                            new CommonApisHelper().callProductCatAndSubcatDetailsApi((BaseActivity) view, productId, productDetailsResponse);

                        } else {
                            view.showMessage(productDetailsResponse.getMessage());
                            view.hideShimmerLayout();
                        }

                    }

                    @Override
                    public void onFailed(Throwable t) {

                        if (!isViewAttached()) return;

                        view.hideShimmerLayout();
                        view.showLongMessage(t.getMessage());

                    }
                });

            } catch (RetroClient.NotConnectedToInternetException e) {
                // Raised while building or enqueuing the call; hides the shimmer shown just above
                // so the loading state does not stay on screen.
                view.hideShimmerLayout();
                view.showMessage("No internet connection");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void callNotificationCheckedApi(String notificationId) {

        // Skipped once the screen has detached; the helper receives only the context, not the
        // view.
        if (!isViewAttached()) return;

        new CommonApisHelper().callNotificationCheckedApi(context, notificationId);

    }

    @Override
    public String generateSharableLink(final ProductDetails productDetails) {

        String sharableLink;

        // Null details or a null display price fail fast with a plain RuntimeException instead of
        // building a partial message.
        if (productDetails == null || productDetails.getDisplayPrice() == null) throw new RuntimeException();

        // Example: a product named "Party Tent" gives a message with that name, the currency
        // symbol and the formatted daily price, then the fixed item URL ending in "party-tent".
        // Only spaces become hyphens, so other punctuation stays in the slug.
        StringBuilder builder = MessageBuilder.start("Hey, check out Example Rentals and rent ");
        builder.append(productDetails.getProductName())
                .append(" starting at ")
                .append(context.getString(R.string.rs_sysmbol))
                .append(" ")
                .append(AppUtils.getStringFromDouble(productDetails.getDisplayPrice().getDailyPrice()))
                .append(" " + "https://rentals.example/item/party/")
                .append(productDetails.getProductName().replaceAll(" ", "-").toLowerCase());

        sharableLink = builder.toString();

        return sharableLink;

    }

    @Override
    public void getAllRatingReviewApi(String resourceName) {

        // A null or empty name shows a generic error instead of calling the API.
        if (resourceName != null && !resourceName.isEmpty()) {

            try {
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doGetAllRatingReviewApiCall(resourceName)
                        .enqueue(new RemoteCallback<GetAllRatingReviewResponse>() {
                    @Override
                    public void onSuccess(GetAllRatingReviewResponse getAllRatingReviewResponse) {

                        if (!isViewAttached()) return;

                        // An error response, a null list or an empty list shows nothing, so the
                        // dialog opens only when there is at least one review.
                        if (!getAllRatingReviewResponse.isError()) {

                            if (getAllRatingReviewResponse.getRatingReviewList() != null && !getAllRatingReviewResponse.getRatingReviewList().isEmpty()) {

                                view.showRatingReviewRecyclerDialog(getAllRatingReviewResponse.getRatingReviewList());

                            }

                        }

                    }

                    @Override
                    public void onFailed(Throwable t) {

                        if (!isViewAttached()) return;

                        view.showLongMessage(t.getMessage());

                    }
                });


            } catch (RetroClient.NotConnectedToInternetException e) {
                view.showMessage("No internet connection");
                e.printStackTrace();
            }

        } else view.showMessage("Something went wrong");

    }


    @Override
    public Products getProductIdFromProductsDb(String resourceName) {

        // Hyphens become spaces, then all spaces are removed and the text is lowercased.
        // "Party-Tent 2" and "party tent2" both become "partytent2". resourceName must not be
        // null.
        resourceName = resourceName.replaceAll("-", " ").replaceAll(" ", "").toLowerCase();

        // Scans every stored product in order; the first whose resource name normalizes the same
        // way wins, and null means no match.
        for (Products product : database.getAllMutterflyProducts()) {

            String id = product.getResourceName()
                    .replaceAll("-", " ")
                    .replaceAll(" ", "")
                    .toLowerCase();

            if (id.equalsIgnoreCase(resourceName)) return product;

        }

        return null;
    }

    @Override
    public void lauchCallusIntent(Activity activity) {
        // Passes the city saved in preferences to the call-us helper along with the activity.
        AppUtils.openCallUsIntent(activity, preferences.getCity());
    }

    @Override
    public void launchRequestProductActivity(boolean fromSubscription) {
        // Forwards straight to the view with no attachment check, unlike the network callbacks.
        view.launchRequestProductActivity(fromSubscription);
    }

    @Override
    public void requestPolicyDialog(boolean checkForCancellation, String productResourceName, String policiesSlug) {
        view.showPolicyDialog(checkForCancellation, productResourceName, policiesSlug);
    }
}

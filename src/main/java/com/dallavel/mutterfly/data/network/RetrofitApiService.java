/*
 * Declares the app's HTTP API as a Retrofit interface. Each method's annotation gives the verb and
 * the path, and its parameters fill path segments, query strings, serialised bodies or multipart
 * parts. Retrofit turns each method into a Call that the caller executes or enqueues. Most paths
 * resolve against the Retrofit base URL, while a few absolute URLs fetch static JSON files from a
 * separate host. The interface holds no state; shared request and response model classes carry the
 * data both ways.
 */
package com.dallavel.mutterfly.data.network;

import com.dallavel.mutterfly.activities.extendedaddorderscreen.ConfirmExtendedOrderRequest;
import com.dallavel.mutterfly.activities.extendedaddorderscreen.ConfirmExtendedOrderResponse;
import com.dallavel.mutterfly.data.network.model.BankDetailsRequest;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.ChangeAddressRequest;
import com.dallavel.mutterfly.data.network.model.ChangePasswordRequest;
import com.dallavel.mutterfly.data.network.model.DoAuthRes;
import com.dallavel.mutterfly.data.network.model.EditProfileRequest;
import com.dallavel.mutterfly.data.network.model.FacebookLoginResponse;
import com.dallavel.mutterfly.data.network.model.LoginRequest;
import com.dallavel.mutterfly.data.network.model.LogoutRequest;
import com.dallavel.mutterfly.data.network.model.UserUpdateResponse;
import com.dallavel.mutterfly.data.network.model.addordermodel.AddOrderRequest;
import com.dallavel.mutterfly.data.network.model.addordermodel.AddOrderResponse;
import com.dallavel.mutterfly.data.network.model.addproductsmodel.ItemApprovalRequest;
import com.dallavel.mutterfly.data.network.model.addsubscriptionmodel.AddSubscriptionRequest;
import com.dallavel.mutterfly.data.network.model.addsubscriptionmodel.AddSubscriptionResponse;
import com.dallavel.mutterfly.data.network.model.citymodels.CityRequest;
import com.dallavel.mutterfly.data.network.model.citymodels.CityResponse;
import com.dallavel.mutterfly.data.network.model.confirmordermodel.ConfirmOrderRequest;
import com.dallavel.mutterfly.data.network.model.disableuserproductmodels.DisableProductDatesResponse;
import com.dallavel.mutterfly.data.network.model.disableuserproductmodels.DisableProductRequest;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.AddExperienceOrderResponse;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ConfirmExperienceRequest;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ConfirmExperienceResponse;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceListResponse;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceOrderModel;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceResponse;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceTimeSlotRequest;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceTimeSlotResponse;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.PreExperienceResponse;
import com.dallavel.mutterfly.data.network.model.extendordersmodels.AddExtendedOrderModel;
import com.dallavel.mutterfly.data.network.model.extendordersmodels.ExtendedAddOrderResponse;
import com.dallavel.mutterfly.data.network.model.extendordersmodels.ExtendedOrderDatesResponse;
import com.dallavel.mutterfly.data.network.model.faqmodel.FaqResponse;
import com.dallavel.mutterfly.data.network.model.fcmmodels.FcmPost;
import com.dallavel.mutterfly.data.network.model.fcmmodels.FcmRequest;
import com.dallavel.mutterfly.data.network.model.feedbackmodel.FeedbackRequest;
import com.dallavel.mutterfly.data.network.model.feedmodel.FeedModel;
import com.dallavel.mutterfly.data.network.model.filtermodels.FilterRequest;
import com.dallavel.mutterfly.data.network.model.filtermodels.FilterResponse;
import com.dallavel.mutterfly.data.network.model.filtermodels.UserProductFilterRequest;
import com.dallavel.mutterfly.data.network.model.filtermodels.UserProductFilterResponse;
import com.dallavel.mutterfly.data.network.model.inappnotificationmodel.InAppNotificationResponse;
import com.dallavel.mutterfly.data.network.model.mutterflyproductmodel.MutterflyProductsResponse;
import com.dallavel.mutterfly.data.network.model.offersmodel.UserProductDetailResponse;
import com.dallavel.mutterfly.data.network.model.orderconfirmmodel.OrderConfirmResponse;
import com.dallavel.mutterfly.data.network.model.orderdetailmodel.OrderDetailResponse;
import com.dallavel.mutterfly.data.network.model.ordersmodel.OrdersResponse;
import com.dallavel.mutterfly.data.network.model.otpmodel.OTPRequest;
import com.dallavel.mutterfly.data.network.model.otpmodel.OTPResponse;
import com.dallavel.mutterfly.data.network.model.postcodemodel.PostCodeRequest;
import com.dallavel.mutterfly.data.network.model.postcodemodel.PostCodeResponse;
import com.dallavel.mutterfly.data.network.model.preordermodel.PreOrderRequest;
import com.dallavel.mutterfly.data.network.model.preordermodel.PreOrderResponse;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.AddonsRequest;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.AddonsResponse;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductCatAndSubcatResponse;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetailsResponse;
import com.dallavel.mutterfly.data.network.model.promocodemodels.CouponRequest;
import com.dallavel.mutterfly.data.network.model.promocodemodels.CouponResponse;
import com.dallavel.mutterfly.data.network.model.promocodemodels.PromocodeResponse;
import com.dallavel.mutterfly.data.network.model.ratingreviewmodel.GetAllRatingReviewResponse;
import com.dallavel.mutterfly.data.network.model.ratingreviewmodel.RatingReviewRequest;
import com.dallavel.mutterfly.data.network.model.ratingreviewmodel.RatingReviewResponse;
import com.dallavel.mutterfly.data.network.model.referearnmodels.CreditLogsResponse;
import com.dallavel.mutterfly.data.network.model.referearnmodels.PostReferalCodeRequest;
import com.dallavel.mutterfly.data.network.model.referearnmodels.UserReferCodeResponse;
import com.dallavel.mutterfly.data.network.model.securitymodels.SecurityDespositRequest;
import com.dallavel.mutterfly.data.network.model.selfpickupmodels.SelfPickupOrDeliveryResponse;
import com.dallavel.mutterfly.data.network.model.settingsmodel.SettingsResponse;
import com.dallavel.mutterfly.data.network.model.splashmodel.SplashResponse;
import com.dallavel.mutterfly.data.network.model.statsmodel.StatsResponse;
import com.dallavel.mutterfly.data.network.model.timeslotsmodel.TimeSlotsResponse;
import com.dallavel.mutterfly.data.network.model.uploadimagemodel.UploadImageResponse;
import com.dallavel.mutterfly.data.network.model.userinfomodel.UserInfoResponse;
import com.dallavel.mutterfly.data.network.model.userproductsmodel.GetUserProductsResponse;
import com.dallavel.mutterfly.data.network.model.userproductsmodel.ProductPricingResponse;
import com.dallavel.mutterfly.data.network.model.verificationmodel.VerificationProfileRequest;
import com.dallavel.mutterfly.data.network.model.verificationmodel.VerificationProfileResponse;
import com.dallavel.mutterfly.data.network.model.verificationmodel.VerificationResponse;
import com.dallavel.mutterfly.data.network.model.verificationmodel.VerifiedSocialResponse;
import com.dallavel.mutterfly.data.network.model.verificationmodel.VerifySocialAccountRequest;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

/**
 * Each returned Call can be executed or enqueued only once; clone it to send the same request
 * again. Cancelling it aborts the underlying OkHttp request.
 */
public interface RetrofitApiService {
    /**
     * An absolute URL in the annotation replaces the Retrofit base URL entirely, so this request
     * goes to the static-file host whatever API host is configured. The home feed and city list
     * calls work the same way.
     */
    @GET("https://cdn.example/Upload/FAQ/newfaq.json")
    Call<FaqResponse> doFaqApiCall();

    /**
     * Without encoded set, Retrofit percent-escapes the id, so a slash inside it becomes %2F
     * instead of adding a path segment. A null id makes Retrofit throw IllegalArgumentException
     * when the request is built.
     */
    @GET("userProduct/singleUserProduct/{user_product_id}")
    Call<ProductPricingResponse> doGetSingleUserProductApiCall(@Path("user_product_id") String productUserProductId);

    @POST("product/addon")
    Call<AddonsResponse> doGetAddonsApiCall(@Body AddonsRequest request);

    /**
     * With encoded set to true, the id is inserted as-is. A value that already holds
     * percent-escapes is not escaped again, and a slash in it would split the path.
     */
    @GET("userProduct/getShareInfo/{user_id}")
    Call<UserInfoResponse> doGetUserProfileApiCall(@Path(encoded = true, value = "user_id") String userId);

    @POST("campaign")
    Call<CouponResponse> doApplyCouponApiCall(@Body CouponRequest request);


    /**
     * The date string is pasted into the path unescaped, so its exact format, separators included,
     * becomes part of the URL as passed.
     */
    @GET("userProduct/getTimeSlots/{start_date}")
    Call<TimeSlotsResponse> doTimeSlotsApiCall(@Path(encoded = true, value = "start_date") String date);


    @POST("order/preOrder")
    Call<PreOrderResponse> doPreOrderApiCall(@Body PreOrderRequest request);

    /**
     * Both values become escaped path segments; for productId "12" and date "d" the relative path
     * is product/12/d.
     */
    @GET("product/{product_id}/{start_date}")
    Call<SelfPickupOrDeliveryResponse> doSelfPickupOrDeliveryApiCall
            (@Path("product_id") String productId,
             @Path("start_date") String date);

    @GET("product/allproducts")
    Call<MutterflyProductsResponse> doMutterflyProductsApiCall();


    /**
     * The confirm calls for experiences, orders and extended orders each take their own request
     * model and return their own response type, so one cannot stand in for another.
     */
    @POST("experience/confirmExperience")
    Call<ConfirmExperienceResponse> doConfirmExperienceApiCall(@Body ConfirmExperienceRequest request);

    @POST("order/confirmOrder")
    Call<OrderConfirmResponse> doConfirmOrderApiCall(@Body ConfirmOrderRequest request);


    @Streaming
    @GET("order/orderInvoice/{random_order_id}/{is_sharer_or_requester}/{is_bulk_order}")
    Call<ResponseBody> downloadFileFromUrl(@Path("random_order_id") String randomOrderId,
                                           @Path("is_sharer_or_requester") int is_sharer_or_requester,
                                           @Path("is_bulk_order") boolean isBulkOrder);

    /**
     * Takes the same three parameters as the invoice download above and builds the same path plus
     * a trailing new segment. The body is likewise streamed unbuffered and must be closed by the
     * reader.
     */
    @Streaming
    @GET("order/orderInvoice/{random_order_id}/{is_sharer_or_requester}/{is_bulk_order}/new")
    Call<ResponseBody> lenderInvoiceFileFromUrl(@Path("random_order_id") String randomOrderId,
                                                @Path("is_sharer_or_requester") int is_sharer_or_requester,
                                                @Path("is_bulk_order") boolean isBulkOrder);


    /**
     * The order id is escaped into a single segment, and the invoice comes back as a raw stream
     * rather than a parsed model.
     */
    @Streaming
    @GET("experience/getExperienceInvoice/{randomOrderId}")
    Call<ResponseBody> experienceInvoiceFromUrl(@Path("randomOrderId") String randomOrderId);

    /**
     * Unlike doGetSingleUserProductApiCall, which hits a different route with the same kind of id,
     * this call returns the detail model.
     */
    @GET("userProduct/getUserProductDetails/{user_product_id}")
    Call<UserProductDetailResponse> doGetUserProductDetailsApiCall(@Path("user_product_id") String productId);

    @POST("extendOrder/confirmOrder")
    Call<ConfirmExtendedOrderResponse> doConfirmExtendedOrderApiCall(@Body ConfirmExtendedOrderRequest request);

    /**
     * The requester and lender lists share OrdersResponse, so both are parsed with one model. The
     * lender route carries the same new suffix as its detail and invoice counterparts.
     */
    @GET("Order/getOrderForRequester")
    Call<OrdersResponse> doRequesterOrdersApiCall();

    @GET("Order/getOrderForLender/new")
    Call<OrdersResponse> doSharerOrdersApiCall();

    /**
     * Takes no parameters; the stats are whatever the server returns for the request as sent.
     */
    @GET("order/getAllOrderStats")
    Call<StatsResponse> doOrderStatsApiCall();


    /**
     * orderId is inserted unescaped, while the boolean becomes "true" or "false". For example,
     * ("A1", true) yields order/myOrderDetails/A1/true.
     */
    @GET("order/myOrderDetails/{orderId}/{isBulkOrder}")
    Call<OrderDetailResponse> doOrderDetailApiCall(@Path(encoded = true, value = "orderId") String orderId, @Path("isBulkOrder") boolean isBulkOrder);

    /**
     * Identical to the call above except for the trailing new segment; it returns the same
     * OrderDetailResponse model.
     */
    @GET("order/myOrderDetails/{orderId}/{isBulkOrder}/new")
    Call<OrderDetailResponse> doLenderOrderDetailApiCall(@Path(encoded = true, value = "orderId") String orderId, @Path("isBulkOrder") boolean isBulkOrder);

    /**
     * The same OTPRequest model serves sending, verifying and resending, so fields one endpoint
     * ignores still travel in the body.
     */
    @POST("user/verifyMobile")
    Call<BaseResponse> doSendOtpApiCall(@Body OTPRequest request);

    @POST("postcode")
    Call<PostCodeResponse> doPostCodeApiCall(@Body PostCodeRequest request);

    /**
     * Only a BaseResponse comes back, so callers learn success or failure but get no city data
     * from this call.
     */
    @POST("cityId")
    Call<BaseResponse> doChangeCityApiCall(@Body CityRequest request);

    /**
     * Returns OTPResponse rather than BaseResponse, so the verify step is the one of the three OTP
     * calls that yields a typed payload.
     */
    @POST("user/verifyOTP")
    Call<OTPResponse> doVerifyOtpApiCall(@Body OTPRequest request);

    @POST("user/BasicProfile")
    Call<UserUpdateResponse> doEditProfileApiCall(@Body EditProfileRequest request);

    @POST("user/addFeedback")
    Call<BaseResponse> doFeedbackApiCall(@Body FeedbackRequest request);

    @POST("user/BankDetails")
    Call<UserUpdateResponse> updateBankDetails(@Body BankDetailsRequest request);

    /**
     * The description is sent as a form part named description. The list parts get no name from
     * this method, so each MultipartBody.Part must carry its own Content-Disposition header. An
     * empty list sends only the description.
     */
    @Multipart
    @POST("user/profile_pic")
    Call<UploadImageResponse> doUploadImageApiCall(@Part("description") RequestBody description, @Part List<MultipartBody.Part> images);

    /**
     * The platform segment is fixed in the path, so this call always requests the ANDROID splash
     * configuration.
     */
    @GET("splash/ANDROID")
    Call<SplashResponse> doSplashApiCall();

    @POST("user/changePassword")
    Call<UserUpdateResponse> changePassword(@Body ChangePasswordRequest request);

    @POST("user/Address")
    Call<UserUpdateResponse> doChangeAddressApiCall(@Body ChangeAddressRequest request);

    @POST("order/addOrder")
    Call<AddOrderResponse> doAddOrderApiCall(@Body AddOrderRequest request);

    @POST("experience/addExperienceOrder")
    Call<AddExperienceOrderResponse> doAddExperienceOrderApiCall(@Body ExperienceOrderModel request);

    @POST("extendOrder/addOrder")
    Call<ExtendedAddOrderResponse> doAddExtendedOrderApiCall(@Body AddExtendedOrderModel request);


    /**
     * Uses an absolute URL like the FAQ call. The file name is escaped into the last segment, so
     * it must be a bare name without slashes to reach a file in that folder.
     */
    @GET("https://cdn.example/Upload/feed_images/{feed_json_file_name}")
    Call<FeedModel> doHomeFeedApiCall(@Path("feed_json_file_name") String fileName);

    @GET("userProduct/getAllUserProducts")
    Call<GetUserProductsResponse> doGetUserProductsApiCall();

    @GET("experience/getExperience/{experience_id}")
    Call<ExperienceResponse> doGetExperienceApiCall(@Path(encoded = true, value = "experience_id") String experienceId);

    @GET("experience/preExperience")
    Call<PreExperienceResponse> doPreExperienceApiCall();

    /**
     * Posts the filter choices and receives the matching user products in a filter-specific
     * response, not GetUserProductsResponse.
     */
    @POST("userProduct/filterDetails")
    Call<UserProductFilterResponse> doSendUserProductFilterDetails(@Body UserProductFilterRequest request);

    @POST("userProduct/addUserProductWithImage")
    @Multipart
    Call<BaseResponse> doAddUserProductApiCall(@Part List<MultipartBody.Part> images,
                                               @Part("userProductId") RequestBody userProductIdPart,
                                               @Part("is_approved") RequestBody isApproved,
                                               @Part("is_image_send") RequestBody isImageSend);

    /**
     * Path and multipart parameters combine here. ("T9", 0) posts to
     * userProduct/addUserProductImage/T9/0, with the description and image parts in the body.
     */
    @POST("userProduct/addUserProductImage/{temp_or_product_id}/{is_product}")
    @Multipart
    Call<BaseResponse> doAddUserProductImageApiCall(@Part("description") RequestBody description,
                                                    @Part List<MultipartBody.Part> images,
                                                    @Path("temp_or_product_id") String productId,
                                                    @Path("is_product") int isProduct);

    /**
     * This route shares its path with doGetDisableProductDatesApiCall; only the verb differs, POST
     * to send dates and GET to read them back.
     */
    @POST("userProduct/{user_product_id}/disabledDates")
    Call<BaseResponse> doDisableUserProductApiCall(@Path("user_product_id") String user_product_id, @Body DisableProductRequest request);

    @POST("userProduct/lenderItemApproval")
    Call<BaseResponse> doLenderItemApprovalApiCall(@Body ItemApprovalRequest request);

    /**
     * Reads the disabled dates that the POST on the same path writes, parsed into
     * DisableProductDatesResponse.
     */
    @GET("userProduct/{user_product_id}/disabledDates")
    Call<DisableProductDatesResponse> doGetDisableProductDatesApiCall(@Path("user_product_id") String user_product_id);

    /**
     * Time slots for experiences are fetched by POSTing a request body, unlike the product slots,
     * which come from a GET with the date in the path.
     */
    @POST("experience/timeSlots")
    Call<ExperienceTimeSlotResponse> doGetExperienceTimeSlotsApiCall(@Body ExperienceTimeSlotRequest request);

    @GET("experience/getExperience")
    Call<ExperienceListResponse> doRequestExperiencesList();

    /**
     * The same ratingReview route family handles adding reviews via POST and listing them by id
     * via GET.
     */
    @POST("ratingReview/add")
    Call<BaseResponse> doAddRatingReviewApiCall(@Body RatingReviewRequest request);

    @GET("ratingReview/{id}")
    Call<GetAllRatingReviewResponse> doGetAllRatingReviewApiCall(@Path("id") String id);

    /**
     * The order id is inserted unescaped, in line with the other order-detail routes.
     */
    @GET("order/getOrderRatingReview/{order_id}")
    Call<RatingReviewResponse> doGetRatingReviewApiCall(@Path(encoded = true, value = "order_id") String orderId);

    /**
     * A GET on the same campaign path that the coupon POST uses, returning the list of promocodes
     * instead of applying one.
     */
    @GET("campaign")
    Call<PromocodeResponse> doGetCampaignApiCall();

    /**
     * Absolute URL again: the city list is a static JSON file, not an API route.
     */
    @GET("https://cdn.example/Upload/Cities/cities.json")
    Call<CityResponse> doGetAllCitiesApiCall();

    @POST("user/logout")
    Call<BaseResponse> doLogoutApiCall(@Body LogoutRequest logoutRequest);

    /**
     * The email goes into the path unescaped, so characters such as '@' or '+' reach the server
     * exactly as the caller passes them.
     */
    @GET("forgotpassword/{email_id}")
    Call<BaseResponse> doForgotPasswordApiCall(@Path(encoded = true, value = "email_id") String emailId);

    /**
     * Shares the doAuth endpoint with doFacebookLoginApiCall. Retrofit chooses the body
     * serialisation and response parsing only from the declared parameter and return types, so
     * each login flow must call its own method.
     */
    @POST("doAuth")
    Call<DoAuthRes> doMutterflyLoginApiCall(@Body LoginRequest.MutterflyAuthRequest request);

    /**
     * Posts to a different route from doSendUserFcmTokenApiCall and takes an FcmPost body rather
     * than an FcmRequest.
     */
    @POST("fcm/sendfcm")
    Call<BaseResponse> doRefreshAndUpdateFcmTokenCall(@Body FcmPost request);

    @POST("user/userFCM")
    Call<BaseResponse> doSendUserFcmTokenApiCall(@Body FcmRequest request);

    @POST("product/filterTemplate")
    Call<FilterResponse> doGetProductFilter(@Body FilterRequest request);

    /**
     * Same doAuth path as the login above, but the response is parsed into FacebookLoginResponse.
     */
    @POST("doAuth")
    Call<FacebookLoginResponse> doFacebookLoginApiCall(@Body LoginRequest.FacebookLoginRequest request);

    /**
     * Four escaped path segments and a boolean select where the images are filed. ("a", "b", "k",
     * true) posts to user/addImage/a/b/k/true with the description and image parts in the body.
     */
    @POST("user/addImage/{id_type}/{proof_type}/{key}/{is_address_same}")
    @Multipart
    Call<BaseResponse> doAddVerificationImageApiCall(@Part("description") RequestBody desc,
                                                     @Part List<MultipartBody.Part> images,
                                                     @Path("id_type") String idProofType,
                                                     @Path("proof_type") String addProofType,
                                                     @Path("key") String proofSide,
                                                     @Path("is_address_same") boolean isSame);

    @POST("user/addVerificationSocial")
    Call<VerifiedSocialResponse> doVerifySocialAccountApiCall(@Body VerifySocialAccountRequest request);

    /**
     * This call, the social-account POST and the profile POST each return a different verification
     * model.
     */
    @GET("user/verification")
    Call<VerificationResponse> doVerificationApiCall();

    @POST("user/addVerificationProfile")
    Call<VerificationProfileResponse> doUserVerificationProfileApiCall(@Body VerificationProfileRequest request);

    @POST("user/resendOTP")
    Call<BaseResponse> doResendOtpApiCall(@Body OTPRequest request);


    /**
     * productId is an escaped single segment, followed by the fixed categories/subcategories
     * suffix.
     */
    @GET("product/{product_id}/categories/subcategories")
    Call<ProductCatAndSubcatResponse> doGetProductCatAndSubcatDetailsApiCall(@Path("product_id") String productId);

    @GET("product/{product_id}")
    Call<ProductDetailsResponse> doGetProductDetailsApiCall(@Path("product_id") String productId);


    /**
     * page is appended as a query parameter, so page 2 requests notification?page=2.
     */
    @GET("notification?")
    Call<InAppNotificationResponse> doGetNotificationApiCall(@Query("page") int page);

    /**
     * Marks one notification by id through a GET, so the call changes state even though it uses
     * the read verb.
     */
    @GET("notification/checked/{notification_id}")
    Call<BaseResponse> doNotificationCheckApiCall(@Path("notification_id") String notificationId);

    @GET("userSettings")
    Call<SettingsResponse> doSettingsApiCall();


    /**
     * Returns only a BaseResponse, so the outcome is the status carried in that model.
     */
    @POST("order/paySecurityDeposit")
    Call<BaseResponse> doPaySecurityDepositApiCall(@Body SecurityDespositRequest request);

    /**
     * The leading slash makes this path resolve from the host root, so any path part of the base
     * URL is dropped, unlike with the other relative routes.
     */
    @GET("/order/subscriptionOrderDetails/{orderId}")
    Call<OrderDetailResponse> doSubscriptionOrderDetailApiCall(@Path(encoded = true, value = "orderId") String orderId);

    /**
     * Each map entry becomes an escaped query parameter after the two path segments. An empty map
     * adds none, and a null map, key or value makes Retrofit throw IllegalArgumentException.
     */
    @Streaming
    @GET("order/subscriptionOrderInvoice/{random_order_id}/{subscription_interval_id}?")
    Call<ResponseBody> doCallSubscriptionOrderInvoice(@Path("random_order_id") String randomOrderId, @Path("subscription_interval_id") String subscriptionIntervalId, @QueryMap Map<String, String> options);

    @POST("order/addSubscription")
    Call<AddSubscriptionResponse> doAddSubscriptionApiCall(@Body AddSubscriptionRequest request);

    /**
     * page is sent as a query parameter in the same way as the notification list.
     */
    @GET("referEarn/getCreditLogs")
    Call<CreditLogsResponse> doGetCreditsLogsApiCall(@Query("page") int page);

    @GET("referEarn/getUserReferCode")
    Call<UserReferCodeResponse> doGetUserReferCode();

    /**
     * Sends the referral code in the body and returns only a status.
     */
    @POST("referEarn/referCodeFromFb")
    Call<BaseResponse> doPostReferalCodeApiCall(@Body PostReferalCodeRequest request);

    /**
     * Reuses the order-detail route with a get suffix. extendId is inserted unescaped and the
     * response uses the same OrderDetailResponse model.
     */
    @GET("order/myOrderDetails/{extendId}/get")
    Call<OrderDetailResponse> doExtendOrderDetailApiCall(@Path(encoded = true, value = "extendId") String orderId);

    /**
     * The order id is escaped into the path, and the reply carries both the dates and the per-day
     * charge in one model.
     */
    @GET("extendOrder/datesAndChargePerDay/{order_id}")
    Call<ExtendedOrderDatesResponse> doExtendedOrderDisableDatesApiCall(@Path("order_id") String orderId);

    /**
     * Unlike the detail call, extendId is escaped here. The streamed body must still be read and
     * closed by the caller.
     */
    @Streaming
    @GET("order/orderInvoice/{extend_id}/get")
    Call<ResponseBody> downloadExtendOrderInvoiceFromUrl(@Path("extend_id") String extendId);


}

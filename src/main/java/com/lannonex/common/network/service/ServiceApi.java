/*
 * Declares the backend's HTTP endpoints as Retrofit methods returning RxJava Singles. Each method
 * maps a verb and path to a request: @Path values are substituted into the URL and @Body objects
 * are serialized by the configured converter. Nothing is sent until a returned Single is
 * subscribed, and each subscription issues its own request. All but loadVimeoConfig and
 * checkAppUpdate wrap their payload in ServiceResponse. The paged search endpoints POST a
 * SearchRequest and receive a SearchServiceResponse nested in that envelope.
 */
package com.lannonex.common.network.service;

import app.model.ContactType;
import app.model.PaymentGateway;

import api.request.model.CartItem;
import api.request.model.ChangePasswordRequest;
import api.request.model.Contact;
import api.request.model.DocumentReview;
import api.request.model.AppPackage;
import api.request.model.LoginRequest;
import api.request.model.PasswordResetRequest;
import api.request.model.PaymentRequest;
import api.request.model.ProductReview;
import api.request.model.PromoCodeRequest;
import api.request.model.ReferralRequest;
import api.request.model.SearchRequest;
import api.request.model.StoreInvoiceRequest;
import api.request.model.StoreReview;
import api.request.model.RegistrationRequest;
import api.request.model.UsernameRequest;
import api.request.model.ShippingAddress;

import app.model2.Review;
import app.model2.PostalAddress;
import app.model2.AuthToken;
import app.model2.Transaction;
import app.model2.Store;
import app.model2.Pricing;
import app.model2.UserProfile;
import app.model2.Order;
import app.model2.MediaResponse;
import app.model2.CategoryGroup;
import app.model2.OrderSummary;
import app.model2.VitrinContainer;
import app.model2.CategorySummary;
import app.model2.TokenAmount;
import app.model2.ConfigEntry;
import app.model2.ProvinceSelection;
import app.model2.Review2;
import app.model2.Product2;
import app.model2.ItemDocument;
import app.model2.AppVersion;
import app.model2.FeatureTemplate;
import app.model2.UserProfile2;

import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ServiceApi {
  /**
   * The placeholder is the whole first segment, so the id alone picks the resource. The result is
   * a bare MediaResponse, with no ServiceResponse envelope whose status or error could be checked.
   */
  @GET("{vimeoId}/config")
  Single<MediaResponse> loadVimeoConfig(@Path("vimeoId") String id);

  /**
   * Cities come back as ProvinceSelection items inside the paged SearchServiceResponse.
   */
  @POST("cities/v1/search")
  Single<ServiceResponse<SearchServiceResponse<ProvinceSelection>>> searchCities(@Body SearchRequest request);

  /**
   * The no-cache header stops a cached copy from being used without revalidation, so the profile
   * reflects the latest server state.
   */
  @GET("account/v1/my-load")
  @Headers({"Cache-Control: no-cache"})
  Single<ServiceResponse<UserProfile2>> loadMyAccount();

  /**
   * The payload is typed as Object, so only the envelope's status and error arrive in typed form.
   */
  @POST("account/v1/register-light")
  Single<ServiceResponse<Object>> registerAccountLight(@Body RegistrationRequest registrationRequest);

  /**
   * Starts the reset flow that finishPasswordReset completes. The response data is a ContactType
   * rather than a success flag.
   */
  @POST("account/v1/reset-password/init")
  Single<ServiceResponse<ContactType>> initPasswordReset(@Body UsernameRequest usernameRequest);

  @POST("account/v1/reset-password-mobile/finish")
  Single<ServiceResponse<Boolean>> finishPasswordReset(@Body PasswordResetRequest resetRequest);

  @POST("account/v1/my-update")
  Single<ServiceResponse<UserProfile2>> updateAccount(@Body RegistrationRequest registrationRequest);

  @POST("account/v1/change-my-password")
  Single<ServiceResponse<Boolean>> changePassword(@Body ChangePasswordRequest request);

  /**
   * Takes a raw OkHttp RequestBody, so the caller sets the media type and bytes and the converter
   * is bypassed.
   */
  @POST("account/v1/set-fcm-token")
  Single<ServiceResponse<Boolean>> setFcmToken(@Body RequestBody request);

  @GET("products/v1/my-favorites")
  Single<ServiceResponse<List<Product2>>> loadMyFavoriteProducts();

  /**
   * The checkout result comes back as a plain String in the envelope's data.
   */
  @POST("orders/v1/checkout")
  Single<ServiceResponse<String>> checkout(@Body PaymentRequest paymentRequest);

  @GET("orders/v1/my-order")
  Single<ServiceResponse<Order>> loadMyOrder();

  /**
   * The id fills one path segment and Retrofit percent-encodes it. A null value makes Retrofit
   * throw before any request is sent.
   */
  @GET("orders/v1/get-result/{id}")
  Single<ServiceResponse<OrderSummary>> loadOrderResult(@Path("id") String id);

  /**
   * One segment carries either an amount or an id. The client sends the same string either way and
   * leaves its interpretation to the server.
   */
  @GET("user-credit/v1/mobile-pay-request/{amountOrId}")
  Single<ServiceResponse<String>> requestMobileCreditPayment(@Path("amountOrId") String amountOrId);

  @GET("documents/v1/web-pay-request/{amountOrId}")
  Single<ServiceResponse<String>> requestWebDocumentPayment(@Path("amountOrId") String amountOrId);

  /**
   * The discount code travels in the path of a GET, and the updated Order comes back, so callers
   * can refresh the cart from the response.
   */
  @GET("orders/v1/add-discount-code-mobile/{discountCode}")
  Single<ServiceResponse<Order>> applyDiscountCode(@Path("discountCode") String discountCode);

  @POST("orders/v1/add-to-cart")
  Single<ServiceResponse<Order>> addToCart(@Body CartItem cartItem);

  /**
   * Removing a line item, and setting the address below, are GET calls that change the order; both
   * answer with the updated Order.
   */
  @GET("orders/v1/remove-line-item/{id}")
  Single<ServiceResponse<Order>> removeLineItem(@Path("id") String id);

  @GET("orders/v1/set-address/{id}")
  Single<ServiceResponse<Order>> setOrderAddress(@Path("id") String id);

  @GET("orders/v1/payment-gateways")
  Single<ServiceResponse<List<PaymentGateway>>> loadPaymentGateways();

  @GET("documents/v1/my-favorites")
  Single<ServiceResponse<List<ItemDocument>>> loadMyFavoriteDocuments();

  @GET("documents/v1/like/{documentId}")
  Single<ServiceResponse<String>> likeDocument(@Path("documentId") String documentId);

  @GET("documents/v1/dislike/{documentId}")
  Single<ServiceResponse<String>> dislikeDocument(@Path("documentId") String documentId);

  /**
   * Only the id is sent, with no target state, so the Boolean result is the only indication of the
   * outcome.
   */
  @GET("documents/v1/toggle-favorite/{id}")
  Single<ServiceResponse<Boolean>> toggleDocumentFavorite(@Path("id") String documentId);

  @GET("documents/v1/load/{id}")
  Single<ServiceResponse<ItemDocument>> loadDocument(@Path("id") String documentId);

  @GET("documents/v1/load-by-slug/{slug}")
  Single<ServiceResponse<ItemDocument>> loadDocumentBySlug(@Path("slug") String slug);

  @POST("documents/v1/search")
  Single<ServiceResponse<SearchServiceResponse<ItemDocument>>> searchDocuments(@Body SearchRequest searchRequest);

  /**
   * The size is passed as a String path segment, so the caller converts any numeric value itself.
   */
  @GET("documents/v1/related-documents/{id}/{size}")
  Single<ServiceResponse<List<ItemDocument>>> loadRelatedDocuments(@Path("id") String documentId , @Path("size") String size);

  /**
   * Both values fill consecutive path segments, and both are required.
   */
  @GET("ui-pages/v1/name-tv/{pageName}/{slug}")
  Single<ServiceResponse<VitrinContainer>> loadNameTvPage(@Path("pageName") String pageName , @Path("slug") String slug);

  @POST("authenticate/v1/login")
  Single<ServiceResponse<AuthToken>> login(@Body LoginRequest loginRequest);

  /**
   * Like setFcmToken, the Google token body is a raw RequestBody built by the caller.
   */
  @POST("authenticate/v1/google-login")
  Single<ServiceResponse<AuthToken>> loginWithGoogle(@Body RequestBody googleTokenRequest);

  /* ----------- End of auth section ------------*/

  @POST("brands/v1/search")
  Single<ServiceResponse<SearchServiceResponse<CategoryGroup>>> searchBrands(@Body SearchRequest searchRequest);

  /**
   * Create and update both POST a ShippingAddress and report only a Boolean, so a new address's id
   * is not returned by these calls.
   */
  @POST("address/v1/create")
  Single<ServiceResponse<Boolean>> createAddress(@Body ShippingAddress address);

  @POST("address/v1/update")
  Single<ServiceResponse<Boolean>> updateAddress(@Body ShippingAddress address);

  /**
   * Deletion uses a GET with the id in the path.
   */
  @GET("address/v1/delete/{id}")
  Single<ServiceResponse<Boolean>> deleteAddress(@Path("id") String id);

  @POST("address/v1/search")
  Single<ServiceResponse<SearchServiceResponse<PostalAddress>>> searchAddresses(@Body SearchRequest searchRequest);

  @POST("marketing/v1/request-marketing-membership")
  Single<ServiceResponse<Boolean>> requestMarketingMembership(@Body ReferralRequest referralRequest);

  @GET("products/v1/add-to-favorite/{id}")
  Single<ServiceResponse<Boolean>> addProductFavorite(@Path("id") String productId);

  @GET("products/v1/remove-from-favorite/{id}")
  Single<ServiceResponse<Boolean>> removeProductFavorite(@Path("id") String productId);

  /**
   * Unlike the add and remove calls above, toggle sends no target state.
   */
  @GET("products/v1/toggle-favorite/{id}")
  Single<ServiceResponse<Boolean>> toggleProductFavorite(@Path("id") String productId);

  @GET("product-comments/v1/like/{id}")
  Single<ServiceResponse<Boolean>> likeProductComment(@Path("id") String reviewId);

  @GET("product-comments/v1/dislike/{id}")
  Single<ServiceResponse<Boolean>> dislikeProductComment(@Path("id") String reviewId);

  @POST("product-comments/v1/create")
  Single<ServiceResponse<String>> createProductComment(@Body ProductReview productReview);

  @POST("product-comments/v1/search")
  Single<ServiceResponse<SearchServiceResponse<Review2>>> searchProductComments(@Body SearchRequest request);

  @GET("products/v1/related/{id}")
  Single<ServiceResponse<List<Product2>>> loadRelatedProducts(@Path("id") String productId);

  @POST("categories/v1/search")
  Single<ServiceResponse<SearchServiceResponse<CategorySummary>>> searchCategories(@Body SearchRequest searchRequest);

  @GET("products/v1/load/{id}")
  Single<ServiceResponse<Product2>> loadProduct(@Path("id") String productId);

  /**
   * The no-cache header keeps product searches from being served a cached response without
   * revalidation, as with loadMyAccount.
   */
  @Headers({"Cache-Control: no-cache"})
  @POST("products/v1/search")
  Single<ServiceResponse<SearchServiceResponse<Product2>>> searchProducts(@Body SearchRequest request);

  @POST("stores/v1/search")
  Single<ServiceResponse<SearchServiceResponse<Store>>> searchStores(@Body SearchRequest request);

  /**
   * The String parameter named productId supplies the store id for the {id} segment.
   */
  @GET("stores/v1/load/{id}")
  Single<ServiceResponse<Store>> loadStore(@Path("id") String productId);

  @GET("stores/v1/related-products/{id}")
  Single<ServiceResponse<List<Product2>>> loadStoreProducts(@Path("id") String id);

  @GET("stores/v1/report-spam/{id}")
  Single<ServiceResponse<Boolean>> reportStoreSpam(@Path("id") String id);

  @GET("document-comments/v1/like/{id}")
  Single<ServiceResponse<Boolean>> likeDocumentComment(@Path("id") String reviewId);

  @GET("document-comments/v1/dislike/{id}")
  Single<ServiceResponse<Boolean>> dislikeDocumentComment(@Path("id") String reviewId);

  @POST("features/v1/search")
  Single<ServiceResponse<SearchServiceResponse<FeatureTemplate>>> searchFeatures(@Body SearchRequest request);

  /**
   * The config key selects the entry, and its value arrives untyped as Object.
   */
  @GET("configs/v1/fast-load/{configKey}")
  Single<ServiceResponse<Object>> loadFastConfig(@Path("configKey") String configKey);

  @POST("marketing/v1/load-my-network")
  Single<ServiceResponse<SearchServiceResponse<UserProfile>>> loadMyNetwork(@Body SearchRequest request);

  /**
   * Returns a bare AppVersion with no ServiceResponse envelope, so no status or error fields are
   * available.
   */
  @POST("app-versions/v1/get-update")
  Single<AppVersion> checkAppUpdate(@Body AppPackage appPackage);

  @POST("provinces/v1/search")
  Single<ServiceResponse<SearchServiceResponse<app.model2.EmptyModel>>> searchProvinces();

  /**
   * The item type is fully qualified because the imported api.request.model.ProductReview has the
   * same simple name.
   */
  @POST("document-comments/v1/search")
  Single<ServiceResponse<SearchServiceResponse<app.model2.ProductReview>>> searchDocumentComments(@Body SearchRequest request);

  @POST("document-comments/v1/create")
  Single<ServiceResponse<String>> createDocumentComment(@Body DocumentReview documentReview);

  @GET("store-comments/v1/like/{id}")
  Single<ServiceResponse<Boolean>> likeStoreComment(@Path("id") String reviewId);

  @GET("store-comments/v1/dislike/{id}")
  Single<ServiceResponse<Boolean>> dislikeStoreComment(@Path("id") String reviewId);

  @POST("subscriptions/v1/search")
  Single<ServiceResponse<SearchServiceResponse<Pricing>>> searchSubscriptions(@Body SearchRequest request);

  /**
   * Uses the v2 path: the caller sends a PromoCodeRequest and gets a TokenAmount back.
   */
  @POST("subscriptions/v2/mobile-pay-request")
  Single<ServiceResponse<TokenAmount>>requestSubscriptionPayment(@Body PromoCodeRequest request);

  @POST("store-comments/v1/search")
  Single<ServiceResponse<SearchServiceResponse<Review>>> searchStoreComments(@Body SearchRequest request);

  @POST("store-comments/v1/create")
  Single<ServiceResponse<String>> createStoreComment(@Body StoreReview storeReview);

  @POST("contact-us/v1/create")
  Single<ServiceResponse<Boolean>> submitContactUs(@Body Contact request);

  /**
   * Order history is searched by POST, and each item on a page is a full Order.
   */
  @POST("orders/v1/order-history")
  Single<ServiceResponse<SearchServiceResponse<Order>>> searchOrderHistory(@Body SearchRequest request);

  @POST("store-invoices/v1/pay-invoice")
  Single<ServiceResponse<String>> payInvoice(@Body StoreInvoiceRequest storeInvoiceRequest);

  @POST("store-invoices/v1/search-my-invoices")
  Single<ServiceResponse<SearchServiceResponse<Transaction>>> searchMyInvoices(@Body SearchRequest request);

  /**
   * Same request and result types as searchMyInvoices, but under the stores path.
   */
  @POST("stores/v1/search-my-invoices")
  Single<ServiceResponse<SearchServiceResponse<Transaction>>> searchMyStoreInvoices(@Body SearchRequest request);

  /**
   * Config entries are searched here by POST, while loadFastConfig fetches a single entry by key
   * with GET.
   */
  @POST("configs/v1/search")
  Single<ServiceResponse<SearchServiceResponse<ConfigEntry>>> searchConfigs(@Body SearchRequest request);
}

/*
 * Declares the Retrofit contract for the app's backend: each abstract method binds one HTTP verb
 * and route to typed parameters and a typed result. Retrofit generates the implementation at
 * runtime, and each method hands back a Call that the caller runs once with execute or enqueue,
 * except one method that returns an RxJava Observable. Most results are the model itself, while
 * the content, contest and country routes wrap it in ApiResponse, so those callers must unwrap the
 * envelope. Several raw methods take the whole URL at call time. A trailing block declares many
 * routes a second or third time under other method names, so one server route is often reachable
 * through several methods that have to be kept in step.
 */
package app.network;

import okhttp3.ResponseBody;

import com.bellador.app.model.api.base.ApiResponse;
import com.bellador.app.model.api.request.abjjadayah.add.AddAbjjadyehRequest;
import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest;
import com.bellador.app.model.api.request.abjjadayah.add.AddQuoteRequest;
import com.bellador.app.model.api.request.abjjadayah.add.AddReviewRequest;
import com.bellador.app.model.api.request.abjjadayah.comment.AddCommentOnReviewRequest;
import com.bellador.app.model.api.request.abjjadayah.comment.AddCommentRequest;
import com.bellador.app.model.api.request.abjjadayah.get.GetMemberPostsRequest;
import com.bellador.app.model.api.request.abjjadayah.get.GetPaginatedNewsFeedRequest;
import com.bellador.app.model.api.request.abjjadayah.get.GetSinglePostRequest;
import com.bellador.app.model.api.request.auth.ForgetPasswordRequest;
import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.auth.TokenRequest;
import com.bellador.app.model.api.request.auth.ValidateEmailRequest;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;
import com.bellador.app.model.api.request.auth.login.LoginFacebookRequest;
import com.bellador.app.model.api.request.auth.login.LoginGoogleRequst;
import com.bellador.app.model.api.request.auth.login.LoginTwitterRequest;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.request.book.action.AddRateToBookRequest;
import com.bellador.app.model.api.request.book.action.AddReviewToBookRequest;
import com.bellador.app.model.api.request.book.action.RegisterBookInterestRequest;
import com.bellador.app.model.api.request.book.action.UpdateReviewRequest;
import com.bellador.app.model.api.request.book.get.GetSignleBookQuoteRequest;
import com.bellador.app.model.api.request.book.get.GetSingleBookReviewRequest;
import com.bellador.app.model.api.request.contest.EnrollInContestRequest;
import com.bellador.app.model.api.request.library.AddBookToLisRequest;
import com.bellador.app.model.api.request.library.OldUpdateEBookReadingProgressRequest;
import com.bellador.app.model.api.request.library.RemoveBookRequest;
import com.bellador.app.model.api.request.library.UpdateEditionPageCountRequest;
import com.bellador.app.model.api.request.library.UpdateVirtualBookReadingProgressRequest;
import com.bellador.app.model.api.request.lists.GetBookQuotesListRequest;
import com.bellador.app.model.api.request.lists.GetSuggestedBooksRequest;
import com.bellador.app.model.api.request.notification.MakeNotificationReadRequest;
import com.bellador.app.model.api.request.notification.PushNotificationRequestModel;
import com.bellador.app.model.api.request.profile.GetProfileFollowersRequest;
import com.bellador.app.model.api.request.profile.GetProfileFollowingRequest;
import com.bellador.app.model.api.request.profile.GetProfileRatingsRequest;
import com.bellador.app.model.api.request.profile.action.FollowBookRequest;
import com.bellador.app.model.api.request.profile.action.FollowMemberRequest;
import com.bellador.app.model.api.request.search.GetBookSuggestionsRequest;
import com.bellador.app.model.api.request.search.SearchBookRequest;
import com.bellador.app.model.api.request.setting.ConnectSocialWithToken;
import com.bellador.app.model.api.request.setting.ConnectTwitterRequest;
import com.bellador.app.model.api.request.setting.EditAccountRequest;
import com.bellador.app.model.api.request.setting.EditProfileRequest;
import com.bellador.app.model.api.request.setting.ResetPasswordRequest;
import com.bellador.app.model.api.request.subscribtion.AddPromoCodeRequest;
import com.bellador.app.model.api.request.subscribtion.CancelZaltevexPaymentBody;
import com.bellador.app.model.api.request.subscribtion.ChangeCardRequest;
import com.bellador.app.model.api.request.subscribtion.ChangeStripeSubRequest;
import com.bellador.app.model.api.request.subscribtion.CompleteStripeSubRequest;
import com.bellador.app.model.api.request.subscribtion.InitiateStripeSubRequest;
import com.bellador.app.model.api.request.subscribtion.VerifyGoogleSubscriptionRequest;
import com.bellador.app.model.api.response.ActiveCampaignResponse;
import com.bellador.app.model.api.response.AddBookEventRequest;
import com.bellador.app.model.api.response.CountryIpResponse;
import com.bellador.app.model.api.response.GeneralAppConfiguration;
import com.bellador.app.model.api.response.NaguibActivatedResponse;
import com.bellador.app.model.api.response.ResetPasswordInfoResponse;
import com.bellador.app.model.api.response.ResetPasswordResponse;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.model.api.response.abjjadyah.comment.CommentsResponseParcel;
import com.bellador.app.model.api.response.add.SuggestedBooksToQuoteResponse;
import com.bellador.app.model.api.response.article.ArticleResponse;
import com.bellador.app.model.api.response.audio_books.ListenedBookResponseModel;
import com.bellador.app.model.api.response.audio_books.ListeningListResponseModel;
import com.bellador.app.model.api.response.auth.AnonymousLoginRequest;
import com.bellador.app.model.api.response.auth.AppFirstOpenResponse;
import com.bellador.app.model.api.response.auth.GetConnectedAccountToPurchaseResponse;
import com.bellador.app.model.api.response.auth.LoginResponse;
import com.bellador.app.model.api.response.auth.ValidateEmailResponse;
import com.bellador.app.model.api.response.author.PaginatedAuthorQuotes;
import com.bellador.app.model.api.response.author.WriterDetailsResponse;
import com.bellador.app.model.api.response.block.BlockResponse;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.model.api.response.book.BookResponse;
import com.bellador.app.model.api.response.book.DownloadBookUrlResponse;
import com.bellador.app.model.api.response.book.DownloadedBook;
import com.bellador.app.model.api.response.book.quote.BookQuoteResponse;
import com.bellador.app.model.api.response.book.quote.TopQuote;
import com.bellador.app.model.api.response.book.review.BookReviewResponse;
import com.bellador.app.model.api.response.book.review.MemberBookReview;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;
import com.bellador.app.model.api.response.book_repo.VotingBookResponse;
import com.bellador.app.model.api.response.content.AuthorsPaged;
import com.bellador.app.model.api.response.content.BooksPaged;
import com.bellador.app.model.api.response.content.DailyPickResponse;
import com.bellador.app.model.api.response.content.MiniListResponse;
import com.bellador.app.model.api.response.content.PublishersPaged;
import com.bellador.app.model.api.response.content.SearchHistory;
import com.bellador.app.model.api.response.content.SingleCategoryResponse;
import com.bellador.app.model.api.response.content.SuggestListResponse;
import com.bellador.app.model.api.response.content.TopLevelCategoriesResponse;
import com.bellador.app.model.api.response.content_page.ContentPageDetails;
import com.bellador.app.model.api.response.contest.ChallengeResponse;
import com.bellador.app.model.api.response.contest.ContestDetails;
import com.bellador.app.model.api.response.contest.ContestTransaction;
import com.bellador.app.model.api.response.contest.LeaderBoardResponse;
import com.bellador.app.model.api.response.contest.ParticipationResponse;
import com.bellador.app.model.api.response.donation_campaign.DonationCampaignResponse;
import com.bellador.app.model.api.response.zaltevex.CheckPendingPaymentStatusResponse;
import com.bellador.app.model.api.response.zaltevex.ZaltevexPrefillInfo;
import com.bellador.app.model.api.response.zaltevex.InitiateCashPaymentRequest;
import com.bellador.app.model.api.response.zaltevex.InitiateEWalletPaymentResponse;
import com.bellador.app.model.api.response.zaltevex.InitiateZaltevexPaymentResponse;
import com.bellador.app.model.api.response.grouped_events.GetGroupedEventActiveStatusResponse;
import com.bellador.app.model.api.response.grouped_events.GroupedEventActivities;
import com.bellador.app.model.api.response.grouped_events.GroupedEventDetails;
import com.bellador.app.model.api.response.library.ProfileReadingListResponse;
import com.bellador.app.model.api.response.main_page.BookLisItemResponse;
import com.bellador.app.model.api.response.marketing.AcknowledgeInAppNotificationRequest;
import com.bellador.app.model.api.response.marketing.InAppNotificationResponse;
import com.bellador.app.model.api.response.marketing.MainPageBannersResponseModel;
import com.bellador.app.model.api.response.notification.NotificationsResponse;
import com.bellador.app.model.api.response.notification.UnNoticedNoticiationCount;
import com.bellador.app.model.api.response.offer.OfferRedemptionDetails;
import com.bellador.app.model.api.response.offer.RedeemOfferResponse;
import com.bellador.app.model.api.response.profile.ProfileResponse;
import com.bellador.app.model.api.response.profile.SampleProfile;
import com.bellador.app.model.api.response.profile.states.ProfileListeningStatesResponse;
import com.bellador.app.model.api.response.profile.states.MelraLixResponseModel;
import com.bellador.app.model.api.response.profile.states.details.MelraLixDetailsResponseModel;
import com.bellador.app.model.api.response.promo_code.PromoCodeCampaignResponse;
import com.bellador.app.model.api.response.publisher.PaginatedWriters;
import com.bellador.app.model.api.response.publisher.PublisherDetailsResponse;
import com.bellador.app.model.api.response.reading_goal.EditReadingGoalRequest;
import com.bellador.app.model.api.response.reading_goal.EditReadingGoalResponse;
import com.bellador.app.model.api.response.search.BookSearchResultResponse;
import com.bellador.app.model.api.response.setting.CategoryResponse;
import com.bellador.app.model.api.response.setting.CountryResponse;
import com.bellador.app.model.api.response.setting.GetAccountForEditResponse;
import com.bellador.app.model.api.response.setting.GetProfileForEditResponse;
import com.bellador.app.model.api.response.setting.ProfileReturnedInConnectionResponse;
import com.bellador.app.model.api.response.setting.SocialConnectionsResponse;
import com.bellador.app.model.api.response.stripe.CompletedStripeResponse;
import com.bellador.app.model.api.response.stripe.StripeIntilizationResponse;
import com.bellador.app.model.api.response.stripe.SubscriptionPricesResponse;
import com.bellador.app.model.api.response.subscribe.ChangeStripeSubResponse;
import com.bellador.app.model.api.response.subscribe.DeferPaymentRequest;
import com.bellador.app.model.api.response.subscribe.IsEligableForPause;
import com.bellador.app.model.api.response.subscribe.IsEligibleForDeferResponse;
import com.bellador.app.model.api.response.subscribe.ProductsListResponse;
import com.bellador.app.model.api.response.subscribe.PromocodeResponse;
import com.bellador.app.model.api.response.subscribe.SubDetailsMini;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;
import com.bellador.app.model.api.response.subscribe.SubscriptionVerification;
import com.bellador.app.model.api.response.unused.ProfileFollowersResponse;
import com.bellador.app.model.api.response.unused.ProfileFollowingAuthorResponse;
import com.bellador.app.model.api.response.unused.ProfileFollowingBookResponse;
import com.bellador.app.model.api.response.unused.ProfileFollowingReadersResponse2;
import com.bellador.app.model.api.response.unused.ProfileRatingResponse;
import com.bellador.app.model.api.response.unused.ProfileReviewsResponse;
import com.bellador.app.model.api.response.user.BackendEvent;
import com.bellador.app.model.api.response.user.EligibleResponse;
import com.bellador.app.model.api.response.user.RegisteredDevicesPerAccount;
import com.bellador.app.model.api.response.user.UnlinkRegisteredDeviceModel;
import com.bellador.app.model.api.response.user.UserDevice;
import com.bellador.app.model.common.MemberPreference;
import com.bellador.app.ui.fragments.book_details.data.dto.AudioBookDataResponse;
import com.bellador.app.ui.fragments.book_details.data.dto.RecommendationListResponse;
import com.google.gson.JsonObject;

import app.download.RequestTag;
import app.model.HighestDownloadedCategoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Tag;
import retrofit2.http.Url;

/**
 * Retrofit checks each method's annotations the first time that method is used, unless eager
 * validation is switched on, so a bad route or parameter annotation shows up then as an
 * IllegalArgumentException. Paths that begin with a slash resolve against the host root and drop
 * any path segment of the base URL, while paths without one are appended to the base URL's path.
 * The two styles mixed here reach the same server route only when the base URL carries no path of
 * its own.
 */
public interface ApiService {

    // -------------------------------------------------------------------------
    // AUTHENTICATION  (non-ApiResponse envelope)
    // -------------------------------------------------------------------------

    /** POST /api/AuthenticationV2/AuthenticateForm */
    @POST("/api/AuthenticationV2/AuthenticateForm")
    Call<LoginResponse> loginWithEmail(@Body LoginEmailRequest body);

    /** POST /api/AuthenticationV2/FBSignUp */
    @POST("/api/AuthenticationV2/FBSignUp")
    Call<LoginResponse> signUpWithFacebook(@Body LoginFacebookRequest body);

    /** POST /api/AuthenticationV2/GPSignUp */
    @POST("/api/AuthenticationV2/GPSignUp")
    Call<LoginResponse> signUpWithGoogle(@Body LoginGoogleRequst body);

    /** POST /api/AuthenticationV2/TWSignUp */
    @POST("/api/AuthenticationV2/TWSignUp")
    Call<LoginResponse> signUpWithTwitter(@Body LoginTwitterRequest body);

    /** POST /api/AuthenticationV2/ForgotPassword */
    @POST("/api/AuthenticationV2/ForgotPassword")
    Call<String> resetPasswordRequest(@Body ForgetPasswordRequest body);

    /** POST /api/AuthenticationV2/ForgotPasswordReset */
    @POST("/api/AuthenticationV2/ForgotPasswordReset")
    Call<ResetPasswordResponse> submitPasswordReset(@Body ResetPasswordRequest body);

    /** POST /api/AuthenticationV2/AuthenticateByPaymentMethodToken */
    @POST("/api/AuthenticationV2/AuthenticateByPaymentMethodToken")
    Call<GetConnectedAccountToPurchaseResponse> authenticateByPaymentToken(@Body TokenRequest body);

    /** GET /api/AuthenticationV2/ForgotPasswordReset */
    @GET("api/AuthenticationV2/ForgotPasswordReset")
    Call<ResetPasswordInfoResponse> getForgotPasswordInfo(@Query("recordId") long id, @Query("token") String token);

    /** POST /api/AuthenticationV2/AnonymousAuthenticate */
    @POST("api/AuthenticationV2/AnonymousAuthenticate")
    Call<LoginResponse> authenticateAnonymously(@Body AnonymousLoginRequest body);

    /** POST /api/AuthenticationV2/EmailExists */
    @POST("/api/AuthenticationV2/EmailExists")
    Call<ValidateEmailResponse> checkEmailExists(@Body ValidateEmailRequest body);

    /** POST /api/AuthenticationV2/SignUpV2 */
    @POST("/api/AuthenticationV2/SignUpV2")
    Call<LoginResponse> signUp(@Body SignupRequestModel body);

    // -------------------------------------------------------------------------
    // MEMBER account operations (non-ApiResponse envelope)
    // -------------------------------------------------------------------------

    /** PUT /api/Account */
    @PUT("/api/Account")
    Call<String> updateAccount(@Body EditAccountRequest body);

    /** PUT /api/profilev2 */
    @PUT("/api/profilev2")
    Call<String> updateProfile(@Body EditProfileRequest body);

    /** POST api/MemberV2/SetFacebookWritePermission */
    @POST("api/MemberV2/SetFacebookWritePermission")
    Call<String> setFacebookWritePermission(@Query("allow") boolean allow);

    /** POST api/MemberV2/SetTwitterWritePermission */
    @POST("api/MemberV2/SetTwitterWritePermission")
    Call<String> setTwitterWritePermission(@Query("allow") boolean allow);

    /** POST api/MemberV2/DisconnectSocialAccount */
    @POST("api/MemberV2/DisconnectSocialAccount")
    Call<String> disconnectSocialAccount(@Query("network") int network);

    /** GET api/MemberV2/SubscriptionDetails */
    @GET("api/MemberV2/SubscriptionDetails")
    Call<SubscriptionDetailsResponse> getSubscriptionDetails();

    /** GET api/MemberV2/SubscriptionDetailsMinified */
    @GET("api/MemberV2/SubscriptionDetailsMinified")
    Call<SubDetailsMini> getSubscriptionDetailsMinified();

    /** GET /api/Account */
    @GET("/api/Account")
    Call<GetAccountForEditResponse> getAccountForEdit();

    /** GET /api/profilev2 */
    @GET("/api/profilev2")
    Call<GetProfileForEditResponse> getProfileForEdit();

    /** GET api/MemberV2/GetMemberSocialConnectivity */
    @GET("api/MemberV2/GetMemberSocialConnectivity")
    Call<SocialConnectionsResponse> getSocialConnections();

    /** POST api/MemberV2/LinkAccountToFacebook */
    @POST("api/MemberV2/LinkAccountToFacebook")
    Call<ProfileReturnedInConnectionResponse> linkFacebookAccount(@Body ConnectSocialWithToken body);

    /** POST api/MemberV2/LinkAccountToTwitter */
    @POST("api/MemberV2/LinkAccountToTwitter")
    Call<ProfileReturnedInConnectionResponse> linkTwitterAccount(@Body ConnectTwitterRequest body);

    /** POST api/MemberV2/LinkAccountToGoogle */
    @POST("api/MemberV2/LinkAccountToGoogle")
    Call<ProfileReturnedInConnectionResponse> linkGoogleAccount(@Body ConnectSocialWithToken body);

    /** POST /api/Member/Posts */
    @POST("/api/Member/Posts")
    Call<ArrayList<SinglePostResponse>> getMemberPosts(@Body GetMemberPostsRequest body);

    /** POST api/Device/IsEligibleForFreeTrial */
    @POST("api/Device/IsEligibleForFreeTrial")
    Call<EligibleResponse> isEligibleForFreeTrial();

    /** POST /api/Member/GetProbableBooksToAdd */
    @POST("/api/Member/GetProbableBooksToAdd")
    Call<ArrayList<BookResponse>> getProbableBooksToAdd(@Body GetSuggestedBooksRequest body);

    /** POST /api/Member/GetProbableItemsToQoute */
    @POST("/api/Member/GetProbableItemsToQoute")
    Call<SuggestedBooksToQuoteResponse> getProbableItemsToQuote(@Body GetSuggestedBooksRequest body);

    /** POST /api/Member/GetProbableItemsToReview */
    @POST("/api/Member/GetProbableItemsToReview")
    Call<ArrayList<SuggestedBooksToQuoteResponse.Book>> getProbableItemsToReview(@Body GetSuggestedBooksRequest body);

    /** POST /api/Member/AddQuote */
    @POST("/api/Member/AddQuote")
    Call<String> addQuote(@Body AddQuoteRequest body);

    /** POST /api/Member/AddReview */
    @POST("/api/Member/AddReview")
    Call<String> addReview(@Body AddReviewRequest body);

    /** POST /api/Member/GetCurrentUserBookReview */
    @POST("/api/Member/GetCurrentUserBookReview")
    Call<MemberBookReview> getCurrentUserBookReview(@Body BookSampleInfoBody body);

    // -------------------------------------------------------------------------
    // MEMBER Library / Profile (non-ApiResponse envelope)
    // -------------------------------------------------------------------------

    /** GET /api/MemberV4/ReadingList */
    @GET("/api/MemberV4/ReadingList")
    Call<ProfileReadingListResponse> getReadingList(
            @Query("memberId") long memberId,
            @Query("listType") int listType,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /** GET /api/MemberV4/AudioList */
    @GET("/api/MemberV4/AudioList")
    Call<ListeningListResponseModel> getAudioLists(
            @Query("memberId") long memberId,
            @Query("listType") int listType,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /** GET /api/member/GetMyBooksV3 */
    @GET("/api/member/GetMyBooksV3")
    Call<ArrayList<DownloadedBook>> getMyBooks(@Query("updatesDateAfter") Long updatesDateAfter);

    /** GET /api/member/GetMyAudioBooks */
    @GET("/api/member/GetMyAudioBooks")
    Call<ArrayList<ListenedBookResponseModel>> getMyAudioBooks(@Query("updatesDateAfter") Long updatesDateAfter);

    /** POST /api/Member/DeleteBook */
    @POST("/api/Member/DeleteBook")
    Call<String> deleteBook(@Body RemoveBookRequest body);

    /** POST /api/Member/DeleteAudioBook */
    @POST("/api/Member/DeleteAudioBook")
    Call<String> deleteAudioBook(@Body RemoveBookRequest body);

    /** POST /api/Member/AddReadingList */
    @POST("/api/Member/AddReadingList")
    Call<String> addReadingList(@Body AddBookToLisRequest body);

    /** POST /api/Member/AddAudioList */
    @POST("/api/Member/AddAudioList")
    Call<String> addAudioList(@Body AddBookToLisRequest body);

    /** POST /api/Member/UpdateProgress */
    @POST("/api/Member/UpdateProgress")
    Call<String> updateReadingProgress(@Body UpdateVirtualBookReadingProgressRequest body);

    /** POST /api/Member/ReportReaderProgress */
    @POST("/api/Member/ReportReaderProgress")
    Call<String> reportReaderProgress(@Body OldUpdateEBookReadingProgressRequest body);

    /** POST /api/Book/UpdateEditionPagesCount */
    @POST("/api/Book/UpdateEditionPagesCount")
    Call<String> updateEditionPagesCount(@Body UpdateEditionPageCountRequest body);

    /** POST /api/Member/UpdateReview */
    @POST("/api/Member/UpdateReview")
    Call<String> updateReview(@Body UpdateReviewRequest body);

    /** POST /abjjadx/yearly-targets */
    @POST("/abjjadx/yearly-targets")
    Call<EditReadingGoalResponse> updateYearlyTarget(@Body EditReadingGoalRequest body);

    // -------------------------------------------------------------------------
    // MEMBER Profile data (non-ApiResponse envelope)
    // -------------------------------------------------------------------------

    /** POST /api/Member/Follower */
    @POST("/api/Member/Follower")
    Call<ProfileFollowersResponse> getFollowers(@Body GetProfileFollowersRequest body);

    /** POST api/Member/Following (following readers) */
    @POST("/api/Member/Following")
    Call<ProfileFollowingReadersResponse2> getFollowingReaders(@Body GetProfileFollowingRequest body);

    /** POST api/Member/Following (following authors) */
    @POST("/api/Member/Following")
    Call<ProfileFollowingAuthorResponse> getFollowingAuthors(@Body GetProfileFollowingRequest body);

    /** POST api/Member/Following (following books) */
    @POST("/api/Member/Following")
    Call<ProfileFollowingBookResponse> getFollowingBooks(@Body GetProfileFollowingRequest body);

    /** POST api/Member/Ratings */
    @POST("/api/Member/Ratings")
    Call<ProfileRatingResponse> getProfileRatings(@Body GetProfileRatingsRequest body);

    /** POST api/Member/Reviews */
    @POST("/api/Member/Reviews")
    Call<ProfileReviewsResponse> getProfileReviews(@Body GetProfileRatingsRequest body);

    /** POST /api/Member/FollowMember */
    @POST("/api/Member/FollowMember")
    Call<String> followMember(@Body FollowMemberRequest body);

    /** POST /api/Member/FollowBook */
    @POST("/api/Member/FollowBook")
    Call<String> followBook(@Body FollowBookRequest body);

    // -------------------------------------------------------------------------
    // MEMBER Device
    // -------------------------------------------------------------------------

    /** POST api/Member/EnablePushNotifications */
    @POST("/api/Member/EnablePushNotifications")
    Call<String> enablePushNotifications(@Body String newToken);

    /** POST api/Member/DisablePushNotifications */
    @POST("/api/Member/DisablePushNotifications")
    Call<String> disablePushNotifications(@Body String oldToken);

    /** POST /api/Member/SetNotificationsNoticed */
    @POST("/api/Member/SetNotificationsNoticed")
    Call<String> setNotificationsNoticed(@Body String body);

    /** POST /api/Member/SetNotificationRead */
    @POST("/api/Member/SetNotificationRead")
    Call<String> markNotificationRead(@Body MakeNotificationReadRequest body);

    /** POST /api/Member/RegisterBookInterest */
    @POST("/api/Member/RegisterBookInterest")
    Call<String> registerBookInterest(@Body RegisterBookInterestRequest body);

    /** GET /api/Member/VotingBooks */
    @GET("/api/Member/VotingBooks")
    Call<ArrayList<VotingBookResponse>> getVotingBooks();

    /** POST /api/Book/QuotesList */
    @POST("/api/Book/QuotesList")
    Call<ArrayList<TopQuote>> getBookQuotes(@Body GetBookQuotesListRequest body);

    /** GET /api/Author/AuthorQuotes */
    @GET("/api/Author/AuthorQuotes")
    Call<PaginatedAuthorQuotes> getAuthorQuotes(
            @Query("authorid") long authorId,
            @Query("pageNumber") int pageNumber);

    /** POST /api/Book/AddReviewComment */
    @POST("/api/Book/AddReviewComment")
    Call<CommentsResponseParcel> addReviewComment(@Body AddCommentOnReviewRequest body);

    /** GET /api/Publisher/PublisherAuthors */
    @GET("/api/Publisher/PublisherAuthors")
    Call<PaginatedWriters> getPublisherAuthors(
            @Query("publisherid") long publisherId,
            @Query("pageNumber") int pageNumber,
            @Query("sort") int sort);

    /** GET /api/Author/AuthorDetails */
    @GET("/api/Author/AuthorDetails")
    Call<WriterDetailsResponse> getAuthorDetails(@Query("authorid") long authorId);

    /** GET /api/Publisher/PublisherDetails */
    @GET("/api/Publisher/PublisherDetails")
    Call<PublisherDetailsResponse> getPublisherDetails(@Query("publisherid") long publisherId);

    /** GET /listeners/v1/Profile/AudioStats/{memberId} */
    @GET("/listeners/v1/Profile/AudioStats/{memberId}")
    Call<ProfileListeningStatesResponse> getListeningStats(@Path("memberId") String memberId);

    /** GET /readers/v1/Profile/Stats/{memberId} */
    @GET("/readers/v1/Profile/Stats/{memberId}")
    Call<MelraLixResponseModel> getReadingStats(@Path("memberId") String memberId);

    /** GET /listeners/v1/Profile/AudioStats/Details/{categoryId} */
    @GET("/listeners/v1/Profile/AudioStats/Details/{categoryId}")
    Call<MelraLixDetailsResponseModel> getListeningStatsDetails(
            @Path("categoryId") String categoryId,
            @Query("period") String period,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /** GET /readers/v1/Profile/Stats/Details/{categoryId} */
    @GET("/readers/v1/Profile/Stats/Details/{categoryId}")
    Call<MelraLixDetailsResponseModel> getReadingStatsDetails(
            @Path("categoryId") String categoryId,
            @Query("period") String period,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    // -------------------------------------------------------------------------
    // BOOK (non-ApiResponse envelope)
    // -------------------------------------------------------------------------

    /** POST /api/Book/BookInfo */
    @POST("/api/Book/BookInfo")
    Call<BookInfoResponse> getBookInfo(@Body BookSampleInfoBody body);

    /** POST /api/Book/GetReviews */
    @POST("/api/Book/GetReviews")
    Call<BookInfoResponse> getBookReviews(@Body AddReviewToBookRequest body);

    /** POST /api/Book/GetReview */
    @POST("/api/Book/GetReview")
    Call<BookReviewResponse> getBookReview(@Body GetSingleBookReviewRequest body);

    /** POST /api/Book/Search */
    @POST("/api/Book/Search")
    Call<BookSearchResultResponse> searchBookCatalog(@Body SearchBookRequest body);

    /** POST /api/Quote/QuoteInfo */
    @POST("/api/Quote/QuoteInfo")
    Call<BookQuoteResponse> getBookQuoteInfo(@Body GetSignleBookQuoteRequest body);

    // -------------------------------------------------------------------------
    // BOOK (ApiResponse<> envelope)
    // -------------------------------------------------------------------------

    /** GET content/v2/Search/Books */
    @GET("content/v2/Search/Books")
    Call<ApiResponse<BooksPaged>> searchBooks(
            @Query("term") String searchTerm,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            @Query("sortOrder") Integer sortOrder,
            @Query("authorIds") List<Long> authorIds,
            @Query("publisherIds") List<Long> publisherIds,
            @Query("categoryIds") List<Long> categoryIds);

    /** GET content/v1/Search/Authors/{term} */
    @GET("content/v1/Search/Authors/{term}")
    Call<ApiResponse<AuthorsPaged>> searchAuthors(
            @Path("term") String term,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            @Query("sortOrder") Integer sortOrder,
            @Query("includeSuggestions") boolean includeSuggestions);

    /** GET content/v1/Search/Publishers/{term} */
    @GET("content/v1/Search/Publishers/{term}")
    Call<ApiResponse<PublishersPaged>> searchPublishers(
            @Path("term") String term,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            @Query("sortOrder") Integer sortOrder,
            @Query("includeSuggestions") boolean includeSuggestions);

    /** GET content/v1/Search/History */
    @GET("content/v1/Search/History")
    Call<ApiResponse<ArrayList<SearchHistory>>> getSearchHistory(@Query("count") int count);

    /** DELETE content/v1/Search/History/{searchHistoryId} */
    @DELETE("/content/v1/Search/History/{searchHistoryId}")
    Call<ApiResponse<String>> deleteSearchHistory(@Path("searchHistoryId") long id);

    /** GET content/v2/Suggest/{keyword} */
    @GET("/content/v2/Suggest/{keyword}")
    Call<ApiResponse<SuggestListResponse>> getSuggestions(
            @Path("keyword") String keyword,
            @Query("suggestType") int suggestType);

    /** GET content/v1/DailyPick */
    @GET("content/v1/DailyPick")
    Call<ApiResponse<DailyPickResponse>> getDailyPick();

    /** GET content/v1/BookEvents/{bookId} */
    @GET("/content/v1/BookEvents/{bookId}")
    Call<ApiResponse<List<AddBookEventRequest>>> getBookEvents(@Path("bookId") long bookId);

    /** GET content/v1/Categories/{id} */
    @GET("content/v1/Categories/{id}")
    Call<ApiResponse<SingleCategoryResponse>> getCategoryDetails(
            @Path("id") long id,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            @Query("sortOrder") int sortOrder,
            @Query("includeSubCategories") boolean includeSubCategories,
            @Query("includeBooks") boolean includeBooks);

    /** GET content/v1/Categories/TopLevel */
    @GET("content/v1/Categories/TopLevel")
    Call<ApiResponse<TopLevelCategoriesResponse>> getTopLevelCategories(
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex);

    /** GET content/v1/Categories/TopLevel/Paged */
    @GET("content/v1/Categories/TopLevel/Paged")
    Call<ApiResponse<TopLevelCategoriesResponse>> getTopLevelCategoriesPaged(
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex);

    /** GET api/BooksList/GetBooksLists */
    @GET("/api/BooksList/GetBooksLists")
    Call<ArrayList<BookLisItemResponse>> getBooksLists(
            @Query("booksCountPerList") int booksCountPerList,
            @Query("searchPageLists") boolean searchPageLists);

    /** GET api/BooksList/GetBooksMiniLists */
    @GET("api/BooksList/GetBooksMiniLists")
    Call<ArrayList<MiniListResponse>> getBooksMiniLists(@Query("booksCountPerList") int booksCountPerList);

    /** GET api/BooksList/GetBooksList */
    @GET("/api/BooksList/GetBooksList")
    Call<BookLisItemResponse> getBooksList(
            @Query("id") long id,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex);

    /** GET api/book/{bookId}/recommendation-lists */
    @GET("/api/book/{bookId}/recommendation-lists")
    Call<RecommendationListResponse> getBookRecommendationLists(@Path("bookId") Long bookId);

    /** GET api/book/{bookId}/recommendations-author-publisher */
    @GET("/api/book/{bookId}/recommendations-author-publisher")
    Call<List<MainPageBookResponse>> getAuthorPublisherRecommendations(
            @Path("bookId") Long bookId,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    // -------------------------------------------------------------------------
    // SUBSCRIPTION (non-ApiResponse envelope)
    // -------------------------------------------------------------------------

    /** POST /api/Paypal/CancelSubscription */
    @POST("/api/Paypal/CancelSubscription")
    Call<String> cancelPaypalSubscription();

    /** POST /api/Paypal/DeferPayment */
    @POST("/api/Paypal/DeferPayment")
    Call<String> deferPaypalPayment(@Body DeferPaymentRequest body);

    /** POST /api/Paypal/PausePayment */
    @POST("/api/Paypal/PausePayment")
    Call<String> pausePaypalPayment(@Body DeferPaymentRequest body);

    /** POST /api/PlayStore/CancelSubscription */
    @POST("/api/PlayStore/CancelSubscription")
    Call<String> cancelPlayStoreSubscription();

    /** POST /api/PlayStore/DeferPayment */
    @POST("/api/PlayStore/DeferPayment")
    Call<String> deferPlayStorePayment(@Body DeferPaymentRequest body);

    /** POST /api/Member/ChangeGoogleSubscriptionProduct */
    @POST("/api/Member/ChangeGoogleSubscriptionProduct")
    Call<String> changeGoogleSubscriptionProduct(@Body VerifyGoogleSubscriptionRequest body);

    /** POST /api/Member/VerifyGoogleSubscriptionV2 */
    @POST("/api/Member/VerifyGoogleSubscriptionV2")
    Call<SubscriptionVerification> verifyGoogleSubscription(@Body VerifyGoogleSubscriptionRequest body);

    /** POST api/Stripe/ChangeSubscription */
    @POST("api/Stripe/ChangeSubscription")
    Call<ChangeStripeSubResponse> changeStripeSubscription(@Body ChangeStripeSubRequest body);

    /** POST /api/Stripe/CancelSubscription */
    @POST("/api/Stripe/CancelSubscription")
    Call<String> cancelStripeSubscription();

    /** POST /api/Stripe/DeferPayment */
    @POST("/api/Stripe/DeferPayment")
    Call<String> deferStripePayment(@Body DeferPaymentRequest body);

    /** POST /api/Stripe/ResumePayment */
    @POST("/api/Stripe/ResumePayment")
    Call<String> resumeStripePayment();

    /** POST /api/Stripe/ReactivateSubscription */
    @POST("/api/Stripe/ReactivateSubscription")
    Call<String> reactivateStripeSubscription();

    /** POST /api/Stripe/PausePayment */
    @POST("/api/Stripe/PausePayment")
    Call<String> pauseStripePayment(@Body DeferPaymentRequest body);

    /** DELETE api/Stripe/PaymentMethod */
    @DELETE("api/Stripe/PaymentMethod")
    Call<String> deleteStripePaymentMethod();

    /** POST api/MemberV2/VerifyPromocodeSubscription */
    @POST("/api/memberv2/VerifyPromocodeSubscription")
    Call<PromocodeResponse> verifyPromoCode(@Body AddPromoCodeRequest body);

    /** POST /api/Device/IsEligibleForDefer */
    @POST("/api/Device/IsEligibleForDefer")
    Call<IsEligibleForDeferResponse> isEligibleForDefer();

    /** GET /api/Member/IsEligibleForPausing */
    @GET("api/Member/IsEligibleForPausing")
    Call<IsEligableForPause> isEligibleForPausing();

    /** GET /api/Stripe/Prices */
    @GET("/api/Stripe/Prices")
    Call<ArrayList<SubscriptionPricesResponse>> getStripePrices(@Query("v") int v);

    /** GET /products/v2/list */
    @GET("/products/v2/list")
    Call<ProductsListResponse> getProducts();

    // -------------------------------------------------------------------------
    // STRIPE checkout
    // -------------------------------------------------------------------------

    /** POST /api/stripe/InitiateChangePaymentMethod */
    @POST("/api/stripe/InitiateChangePaymentMethod")
    Call<StripeIntilizationResponse> initiateChangePaymentMethod(@Body ChangeCardRequest body);

    /** POST /api/stripe/CompleteChangePaymentMethod */
    @POST("/api/stripe/CompleteChangePaymentMethod")
    Call<String> completeChangePaymentMethod(@Body ChangeCardRequest body);

    /** POST /api/stripe/InitiateSubscriptionProcess */
    @POST("/api/stripe/InitiateSubscriptionProcess")
    Call<StripeIntilizationResponse> initiateStripeSubscription(@Body InitiateStripeSubRequest body);

    /** POST /api/stripe/CompleteSubscriptionProcess */
    @POST("/api/stripe/CompleteSubscriptionProcess")
    Call<CompletedStripeResponse> completeStripeSubscription(@Body CompleteStripeSubRequest body);

    // -------------------------------------------------------------------------
    // ZALTEVEX / cash payments
    // -------------------------------------------------------------------------

    /** GET api/zaltevex/PrefillInfo */
    @GET("api/zaltevex/PrefillInfo")
    Call<ZaltevexPrefillInfo> getZaltevexPrefillInfo();

    /** GET api/EWallets/PrefillInfo */
    @GET("api/EWallets/PrefillInfo")
    Call<ZaltevexPrefillInfo> getEWalletPrefillInfo();

    /** POST api/zaltevex/CreateZaltevexPayment */
    @POST("api/zaltevex/CreateZaltevexPayment")
    Call<InitiateZaltevexPaymentResponse> createZaltevexPayment(@Body InitiateCashPaymentRequest body);

    /** POST api/EWallets/CreateEWalletsPayment */
    @POST("api/EWallets/CreateEWalletsPayment")
    Call<InitiateEWalletPaymentResponse> createEWalletPayment(@Body InitiateCashPaymentRequest body);

    /** GET api/zaltevex/CheckPendingPaymentStatus */
    @GET("api/zaltevex/CheckPendingPaymentStatus")
    Call<CheckPendingPaymentStatusResponse> checkPendingZaltevexPayment(@Query("refNum") String expReferenceCode);

    /** POST api/zaltevex/CancelPaymentRequest */
    @POST("api/zaltevex/CancelPaymentRequest")
    Call<String> cancelZaltevexPayment(@Body CancelZaltevexPaymentBody body);

    // -------------------------------------------------------------------------
    // CHALLENGES / COMPETITIONS
    // -------------------------------------------------------------------------

    /** GET /readers/v1/Contests/Active */
    @GET("/readers/v1/Contests/Active")
    Call<ApiResponse<ArrayList<ContestDetails>>> getActiveContests();

    /** GET /readers/v1/Contests/Challenges */
    @GET("/readers/v1/Contests/Challenges")
    Call<ApiResponse<ArrayList<ChallengeResponse>>> getContestChallenges(@Query("contestId") int contestId);

    /** GET /readers/v1/Contests/Transactions */
    @GET("/readers/v1/Contests/Transactions")
    Call<ApiResponse<ArrayList<ContestTransaction>>> getContestTransactions(@Query("contestId") int contestId);

    /** POST /readers/v1/Contests/Participations */
    @POST("/readers/v1/Contests/Participations")
    Call<ApiResponse<ParticipationResponse>> enrollInContest(@Body EnrollInContestRequest body);

    /** GET /readers/v1/Contests/Leaderboard */
    @GET("/readers/v1/Contests/Leaderboard")
    Call<ApiResponse<LeaderBoardResponse>> getContestLeaderboard(
            @Query("contestId") int contestId,
            @Query("topRanksCount") int topRanksCount);

    // -------------------------------------------------------------------------
    // DEVICE
    // -------------------------------------------------------------------------

    /** POST api/Device/ProcessFirstOpen */
    @POST("api/Device/ProcessFirstOpen")
    Call<AppFirstOpenResponse> processFirstOpen(@Body String deviceId);

    /** GET api/Device/List */
    @GET("api/Device/List")
    Call<RegisteredDevicesPerAccount> getRegisteredDevices();

    /** POST api/Device/Unlink */
    @POST("api/Device/Unlink")
    Call<RegisteredDevicesPerAccount> unlinkDevice(@Body UnlinkRegisteredDeviceModel body);

    /** GET api/member/memberDevices */
    @GET("api/member/memberDevices")
    Call<ArrayList<UserDevice>> getMemberDevices();

    /** GET api/member/deviceMembers */
    @GET("api/member/deviceMembers")
    Call<ArrayList<UserDevice>> getDeviceMembers();

    /** GET /api/member/book/download */
    @GET("/api/member/book/download")
    Call<DownloadBookUrlResponse> getBookDownloadUrl(
            @Query("bookEditionId") long bookEditionId,
            @Query("isSample") Boolean isSample,
            @Query("isForRelinking") boolean isForRelinking);

    /** GET /api/member/audiobook/download */
    @GET("/api/member/audiobook/download")
    Call<AudioBookDataResponse> getAudioBookDownload(
            @Query("editionId") Long editionId,
            @Query("isSample") Boolean isSample,
            @Query("isForRelinking") Boolean isForRelinking);

    // -------------------------------------------------------------------------
    // OFFERS
    // -------------------------------------------------------------------------

    /** POST api/offers/RedeemOffer */
    @POST("api/offers/RedeemOffer")
    Call<RedeemOfferResponse> redeemOffer(
            @Query("offerId") int offerId,
            @Query("offerType") int offerType);

    /** GET /abjjadx/discount-codes/apply */
    @GET("/abjjadx/discount-codes/apply")
    Call<PromoCodeCampaignResponse> applyDiscountCode(
            @Query("discountCode") String discountCode,
            @Query("countryBased") Boolean countryBased);

    /** GET /abjjadx/discount-campaigns/country-based-discount-campaigns/active */
    @GET("/abjjadx/discount-campaigns/country-based-discount-campaigns/active")
    Call<ActiveCampaignResponse> getActiveCountryBasedDiscountCampaigns();

    /** GET api/offers/OfferRedemptionDetails */
    @GET("api/offers/OfferRedemptionDetails")
    Call<OfferRedemptionDetails> getOfferRedemptionDetails(
            @Query("offerId") int offerId,
            @Query("offerType") int offerType);

    // -------------------------------------------------------------------------
    // NOTIFICATIONS
    // -------------------------------------------------------------------------

    /** GET /api/Member/GetNotifications */
    @GET("/api/Member/GetNotifications")
    Call<ArrayList<NotificationsResponse>> getNotifications();

    /** GET /api/Member/GetUnoticedNotificationsCount */
    @GET("/api/Member/GetUnoticedNotificationsCount")
    Call<UnNoticedNoticiationCount> getUnnoticedNotificationCount(@Query("memberid") long memberId);

    /** GET /abjjadx/notifications/active */
    @GET("/abjjadx/notifications/active")
    Call<InAppNotificationResponse> getActiveNotifications();

    /** POST /abjjadx/notifications/acknowledge */
    @POST("/abjjadx/notifications/acknowledge")
    Call<JsonObject> acknowledgeNotification(@Body AcknowledgeInAppNotificationRequest body);

    /** POST /abjjadx/notifications/action-acknowledge */
    @POST("/abjjadx/notifications/action-acknowledge")
    Call<JsonObject> acknowledgeActionNotification(@Body AcknowledgeInAppNotificationRequest body);

    /** POST /abjjadx/push-notifications/tokens */
    @POST("/abjjadx/push-notifications/tokens")
    Call<JSONObject> registerPushToken(@Body PushNotificationRequestModel model);

    /** POST /abjjadx/push-notifications/acknowledge */
    @POST("/abjjadx/push-notifications/acknowledge")
    Call<JSONObject> acknowledgePushNotifications(@Body Map<String, String> body);

    // -------------------------------------------------------------------------
    // NEWSFEED / ABJJADYEH
    // -------------------------------------------------------------------------

    /** POST /api/NewsFeed/NewsFeed */
    @POST("/api/NewsFeed/NewsFeed")
    Call<ArrayList<SinglePostResponse>> getNewsFeed(@Body GetPaginatedNewsFeedRequest body);

    /** POST /api/Newsfeed/GetPost */
    @POST("/api/Newsfeed/GetPost")
    Call<SinglePostResponse> getSinglePost(@Body GetSinglePostRequest body);

    /** POST /api/Newsfeed/Like */
    @POST("/api/Newsfeed/Like")
    Call<String> likePost(@Body AddLikeToPostRequest body);

    /** POST /api/Newsfeed/AddComment */
    @POST("/api/Newsfeed/AddComment")
    Call<CommentsResponseParcel> addNewsfeedComment(@Body AddCommentRequest body);

    /** POST /api/Member/AddNewsFeed */
    @POST("/api/Member/AddNewsFeed")
    Call<String> addNewsFeedPost(@Body AddAbjjadyehRequest body);

    // -------------------------------------------------------------------------
    // CONFIG
    // -------------------------------------------------------------------------

    /** GET /abjjadx/application-configurations/general */
    @GET("/abjjadx/application-configurations/general")
    Call<GeneralAppConfiguration> getGeneralConfiguration();

    /** GET /abjjadx/application-configurations/android_block_config_v1 */
    @GET("/abjjadx/application-configurations/android_block_config_v1")
    Call<BlockResponse> getBlockConfig();

    /** GET /abjjadx/application-configurations/naguib_activated */
    @GET("/abjjadx/application-configurations/naguib_activated")
    Call<NaguibActivatedResponse> getNaguibActivation();

    /** GET /abjjadx/banners/multi-active */
    @GET("/abjjadx/banners/multi-active")
    Call<MainPageBannersResponseModel> getActiveBanners();

    /** GET /abjjadx/Articles/Articles-Tree/{key} */
    @GET("/abjjadx/Articles/Articles-Tree/{key}")
    Call<ArticleResponse> getArticleTree(@Path("key") String key);

    /** GET /abjjadx/content-pages/{contentPageId} */
    @GET("/abjjadx/content-pages/{contentPageId}")
    Call<ContentPageDetails> getContentPage(@Path("contentPageId") String contentPageId);

    /** GET /abjjadx/donation-campaigns/active */
    @GET("/abjjadx/donation-campaigns/active")
    Call<DonationCampaignResponse> getActiveDonationCampaigns();

    /** GET /abjjadx/activity-groups/active/details */
    @GET("/abjjadx/activity-groups/active/details")
    Call<GroupedEventActivities> getActiveGroupedEvents();

    /** GET /abjjadx/activity-groups/activities/{activityId} */
    @GET("/abjjadx/activity-groups/activities/{activityId}")
    Call<GroupedEventDetails> getGroupedActivity(@Path("activityId") String activityId);

    /** GET /abjjadx/activity-groups/active (status) */
    @GET("/abjjadx/activity-groups/active")
    Call<GetGroupedEventActiveStatusResponse> getActiveGroupedEventStatus();

    // -------------------------------------------------------------------------
    // MEMBER client events / preferences
    // -------------------------------------------------------------------------

    /** GET api/memberv4/ClientEvents */
    @GET("api/memberv4/ClientEvents")
    Call<ArrayList<BackendEvent>> getClientEvents();

    /** GET api/memberv4/SampleProfile */
    @GET("/api/memberv4/SampleProfile")
    Call<SampleProfile> getSampleProfile();

    /** GET api/memberv2/Profile */
    @GET("/api/memberv2/Profile")
    Call<ProfileResponse> getProfile();

    /** GET api/memberv2/Profile?memberId= */
    @GET("/api/memberv2/Profile")
    Call<ProfileResponse> getProfileById(@Query("memberId") String memberId);

    // -------------------------------------------------------------------------
    // VOTING / CATEGORIES  (non-ApiResponse)
    // -------------------------------------------------------------------------

    /** GET /api/book/GetBookCategories */
    @GET("/api/book/GetBookCategories")
    Call<ArrayList<CategoryResponse>> getBookCategories();

    /** GET /api/MemberPreferences */
    @GET("/api/MemberPreferences")
    Call<ArrayList<MemberPreference>> getMemberPreferences(@Query("keyPrefix") String keyPrefix);

    /** POST /api/MemberLikedCategory */
    @POST("/api/MemberLikedCategory")
    Call<DonationCampaignResponse> setLikedCategories(@Body List<Long> body);

    /** GET /api/Country/GetCountries */
    @GET("/api/Country/GetCountries")
    Call<ArrayList<CountryResponse>> getCountries();

    /** GET /api/GetHighestDownloadedCategories */
    @GET("/api/GetHighestDownloadedCategories")
    Call<ArrayList<HighestDownloadedCategoryItem>> getHighestDownloadedCategories();

    // -------------------------------------------------------------------------
    // RATING
    // -------------------------------------------------------------------------

    /** POST /api/Book/RateBook */
    @POST("/api/Book/RateBook")
    Call<String> rateBook(@Body AddRateToBookRequest body);

    // -------------------------------------------------------------------------
    // RAW URL requests
    // -------------------------------------------------------------------------

    /** GET {url} streaming, tagged */
    @GET
    @Streaming
    Call<ResponseBody> fetchTaggedUrl(@Url String url, @Tag RequestTag tag);

    /** GET url (plain string) */
    @GET
    Call<String> fetchUrl(@Url String url);

    /** POST url (raw, with encoded query map and correlation header) */
    @POST
    Call<JSONObject> postRawRequest(
            @Url String url,
            @Body Object body,
            @QueryMap(encoded = true) Map<String, String> headers,
            @Header("x-bellador-correlationid") String correlationId);

    /** PUT url (raw, with encoded query map and correlation header) */
    @PUT
    Call<JSONObject> putUrl(
            @Url String url,
            @QueryMap(encoded = true) Map<String, String> headers,
            @Header("x-bellador-correlationid") String correlationId);

    /** GET url returning the country for the caller's IP */
    @GET
    Call<ApiResponse<CountryIpResponse>> fetchCountryIp(@Url String url);

    /** DELETE url (raw, with encoded query map and correlation header) */
    @DELETE
    Call<JSONObject> deleteUrl(
            @Url String url,
            @QueryMap(encoded = true) Map<String, String> headers,
            @Header("x-bellador-correlationid") String correlationId);

    // -------------------------------------------------------------------------
    // The same endpoints under the names their call sites use
    // -------------------------------------------------------------------------

    @POST("/api/AuthenticationV2/GPSignUp")
    Call<LoginResponse> loginGoogle(@Body LoginGoogleRequst body);

    /**
     * Sends the same POST to the FBSignUp route as signUpWithFacebook, with the same request body
     * and LoginResponse result. Both declarations reach one server route, so a change to its path,
     * body type or response type has to be copied to both, or the two callers will build different
     * requests.
     */
    @POST("/api/AuthenticationV2/FBSignUp")
    Call<LoginResponse> loginFacebook(@Body LoginFacebookRequest body);

    /**
     * Same request as resetPasswordRequest: the ForgetPasswordRequest is serialized as the body
     * and the reply is read as a String. The String comes out of whichever converter the Retrofit
     * instance has registered, so the shape of the text depends on that setup and not on this
     * declaration.
     */
    @POST("/api/AuthenticationV2/ForgotPassword")
    Call<String> forgotPassword(@Body ForgetPasswordRequest body);

    /**
     * Same GET as getForgotPasswordInfo. The path has no leading slash, so it is appended to the
     * base URL's path. The long id is always sent, and a null token drops only the token
     * parameter. Retrofit URL-encodes the token, so recordId 42 with token "a b" becomes
     * ?recordId=42&token=a%20b.
     */
    @GET("api/AuthenticationV2/ForgotPasswordReset")
    Call<ResetPasswordInfoResponse> validateResetPassword(@Query("recordId") long id, @Query("token") String token);

    /**
     * Same GET as getAccountForEdit. It takes no parameters, so the server picks the account to
     * return from the request alone; the result is the form model that editAccount sends back in
     * changed form.
     */
    @GET("/api/Account")
    Call<GetAccountForEditResponse> getAccount();

    /**
     * PUTs the edited account to /api/Account, the same request as updateAccount. It shares its
     * route with the GET in getAccount and differs only by verb, so both verbs have to stay on the
     * same path. The reply is read as a plain String.
     */
    @PUT("/api/Account")
    Call<String> editAccount(@Body EditAccountRequest body);

    /**
     * Same PUT as updateProfile. It is the write half of getProfileForEdit, which reads the same
     * /api/profilev2 route with GET.
     */
    @PUT("/api/profilev2")
    Call<String> editProfile(@Body EditProfileRequest body);

    /**
     * Same GET as getCountries. It has no parameters, so every call asks for the whole list and
     * returns each CountryResponse the server sends.
     */
    @GET("/api/Country/GetCountries")
    Call<ArrayList<CountryResponse>> getCountryList();

    /** The choice lists of the profile form, asked for next to the countries by the profile editor. */
    @GET("/api/profilev2/options")
    Call<ArrayList<Object>> getOptionList();

    @POST("api/MemberV2/SetFacebookWritePermission")
    Call<String> updatePrimaryShareOnBehalf(@Query("allow") boolean allow);

    /**
     * Same POST as setTwitterWritePermission, with the same shape as updatePrimaryShareOnBehalf:
     * an empty body and a flag that is always present in the query, so false is sent as
     * ?allow=false rather than being left out.
     */
    @POST("api/MemberV2/SetTwitterWritePermission")
    Call<String> updateSecondaryShareOnBehalf(@Query("allow") boolean allow);

    /**
     * Same POST as enablePushNotifications. The token is a raw String body, so how it is written
     * on the wire (quoted JSON or plain text) depends on the converter the Retrofit instance has
     * registered for String.
     */
    @POST("/api/Member/EnablePushNotifications")
    Call<String> enableNotifications(@Body String newToken);

    /**
     * Same POST as disablePushNotifications, taking the token that is to be removed. It is encoded
     * the same way as enableNotifications, so both must go through the same converter for the
     * server to match the token it stored.
     */
    @POST("/api/Member/DisablePushNotifications")
    Call<String> disableNotifications(@Body String oldToken);

    /**
     * Same POST as markNotificationRead. The MakeNotificationReadRequest is serialized as the body
     * and the reply is read as a String.
     */
    @POST("/api/Member/SetNotificationRead")
    Call<String> makeNotificationRead(@Body MakeNotificationReadRequest body);

    /**
     * Posts to the action-acknowledge route, the same request as acknowledgeActionNotification and
     * not the plain acknowledge route that acknowledgeNotification uses. The two routes take the
     * same request type, so calling the wrong one compiles fine but records a different kind of
     * acknowledgement. The reply is a Gson JsonObject.
     */
    @POST("/abjjadx/notifications/action-acknowledge")
    Call<JsonObject> acknowledgeInAppNotification(@Body AcknowledgeInAppNotificationRequest body);

    /**
     * Same GET as getGeneralConfiguration. The configuration name sits in the path, so this route
     * and the other configuration routes differ only in their last segment.
     */
    @GET("/abjjadx/application-configurations/general")
    Call<GeneralAppConfiguration> getGeneralAppConfig();

    /**
     * Same GET as getNaguibActivation. It reads the naguib_activated configuration entry and
     * parses it as NaguibActivatedResponse.
     */
    @GET("/abjjadx/application-configurations/naguib_activated")
    Call<NaguibActivatedResponse> getNaguibActivated();

    /**
     * Same GET as getClientEvents. The relative path is appended to the base URL's path, and the
     * reply is a list of BackendEvent.
     */
    @GET("api/memberv4/ClientEvents")
    Call<ArrayList<BackendEvent>> getUserBackedEvents();

    /**
     * Same GET as getActiveGroupedEventStatus. The path ends at /active; the longer
     * /active/details route used by getActiveGroupedEvents returns GroupedEventActivities, so the
     * two must not be swapped.
     */
    @GET("/abjjadx/activity-groups/active")
    Call<GetGroupedEventActiveStatusResponse> getGroupedEventsActiveStatus();

    /**
     * Same GET as getActiveCountryBasedDiscountCampaigns. It has no parameters, so the server
     * picks the campaign from the request alone.
     */
    @GET("/abjjadx/discount-campaigns/country-based-discount-campaigns/active")
    Call<ActiveCampaignResponse> getCurrentCampaign();

    /**
     * Same GET as getActiveContests. The list arrives inside the ApiResponse envelope, so callers
     * take it out of the envelope before use, and it may hold zero or more ContestDetails.
     */
    @GET("/readers/v1/Contests/Active")
    Call<ApiResponse<ArrayList<ContestDetails>>> getCurrentContestInfo();

    /**
     * A third declaration of the active-contests GET, identical to getActiveContests and
     * getCurrentContestInfo down to the envelope type. All three change together if the route
     * moves.
     */
    @GET("/readers/v1/Contests/Active")
    Call<ApiResponse<ArrayList<ContestDetails>>> currentContestInfo();

    /**
     * Same GET as getProfileById, but with a long memberId. Retrofit turns the value into text, so
     * 15 becomes ?memberId=15 either way. The primitive here is always sent, whereas a null String
     * in getProfileById omits the parameter and makes that call identical to getProfile.
     */
    @GET("/api/memberv2/Profile")
    Call<ProfileResponse> getUserById(@Query("memberId") long memberId);

    /**
     * Same GET as getBooksLists. Both parameters are primitives and always present: 10 books per
     * list on the search page gives ?booksCountPerList=10&searchPageLists=true.
     */
    @GET("/api/BooksList/GetBooksLists")
    Call<ArrayList<BookLisItemResponse>> getSearchHome(
            @Query("booksCountPerList") int booksCountPerList,
            @Query("searchPageLists") boolean searchPageLists);

    /**
     * Same GET as getBooksMiniLists. The path has no leading slash and resolves relative to the
     * base URL, so it stays equivalent to /api/BooksList/GetBooksLists only while the base URL has
     * no path.
     */
    @GET("api/BooksList/GetBooksMiniLists")
    Call<ArrayList<MiniListResponse>> fetchFeatured(@Query("booksCountPerList") int booksCountPerList);

    /**
     * One of three declarations of the GetBooksList GET, with getBooksList and
     * getCurrentReadingBooks. The list id and both paging values are primitives and always sent:
     * id 7, 20 per page, page index 0 gives ?id=7&pageSize=20&pageIndex=0.
     */
    @GET("/api/BooksList/GetBooksList")
    Call<BookLisItemResponse> getListBooks(
            @Query("id") long id,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex);

    /**
     * Same search route as searchBooks, but pageSize and pageIndex are boxed Integers here, so a
     * null drops them from the URL, which the int versions cannot do. Each list element becomes a
     * repeated parameter: authorIds [3, 5] gives authorIds=3&authorIds=5. A null list adds
     * nothing, and null elements inside a list are skipped.
     */
    @GET("content/v2/Search/Books")
    Call<ApiResponse<BooksPaged>> getBooks(
            @Query("term") String searchTerm,
            @Query("pageSize") Integer pageSize,
            @Query("pageIndex") Integer pageIndex,
            @Query("sortOrder") Integer sortOrder,
            @Query("authorIds") List<Long> authorIds,
            @Query("publisherIds") List<Long> publisherIds,
            @Query("categoryIds") List<Long> categoryIds);

    /**
     * Matches searchBooks exactly: pageSize and pageIndex are ints and so always sent, while
     * sortOrder and the three id lists go out only when not null. The content/v2 path is relative
     * to the base URL's path.
     */
    @GET("content/v2/Search/Books")
    Call<ApiResponse<BooksPaged>> getBooksPaged(
            @Query("term") String searchTerm,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            @Query("sortOrder") Integer sortOrder,
            @Query("authorIds") List<Long> authorIds,
            @Query("publisherIds") List<Long> publisherIds,
            @Query("categoryIds") List<Long> categoryIds);

    /**
     * Same GET as getCategoryDetails. The category id fills the path segment and all five query
     * values are primitives, so each is always sent; booleans go out as the text true or false,
     * e.g. ?pageSize=20&pageIndex=0&sortOrder=1&includeSubCategories=false&includeBooks=true.
     */
    @GET("content/v1/Categories/{id}")
    Call<ApiResponse<SingleCategoryResponse>> getCategoryItems(
            @Path("id") long id,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            @Query("sortOrder") int sortOrder,
            @Query("includeSubCategories") boolean includeSubCategories,
            @Query("includeBooks") boolean includeBooks);

    /**
     * Same POST as getBookInfo. The BookSampleInfoBody is serialized as the body and the reply is
     * read as BookInfoResponse.
     */
    @POST("/api/Book/BookInfo")
    Call<BookInfoResponse> getBookSampleInfo(@Body BookSampleInfoBody body);

    /**
     * A third declaration of the BookInfo POST, identical to getBookInfo and getBookSampleInfo.
     * All three must keep the same body and response types to keep sending the same request.
     */
    @POST("/api/Book/BookInfo")
    Call<BookInfoResponse> getSampleInfo(@Body BookSampleInfoBody body);

    /**
     * Same POST as getBookReview. The GetSingleBookReviewRequest body identifies the review, and
     * the result is one BookReviewResponse.
     */
    @POST("/api/Book/GetReview")
    Call<BookReviewResponse> getSingleBookReview(@Body GetSingleBookReviewRequest body);

    /**
     * Same POST as getBookQuoteInfo, on the /api/Quote route rather than /api/Book. It reads one
     * quote as BookQuoteResponse.
     */
    @POST("/api/Quote/QuoteInfo")
    Call<BookQuoteResponse> getBookQuote(@Body GetSignleBookQuoteRequest body);

    /**
     * Same POST as addReviewComment. The reply is read as CommentsResponseParcel rather than a
     * String, so the caller gets a parsed comment result back from this write.
     */
    @POST("/api/Book/AddReviewComment")
    Call<CommentsResponseParcel> addCommentOnReview(@Body AddCommentOnReviewRequest body);

    /**
     * Same POST as likePost. The AddLikeToPostRequest body carries the post reference, and the
     * reply is read as a String.
     */
    @POST("/api/Newsfeed/Like")
    Call<String> addLike(@Body AddLikeToPostRequest body);

    /**
     * A third declaration of the Like POST, identical to likePost and addLike. The route is
     * spelled /api/Newsfeed here and in the other two, and that text has to stay the same in all
     * three.
     */
    @POST("/api/Newsfeed/Like")
    Call<String> addLikeToPost(@Body AddLikeToPostRequest body);

    /**
     * Same POST as addNewsfeedComment. It takes AddCommentRequest, not the
     * AddCommentOnReviewRequest used for review comments, yet both replies parse as
     * CommentsResponseParcel.
     */
    @POST("/api/Newsfeed/AddComment")
    Call<CommentsResponseParcel> addComment(@Body AddCommentRequest body);

    /**
     * Same POST as rateBook. The AddRateToBookRequest is the body and the reply is read as a
     * String.
     */
    @POST("/api/Book/RateBook")
    Call<String> addRateToBook(@Body AddRateToBookRequest body);

    /**
     * Same POST as getProbableBooksToAdd. The GetSuggestedBooksRequest body drives the suggestion,
     * and the reply is a list of BookResponse.
     */
    @POST("/api/Member/GetProbableBooksToAdd")
    Call<ArrayList<BookResponse>> getSuggestedBooks(@Body GetSuggestedBooksRequest body);

    /**
     * Same POST as getProbableItemsToQuote. The route segment is written GetProbableItemsToQoute
     * and has to stay exactly as in that declaration to hit the same route. Unlike the review
     * variant, the reply is a single SuggestedBooksToQuoteResponse, not a list.
     */
    @POST("/api/Member/GetProbableItemsToQoute")
    Call<SuggestedBooksToQuoteResponse> getSuggestedBooksForQuotes(@Body GetSuggestedBooksRequest body);

    /**
     * Same POST as getProbableItemsToReview. Each element of the list is the nested
     * SuggestedBooksToQuoteResponse.Book type, so the review and quote routes share one model but
     * differ in how the results are wrapped.
     */
    @POST("/api/Member/GetProbableItemsToReview")
    Call<ArrayList<SuggestedBooksToQuoteResponse.Book>> getSuggestedBooksForReview(@Body GetSuggestedBooksRequest body);

    /**
     * A third declaration of the GetProbableItemsToReview POST, identical to
     * getProbableItemsToReview and getSuggestedBooksForReview.
     */
    @POST("/api/Member/GetProbableItemsToReview")
    Call<ArrayList<SuggestedBooksToQuoteResponse.Book>> getSuggestedBooksForReviews(@Body GetSuggestedBooksRequest body);

    /**
     * Same POST as searchBookCatalog. The full SearchBookRequest is the body, and the reply is a
     * BookSearchResultResponse.
     */
    @POST("/api/Book/Search")
    Call<BookSearchResultResponse> searchBook(@Body SearchBookRequest body);

    /** Suggestions while typing: the first page of the same book search, for the keyword alone. */
    @POST("/api/Book/Search")
    Call<BookSearchResultResponse> suggestBook(@Body GetBookSuggestionsRequest body);

    /**
     * Same POST as addReadingList. addAudioList takes the same AddBookToLisRequest type but posts
     * to AddAudioList, so the route and not the body decides which list the book joins.
     */
    @POST("/api/Member/AddReadingList")
    Call<String> addBookToList(@Body AddBookToLisRequest body);

    /**
     * Same POST as deleteBook. deleteAudioBook sends the same RemoveBookRequest to a different
     * route, so picking the method picks whether the e-book or the audio book is removed.
     */
    @POST("/api/Member/DeleteBook")
    Call<String> removeBook(@Body RemoveBookRequest body);

    /**
     * Same POST as updateReadingProgress. It takes UpdateVirtualBookReadingProgressRequest;
     * reportReaderProgress sends the other progress request type to a different route.
     */
    @POST("/api/Member/UpdateProgress")
    Call<String> updateVirtualBookReadingProgress(@Body UpdateVirtualBookReadingProgressRequest body);

    /**
     * Same POST as updateEditionPagesCount. It lives under /api/Book, not /api/Member like the
     * other library writes, and the reply is read as a String.
     */
    @POST("/api/Book/UpdateEditionPagesCount")
    Call<String> updateEditionPageCount(@Body UpdateEditionPageCountRequest body);

    /** The cancel screen's "new books" list: a books list by id (its callback reads a BookLisItemResponse). */
    @GET("/api/BooksList/GetBooksList")
    Call<BookLisItemResponse> getCurrentReadingBooks(
            @Query("id") long id,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex);

    /**
     * Same GET as getMyBooks. The Long is boxed, so passing null leaves updatesDateAfter out of
     * the URL, while any number is sent as its decimal text, e.g. 5 gives ?updatesDateAfter=5.
     */
    @GET("/api/member/GetMyBooksV3")
    Call<ArrayList<DownloadedBook>> syncBooks(@Query("updatesDateAfter") Long updatesDateAfter);

    /**
     * Same GET as getMyAudioBooks, with the same nullable updatesDateAfter rule as syncBooks: null
     * omits the parameter, a number is sent as text.
     */
    @GET("/api/member/GetMyAudioBooks")
    Call<ArrayList<ListenedBookResponseModel>> syncAudioBooks(@Query("updatesDateAfter") Long updatesDateAfter);

    /**
     * Same GET as getBookDownloadUrl. bookEditionId and isForRelinking are primitives and always
     * sent, while the boxed isSample is left out when null. For example, edition 9 with isSample
     * null and no relinking gives ?bookEditionId=9&isForRelinking=false.
     */
    @GET("/api/member/book/download")
    Call<DownloadBookUrlResponse> getDownloadUrl(
            @Query("bookEditionId") long bookEditionId,
            @Query("isSample") Boolean isSample,
            @Query("isForRelinking") boolean isForRelinking);

    @GET
    @Streaming
    Call<ResponseBody> downloadBook(@Url String url, @Tag RequestTag tag);

    /**
     * Same GET as getMemberPreferences. A null keyPrefix drops the parameter from the URL, and any
     * other value is URL-encoded into ?keyPrefix=.
     */
    @GET("/api/MemberPreferences")
    Call<ArrayList<MemberPreference>> getMemberPreference(@Query("keyPrefix") String keyPrefix);

    /**
     * A POST that sends the given category ids as the body, the same request as
     * setLikedCategories, so calling it submits the list to the server. The reply is parsed as
     * DonationCampaignResponse.
     */
    @POST("/api/MemberLikedCategory")
    Call<DonationCampaignResponse> getLikedCategories(@Body List<Long> body);

    /**
     * Same POST as getFollowers. GetProfileFollowersRequest is the body and the reply is a
     * ProfileFollowersResponse.
     */
    @POST("/api/Member/Follower")
    Call<ProfileFollowersResponse> getProfileFollowers(@Body GetProfileFollowersRequest body);

    /**
     * Same GET as getAuthorDetails. The query key is written in lowercase as authorid, so author
     * 12 gives ?authorid=12; the key must match the server exactly.
     */
    @GET("/api/Author/AuthorDetails")
    Call<WriterDetailsResponse> getWriterDetails(@Query("authorid") long authorId);

    /**
     * Same GET as getPublisherAuthors. All three ints are always sent: publisher 4, page 1, sort 0
     * gives ?publisherid=4&pageNumber=1&sort=0.
     */
    @GET("/api/Publisher/PublisherAuthors")
    Call<PaginatedWriters> getPublisherWriters(
            @Query("publisherid") long publisherId,
            @Query("pageNumber") int pageNumber,
            @Query("sort") int sort);

    /**
     * Same GET as getArticleTree. Retrofit percent-encodes the key, including any slash, so it
     * always stays one path segment. A null key makes Retrofit throw IllegalArgumentException when
     * the request is built.
     */
    @GET("/abjjadx/Articles/Articles-Tree/{key}")
    Call<ArticleResponse> getArticle(@Path("key") String key);

    /**
     * Same POST as updateYearlyTarget. The reply is parsed as EditReadingGoalResponse rather than
     * a String.
     */
    @POST("/abjjadx/yearly-targets")
    Call<EditReadingGoalResponse> editReadingGoal(@Body EditReadingGoalRequest body);

    /**
     * Same GET as getReadingStatsDetails, on the readers route, not the listeners route used by
     * getListeningStatsDetails, even though both return MelraLixDetailsResponseModel. categoryId
     * fills the path, a null period is omitted, and the paging ints are always sent.
     */
    @GET("/readers/v1/Profile/Stats/Details/{categoryId}")
    Call<MelraLixDetailsResponseModel> getMelraLix(
            @Path("categoryId") String categoryId,
            @Query("period") String period,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /**
     * Same GET as getMemberDevices, on the memberDevices route, which returns a list of
     * UserDevice.
     */
    @GET("api/member/memberDevices")
    Call<ArrayList<UserDevice>> getLinkedDevices();

    /**
     * Same GET as getDeviceMembers, on the deviceMembers route. It returns the same UserDevice
     * element type as getLinkedDevices, so only the route tells the two results apart.
     */
    @GET("api/member/deviceMembers")
    Call<ArrayList<UserDevice>> getAllDevices();

    /**
     * Same POST as unlinkDevice. The reply has the same RegisteredDevicesPerAccount type as
     * getRegisteredDevices.
     */
    @POST("api/Device/Unlink")
    Call<RegisteredDevicesPerAccount> unlinkRegisteredDevice(@Body UnlinkRegisteredDeviceModel body);

    /**
     * Same request as fetchCountryIp. The URL is supplied whole at call time, and the reply is
     * wrapped in ApiResponse, so callers unwrap CountryIpResponse from the envelope.
     */
    @GET
    Call<ApiResponse<CountryIpResponse>> getCountry(@Url String url);

    /**
     * One of four declarations of the SubscriptionDetails GET, with getSubscriptionDetails,
     * getMySubscription and getSubscriptionApi. The relative path resolves against the base URL's
     * path.
     */
    @GET("api/MemberV2/SubscriptionDetails")
    Call<SubscriptionDetailsResponse> getSubscription();

    /**
     * Identical to getSubscriptionDetails and getSubscription: same relative route, no parameters,
     * SubscriptionDetailsResponse result.
     */
    @GET("api/MemberV2/SubscriptionDetails")
    Call<SubscriptionDetailsResponse> getMySubscription();

    /**
     * The fourth declaration of the SubscriptionDetails GET. All four must move together if the
     * route or response type changes.
     */
    @GET("api/MemberV2/SubscriptionDetails")
    Call<SubscriptionDetailsResponse> getSubscriptionApi();

    /**
     * Same GET as getSubscriptionDetailsMinified. It returns the smaller SubDetailsMini model
     * instead of the full SubscriptionDetailsResponse.
     */
    @GET("api/MemberV2/SubscriptionDetailsMinified")
    Call<SubDetailsMini> getSubMiniDetails();

    /**
     * Same GET as getStripePrices. The int v is always sent, e.g. 2 gives ?v=2, and the reply is a
     * list of SubscriptionPricesResponse.
     */
    @GET("/api/Stripe/Prices")
    Call<ArrayList<SubscriptionPricesResponse>> getSubscriptionPrices(@Query("v") int v);

    /**
     * Same GET as getProducts, but returned as an RxJava 3 Observable. That works only if an
     * RxJava 3 call adapter factory is registered on the Retrofit instance; without one Retrofit
     * throws IllegalArgumentException on first use. The request starts on subscription, each
     * subscription sends it again, and with that adapter a non-2xx reply arrives as an
     * HttpException error.
     */
    @GET("/products/v2/list")
    Observable<ProductsListResponse> observableRequest();

    /**
     * Same POST as isEligibleForFreeTrial. It has no parameters, so Retrofit sends an empty body
     * and the server answers from the request alone.
     */
    @POST("api/Device/IsEligibleForFreeTrial")
    Call<EligibleResponse> isDeviceEligible();

    /**
     * Same POST as isEligibleForDefer, also with an empty body. It answers with
     * IsEligibleForDeferResponse.
     */
    @POST("/api/Device/IsEligibleForDefer")
    Call<IsEligibleForDeferResponse> isDeviceEligibleForDefer();

    /**
     * Same GET as isEligibleForPausing. Unlike the defer check it is a GET with a relative path,
     * so it resolves against the base URL's path.
     */
    @GET("api/Member/IsEligibleForPausing")
    Call<IsEligableForPause> isEligableForPause();

    /**
     * Same POST as deferPlayStorePayment. The PayPal and Stripe defer routes take the same
     * DeferPaymentRequest, so the method chosen decides which provider's subscription is deferred.
     */
    @POST("/api/PlayStore/DeferPayment")
    Call<String> deferGooglePayment(@Body DeferPaymentRequest body);

    /**
     * Same GET as getOfferRedemptionDetails. Both ints are always sent, e.g. offer 3 of type 1
     * gives ?offerId=3&offerType=1.
     */
    @GET("api/offers/OfferRedemptionDetails")
    Call<OfferRedemptionDetails> getRedemptionDetails(
            @Query("offerId") int offerId,
            @Query("offerType") int offerType);

    /**
     * Same GET as getZaltevexPrefillInfo, on the zaltevex route.
     */
    @GET("api/zaltevex/PrefillInfo")
    Call<ZaltevexPrefillInfo> prefillRequest();

    /**
     * Same GET as getEWalletPrefillInfo, on the EWallets route. It returns the same
     * ZaltevexPrefillInfo type as prefillRequest, so only the route differs between the two.
     */
    @GET("api/EWallets/PrefillInfo")
    Call<ZaltevexPrefillInfo> altPrefillRequest();

    /**
     * Same GET as checkPendingZaltevexPayment. The reference code is URL-encoded into ?refNum=,
     * and a null code omits the parameter.
     */
    @GET("api/zaltevex/CheckPendingPaymentStatus")
    Call<CheckPendingPaymentStatusResponse> getPaymentStatus(@Query("refNum") String expReferenceCode);

    /**
     * Same DELETE as deleteUrl. Whatever its parameter name, the map goes into the query string
     * and not into headers. encoded=true inserts keys and values as given, so a space must already
     * be passed as %20. Retrofit throws on a null map or a null key or value. A null correlationId
     * leaves that header out.
     */
    @DELETE
    Call<JSONObject> deleteByUrl(
            @Url String url,
            @QueryMap(encoded = true) Map<String, String> headers,
            @Header("x-bellador-correlationid") String correlationId);

    /**
     * Sends an HTTP PUT, the same request as putUrl. It has no body parameter, so the request body
     * is empty, and the query map and correlation header follow the same rules as in deleteByUrl.
     */
    @PUT
    Call<JSONObject> patchUrl(
            @Url String url,
            @QueryMap(encoded = true) Map<String, String> headers,
            @Header("x-bellador-correlationid") String correlationId);

    /**
     * GET /api/Book/CheckAccess: whether the signed-in member may open the book; the reader acts on
     * the response code.
     */
    @GET("/api/Book/CheckAccess")
    Call<ResponseBody> checkBookAccess(@Query("bookId") long bookId, @Query("isElectronic") boolean isElectronic,
            @Query("isOpening") boolean isOpening);

    /** POST /api/Account/SignOut: ends this device's session on the server. */
    @POST("/api/Account/SignOut")
    Call<ResponseBody> signOut(@HeaderMap Map<String, String> headers);
}

/*
 * Declares the app's server endpoints as annotated method signatures with no bodies. Each method
 * binds a path string, or an address the caller supplies, to the arguments it needs, and names the
 * model type its reply is read into through a generic parameter. Callers choose the method and
 * fill either a request model or the named query and path values; all behaviour lives in the
 * annotations and signatures. Several methods share one path and differ only in argument or reply
 * type, so the method chosen decides how the same server answer is read. Coverage spans sign-up
 * and login, catalogue content, the news feed, reviews and quotes, reading progress, preferences,
 * devices, social links and subscription billing with several payment providers.
 */
package com.bellador.app.repo.network.client;

import com.bellador.app.model.api.base.ApiResponse;
import com.bellador.app.model.api.request.abjjadayah.ReportAbuseRequest;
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
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;
import com.bellador.app.model.api.request.auth.login.LoginFacebookRequest;
import com.bellador.app.model.api.request.auth.login.LoginGoogleRequst;
import com.bellador.app.model.api.request.auth.login.LoginHuaweiRequest;
import com.bellador.app.model.api.request.auth.login.LoginTwitterRequest;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.request.book.action.AddRateToBookRequest;
import com.bellador.app.model.api.request.book.action.AddReviewToBookRequest;
import com.bellador.app.model.api.request.book.action.RegisterBookInterestRequest;
import com.bellador.app.model.api.request.book.action.UpdateReviewRequest;
import com.bellador.app.model.api.request.book.get.GetSignleBookQuoteRequest;
import com.bellador.app.model.api.request.book.get.GetSingleBookReviewRequest;
import com.bellador.app.model.api.request.library.AddBookToReadingLisRequest;
import com.bellador.app.model.api.request.library.MultiActionPreference;
import com.bellador.app.model.api.request.library.OldUpdateEBookReadingProgressRequest;
import com.bellador.app.model.api.request.library.RemoveEBookRequest;
import com.bellador.app.model.api.request.library.UpdateEBookReadingProgressRequest;
import com.bellador.app.model.api.request.library.UpdateEditionPageCountRequest;
import com.bellador.app.model.api.request.library.UpdateVirtualBookReadingProgressRequest;
import com.bellador.app.model.api.request.lists.GetBookQuotesListRequest;
import com.bellador.app.model.api.request.lists.GetSuggestedBooksRequest;
import com.bellador.app.model.api.request.notification.MakeNotificationReadRequest;
import com.bellador.app.model.api.request.profile.GetProfileFollowersRequest;
import com.bellador.app.model.api.request.profile.GetProfileFollowingRequest;
import com.bellador.app.model.api.request.profile.GetProfileRatingsRequest;
import com.bellador.app.model.api.request.profile.GetProfileReadingListRequest;
import com.bellador.app.model.api.request.profile.action.FollowAuthorRequest;
import com.bellador.app.model.api.request.profile.action.FollowBookRequest;
import com.bellador.app.model.api.request.profile.action.FollowMemberRequest;
import com.bellador.app.model.api.request.search.SearchBookRequest;
import com.bellador.app.model.api.request.setting.ConnectSocialWithToken;
import com.bellador.app.model.api.request.setting.ConnectTwitterRequest;
import com.bellador.app.model.api.request.setting.EditAccountRequest;
import com.bellador.app.model.api.request.setting.EditProfileRequest;
import com.bellador.app.model.api.request.subscribtion.AddPromoCodeRequest;
import com.bellador.app.model.api.request.subscribtion.ChangeStripeSubRequest;
import com.bellador.app.model.api.request.subscribtion.CompleteStripeSubRequest;
import com.bellador.app.model.api.request.subscribtion.InitiateStripeSubRequest;
import com.bellador.app.model.api.request.subscribtion.VerifyGoogleSubscriptionRequest;
import com.bellador.app.model.api.request.subscribtion.VerifyHuaweiSubscriptionRequest;
import com.bellador.app.model.api.response.CountryIpResponse;
import com.bellador.app.model.api.response.Profile.ProfileResponse;
import com.bellador.app.model.api.response.Profile.SampleProfile;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.model.api.response.abjjadyah.comment.CommentsResponseParcel;
import com.bellador.app.model.api.response.add.SuggestedBooksToQuoteResponse;
import com.bellador.app.model.api.response.auth.LoginResponse;
import com.bellador.app.model.api.response.author.PaginatedAuthorQuotes;
import com.bellador.app.model.api.response.author.WriterDetailsResponse;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.model.api.response.book.BookResponse;
import com.bellador.app.model.api.response.book.DownloadBookUrlResponse;
import com.bellador.app.model.api.response.book.DownloadedBook;
import com.bellador.app.model.api.response.book.PaginatedBooks;
import com.bellador.app.model.api.response.book.quote.BookQuoteResponse;
import com.bellador.app.model.api.response.book.quote.TopQuote;
import com.bellador.app.model.api.response.book.review.BookReviewResponse;
import com.bellador.app.model.api.response.book.review.MemberBookReview;
import com.bellador.app.model.api.response.book_repo.VotingBookResponse;
import com.bellador.app.model.api.response.content.AuthorsPaged;
import com.bellador.app.model.api.response.content.BooksPaged;
import com.bellador.app.model.api.response.content.DailyPickResponse;
import com.bellador.app.model.api.response.content.MiniListResponse;
import com.bellador.app.model.api.response.content.SearchHistory;
import com.bellador.app.model.api.response.content.SingleCategoryResponse;
import com.bellador.app.model.api.response.content.SuggestListResponse;
import com.bellador.app.model.api.response.content.TopLevelCategoriesResponse;
import com.bellador.app.model.api.response.library.ProfileReadingListResponse;
import com.bellador.app.model.api.response.main_page.BookLisItemResponse;
import com.bellador.app.model.api.response.notification.NotificationsResponse;
import com.bellador.app.model.api.response.notification.UnNoticedNoticiationCount;
import com.bellador.app.model.api.response.publisher.PaginatedWriters;
import com.bellador.app.model.api.response.publisher.PublisherDetailsResponse;
import com.bellador.app.model.api.response.search.BookSearchResultResponse;
import com.bellador.app.model.api.response.setting.CategoryResponse;
import com.bellador.app.model.api.response.setting.CountryResponse;
import com.bellador.app.model.api.response.setting.GetAccountForEditResponse;
import com.bellador.app.model.api.response.setting.GetProfileForEditResponse;
import com.bellador.app.model.api.response.setting.ProfileReturnedInConnectionResponse;
import com.bellador.app.model.api.response.setting.SocialConnectionsResponse;
import com.bellador.app.model.api.response.stripe.CompletedStripeResponse;
import com.bellador.app.model.api.response.stripe.StripeIntilizationResponse;
import com.bellador.app.model.api.response.subscribe.ChangeStripeSubResponse;
import com.bellador.app.model.api.response.subscribe.DeferPaymentRequest;
import com.bellador.app.model.api.response.subscribe.IsEligableForPause;
import com.bellador.app.model.api.response.subscribe.IsEligibleForDeferResponse;
import com.bellador.app.model.api.response.subscribe.PayPalURlResponse;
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
import com.bellador.app.model.api.response.user.EligibleResponse;
import com.bellador.app.model.api.response.user.UserDevice;
import com.bellador.app.model.common.MemberPreference;

import java.util.ArrayList;

import ko.a_2;
import ko.f_2;
import ko.l_2;
import ko.o_2;
import ko.p_2;
import ko.q_2;
import ko.s_2;
import ko.t_2;
import ko.w_2;
import ko.x_2;
import ko.y_2;

import retrofit2.b_2;

import ym.e0_2;
import ym.h0_2;

/**
 * Path strings mix leading and missing slashes, segment casing such as memberv2 and MemberV2, and
 * prefixes such as api, content/v1 and content/v2. When adding an endpoint, copy the exact string
 * of a sibling rather than normalising it, since nothing here reconciles the variants.
 */
public interface BelladorApi {

    /**
     * Sign-up by email is the only endpoint here sent as separate named parts instead of one
     * request model. Each field, including the profile image, is its own e0_2 argument under the
     * name in its annotation, so the caller must build all seven before calling. The reply uses
     * the same LoginResponse model as every social sign-up and login below.
     */
    @l_2
    @o_2("/api/AuthenticationV2/SignUp")
    b_2<LoginResponse> registerViaEmail(
            @q_2("profileImage") e0_2 image,
            @q_2("email") e0_2 email,
            @q_2("username") e0_2 username,
            @q_2("password") e0_2 pass,
            @q_2("dateOfBirth") e0_2 dateOfBirth,
            @q_2("gender") e0_2 gender,
            @q_2("googleAdvertisingId") e0_2 advertisingId
    );

    /**
     * Each social sign-up has its own request model, but all share LoginResponse, so post-login
     * handling can be the same whichever network was used.
     */
    @o_2("/api/AuthenticationV2/FBSignUp")
    b_2<LoginResponse> registerViaFacebook(@a_2 LoginFacebookRequest body);

    @o_2("/api/AuthenticationV2/TWSignUp")
    b_2<LoginResponse> registerViaTwitter(@a_2 LoginTwitterRequest body);

    @o_2("/api/AuthenticationV2/GPSignUp")
    b_2<LoginResponse> registerViaGoogle(@a_2 LoginGoogleRequst body);

    /**
     * Email login posts to AuthenticateForm, not to a path named Login; keep the string as is when
     * touching this.
     */
    @o_2("/api/AuthenticationV2/AuthenticateForm")
    b_2<LoginResponse> login(@a_2 LoginEmailRequest body);

    /**
     * Huawei has only this authenticate endpoint and no matching SignUp path, unlike Facebook,
     * Twitter and Google above.
     */
    @o_2("api/AuthenticationV2/HuaweiAuthenticate")
    b_2<LoginResponse> authenticateViaHuawei(@a_2 LoginHuaweiRequest body);

    /**
     * The reply is read as a plain String rather than a model, as with most action endpoints in
     * this interface.
     */
    @o_2("/api/AuthenticationV2/ForgotPassword")
    b_2<String> forgotPassword(@a_2 ForgetPasswordRequest body);

    /**
     * The method annotation carries no path, so the whole address comes from the url argument. The
     * reply is wrapped in ApiResponse, like the content endpoints and unlike the /api routes.
     */
    @f_2
    b_2<ApiResponse<CountryIpResponse>> getCountry(@y_2 String url);


    /**
     * Content endpoints wrap their payload in ApiResponse and page with the pair pageSize and
     * pageIndex.
     */
    @f_2("content/v1/Categories/TopLevel")
    b_2<ApiResponse<TopLevelCategoriesResponse>>
    getTopLevelCategories(@t_2("pageSize") int pageSize, @t_2("pageIndex") int pageIndex);

    /**
     * elementId fills the {id} segment of the path, so 42 targets content/v1/Categories/42.
     * Paging, sort and the sub-category flag travel as separate named values.
     */
    @f_2("content/v1/Categories/{id}")
    b_2<ApiResponse<SingleCategoryResponse>>
    getSingleCategory(@s_2("id") long elementId,
                      @t_2("pageSize") int pageSize,
                      @t_2("pageIndex") int pageIndex,
                      @t_2("sortOrder") int sortOrder,
                      @t_2("includeSubCategories")
                      boolean includeSubCategories);


    /**
     * This method differs from getBooksList below by one letter in both name and path. It fetches
     * one list page selected by id, while getBooksList returns several lists at once.
     */
    @f_2("/api/BooksList/GetBooksList")
    b_2<BookLisItemResponse> getBookList(@t_2("id") long id,
                                         @t_2("pageSize") int size,
                                         @t_2("pageIndex") int page);

    /**
     * Only a per-list book count and a search-page flag are sent, with no paging, and the reply is
     * an array of the same BookLisItemResponse type getBookList returns.
     */
    @f_2("/api/BooksList/GetBooksLists")
    b_2<ArrayList<BookLisItemResponse>> getBooksList(@t_2("booksCountPerList") int booksCountPerList,
                                                     @t_2("searchPageLists") boolean searchPageLists);

    /**
     * The book is identified through a BookSampleInfoBody model, the same model getBookReview uses
     * for the current member's review.
     */
    @o_2("/api/Book/BookInfo")
    b_2<BookInfoResponse> getBookInfo(@a_2 BookSampleInfoBody id);

    /**
     * Only a count per list is passed, and the result is a list of MiniListResponse.
     */
    @f_2("api/BooksList/GetBooksMiniLists")
    b_2<ArrayList<MiniListResponse>> getMiniLists(@t_2("booksCountPerList") int bookCountPerList);

    @o_2("/api/Member/RegisterBookInterest")
    b_2<String> registerBookInterest(@a_2 RegisterBookInterestRequest body);

    @f_2("/api/book/GetBookCategories")
    b_2<ArrayList<CategoryResponse>> getCategories();

    /**
     * The path is Member/AddNewsFeed even though the method name differs; the reply is a plain
     * String.
     */
    @o_2("/api/Member/AddNewsFeed")
    b_2<String> addAbjjadyeh(@a_2 AddAbjjadyehRequest body);

    /**
     * Comments on posts and comments on reviews (addReviewComment) both come back as
     * CommentsResponseParcel, so one parser serves both.
     */
    @o_2("/api/Newsfeed/AddComment")
    b_2<CommentsResponseParcel> addComment(@a_2 AddCommentRequest body);

    /**
     * Paging for the feed lives inside the request model rather than in query values. Entries
     * share SinglePostResponse with getPosts and getPost.
     */
    @o_2("/api/NewsFeed/NewsFeed")
    b_2<ArrayList<SinglePostResponse>> listNewsFeed(@a_2 GetPaginatedNewsFeedRequest body);

    @o_2("/api/Member/Posts")
    b_2<ArrayList<SinglePostResponse>> getPosts(@a_2 GetMemberPostsRequest body);

    @o_2("/api/Newsfeed/GetPost")
    b_2<SinglePostResponse> getPost(@a_2 GetSinglePostRequest body);

    @o_2("/api/Newsfeed/Like")
    b_2<String> like(@a_2 AddLikeToPostRequest body);

    /**
     * Posts under Book/AddReviewComment, not Newsfeed, yet returns the same comment type as
     * addComment.
     */
    @o_2("/api/Book/AddReviewComment")
    b_2<CommentsResponseParcel> addReviewComment(@a_2 AddCommentOnReviewRequest body);

    @o_2("/api/Member/AddReview")
    b_2<String> addReview(@a_2 AddReviewRequest body);

    @o_2("/api/Member/AddQuote")
    b_2<String> addQuote(@a_2 AddQuoteRequest body);

    @o_2("/api/Member/ReportAbuse")
    b_2<String> reportAbuse(@a_2 ReportAbuseRequest body);

    /**
     * Uses the p_2 annotation instead of o_2; editAccount is the only other method that does. Keep
     * the annotation when editing either path.
     */
    @p_2("/api/Profile/EditProfile")
    b_2<String> editProfile(@a_2 EditProfileRequest body);

    @o_2("/api/Member/FollowAuthor")
    b_2<String> followAuthor(@a_2 FollowAuthorRequest body);

    @o_2("/api/Member/FollowBook")
    b_2<String> followBook(@a_2 FollowBookRequest body);

    @o_2("/api/Member/FollowMember")
    b_2<String> followMember(@a_2 FollowMemberRequest body);

    /**
     * getProfileRating and getProfileReviews take the same GetProfileRatingsRequest model and
     * differ only in path and reply type.
     */
    @o_2("/api/Member/Ratings")
    b_2<ProfileRatingResponse> getProfileRating(@a_2 GetProfileRatingsRequest body);

    @o_2("/api/Member/Reviews")
    b_2<ProfileReviewsResponse> getProfileReviews(@a_2 GetProfileRatingsRequest body);

    @o_2("/api/Member/ReadingList")
    b_2<ProfileReadingListResponse> getReadingList(@a_2 GetProfileReadingListRequest body);

    /**
     * This is the older book search on api/Book; searchBooks and searchAuthors further down use
     * the wrapped content/v1 search paths.
     */
    @o_2("/api/Book/Search")
    b_2<BookSearchResultResponse> searchBook(@a_2 SearchBookRequest body);

    @o_2("/api/Member/Follower")
    b_2<ProfileFollowersResponse> getProfileFollowers(@a_2 GetProfileFollowersRequest body);

    /**
     * getProfileFollowingAuthors, getProfileFollowingBook and getProfileFollowingReaders share
     * this path and request model. They differ only in reply type, so calling the wrong one reads
     * the answer into the wrong model.
     */
    @o_2("/api/Member/Following")
    b_2<ProfileFollowingAuthorResponse> getProfileFollowingAuthors(@a_2 GetProfileFollowingRequest body);

    @o_2("/api/Member/Following")
    b_2<ProfileFollowingBookResponse> getProfileFollowingBook(@a_2 GetProfileFollowingRequest body);

    @o_2("/api/Member/Following")
    b_2<ProfileFollowingReadersResponse2> getProfileFollowingReaders(@a_2 GetProfileFollowingRequest body);

    /**
     * Shares the /api/Account path with getAccount, which reads the same resource under the f_2
     * annotation.
     */
    @p_2("/api/Account")
    b_2<String> editAccount(@a_2 EditAccountRequest body);

    @o_2("/api/Member/AddReadingList")
    b_2<String> addToReadingList(@a_2 AddBookToReadingLisRequest body);

    @o_2("/api/Member/UpdateReview")
    b_2<String> updateReview(@a_2 UpdateReviewRequest body);

    /**
     * A single review is requested through a model and returned as BookReviewResponse.
     */
    @o_2("/api/Book/GetReview")
    b_2<BookReviewResponse> getReviewInfo(@a_2 GetSingleBookReviewRequest body);

    @o_2("/api/Book/QuotesList")
    b_2<ArrayList<TopQuote>> listQuotes(@a_2 GetBookQuotesListRequest body);

    /**
     * Reuses BookSampleInfoBody, so the same book identifier fetches either book info or the
     * current member's review of it.
     */
    @o_2("/api/Member/GetCurrentUserBookReview")
    b_2<MemberBookReview> getBookReview(@a_2 BookSampleInfoBody body);

    @o_2("/api/Quote/QuoteInfo")
    b_2<BookQuoteResponse> getQuote(@a_2 GetSignleBookQuoteRequest body);

    /**
     * The request model is AddReviewToBookRequest, and the reviews are read into BookInfoResponse,
     * the type getBookInfo also returns.
     */
    @o_2("/api/Book/GetReviews")
    b_2<BookInfoResponse> listReviews(@a_2 AddReviewToBookRequest body);

    @o_2("/api/Book/RateBook")
    b_2<String> rateBook(@a_2 AddRateToBookRequest body);

    /**
     * The three probable-item endpoints all take GetSuggestedBooksRequest but return different
     * shapes: a list of BookResponse here, a list of the nested SuggestedBooksToQuoteResponse.Book
     * for review, and a whole SuggestedBooksToQuoteResponse for quotes.
     */
    @o_2("/api/Member/GetProbableBooksToAdd")
    b_2<ArrayList<BookResponse>> listProbableBooksToAdd(@a_2 GetSuggestedBooksRequest body);

    @o_2("/api/Member/GetProbableItemsToReview")
    b_2<ArrayList<SuggestedBooksToQuoteResponse.Book>> listProbableItemsToReview(@a_2 GetSuggestedBooksRequest body);

    /**
     * The path spelling GetProbableItemsToQoute must be kept as written for the request to reach
     * this endpoint.
     */
    @o_2("/api/Member/GetProbableItemsToQoute")
    b_2<SuggestedBooksToQuoteResponse> listProbableItemsToQuote(@a_2 GetSuggestedBooksRequest body);

    /**
     * There are three e-book progress endpoints. This one uses the Member path with the old
     * request model; the next two use EBookReadingProgress in singular and plural form.
     */
    @o_2("/api/Member/ReportReaderProgress")
    b_2<String> oldUpdateReadingProgress(@a_2 OldUpdateEBookReadingProgressRequest body);

    @o_2("/api/EBookReadingProgress")
    b_2<String> updateReadingProgress(@a_2 UpdateEBookReadingProgressRequest body);

    /**
     * Takes a list of the same model as updateReadingProgress, so several progress reports go in
     * one call instead of one call each.
     */
    @o_2("/api/EBookReadingProgresses")
    b_2<String> updateReadingProgresses(@a_2 ArrayList<UpdateEBookReadingProgressRequest> body);

    /**
     * Progress for virtual books has its own request model and path, separate from the e-book
     * progress calls.
     */
    @o_2("/api/Member/UpdateProgress")
    b_2<String> updateProgress(@a_2 UpdateVirtualBookReadingProgressRequest body);

    @o_2("/api/Member/DeleteBook")
    b_2<String> removeEBook(@a_2 RemoveEBookRequest body);

    @o_2("/api/Book/UpdateEditionPagesCount")
    b_2<String> updateBookEditionPagesCount(@a_2 UpdateEditionPageCountRequest body);

    @o_2("/api/Member/SetNotificationRead")
    b_2<String> notificationRead(@a_2 MakeNotificationReadRequest body);

    /**
     * The body is a bare String here, while notificationRead above sends a model.
     */
    @o_2("/api/Member/SetNotificationsNoticed")
    b_2<String> notificationsNoticed(@a_2 String body);

    @f_2("/api/Member/GetNotifications")
    b_2<ArrayList<NotificationsResponse>> getNotifications();

    /**
     * The query name is memberid in lower case, as the string shows; change it only together with
     * the endpoint.
     */
    @f_2("/api/Member/GetUnoticedNotificationsCount")
    b_2<UnNoticedNoticiationCount> getUnoticedNotificationsCount(@t_2("memberid") long memberid);

    @f_2("/api/Account")
    b_2<GetAccountForEditResponse> getAccount();

    /**
     * Returns only preferences whose keys match the keyPrefix value, read as MemberPreference
     * entries.
     */
    @f_2("/api/MemberPreferences")
    b_2<ArrayList<MemberPreference>> getMemberPreferences(@t_2("keyPrefix") String keyPrefix);

    /**
     * ko.b_2 is written in full because the simple name b_2 already refers to the retrofit2 import
     * used as the return type. deleteSearchHistory does the same.
     */
    @ko.b_2("api/MemberPreference")
    b_2<String> removeUserPreference(@t_2("key") String key);

    /**
     * This overload and the next differ by argument type and by path: a single MemberPreference
     * goes to MemberPreference, while a list goes to MemberPreferences.
     */
    @o_2("api/MemberPreference")
    b_2<String> addUserPreferences(@a_2 MemberPreference body);

    @o_2("api/MemberPreferences")
    b_2<String> addUserPreferences(@a_2 ArrayList<MemberPreference> body);

    /**
     * Multi-action changes use their own MultiActionPreference model on a MultiActions sub-path.
     */
    @o_2("api/MemberPreferences/MultiActions")
    b_2<String> addMultiActionToPreferences(@a_2 ArrayList<MultiActionPreference> body);

    /**
     * FirstOpen and the two push-notification toggles all send a bare String body and return a
     * String.
     */
    @o_2("api/Device/FirstOpen")
    b_2<String> firstOpen(@a_2 String body);

    @o_2("/api/Member/EnablePushNotifications")
    b_2<String> enablePushNotifications(@a_2 String body);

    @o_2("/api/Member/DisablePushNotifications")
    b_2<String> disablePushNotifications(@a_2 String body);

    /**
     * Takes no arguments and returns an EligibleResponse for the free-trial check.
     */
    @o_2("api/Device/IsEligibleForFreeTrial")
    b_2<EligibleResponse> isDeviceEligible();

    /**
     * memberDevices and deviceMembers both return UserDevice lists from mirrored paths; keep the
     * pairing of each path to its method.
     */
    @f_2("api/member/memberDevices")
    b_2<ArrayList<UserDevice>> memberDevices();

    @f_2("api/member/deviceMembers")
    b_2<ArrayList<UserDevice>> deviceMembers();

    @f_2("api/MemberV2/GetMemberSocialConnectivity")
    b_2<SocialConnectionsResponse> getSocialConnections();

    /**
     * Google and Facebook linking share ConnectSocialWithToken, and Twitter has its own request
     * model. All three return ProfileReturnedInConnectionResponse.
     */
    @o_2("api/MemberV2/LinkAccountToGoogle")
    b_2<ProfileReturnedInConnectionResponse> connectToGoogle(@a_2 ConnectSocialWithToken body);

    @o_2("api/MemberV2/LinkAccountToFacebook")
    b_2<ProfileReturnedInConnectionResponse> connectToFb(@a_2 ConnectSocialWithToken body);

    @o_2("api/MemberV2/LinkAccountToTwitter")
    b_2<ProfileReturnedInConnectionResponse> connectToTwitter(@a_2 ConnectTwitterRequest body);

    /**
     * The network to disconnect is an int code passed under the name network; the codes are
     * defined by the server.
     */
    @o_2("api/MemberV2/DisconnectSocialAccount")
    b_2<String> disconnectSocialMediaAccount(@t_2("network") int network);

    /**
     * Facebook and Twitter write permission are each set by a boolean allow value with no body.
     */
    @o_2("api/MemberV2/SetFacebookWritePermission")
    b_2<String> setFacebookWritePermission(@t_2("allow") boolean allow);

    @o_2("api/MemberV2/SetTwitterWritePermission")
    b_2<String> setTwitterWritePermission(@t_2("allow") boolean allow);

    /**
     * There are full and minified subscription detail endpoints, each with its own reply model.
     */
    @f_2("api/MemberV2/SubscriptionDetails")
    b_2<SubscriptionDetailsResponse> getSubDetails();

    @f_2("api/MemberV2/SubscriptionDetailsMinified")
    b_2<SubDetailsMini> getSubMiniDetails();

    /**
     * Returns the daily pick wrapped in ApiResponse.
     */
    @f_2("content/v1/DailyPick")
    b_2<ApiResponse<DailyPickResponse>> getDailyPick();

    /**
     * This overload and the next share one path. The second adds a memberId query value; this one
     * sends none.
     */
    @f_2("/api/memberv2/Profile")
    b_2<ProfileResponse> getProfile();

    @f_2("/api/memberv2/Profile")
    b_2<ProfileResponse> getProfile(@t_2("memberId") String memberId);

    @f_2("/api/Profile/GetProfileForEdit")
    b_2<GetProfileForEditResponse> getProfileForEdit();

    @f_2("/api/Country/GetCountries")
    b_2<ArrayList<CountryResponse>> getCountries();

    @f_2("/api/memberv2/SampleProfile")
    b_2<SampleProfile> getSampleProfile();

    /**
     * The PayPal endpoints in this group return a PayPalURlResponse rather than completing an
     * action. The first two take a product id and currency code; resume and reactivate take
     * nothing.
     */
    @f_2("/api/Paypal/PaymentUrl")
    b_2<PayPalURlResponse> getPaypalUrl(@t_2("productId") String productId, @t_2("currencyCode") String currencyCode);

    @f_2("/api/Paypal/ChangeSubscriptionUrl")
    b_2<PayPalURlResponse> getPaypalChangePackageUrl(@t_2("productId") String productId, @t_2("currencyCode") String currencyCode);

    @f_2("/api/Paypal/ResumePaymentUrl")
    b_2<PayPalURlResponse> resumePaypalUrl();

    @f_2("/api/Paypal/ReactivateSubscriptionUrl")
    b_2<PayPalURlResponse> getReactivatePayPalSubUrl();

    /**
     * Stripe plan change takes a ChangeStripeSubRequest and returns a ChangeStripeSubResponse.
     */
    @o_2("api/Stripe/ChangeSubscription")
    b_2<ChangeStripeSubResponse> changeStripeSubscription(@a_2 ChangeStripeSubRequest body);

    /**
     * Initiate and complete are separate Stripe endpoints, each with its own request model and
     * reply model.
     */
    @o_2("/api/stripe/InitiateSubscriptionProcess")
    b_2<StripeIntilizationResponse> initiateStripeSubscriptionProcess(@a_2 InitiateStripeSubRequest body);

    @o_2("/api/stripe/CompleteSubscriptionProcess")
    b_2<CompletedStripeResponse> completeStripeSubscriptionProcess(@a_2 CompleteStripeSubRequest body);

    @o_2("/api/Stripe/CancelSubscription")
    b_2<String> cancelStripeSub();

    /**
     * DeferPaymentRequest is the body for five methods: Stripe pause and defer, PayPal pause and
     * defer, and Google defer.
     */
    @o_2("/api/Stripe/PausePayment")
    b_2<String> pauseStripeSub(@a_2 DeferPaymentRequest body);

    @o_2("/api/Stripe/ResumePayment")
    b_2<String> resumeStripeSub();

    @o_2("/api/Stripe/ReactivateSubscription")
    b_2<String> reactivateSubscription();

    /**
     * This method and verifyGoogleSubscriptionChange take the same request model. Verification
     * returns a SubscriptionVerification, while the product change returns only a String.
     */
    @o_2("/api/Member/VerifyGoogleSubscriptionV2")
    b_2<SubscriptionVerification> verifyGoogleSubscription(@a_2 VerifyGoogleSubscriptionRequest body);

    @o_2("/api/Member/ChangeGoogleSubscriptionProduct")
    b_2<String> verifyGoogleSubscriptionChange(@a_2 VerifyGoogleSubscriptionRequest body);

    /**
     * Cancel, resume and reactivate calls in this group send nothing and return a String.
     */
    @o_2("/api/PlayStore/CancelSubscription")
    b_2<String> cancelGooglePlaySub();

    @o_2("/api/PlayStore/DeferPayment")
    b_2<String> deferGoogleSub(@a_2 DeferPaymentRequest body);

    /**
     * The pause-eligibility check sits under Member with f_2, while defer eligibility sits under
     * Device with o_2.
     */
    @f_2("api/Member/IsEligibleForPausing")
    b_2<IsEligableForPause> isEligableForPause();

    @o_2("/api/Device/IsEligibleForDefer")
    b_2<IsEligibleForDeferResponse> getIsDeviceIsEligibleForDefer();

    @o_2("/api/Paypal/CancelSubscription")
    b_2<String> cancelPaypalSub();

    @o_2("/api/Paypal/PausePayment")
    b_2<String> pausePayPalPayment(@a_2 DeferPaymentRequest body);

    @o_2("/api/Paypal/DeferPayment")
    b_2<String> deferPaypalSub(@a_2 DeferPaymentRequest body);

    @o_2("/api/Stripe/DeferPayment")
    b_2<String> deferStripeSub(@a_2 DeferPaymentRequest body);

//publisher page
@f_2("/api/Publisher/PublisherBooks")
b_2<PaginatedBooks> getPublisherBooks(@t_2("publisherid") long publisherid, @t_2("pageNumber") int pageNumber);

    /**
     * Publisher endpoints take publisherid in lower case; the books and writers lists also take a
     * pageNumber.
     */
    @f_2("/api/Publisher/PublisherDetails")
    b_2<PublisherDetailsResponse> getPublisherDetails(@t_2("publisherid") long publisherid);

    /**
     * The Java parameter is sortby, but the value is sent under the name sort.
     */
    @f_2("/api/Publisher/PublisherAuthors")
    b_2<PaginatedWriters> getPublisherWriters(@t_2("publisherid") long publisherid, @t_2("pageNumber") int pageNumber, @t_2("sort") int sortby);

    //writer page
    @f_2("/api/Author/AuthorBooks")
    b_2<PaginatedBooks> getWriterBooks(@t_2("authorid") long authorid, @t_2("pageNumber") int pageNumber);

    /**
     * Author quotes page by pageNumber with authorid, like the other author endpoints.
     */
    @f_2("/api/Author/AuthorQuotes")
    b_2<PaginatedAuthorQuotes> getWriterQuotes(@t_2("authorid") long authorid, @t_2("pageNumber") int pageNumber);

    @f_2("/api/Author/AuthorDetails")
    b_2<WriterDetailsResponse> getWriterDetails(@t_2("authorid") long authorid);

    //subscription

    @o_2("/api/memberv2/VerifyPromocodeSubscription")
    b_2<PromocodeResponse> addPromoCode(@a_2 AddPromoCodeRequest body);

    /**
     * Huawei verification mirrors verifyGoogleSubscription, with its own request model but the
     * same SubscriptionVerification reply.
     */
    @o_2("/api/Member/VerifyHuaweiSubscriptionV2")
    b_2<SubscriptionVerification> verifyHuaweiSubscription(@a_2 VerifyHuaweiSubscriptionRequest body);

    //downloaded books

    @f_2("/api/member/GetMyBooksV2")
    b_2<ArrayList<DownloadedBook>> getDownloadedBooks(@t_2("booksCount") Integer count);

    /**
     * get url for both ebook and sample (depends on isSample)
     */
    @f_2("/api/ebook/url")
    b_2<DownloadBookUrlResponse> getDownloadBookUrl(@t_2("bookEditionId") long bookEditionId, @t_2("isSample") Boolean isSample);

    /**
     * The method annotation gives no path, so the full file address comes from fileUrl. An s2.a_2
     * listener is attached to the call under x_2, and the reply is typed h0_2 rather than a model.
     */
    @f_2
    @w_2
    b_2<h0_2> downloadFile(@y_2 String fileUrl, @x_2 s2.a_2 downloadListener);


    /**
     * Only a count is passed, and the entries come back wrapped in ApiResponse.
     */
    @f_2("content/v1/Search/History")
    b_2<ApiResponse<ArrayList<SearchHistory>>> getSearchHistory(@t_2("count") int count);

    /**
     * searchHistoryId fills the path segment, so 7 targets /content/v1/Search/History/7. The reply
     * is a wrapped String.
     */
    @ko.b_2("/content/v1/Search/History/{searchHistoryId}")
    b_2<ApiResponse<String>> deleteSearchHistory(@s_2("searchHistoryId") long searchHistoryId);

    /**
     * Suggestions are the only v2 content path. The Java parameter named body actually fills the
     * {keyword} path segment, and the int type goes as suggestType.
     */
    @f_2("/content/v2/Suggest/{keyword}")
    b_2<ApiResponse<SuggestListResponse>> getSearchSuggest(@s_2("keyword") String body, @t_2("suggestType") int type);


    /**
     * sortOrder is a boxed Integer here and in searchAuthors, so callers may pass null, unlike the
     * int sortOrder of getSingleCategory.
     */
    @f_2("content/v1/Search/Books/{term}")
    b_2<ApiResponse<BooksPaged>> searchBooks(@s_2("term") String term,
                                             @t_2("pageSize") int pageSize,
                                             @t_2("pageIndex") int page,
                                             @t_2("sortOrder") Integer sortOrder,
                                             @t_2("includeSuggestions") boolean includeSuggestions);


    /**
     * Same argument shape as searchBooks, with the term in the path, but the reply is
     * AuthorsPaged.
     */
    @f_2("content/v1/Search/Authors/{term}")
    b_2<ApiResponse<AuthorsPaged>> searchAuthors(@s_2("term") String term,
                                                 @t_2("pageSize") int pageSize,
                                                 @t_2("pageIndex") int page,
                                                 @t_2("sortOrder") Integer sortOrder,
                                                 @t_2("includeSuggestions") boolean includeSuggestions);

    /**
     * Takes no arguments and returns the voting books as a list.
     */
    @f_2("/api/Member/VotingBooks")
    b_2<ArrayList<VotingBookResponse>> getVotingBooks();


}

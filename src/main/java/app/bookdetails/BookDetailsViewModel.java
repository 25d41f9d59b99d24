/*
 * Holds the book page's data and issues its network calls, and reports each result by setting the
 * shared state flow that the page's collector observes. Each request takes the default ApiService
 * for the application context, puts ids from bookId or bookInfo into a request body, and enqueues
 * the call with a callback object that is given this view model. bookId must be set before
 * loadBookInfo, loadUserReview or loadRecommendationLists is called. bookInfo must be loaded
 * before canReadSample can return true, and before quote and review requests carry real ids.
 */
package app.bookdetails;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.request.book.action.AddReviewToBookRequest;
import com.bellador.app.model.api.request.lists.GetBookQuotesListRequest;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.model.api.response.book.extra.EditionResponse;
import com.bellador.app.model.api.response.book.quote.TopQuote;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.model.wrapper.BookBrowseData;
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState;

import java.util.ArrayList;

import app.account.UserSessionManager;
import app.startup.AppInitializer;
import kotlin.jvm.internal.Intrinsics;
import app.network.ApiService;
import app.network.ApiFactory;
import app.parcel.ActionSource;
import app.persistence.ReaderUtils;
import flow.collect.k0_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import retrofit2.Call;

public final class BookDetailsViewModel extends ViewModel {
    /**
     * Starts as Empty. stateFlow is the same object under a second name, so a write through either
     * name reaches every collector.
     */
    public final MutableStateFlow state = k0_2.b(BookDetailsUiState.Empty.INSTANCE);
    public final MutableStateFlow stateFlow = state;
    /**
     * Empty until the page supplies an id. loadRecommendationLists parses it with Long.valueOf,
     * which throws NumberFormatException on an empty string.
     */
    public String bookId = "";
    /**
     * Sent as the rating value with every addReview request.
     */
    public int rating;
    public BookBrowseData browseData;
    /**
     * Null until book info arrives. loadQuotes and addReview fall back to null ids when it is
     * null, and canReadSample returns false.
     */
    public BookInfoResponse bookInfo;
    public boolean hasReadSample;
    public ActionSource readerSource;
    public boolean isLoading;
    public double memberRating = 1.0d;
    /** The page's shouldShowAudioPlayerArg: start its audiobook once loaded; BookDetailsStateCollector2 reads and clears it. */
    public boolean autoPlayAudio;

    public final void loadBookInfo() {
        // Loading is emitted before the request so the overlay shows while it runs; ending it is
        // left to BookInfoCallback.
        state.setValue(new BookDetailsUiState.LoadingState(true));
        Context context = MainApplication.appContext;
        // appContext is a static field that may still be null. checkNotNull throws here rather
        // than passing null on to the API factory.
        Intrinsics.checkNotNull(context);
        ApiService defaultApi = ApiFactory.getDefaultApi(context);
        BookSampleInfoBody bookSampleInfoBody = new BookSampleInfoBody(bookId);
        Call<BookInfoResponse> call = defaultApi.getBookInfo(bookSampleInfoBody);

        BookInfoCallback callback = new BookInfoCallback(this);
        ReaderUtils.enqueueLogRequest(call, 7, "get_book_info", callback);
    }

    /** The lists that recommend the loaded book; RecommendationListsHandler hands them to the screen. */
    public final void loadRecommendationLists() {
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        ApiService defaultApi = ApiFactory.getDefaultApi(context);
        ReaderUtils.enqueueLogRequest(defaultApi.getBookRecommendationLists(Long.valueOf(bookId)), 10, BookDetailsViewModel.class.getName(), new RecommendationListsHandler(this));
    }

    public final void loadQuotes(int page, boolean shouldRefresh) {
        AppInitializer deviceIdProvider = MainApplication.deviceIdProvider;
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        BookInfoResponse bookInfo = this.bookInfo;
        // When bookInfo is null, both ids handed to Z0 are null, so the request can still be built
        // before the book has loaded.
        EditionResponse editionInfo = bookInfo != null ? bookInfo.getEditionInfo() : null;
        GetBookQuotesListRequest getBookQuotesListRequest = new GetBookQuotesListRequest(
                com.bumptech.glide.f_2.Z0(bookInfo != null ? Long.valueOf(bookInfo.getBookId()) : null),
                com.bumptech.glide.f_2.Z0(editionInfo != null ? editionInfo.getEditionId() : null),
                page, shouldRefresh);
        ApiService defaultApi = ApiFactory.getDefaultApi(context);

        Call<ArrayList<TopQuote>> call = defaultApi.getBookQuotes(getBookQuotesListRequest);

        QuotesCallback callback = new QuotesCallback(this);
        ReaderUtils.enqueueLogRequest(call, 10, BookDetailsViewModel.class.getName(), callback);
    }

    /**
     * Uses the current rating field together with the loaded book's ids; ViewInflater receives the
     * response along with this view model.
     */
    public final void addReview(int type, boolean enabled) {
        AppInitializer deviceIdProvider = MainApplication.deviceIdProvider;
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        BookInfoResponse bookInfo = this.bookInfo;
        EditionResponse editionInfo = bookInfo != null ? bookInfo.getEditionInfo() : null;

        AddReviewToBookRequest addReviewToBookRequest = new AddReviewToBookRequest(
                com.bumptech.glide.f_2.Z0(bookInfo != null ? Long.valueOf(bookInfo.getBookId()) : null),
                com.bumptech.glide.f_2.Z0(editionInfo != null ? editionInfo.getEditionId() : null),
                type, enabled, rating);

        ApiService defaultApi = ApiFactory.getDefaultApi(context);

        Call<BookInfoResponse> call = defaultApi.getBookReviews(addReviewToBookRequest);

        ViewInflater inflater = new ViewInflater(this);
        ReaderUtils.enqueueLogRequest(call, 10, BookDetailsViewModel.class.getName(), inflater);
    }

    /**
     * Loads the signed-in user's existing review for this book.
     *
     * - emits [LoadingState(true)] first
     * - on success with a review emits [OnUserReviewLoaded] then [LoadingState(false)]
     * - on failure emits [OnUserReviewLoadingFailed] then [LoadingState(false)]
     */
    public final void loadUserReview(boolean shouldOpenAddReview) {
        state.setValue(new BookDetailsUiState.LoadingState(true));

        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        ApiService defaultApi = ApiFactory.getDefaultApi(context);
        BookSampleInfoBody body = new BookSampleInfoBody(bookId);
        // Unlike the other requests, this call is enqueued directly rather than through
        // ReaderUtils.enqueueLogRequest. shouldOpenAddReview becomes the callback's forceReload
        // flag.
        defaultApi.getCurrentUserBookReview(body).enqueue(new UserReviewCallback(this, shouldOpenAddReview));
    }

    /**
     * Returns false when no book is loaded. Otherwise it needs the user's shouldReadSamples
     * setting, and a book that is not at once an electronic zip, priced exactly 0.0 and public
     * domain. For example, a free public-domain zip gives false, while the same book priced 2.5
     * gives true.
     */
    public final boolean canReadSample() {
        boolean z = false;
        BookInfoResponse bookInfo = this.bookInfo;
        if (bookInfo == null) {
            return false;
        }
        UserSessionManager userSessionManager = UserSessionManager.instance;
        AppUser user = UserSessionManager.instance.loadUser();
        // Requires a stored user; a null result from loadUser throws here.
        Intrinsics.checkNotNull(user);
        if (user.shouldReadSamples() && (!bookInfo.getEditionInfo().isElectronicZip() || bookInfo.getEditionInfo().getPrice() != 0.0d || !bookInfo.getEditionInfo().isPublicDomain())) {
            z = true;
        }
        return z;
    }

    public final void likeReview(long reviewId, AddLikeToPostRequest.LIKE_TYPE type) {
        AppInitializer deviceIdProvider = MainApplication.deviceIdProvider;
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        AddLikeToPostRequest addLikeToPostRequest = new AddLikeToPostRequest(reviewId, type);
        ApiService defaultApi = ApiFactory.getDefaultApi(context);
        Call<String> call = defaultApi.likePost(addLikeToPostRequest);

        // The handler is given the like type and the review id along with the view model.
        LikeAddedHandler handler = new LikeAddedHandler(this, type, reviewId);
        ReaderUtils.enqueueLogRequest(call, 10, BookDetailsViewModel.class.getName(), handler);
    }
}

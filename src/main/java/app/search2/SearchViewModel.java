/*
 * Holds the search screen's state: page counters per tab, the last enqueued calls, the active tab,
 * sort and availability settings, and the single-event live data that the response callbacks fill.
 * search requests the next page for the active tab through ApiFactory and hands it to a
 * PagedResultCallback, which calls back into logSearchEvent on page 1. logSearchEvent normalizes
 * the query and the first result and scores their Jaro-Winkler similarity. It then sends the
 * analytics event to the listeners, the debug log, the event bus and the app logger. loadFeatured
 * fetches the search history through SearchResultCallback.
 */
package app.search2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsUtils;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.base.ApiResponse;
import com.bellador.app.model.api.response.content.AuthorsPaged;
import com.bellador.app.model.api.response.content.BooksPaged;
import com.bellador.app.model.api.response.content.PublishersPaged;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.logging.EventLogger;
import app.logging.AppLogger;
import xy.Logger2;


import app.callbacks3.FragmentTransactions;

import normalizer.ArabicNormalizer;

import app.network.ApiFactory;


import app.livedata.SingleLiveEvent;

import reader.callback.ReaderCallback;

import app.analytics2.AnalyticsEvent2;

import com.bellador.app.model.api.response.content.SuggestListResponse;
import retrofit2.Call;

import debug.AnalyticsLogItem;
import debug.DebugListsFragment;

import org.greenrobot.eventbus.EventBus;

public final class SearchViewModel extends ViewModel {
    public Call authorsCall;
    /**
     * Page counters are only incremented, inside search. Starting from 0, the first search on a
     * tab asks for page 1 and each later call asks for the next page.
     */
    public int authorsPage;
    public Call booksCall;
    public int booksPage;
    public Call publishersCall;
    public int publishersPage;
    public Call searchCall;
    /** The suggestions request of the last keystroke, so the next one can cancel it. */
    public Call<ApiResponse<SuggestListResponse>> suggestCall;
    public final SingleLiveEvent featuredStatus = new SingleLiveEvent();
    public final SingleLiveEvent featuredBooks = new SingleLiveEvent();
    public final SingleLiveEvent<BooksPaged> booksResults = new SingleLiveEvent<>();
    public final SingleLiveEvent<AuthorsPaged> authorsResults = new SingleLiveEvent<>();
    /**
     * Filled by the default kind of SearchResultCallback from a single result. The paged publisher
     * search fills publishersPagedResults instead.
     */
    public final SingleLiveEvent publishersResults = new SingleLiveEvent();
    public final SingleLiveEvent<PublishersPaged> publishersPagedResults = new SingleLiveEvent<>();
    /**
     * Sent with author and publisher searches only; book searches do not pass it.
     */
    public boolean filterAvailable;
    /**
     * search passes this through FragmentTransactions.ordinal to pick the tab. An index outside 0
     * to 2 makes search return without a request.
     */
    public int searchKind = 1;
    /**
     * Sent with book searches and recorded in the search event only for searchKind 1. A null value
     * is logged as 0.
     */
    public Integer sortType;

    /**
     * The member's last searches; the result lands in featuredBooks through SearchResultCallback kind 1.
     */
    public final void loadFeatured() {
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        Call fetchFeatured = ApiFactory.getDefaultApi(context).getSearchHistory(3);
        fetchFeatured.enqueue(new SearchResultCallback(this, 1));
    }

    /**
     * Requests 20 items per page for the active tab. The counter is increased before the request
     * is built, so the page given to the callback is the one just requested. A null Call skips
     * enqueueing but still leaves the counter advanced.
     */
    public final void search(String str) {
        PagedResultCallback pagedResultCallback;
        Intrinsics.checkNotNullParameter(str, "term");
        int i2 = this.searchKind;
        int searchKindIndex = FragmentTransactions.ordinal(i2);
        if (searchKindIndex != 0) {
            if (searchKindIndex != 1) {
                if (searchKindIndex == 2) {
                    int i3 = this.publishersPage + 1;
                    this.publishersPage = i3;
                    boolean z = this.filterAvailable;
                    Context context = MainApplication.appContext;
                    Intrinsics.checkNotNull(context);
                    // Callback kind 2 sends this response to the publisher branch, which posts to
                    // publishersPagedResults.
                    Call<ApiResponse<PublishersPaged>> searchPublishers = ApiFactory.getDefaultApi(context).searchPublishers(str, 20, i3, null, z);
                    this.publishersCall = searchPublishers;
                    if (searchPublishers != null) {
                        pagedResultCallback = new PagedResultCallback(i3, this, str, 2);
                        searchPublishers.enqueue(pagedResultCallback);
                        return;
                    }
                    return;
                }
                return;
            }
            int i4 = this.authorsPage + 1;
            this.authorsPage = i4;
            boolean z2 = this.filterAvailable;
            Context context2 = MainApplication.appContext;
            Intrinsics.checkNotNull(context2);
            Call<ApiResponse<AuthorsPaged>> searchAuthors = ApiFactory.getDefaultApi(context2).searchAuthors(str, 20, i4, null, z2);
            this.authorsCall = searchAuthors;
            if (searchAuthors != null) {
                // Callback kind 0 means authors in PagedResultCallback; it is unrelated to the
                // index tested here.
                pagedResultCallback = new PagedResultCallback(i4, this, str, 0);
                searchAuthors.enqueue(pagedResultCallback);
                return;
            }
            return;
        }
        int i5 = this.booksPage + 1;
        this.booksPage = i5;
        Context context3 = MainApplication.appContext;
        Intrinsics.checkNotNull(context3);
        // Books pass sortType and three trailing nulls, with no availability flag; callback kind 1
        // selects the book branch.
        Call<ApiResponse<BooksPaged>> searchBooks = ApiFactory.getDefaultApi(context3).searchBooks(str, 20, i5, this.sortType, null, null, null);
        this.booksCall = searchBooks;
        if (searchBooks != null) {
            pagedResultCallback = new PagedResultCallback(i5, this, str, 1);
            searchBooks.enqueue(pagedResultCallback);
        }
    }

    /**
     * PagedResultCallback calls this for page 1 with searchKind 1 for books, 2 for authors and 3
     * for publishers. totalItems and firstResult may be null.
     */
    public final void logSearchEvent(String query, Integer totalItems, int searchKind, String firstResult) {
        Intrinsics.checkNotNullParameter(query, "query");
        EventLogger.checkParameter(searchKind, "searchKind");
        Integer sort;
        int sortValue;
        if (searchKind == 1 && (sort = this.sortType) != null) {
            sortValue = sort;
        } else {
            sortValue = 0;
        }
        // An index other than 0, 1 or 2 throws NoWhenBranchMatchedException, which aborts logging.
        int kindIndex = FragmentTransactions.ordinal(searchKind);
        String searchTab;
        if (kindIndex != 0) {
            if (kindIndex != 1) {
                if (kindIndex != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                searchTab = "publishers";
            } else {
                searchTab = "authors";
            }
        } else {
            searchTab = "books";
        }
        int resultsCount = totalItems != null ? totalItems.intValue() : 0;
        StringBuilder normalizedQuery = ArabicNormalizer.getInstance().normalize(query);
        StringBuilder normalizedResult = new StringBuilder();
        // A null first result compares as an empty builder, which gives a similarity of 0 against
        // any non-empty query.
        if (firstResult != null) {
            normalizedResult = ArabicNormalizer.getInstance().normalize(firstResult);
        }
        // Jaro-Winkler similarity between the normalized query and the normalized first result
        boolean sameContent = normalizedQuery == normalizedResult;
        // Equal content short-circuits to 1.0: first by a reference check, then by a character
        // comparison when the lengths match. Two empty strings therefore count as equal.
        if (!sameContent && normalizedQuery.length() == normalizedResult.length()) {
            sameContent = true;
            for (int k = 0; k < normalizedQuery.length(); k++) {
                if (normalizedQuery.charAt(k) != normalizedResult.charAt(k)) {
                    sameContent = false;
                    break;
                }
            }
        }
        double similarity;
        if (sameContent) {
            similarity = 1.0d;
        } else {
            StringBuilder longer;
            StringBuilder shorter;
            // When the lengths are equal, the query is taken as the shorter string.
            if (normalizedQuery.length() > normalizedResult.length()) {
                longer = normalizedQuery;
                shorter = normalizedResult;
            } else {
                shorter = normalizedQuery;
                longer = normalizedResult;
            }
            // Characters match only inside this window. For a 6-character longer string, range is
            // max(3 - 1, 0) = 2, so position 3 of the shorter string may match positions 1 to 5.
            int range = Math.max(longer.length() / 2 - 1, 0);
            int[] matchIndexes = new int[shorter.length()];
            Arrays.fill(matchIndexes, -1);
            boolean[] matchFlags = new boolean[longer.length()];
            int matches = 0;
            for (int i = 0; i < shorter.length(); i++) {
                char charAt = shorter.charAt(i);
                int start = Math.max(i - range, 0);
                int end = Math.min(i + range + 1, longer.length());
                // Each character of the longer string is claimed at most once, by the first equal
                // character that reaches it while still unclaimed.
                for (; start < end; start++) {
                    if (!matchFlags[start] && charAt == longer.charAt(start)) {
                        matchIndexes[i] = start;
                        matchFlags[start] = true;
                        matches++;
                        break;
                    }
                }
            }
            // Matched characters are gathered in order on both sides. Positions where the two
            // sequences differ count as transpositions, which the formula halves.
            char[] shorterMatches = new char[matches];
            char[] longerMatches = new char[matches];
            int shorterIndex = 0;
            for (int i = 0; i < shorter.length(); i++) {
                if (matchIndexes[i] != -1) {
                    shorterMatches[shorterIndex] = shorter.charAt(i);
                    shorterIndex++;
                }
            }
            int longerIndex = 0;
            for (int i = 0; i < longer.length(); i++) {
                if (matchFlags[i]) {
                    longerMatches[longerIndex] = longer.charAt(i);
                    longerIndex++;
                }
            }
            int transpositions = 0;
            for (int i = 0; i < matches; i++) {
                if (shorterMatches[i] != longerMatches[i]) {
                    transpositions++;
                }
            }
            int prefix = 0;
            // The common prefix is capped at 4 characters and at the shorter length, so indexing
            // either string stays in bounds.
            for (int i = 0; i < Math.min(4, shorter.length()) && normalizedQuery.charAt(i) == normalizedResult.charAt(i); i++) {
                prefix++;
            }
            double matchCount = matches;
            if (matchCount == 0.0d) {
                similarity = 0.0d;
            } else {
                // For query MARTHA and result MARHTA there are 6 matches, and 2 mismatched
                // positions give 1 transposition, so jaro = (6/6 + 6/6 + 5/6) / 3 ≈ 0.944. The
                // shared prefix MAR gives 3, so similarity ≈ 0.944 + 0.056 × 0.3 ≈ 0.961.
                double jaro = ((matchCount / normalizedQuery.length()) + (matchCount / normalizedResult.length()) + ((matchCount - (transpositions / 2.0d)) / matchCount)) / 3.0d;
                // Scores below 0.7 get no prefix boost.
                similarity = jaro < 0.7d ? jaro : jaro + (1.0d - jaro) * (prefix * 0.1d);
            }
        }
        // The value is truncated, not rounded, to a whole percentage, so 0.961 becomes 96.
        int similarityPercent = (int) (similarity * 100.0f);
        HashMap map = new HashMap<>();
        map.put("search_term", query);
        map.put("sort_type", sortValue);
        map.put("search_tab", searchTab);
        map.put("results_count", resultsCount);
        // The query is normalized a second time for this entry, while first_search_result keeps
        // the raw first result, which may be null.
        map.put("normalize_search_term", ArabicNormalizer.getInstance().normalize(query));
        map.put("first_search_result", firstResult);
        map.put("first_search_similarity", similarityPercent);
        AnalyticsEvent2 event = new AnalyticsEvent2("search", map, null, 1020);
        // The same event object goes to every registered listener, then to the debug analytics
        // list, and then an event bus message announces that an analytics event fired.
        for (ReaderCallback tracker : AnalyticsUtils.identificationListeners) {
            tracker.onPageEvent(event);
        }
        DebugListsFragment.analyticsLog.add(new AnalyticsLogItem(event));
        EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.analyticalEventFired));
        Logger2 logger = AppLogger.logger;
        // The log line holds the raw query, tab, sort value and total items. A null total prints
        // as null here, while results_count recorded 0.
        String message = new StringBuilder("Event logged for search with query : ").append(query).append("-").append(searchTab).append("-").append(sortValue).append("-")
                .append(totalItems).toString();
        Intrinsics.checkNotNullParameter(message, "message");
        logger.log(FragmentTransactions.concat("AppX - ", EventLogger.levelName(1), " with message : ", message));
    }
}

/*
 * Retrofit callback shared by three reader requests, selected by callbackType: 0 loads book
 * events, 1 merges the server's bookmarks into the open book, and any other value merges the
 * server's highlights. Each success path goes on only when ApiErrorHandler.handleResponse returns
 * true. The two merge paths turn each MemberPreference into a local model and match server and
 * local items by a key string built from the book id and position. They collect items to add and
 * to remove, and both lists go, with a CloseAction, to ReloadBookmarks or ReloadHighlights through
 * xw.f_2.h with the view model's scope and Dispatchers.getIO(). On failure only type 0 reacts.
 */
package app.aldarel;

import androidx.lifecycle.ViewModelKt;

import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.base.ApiResponse;
import com.bellador.app.model.api.response.AddBookEventRequest;
import com.bellador.app.model.common.MemberPreference;
import com.bellador.reader.model.db.Highlight;
import com.bellador.reader.model.db.PageBookMark;
import com.bellador.reader.repo.database.BookDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util6.ApiErrorHandler;
import app.logging.AppLogger;
import app.reader.ReaderBook;
import reader.ReaderViewModel;
import app.reader.layout.ReaderResource;
import reader.PageListListener;
import app.reader.data.BookRepository;
import app.reader.data.ReloadBookmarksKt;
import app.reader.data.ReloadHighlightsKt;
import app.reader.events.LoadBookEvents;
import app.reader.events.StartLoadingExternalBookmarks;
import app.reader.events.StartLoadingExternalHighlights;
import app.reader.layout.CloseAction;
import app.reader.layout.HighlightRemoverKt;
import app.reader.layout.HighlightSaverKt;
import app.reader.layout.PageCallbacks;
import app.util5.AppUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReaderSyncCallback implements Callback {
    /**
     * Selects the branch in onResponse and onFailure and the type target is cast to: 0
     * LoadBookEvents, 1 StartLoadingExternalBookmarks, anything else
     * StartLoadingExternalHighlights. A target of the wrong type fails with ClassCastException on
     * first use.
     */
    public final int callbackType;
    public final handlers.ApiErrorHandler target;

    public ReaderSyncCallback(handlers.ApiErrorHandler target, int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.callbackType) {
            case 0:
                // A false result ends the callback here, so the events listener is not called at
                // all on that path.
                if (ApiErrorHandler.handleResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    ApiResponse apiResponse = (ApiResponse) response.body();
                    List list = null;
                    if (apiResponse != null) {
                        list = (List<AddBookEventRequest>) apiResponse.result;
                    }
                    // A null body or a null result is treated as an empty list, so the listener is
                    // still called, with no events.
                    if (list == null) {
                        list = new ArrayList();
                    }
                    PageListListener listener = ((LoadBookEvents) this.target).onBookEventsLoaded;
                    List requests = list;
                    // collectionSizeOrDefault returns the list's own size here, since a List is a
                    // Collection, so the event list is sized exactly.
                    ArrayList bookEvents = new ArrayList(CollectionsKt.collectionSizeOrDefault(requests, 10));
                    for (Object obj : requests) {
                        // Each request becomes one event, in server order.
                        bookEvents.add(((AddBookEventRequest) obj).toBookEvent());
                    }
                    listener.onSwipeEvents(bookEvents);
                    return;
                }
                return;
            case 1:
                if (ApiErrorHandler.handleResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    ArrayList<MemberPreference> preferences = (ArrayList<MemberPreference>) response.body();
                    // A null body ends the bookmark merge silently: nothing is added, removed or
                    // reloaded.
                    if (preferences != null) {
                        ArrayList<PageBookMark> externalBookmarks = new ArrayList();
                        for (MemberPreference member : preferences) {
                            externalBookmarks.add(member.createBookmark());
                        }
                        PageCallbacks callbacks = ((StartLoadingExternalBookmarks) this.target).onExternalBookmarksLoaded;
                        ReaderViewModel viewModel = callbacks.viewModel;
                        ReaderResource resource = viewModel.resource;
                        // Without loaded notes on the view model's resource, the merge is skipped
                        // entirely.
                        if ((resource != null ? resource.notes : null) != null) {
                            // Worked example: local bookmarks at index 3 (isSynced) and 5 (created
                            // locally) against server indexes 5 and 8 give bookMarksToAdd [8] and
                            // bookMarksToRemove [3]; 5 matches and stays untouched.
                            ArrayList<PageBookMark> bookMarksToAdd = new ArrayList();
                            ArrayList<PageBookMark> bookMarksToRemove = new ArrayList();
                            // External bookmarks not yet present locally are added
                            Iterator it = externalBookmarks.iterator();
                            loop1:
                            while (it.hasNext()) {
                                PageBookMark externalBookmark = (PageBookMark) it.next();
                                // The server's chapter numbers are one ahead (as a highlight's, see
                                // Highlight.copy): decremented in place before storage, 5 becomes 4.
                                externalBookmark.chapterNumber--;
                                // The key uses only book id and index, so the chapter change above
                                // does not affect matching. Book 7, index 12 gives bookmark_7_12,
                                // and with the same book on both sides two bookmarks match exactly
                                // when their indexes are equal.
                                String key = "bookmark_" + viewModel.getBook().bookId + "_" + externalBookmark.index;
                                ReaderResource readerResource = viewModel.resource;
                                // Checked again for every server bookmark; if the notes disappear
                                // mid-loop, the method returns and nothing is reloaded.
                                if ((readerResource != null ? readerResource.notes : null) == null) {
                                    return;
                                }
                                // Matching uses the bookmarks the reader holds (callbacks.resource.notes; its
                                // bookmarks list holds the page views shown), while the guard above checks
                                // viewModel.resource.
                                for (PageBookMark bookmark : (List<PageBookMark>) callbacks.resource.notes) {
                                    ReaderBook book = viewModel.getBook();
                                    int bookmarkId = bookmark.index;
                                    if (Intrinsics.areEqual(key, "bookmark_" + book.bookId + "_" + bookmarkId)) {
                                        // A match skips this server bookmark: its isSynced flag
                                        // stays unset and it is not added.
                                        continue loop1;
                                    }
                                }
                                // Reached only when no local bookmark has this key. Matching is
                                // against the reader's list, not bookMarksToAdd, so two server
                                // entries with the same index are both added.
                                externalBookmark.isSynced = true;
                                bookMarksToAdd.add(externalBookmark);
                            }
                            ReaderResource readerResource2 = viewModel.resource;
                            if ((readerResource2 != null ? readerResource2.notes : null) == null) {
                                return;
                            }
                            // External local bookmarks missing from the server list are removed
                            try {
                                // Reverse pass: each local bookmark is looked up among the server
                                // bookmarks, whose indexes the decrement above left unchanged.
                                Iterator it2 = ((List<PageBookMark>) callbacks.resource.notes).iterator();
                                loop6:
                                while (it2.hasNext()) {
                                    PageBookMark bookmark = (PageBookMark) it2.next();
                                    String key = "bookmark_" + viewModel.getBook().bookId + "_" + bookmark.index;
                                    Iterator<PageBookMark> it3 = externalBookmarks.iterator();
                                    while (it3.hasNext()) {
                                        PageBookMark externalBookmark = it3.next();
                                        ReaderBook readerBook = viewModel.getBook();
                                        int externalId = externalBookmark.index;
                                        if (Intrinsics.areEqual(key, "bookmark_" + readerBook.bookId + "_" + externalId)) {
                                            continue loop6;
                                        }
                                    }
                                    // Only bookmarks flagged isSynced are removed. Bookmarks
                                    // created locally stay even when the server lacks them.
                                    if (bookmark.isSynced) {
                                        bookMarksToRemove.add(bookmark);
                                    }
                                }
                            } catch (Exception e) {
                                AppUtils.logException(e);
                            }
                            // The CloseAction built from the listener with 1 goes to
                            // ReloadBookmarks alongside both lists; the highlight path uses 0.
                            CloseAction closeAction = new CloseAction(1, callbacks.listener);
                            BookRepository repository = BookDatabase.repository;
                            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                            // Both lists may be empty; the reload is still requested.
                            xw.f_2.h(viewModelScope, kotlinx.coroutines.Dispatchers.getIO(), 0, (kotlin.jvm.functions.Function2) (scope, cont) -> ReloadBookmarksKt.ReloadBookmarks(viewModel, bookMarksToRemove, bookMarksToAdd, closeAction, (kotlin.coroutines.Continuation) cont), 2);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                if (ApiErrorHandler.handleResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    ArrayList<MemberPreference> preferences = (ArrayList<MemberPreference>) response.body();
                    if (preferences != null) {
                        ArrayList<Highlight> externalHighlights = new ArrayList();
                        for (MemberPreference member : preferences) {
                            // Each preference becomes one highlight; the count logged below is
                            // taken before any matching.
                            externalHighlights.add(member.createHighlight());
                        }
                        StartLoadingExternalHighlights startLoadingExternalHighlights = (StartLoadingExternalHighlights) this.target;
                        PageCallbacks callbacks = startLoadingExternalHighlights.onExternalHighlightsLoaded;
                        AppLogger.log.debug("ReaderX external highlights " + externalHighlights.size());
                        // The highlight path checks callbacks.resource.pendingPages (its highlights), not
                        // viewModel.resource.
                        if (callbacks.resource.pendingPages != null) {
                            ArrayList<Highlight> highlightsToAdd = new ArrayList();
                            ArrayList<Highlight> highlightsToRemove = new ArrayList();
                            ReaderViewModel viewModel = callbacks.viewModel;
                            Iterator it4 = externalHighlights.iterator();
                            while (it4.hasNext()) {
                                Highlight externalHighlight = (Highlight) it4.next();
                                // Decremented before the key is built, so a server highlight with
                                // version 5 is matched against local version 4.
                                externalHighlight.version--;
                                // Styles 2 and 3 are swapped between server and local data
                                int style = externalHighlight.colorMode;
                                // Any value other than 2 or 3 passes unchanged.
                                if (style == 2) {
                                    externalHighlight.colorMode = 3;
                                } else if (style == 3) {
                                    externalHighlight.colorMode = 2;
                                }
                                // For book 7, version 4, characters 100 to 140, the key is
                                // highlight_7_4_100_140. Both ends must match exactly, so an
                                // overlapping but shifted range counts as a new highlight.
                                String externalKey = "highlight_" + viewModel.getBook().bookId + "_" + externalHighlight.version + "_" + externalHighlight.startingIndex + "_" + externalHighlight.endingIndex;
                                Iterator it5 = callbacks.resource.pendingPages.iterator();
                                while (true) {
                                    // Reached when the local list runs out without a match: the
                                    // server highlight is marked synced and queued for adding.
                                    if (!it5.hasNext()) {
                                        externalHighlight.isSynced = true;
                                        highlightsToAdd.add(externalHighlight);
                                        break;
                                    }
                                    Highlight highlight = (Highlight) it5.next();
                                    ReaderBook readerBook = viewModel.getBook();
                                    int page = highlight.version;
                                    int start = highlight.startingIndex;
                                    int end = highlight.endingIndex;
                                    // Only the first matching local highlight is updated. Its
                                    // isSynced flag is left as it is.
                                    if (Intrinsics.areEqual(externalKey, "highlight_" + readerBook.bookId + "_" + page + "_" + start + "_" + end)) {
                                        // Existing highlight: take over note and color mode from the server
                                        if (!Intrinsics.areEqual(highlight.note, externalHighlight.note)) {
                                            // The local object in pendingPages is changed in place
                                            // before it is handed to
                                            // HighlightSaverKt.highlightSaver; an exception while
                                            // handing it over is logged and the merge goes on.
                                            highlight.note = externalHighlight.note;
                                            try {
                                                xw.f_2.h(ViewModelKt.getViewModelScope(viewModel), null, 0, (kotlin.jvm.functions.Function2) (scope, cont) -> HighlightSaverKt.highlightSaver(viewModel, highlight, (kotlin.coroutines.Continuation) cont), 3);
                                            } catch (Exception ex) {
                                                AppUtils.logException(ex);
                                            }
                                        }
                                        // Note and color-mode changes each launch their own coroutine,
                                        // so one highlight can start both.
                                        if (highlight.colorMode != externalHighlight.colorMode) {
                                            // The colour mode is likewise overwritten in place,
                                            // and the highlight is handed to
                                            // HighlightRemoverKt.highlightRemover.
                                            highlight.colorMode = externalHighlight.colorMode;
                                            try {
                                                xw.f_2.h(ViewModelKt.getViewModelScope(viewModel), null, 0, (kotlin.jvm.functions.Function2) (scope, cont) -> HighlightRemoverKt.highlightRemover(viewModel, highlight, (kotlin.coroutines.Continuation) cont), 3);
                                            } catch (Exception ex2) {
                                                AppUtils.logException(ex2);
                                            }
                                        }
                                        // A matched highlight is never put in highlightsToAdd; its
                                        // changes travel only through the calls above.
                                        break;
                                    }
                                }
                            }
                            // Removal pass, run after the additions were chosen: a local highlight
                            // whose key is absent from the server list becomes a removal
                            // candidate.
                            Iterator it6 = callbacks.resource.pendingPages.iterator();
                            loop8:
                            while (it6.hasNext()) {
                                Highlight localHighlight = (Highlight) it6.next();
                                ReaderBook localBook = viewModel.getBook();
                                int localPage = localHighlight.version;
                                int localStart = localHighlight.startingIndex;
                                int localEnd = localHighlight.endingIndex;
                                String localKey = "highlight_" + localBook.bookId + "_" + localPage + "_" + localStart + "_" + localEnd;
                                Iterator<Highlight> it7 = externalHighlights.iterator();
                                while (true) {
                                    if (!it7.hasNext()) {
                                        // Only highlights previously flagged isSynced are removed.
                                        // Highlights created locally are kept.
                                        if (localHighlight.isSynced) {
                                            highlightsToRemove.add(localHighlight);
                                        }
                                        break;
                                    } else {
                                        Highlight externalHighlight = it7.next();
                                        ReaderBook externalBook = viewModel.getBook();
                                        int externalPage = externalHighlight.version;
                                        int externalStart = externalHighlight.startingIndex;
                                        int externalEnd = externalHighlight.endingIndex;
                                        // Server versions were already decremented in the first
                                        // pass, so both keys use the same numbering.
                                        if (Intrinsics.areEqual(localKey, "highlight_" + externalBook.bookId + "_" + externalPage + "_" + externalStart + "_" + externalEnd)) {
                                            continue loop8;
                                        }
                                    }
                                }
                            }
                            // The CloseAction made with 0 and the listener travels with both lists
                            // to ReloadHighlights.
                            CloseAction closeAction2 = new CloseAction(0, callbacks.listener);
                            BookRepository repository2 = BookDatabase.repository;
                            CoroutineScope viewModelScope2 = ViewModelKt.getViewModelScope(viewModel);
                            xw.f_2.h(viewModelScope2, kotlinx.coroutines.Dispatchers.getIO(), 0, (kotlin.jvm.functions.Function2) (scope, cont) -> ReloadHighlightsKt.ReloadHighlights(viewModel, highlightsToAdd, highlightsToRemove, closeAction2, (kotlin.coroutines.Continuation) cont), 2);
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.callbackType) {
            case 0:
                ((LoadBookEvents) this.target).onBookEventsLoaded.onSwipeEvents(new ArrayList());
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}

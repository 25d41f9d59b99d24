package com.bellador.reader.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellador.app.R;
import com.bellador.reader.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.persistence.ReaderUtils;
import app.reader.ReaderPreferences;
import app.reader.adapter.PageAdapter;
import app.reader.drawer.DrawerListener;
import app.reader.fragment.BookmarksFragment;
import app.reader.fragment.HighlightsFragment;
import app.reader.model.PageMove;
import app.reader.databinding.DrawerLayoutBinding;
import com.bellador.reader.model.db.BookPage;
import app.reader.events.EventHolder;
import app.reader.events.ReaderCreated;
import app.reader.events.ReaderDestroyed;
import app.reader.events.ReaderPaused;
import app.reader.events.ReaderResumed;
import app.reader.layout.ReaderResource;

import app.event.Event;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import pagination.PaginationSource;
import reader.ReaderViewModel;
import org.greenrobot.eventbus.EventBus;

/**
 * The e-book reader screen. ReaderUtils starts it (SINGLE_TOP | CLEAR_TOP) with the book in extra
 * "book_arg" and the start page in "START_INDEX". It inflates reader_activity (the drawer with the
 * table of contents around the page list) and tells the application through the event bus when it
 * is created, resumed and destroyed, which starts the reader's sync (MainApplication.onMessageEvent).
 */
public class ReaderActivity extends BaseActivity implements PaginationSource, DrawerListener, reader.ReadingTimeView {

    public static final int INITIAL_VALUE = 0;

    private ReaderViewModel viewModel;
    /** The book's laid-out pages, in reading order; pagination hands them over. */
    private ArrayList<BookPage> pages = new ArrayList<>();
    /** The adapter of the page list (contentBinding.pageRecycler). */
    public PageAdapter contentAdapter;
    /** The zoomable copy of a page image shown over the reader while open; null when none is shown. */
    public com.bellador.reader.ui.view.PinchImageView pinchImageView;
    /** Page indices drawn once the book is paginated, for the reading checks. */
    public final ArrayList<Integer> randomPages = new ArrayList<>();
    /** True once the highlights, bookmarks and book events were asked for. */
    public boolean extrasLoaded;
    public boolean pagesReady;
    /** Told once the first chapters are laid out. */
    public ReadyCallback pendingCallback;

    /** Something waiting for the book's first pages. */
    public interface ReadyCallback {
        void onReady(ReaderActivity activity);
    }
    /** True while the user drags a seek bar (its page preview is showing). */
    public boolean initialized;
    /** The reading positions and bookmark dots of the seek bar. */
    public final app.reader.layout.PagePositionTracker bookmarkDotsHelper = new app.reader.layout.PagePositionTracker();
    /** Whether the reader's controls are shown, and the handler that hides them again: one state, under both names its callers use. */
    public app.reader.layout.ReaderUiState controlsState = new app.reader.layout.ReaderUiState();
    public app.reader.layout.ReaderUiState uiState = controlsState;
    /** Its value is the display rotation the page insets were last laid out for (NotchLayoutListener). */
    public final app.reader.layout.LayoutHelper layoutHelper = new app.reader.layout.LayoutHelper(0);
    public app.pager.ReaderSnapHelper pagerSnapHelper;
    /** The drawer around the page list; ReaderActivitySetup inflates reader_activity into it. */
    public DrawerLayoutBinding binding;

    /** The binding under the name the reader's coroutines read it by. */
    public DrawerLayoutBinding getBi() {
        return binding;
    }

    /** The reader's state for this screen; it survives configuration changes. */
    public ReaderViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ReaderViewModel.class);
        }
        return viewModel;
    }

    /** The reader's view model under the name most of the reader's files use. */
    public ReaderViewModel getVm() {
        return getViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is made here, on the main thread: the coroutine below first reads it on an IO thread, and
        // the two threads making it at once each made one (the book taken into one, loaded from the other).
        getViewModel();
        // Takes the intent's book, then ReaderActivitySetup inflates the layout and starts loading the book.
        xw.f_2.h(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlinx.coroutines.Dispatchers.getIO(), 0,
                (scope, continuation) -> new reader.ReaderResumeCoroutine(this).run((kotlin.coroutines.Continuation) continuation), 2);
        EventBus.getDefault().post(new EventHolder(new ReaderCreated(this)));
        // The reader's own UI events (onReaderEvent) reach it while it lives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new EventHolder(new ReaderResumed(this)));
    }

    /** Leaving the reader reports where the reading got to (MainApplication: server, local book, offline queue). */
    @Override
    public void onPause() {
        super.onPause();
        if (!pages.isEmpty()) {
            ReaderViewModel vm = getViewModel();
            EventBus.getDefault().post(new EventHolder(new ReaderPaused(vm.getRatio(), vm.getProgress(), vm.getProgressPercent(), vm.getLocalBookInfo())));
        }
    }

    @Override
    public void onDestroy() {
        // Closing the book sends its reading session (MainApplication: the offline queue's readers/v1/ReadingSessions).
        if (loadedPageIndex >= 0) {
            postReadingSession(app.reader.events.UpdateReadingSession::new);
        }
        EventBus.getDefault().post(new EventHolder(ReaderDestroyed.INSTANCE));
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public ArrayList<BookPage> getPages() {
        return pages;
    }

    public void setPages(List<BookPage> pages) {
        this.pages = pages instanceof ArrayList ? (ArrayList<BookPage>) pages : new ArrayList<>(pages);
    }

    /** Index in getPages() of the page on screen. */
    public int getCurrentPageIndex() {
        return getViewModel().currentPageIndex;
    }

    /** Pagination's pages: kept, and the current page shown again within them. */
    public void displayPages(List<BookPage> pages, boolean partial) {
        updateAdapterPages(pages);
        showPage(this, getCurrentPageIndex(), false, true, 8);
        // Told as a page change: a list laid out before the pages came reports no scroll when they arrive.
        onPageChanged(getCurrentPageIndex());
    }

    /** Hands the pages to the page list. */
    public void updateAdapterPages(List<BookPage> pages) {
        setPages(pages);
        if (contentAdapter != null) {
            contentAdapter.updatePages(pages, contentAdapter.pages);
        }
    }

    /** The book's complete page list, kept once pagination has finished (also by the resource, for a reader opened anew). */
    public void preloadPages(List<BookPage> pages) {
        setPages(pages);
        getViewModel().resourceInstance.pageLists = this.pages;
    }

    public void setPagesReady(boolean ready) {
        pagesReady = ready;
    }

    /** Shows or hides the loading animation over the pages. */
    public void setLoadingAnimation(boolean show) {
        if (binding != null) {
            binding.contentBinding.loadingAnimation.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows or hides the book's cover over the pages (ScaleBitmapTask puts the cover in). */
    public void setSlideSheetVisible(boolean visible) {
        if (binding != null) {
            binding.contentBinding.coverImage.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The page number the book opens at (loadBookData), shown once the book is paginated; 0 when none is left to show. */
    public int startPageNumber;

    /** Once pages are on screen: the current page is brought into view, the first time the page the book opens at. */
    public void onPagesDisplayed() {
        if (startPageNumber > 0) {
            int index = startPageNumber - 1;
            startPageNumber = 0;
            scrollToPageIndex(index, false, true);
        }
        showPage(this, getCurrentPageIndex(), false, true, 8);
    }

    /** Before jumping to a place in the book: the table of contents closes. */
    public void prepareNavigation() {
        if (binding != null) {
            binding.drawerLayout.closeDrawers();
        }
    }

    /** Shows the page of the chapter that holds [start, end), else the chapter's pageIndex-th page. */
    public void navigateTo(int chapterIndex, int pageIndex, int start, int end) {
        int fallback = -1;
        for (int i = 0; i < pages.size(); i++) {
            BookPage page = pages.get(i);
            if (page.chapterIndex != chapterIndex) {
                continue;
            }
            if (fallback < 0) {
                fallback = i + Math.max(0, pageIndex);
            }
            if (page.start <= start && start < page.end) {
                showPage(this, i, false, true, 8);
                return;
            }
        }
        if (fallback >= 0) {
            showPage(this, fallback, false, true, 8);
        }
    }

    /** Makes the page at index (clamped to the book) the current one and scrolls the page list to it. */
    public static void showPage(ReaderActivity activity, int index, boolean animate, boolean notify, int mask) {
        int last = activity.pages.size() - 1;
        int target = Math.max(0, Math.min(index, last));
        if (activity.binding != null && last >= 0) {
            if (animate) {
                activity.binding.contentBinding.pageRecycler.smoothScrollToPosition(target);
            } else {
                activity.binding.contentBinding.pageRecycler.scrollToPosition(target);
            }
        }
        // Set after the scroll call: stopping a moving list makes the snap helper settle on the page shown before.
        activity.getViewModel().currentPageIndex = target;
    }

    /** Makes the given page the current one. */
    public void showPage(BookPage page) {
        int index = pages.indexOf(page);
        if (index >= 0) {
            showPage(this, index, false, true, 8);
        }
    }

    /** Shows the page at index from the page list, the seek bar or the debugger. */
    public void scrollToPageIndex(int index, boolean animate, boolean notify) {
        showPage(this, index, animate, notify, 0);
        onPageChanged(getCurrentPageIndex());
    }

    /** Shows the given page (a bookmark, highlight or search result). */
    public static void goToPageWithDefaults(ReaderActivity activity, BookPage page, boolean animate, boolean notify, int mask) {
        int index = activity.pages.indexOf(page);
        if (index >= 0) {
            activity.scrollToPageIndex(index, animate, notify);
        }
    }

    /** Records a jump from the current page to page (source: 2 bookmark, 3 highlight, 4 search) in the view model. */
    public void trackNavigation(BookPage page, int source) {
        PageMove move = new PageMove();
        int current = getCurrentPageIndex();
        move.fromChapter = current < pages.size() ? pages.get(current).chapterIndex : 0;
        move.page = current;
        move.toChapter = page.chapterIndex;
        move.toPage = pages.indexOf(page);
        move.offset = source;
        getViewModel().getUserJumps().add(move);
    }

    /** The page on screen changed to index: its number and the seek bar follow. */
    public void onPageChanged(int index) {
        getViewModel().currentPageIndex = index;
        updatePageTitle(index);
        updateReferenceBar();
        // A page newly on screen is loaded: its progress is saved and reported (PageLoadCoroutine).
        if (index != loadedPageIndex && index >= 0 && index < pages.size()) {
            // A page turn keeps the session so far as a draft (MainApplication: ReadingSessionStore).
            if (loadedPageIndex >= 0) {
                postReadingSession(app.reader.events.ReportReadingSession::new);
            }
            pageShownAt = System.currentTimeMillis();
            loadedPageIndex = index;
            BookPage page = pages.get(index);
            xw.f_2.h(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlinx.coroutines.Dispatchers.getMain(), 0,
                    (scope, continuation) -> new reader.PageLoadCoroutine(this, index, page).run((kotlin.coroutines.Continuation) continuation), 2);
        }
    }

    /** The page PageLoadCoroutine last loaded, so that scrolling within it does not load it again. */
    private int loadedPageIndex = -1;

    /** The reading session: each page read, by its index, as the session reports it, and when the page on screen was shown. */
    private final java.util.HashMap<Integer, app.reader.session.PageReadRecord> pagesRead = new java.util.HashMap<>();
    private long pageShownAt;

    /** Records the page on screen as read for the seconds it has been shown, with its word count as the session caps it. */
    private void recordPageRead() {
        BookPage page = pages.get(loadedPageIndex);
        CharSequence text = ((app.reader.Chapter) getViewModel().resourceInstance.chapters.get(page.chapterIndex)).styledTitle.subSequence(page.start, page.end);
        page.wordCount = new java.util.StringTokenizer(text.toString()).countTokens();
        int seconds = (int) ((System.currentTimeMillis() - pageShownAt) / 1000);
        pagesRead.put(loadedPageIndex, page.toReadRecord(seconds, app.gesture.AutoClickDetector.threshold, app.gesture.AutoClickDetector.detected,
                app.gesture.AutoClickDetector.eventCount, app.gesture.AutoClickDetector.firstTouch, app.gesture.AutoClickDetector.lastTouch));
    }

    /** Records the page on screen as read and posts the session so far as the given event (the draft or the send). */
    private void postReadingSession(kotlin.jvm.functions.Function4<analytics.ErrorMessage, java.util.HashMap, java.util.ArrayList, app.reader.ReaderBook, handlers.ApiErrorHandler> event) {
        recordPageRead();
        EventBus.getDefault().post(new EventHolder(event.invoke(bookSize(), pagesRead, getViewModel().getUserJumps(), getViewModel().getLocalBookInfo())));
    }

    /** The book's length in words and characters, as the reading session reports it. */
    private analytics.ErrorMessage bookSize() {
        long words = 0;
        int characters = 0;
        for (Object chapter : getViewModel().resourceInstance.chapters) {
            words += ((app.reader.Chapter) chapter).wordCount;
            characters = ((app.reader.Chapter) chapter).endOffset;
        }
        return new analytics.ErrorMessage(words, characters);
    }

    /** The header shows the open book's name and its main author, and a sample its subscribe bar (the top banner). */
    public void updateSubtitle() {
        app.reader.ReaderBook book = getViewModel().getLocalBookInfo();
        binding.contentBinding.titleText.setText(book.bookName);
        binding.contentBinding.subtitleText.setText(book.getMainAuthorName());
        binding.contentBinding.subscriptionLayout.setVisibility(isPreviewAvailable() ? View.VISIBLE : View.INVISIBLE);
    }

    /** Writes "page / pages" under the page. */
    public void updatePageTitle(int pageIndex) {
        if (binding != null) {
            binding.contentBinding.bottomPageInfo.setText((pageIndex + 1) + " / " + pages.size());
        }
    }

    /** Moves the seek bar to the page on screen. */
    public void updateReferenceBar() {
        if (binding != null) {
            binding.contentBinding.bottomBarSeekBar.setMax(Math.max(0, pages.size() - 1));
            binding.contentBinding.bottomBarSeekBar.setProgress(getCurrentPageIndex());
        }
    }

    /** Hides the reader's top and bottom controls. */
    public void hideControls() {
        if (binding != null) {
            binding.contentBinding.topBar.setVisibility(View.INVISIBLE);
            binding.contentBinding.bottomBar.setVisibility(View.INVISIBLE);
        }
    }

    public void openTableOfContents() {
        if (binding != null) {
            // The drawer marks the entry that holds the page on screen: each entry's pages in the page list.
            ArrayList<ReaderPreferences> toc = getViewModel().resourceInstance.toc;
            for (int i = 0; i < toc.size(); i++) {
                ReaderPreferences entry = toc.get(i);
                Integer end = entry.endOffset != null ? entry.endOffset : i + 1 < toc.size() ? Integer.valueOf(toc.get(i + 1).startOffset) : null;
                entry.startPage = pageAfter(entry.startOffset);
                entry.endPage = end == null ? null : pageAfter(end) - 1;
            }
            if (binding.tableOfContentsRecycler.getAdapter() != null) {
                binding.tableOfContentsRecycler.getAdapter().notifyDataSetChanged();
            }
            binding.drawerLayout.openDrawer(binding.navigationView);
        }
    }

    /** The book-wide offset of the page shown when the text was last laid out anew: the new pages show the page that holds it. */
    public int textPlace;

    /**
     * After the text size or line spacing changed: the chapters are laid out again with the paint at the new size,
     * from the chapter on screen (positionLoader, RenderPagesCoroutine: the font-change pagination).
     */
    public void refreshText() {
        ReaderResource resource = getViewModel().resourceInstance;
        if (resource == null) return;
        com.bumptech.glide.g_2.t0(this, resource);
        int current = getCurrentPageIndex();
        BookPage shown = current >= 0 && current < pages.size() ? pages.get(current) : null;
        int chapter = shown != null ? shown.chapterIndex : 0;
        textPlace = shown != null ? shown.absoluteStart : 0;
        // The page on screen is counted as read before the pages change: its index means nothing among the new ones.
        if (loadedPageIndex >= 0) {
            recordPageRead();
            loadedPageIndex = -1;
        }
        setLoadingAnimation(true);
        xw.f_2.h(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlinx.coroutines.Dispatchers.getIO(), 0, (scope, continuation) ->
                app.reader.layout.PositionLoaderKt.positionLoader(getViewModel(), this, chapter, new reader.PageListListener(this), System.nanoTime(), (kotlin.coroutines.Continuation) continuation), 2);
    }

    /** Draws the pages shown again. */
    private void redrawPages() {
        if (contentAdapter != null) {
            contentAdapter.notifyDataSetChanged();
        }
    }

    /** Clears the text selection, its handles and popup on every page shown. */
    public void clearSelection() {
        if (contentAdapter == null) return;
        for (Object holder : contentAdapter.holders) {
            if (holder instanceof app.reader.adapter2.ReaderPageViewHolder) {
                ((app.reader.adapter2.ReaderPageViewHolder) holder).getTextView().refreshSelection();
            }
        }
    }

    /** Draws the pages again after the theme changed. */
    public void refreshStyle() {
        redrawPages();
    }

    /** Night shift: the screen is drawn through a warm filter while on. */
    public void setHardwareLayer(boolean nightShift) {
        View root = getWindow().getDecorView();
        if (nightShift) {
            Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(0x40FF8F00, PorterDuff.Mode.SRC_ATOP));
            root.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            root.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    /** Pages run top to bottom in continuous vertical scroll, else side by side, in the page list's adapter. */
    public void configureLayoutManager() {
        if (binding != null) {
            int orientation = ReaderResource.settings.isContinuousVerticalScrollEnabled ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL;
            binding.contentBinding.pageRecycler.setLayoutManager(new LinearLayoutManager(this, orientation, false));
            // Turned a page at a time by a swipe (a continuous vertical scroll is not paged).
            if (pagerSnapHelper != null) {
                pagerSnapHelper.attachToRecyclerView(orientation == LinearLayoutManager.HORIZONTAL ? binding.contentBinding.pageRecycler : null);
            }
            if (contentAdapter == null) {
                contentAdapter = new PageAdapter(getViewModel(), getViewModel().getLocalBookInfo());
            }
            binding.contentBinding.pageRecycler.setAdapter(contentAdapter);
        }
    }

    /** Lays the book out again after its text properties changed: the screen is built anew. */
    public void reloadBook() {
        getViewModel().resourceInstance.clearLayoutCaches();
        recreate();
    }

    /** True when the book opened is a sample (ReaderUtils.openReader's isSample), not a free or full book. */
    public boolean isPreviewAvailable() {
        return getViewModel().getLocalBookInfo().bookListing.isSample;
    }

    /** brightness 0..1; a negative value follows the system. */
    public void setScreenBrightness(float brightness) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = brightness;
        getWindow().setAttributes(params);
    }

    public static Locale resolveLocale(ReaderActivity activity) {
        return activity.getResources().getConfiguration().getLocales().get(0);
    }

    /** The string resId in the given locale, formatted with args. */
    public static String getLocalizedString(Context context, Context base, int resId, Locale locale, Object[] args) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getString(resId, args);
    }

    /** A chapter of the table of contents: the page that holds its first character. */
    @Override
    public void onTocItemSelected(ReaderPreferences item) {
        prepareNavigation();
        for (int i = 0; i < pages.size(); i++) {
            BookPage page = pages.get(i);
            if (page.absoluteStart <= item.startOffset && item.startOffset < page.absoluteEnd) {
                scrollToPageIndex(i, false, true);
                return;
            }
        }
    }

    /** The highlights or bookmarks list over the page. */
    @Override
    public void onDrawerOptionSelected(int kind) {
        prepareNavigation();
        androidx.fragment.app.Fragment fragment = kind == DrawerListener.OPTION_BOOKMARKS ? new BookmarksFragment() : new HighlightsFragment();
        ReaderUtils.replaceFragment(this, R.id.reader_view_frag_frame, fragment, null);
    }

    /** The drawer's home button leaves the reader. */
    @Override
    public void onDrawerHomeSelected() {
        finish();
    }

    /** Marks a page the session counted as read; its cell shows it with the page border. */
    public void highlightBookmark(BookPage page) {
        runOnUiThread(() -> {
            page.highlighted = true;
            if (contentAdapter != null) {
                int index = contentAdapter.pages.indexOf(page);
                if (index >= 0) {
                    contentAdapter.notifyItemChanged(index);
                }
            }
        });
    }

    /** A swipe to the following page. */
    public void goToNextPage() {
        scrollToPageIndex(getCurrentPageIndex() + 1, true, true);
    }

    /** A swipe to the page before. */
    public void goToPreviousPage() {
        scrollToPageIndex(getCurrentPageIndex() - 1, true, true);
    }

    /** Shows the page that holds the book-wide character offset (a search hit, a span, a debug jump). */
    public static void jumpToPage(ReaderActivity activity, int bookOffset, boolean animate, boolean notify, int mask) {
        int index = activity.pageIndexAt(bookOffset);
        if (index >= 0) {
            activity.scrollToPageIndex(index, animate, notify);
        }
    }

    /** The 1-based place in getPages() of the first page that ends past the book-wide character offset (past the last: size + 1). */
    private int pageAfter(int bookOffset) {
        int i = 0;
        while (i < pages.size() && pages.get(i).absoluteEnd <= bookOffset) {
            i++;
        }
        return i + 1;
    }

    /** Index in getPages() of the page that holds the book-wide character offset (a bookmark's index), or -1. */
    public int pageIndexAt(int bookOffset) {
        for (int i = 0; i < pages.size(); i++) {
            BookPage page = pages.get(i);
            if (page.absoluteStart <= bookOffset && bookOffset < page.absoluteEnd) {
                return i;
            }
        }
        return -1;
    }

    /** The seek bar was let go on a page: it scrolls there. */
    public static void smoothScrollToPage(ReaderActivity activity, int index) {
        activity.scrollToPageIndex(index, true, true);
    }

    /** Shows the reader's top and bottom controls again. */
    public void showTopBar() {
        if (binding != null) {
            binding.contentBinding.topBar.setVisibility(View.VISIBLE);
            binding.contentBinding.bottomBar.setVisibility(View.VISIBLE);
        }
    }

    /** Draws the pages again after a setting changed; a full refresh also updates the page number and seek bar. */
    public void refreshReader(boolean full) {
        redrawPages();
        if (full) {
            updatePageTitle(getCurrentPageIndex());
            updateReferenceBar();
        }
    }

    /** Records a jump from the current page to the page at index (source as in trackNavigation). */
    public void reportPageJump(int index, int source) {
        if (index >= 0 && index < pages.size()) {
            trackNavigation(pages.get(index), source);
        }
    }

    /**
     * The top bar's bookmark button: removes the bookmarks that lie on the page on screen, or adds
     * one at the page's start. The change is kept in the book's notes, written to its database in
     * the background and sent to the server through the application (AddBookMark, RemoveBookmark).
     */
    public void toggleBookmark() {
        int pageIndex = getCurrentPageIndex();
        ReaderResource resource = getViewModel().resourceInstance;
        if (pageIndex < 0 || pageIndex >= pages.size() || resource == null || resource.notes == null) {
            return;
        }
        BookPage page = pages.get(pageIndex);
        app.reader.ReaderBook book = getViewModel().getLocalBookInfo();
        ArrayList<com.bellador.reader.model.db.PageBookMark> onPage = new ArrayList<>();
        for (Object note : resource.notes) {
            if (note instanceof com.bellador.reader.model.db.PageBookMark) {
                int index = ((com.bellador.reader.model.db.PageBookMark) note).index;
                if (page.absoluteStart <= index && index < page.absoluteEnd) {
                    onPage.add((com.bellador.reader.model.db.PageBookMark) note);
                }
            }
        }
        if (onPage.isEmpty()) {
            com.bellador.reader.model.db.PageBookMark mark = new com.bellador.reader.model.db.PageBookMark(
                    page.absoluteStart, String.valueOf(System.currentTimeMillis()), page.chapterNumber);
            resource.notes.add(mark);
            writeBookmarks(book.editionId, dao -> dao.insert(mark));
            // The server counts chapters one ahead (ReaderSyncCallback takes one off what it loads).
            com.bellador.reader.model.db.PageBookMark sent = new com.bellador.reader.model.db.PageBookMark(mark.index, mark.timeStamp, mark.chapterNumber + 1);
            EventBus.getDefault().post(new EventHolder(new app.reader.events.AddBookMark(sent, () -> {
                mark.isSynced = true;
                writeBookmarks(book.editionId, dao -> dao.update(mark));
            }, book)));
        } else {
            resource.notes.removeAll(onPage);
            writeBookmarks(book.editionId, dao -> dao.deleteBookmarks(onPage));
            for (com.bellador.reader.model.db.PageBookMark mark : onPage) {
                EventBus.getDefault().post(new EventHolder(new app.reader.events.RemoveBookmark(mark, book)));
            }
        }
        updateBookmarkIcon(page);
    }

    /** Runs a write on the book's bookmarks table off the main thread, once the book's database is open. */
    private static void writeBookmarks(String editionId, java.util.function.Consumer<app.billing.BookmarkDao> write) {
        android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            com.bellador.reader.repo.database.BookDatabase database = app.reader.layout.DatabaseHolder.getDatabase(editionId);
            if (database != null) {
                write.accept(database.getBookmarkDao());
            }
        });
    }

    /** Whether the page list is zoomed in; opening the text settings leaves it. */
    public boolean zoomMode;

    public void setZoomMode(boolean zoomMode) {
        this.zoomMode = zoomMode;
    }

    /** The span finder and debug views; ReaderSetupCoroutine makes it when the reader runs in debug mode. */
    public reader.debug.ReaderDebugger debugger;
    /** Handed on with a tap on the subscribe button (with the BannerEvent). */
    public final reader.PageListListener subscribeListener = new reader.PageListListener(this);

    /**
     * Takes what ReaderUtils put in the intent into the view model and ReaderResource: the book
     * ("book_arg"), the debug switch ("isDebug"), the window flags ("FLAGS") and the user ("UserID"), with the application context, and the page it opens at. It does not suspend; the
     * continuation is the form its callers use (ReaderActivityContinuation, ReaderResumeCoroutine).
     */
    public static Object loadBookData(ReaderActivity activity, kotlin.coroutines.Continuation continuation) {
        android.content.Intent intent = activity.getIntent();
        app.reader.ReaderBook book = intent.getParcelableExtra("book_arg");
        if (book != null) {
            activity.getViewModel().setLocalBookInfo(book);
        }
        // The stored row and whether this is a sample, for the full book after a subscription in the reader.
        activity.getViewModel().setDbBook(intent.getStringExtra("db_book"));
        activity.getViewModel().setSample(activity.isPreviewAvailable());
        ReaderResource.debugMode = intent.getBooleanExtra("isDebug", false);
        // The window flags ReaderActivitySetup sets (FLAG_SECURE: screenshots of the book are blocked).
        activity.getViewModel().repository.windowFlags = intent.getIntExtra("FLAGS", 0);
        // The book's key (its stored decryption key), under the name BookLoadCoroutine reads it by.
        activity.getViewModel().repository.fontName = intent.getStringExtra("key");
        // The context the book's database is opened with (DatabaseHolder).
        ReaderResource.appContext = activity.getApplicationContext();
        String userId = intent.getStringExtra("UserID");
        if (userId != null) {
            ReaderResource.userId = userId;
        }
        // The page the book opens at: the place the book's database keeps, or the synced one ("START_INDEX", a page
        // number) when it is newer.
        com.bellador.reader.repo.database.BookDatabase database = book == null ? null : app.reader.layout.DatabaseHolder.getDatabase(book.editionId);
        if (database != null) {
            activity.startPageNumber = (Integer) app.reader.data.LoadStartingPointKt.LoadStartingPoint(database,
                    intent.getIntExtra("START_INDEX", 0), intent.getLongExtra("START_INDEX_TIME_STAMP", 0L), continuation);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** The bookmark button shows whether a bookmark lies on the page on screen. */
    public void updateBookmarkIcon(BookPage page) {
        if (binding == null) {
            return;
        }
        boolean bookmarked = false;
        ReaderResource resource = getViewModel().resourceInstance;
        if (resource != null && resource.notes != null) {
            for (Object note : resource.notes) {
                if (note instanceof com.bellador.reader.model.db.PageBookMark) {
                    int index = ((com.bellador.reader.model.db.PageBookMark) note).index;
                    if (page.absoluteStart <= index && index < page.absoluteEnd) {
                        bookmarked = true;
                        break;
                    }
                }
            }
        }
        binding.contentBinding.bookmarkButton.setImageResource(bookmarked ? R.drawable.bookmark_success_icon : R.drawable.bookmark_icon);
    }

    /** The page number under the page follows the page on screen. */
    public void updatePageIndexText(BookPage page, int pageIndex) {
        updatePageTitle(pageIndex);
    }

    /** Whether the screen stays on while the book is open. */
    public boolean getKeepScreenOn() {
        return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** The top bar's buttons take taps only once the book's first pages are shown. */
    public void setTopBarEnabled(boolean enabled) {
        if (binding == null) {
            return;
        }
        android.view.ViewGroup topBar = binding.contentBinding.topBar;
        topBar.setEnabled(enabled);
        for (int i = 0; i < topBar.getChildCount(); i++) {
            topBar.getChildAt(i).setEnabled(enabled);
        }
    }

    /** The page area takes the reader theme's background colour. */
    public void applyThemeColors() {
        if (binding != null) {
            binding.contentBinding.contentBackground.setBackgroundColor(
                    androidx.core.content.ContextCompat.getColor(this, ReaderResource.settings.readerTheme.getBackgroundColor()));
        }
        refreshStyle();
    }

    /** Empties the book shown (its pages and layout caches) before the full book replaces a sample. */
    public void resetReader() {
        // The page on screen is counted as read before the pages go: its index means nothing among the new ones.
        if (loadedPageIndex >= 0) {
            recordPageRead();
            loadedPageIndex = -1;
        }
        getViewModel().resourceInstance.clearLayoutCaches();
        updateAdapterPages(new ArrayList<>());
    }

    /** Lets the reader take taps (its top bar) and open its drawer, or not while the book reloads. */
    public void setInteractionEnabled(boolean enabled) {
        setTopBarEnabled(enabled);
        if (binding != null) {
            binding.drawerLayout.setDrawerLockMode(enabled ? androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_UNLOCKED
                    : androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Shows a tapped picture of the book (its bitmap is image.delegate) zoomable over the whole
     * screen; a tap on it closes it again (DispatchTask kind 21 removes it and frees the bitmap).
     */
    public void showZoomedImage(app.core2.ConnectionSpecSelector image) {
        if (!(image.delegate instanceof android.graphics.Bitmap)) {
            return;
        }
        if (pinchImageView != null && pinchImageView.getParent() != null) {
            ((android.view.ViewGroup) pinchImageView.getParent()).removeView(pinchImageView);
        }
        pinchImageView = new com.bellador.reader.ui.view.PinchImageView(this);
        pinchImageView.setImageBitmap((android.graphics.Bitmap) image.delegate);
        pinchImageView.setBackgroundColor(android.graphics.Color.BLACK);
        pinchImageView.clickListener = v -> new app.tasks.DispatchTask(21, image, this).run();
        ((android.view.ViewGroup) getWindow().getDecorView()).addView(pinchImageView,
                new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The reader's own UI events (app.event.Event) that its views, lists and panels post:
     * 1 a text setting (theme, alignment) changed: the pages take the theme's colours and are drawn again;
     * 2 a highlight was saved or coloured: the pages are drawn again with it;
     * 8 the subscribe block of a bookmark or highlight row (extra2 its ReaderBlock): the subscribe screen opens for it, as the top banner's button does;
     * 9 the text properties panel closed: its frame hides (so its button opens it again) and a sample's subscribe bars come back;
     * 12 a tap on a page: the top and bottom bars show or hide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReaderEvent(Event event) {
        if (binding == null) {
            return;
        }
        switch (event.type) {
            case 1:
                applyThemeColors();
                break;
            case 2:
                refreshStyle();
                break;
            case 8:
                my.d_2.b().e(new EventHolder(new readerevents.BannerEvent(this, subscribeListener,
                        (app.reader.settings2.ReaderBlock) event.extra2, getViewModel().getBook())));
                break;
            case 9:
                binding.contentBinding.textAttributesFrame.setVisibility(View.INVISIBLE);
                if (isPreviewAvailable()) {
                    binding.contentBinding.subscriptionLayout.setVisibility(View.VISIBLE);
                    binding.contentBinding.bottomBarFake.setVisibility(View.VISIBLE);
                }
                break;
            case 12:
                if (binding.contentBinding.topBar.getVisibility() == View.VISIBLE) {
                    hideControls();
                } else {
                    showTopBar();
                }
                break;
            default:
                break;
        }
    }
}

package app.reader.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.os.Looper;
import android.text.Spannable;
import android.text.Spanned;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.network.Person;
import app.network.StandInSession;
import app.reader.databinding.SearchBindingBase;
import app.search.SearchFragment;
import app.reader.Chapter2;
import app.reader.adapter2.RateBookItem;
import app.reader.ReaderBook;
import app.reader.ReaderBookAuthor;
import app.reader.ReaderBookListing;
import app.reader.ReaderBookPublisher;
import app.reader.adapter.HighlightColorAdapter;
import app.reader.adapter.SelectionActionAdapter;
import app.reader.drawer.DrawerListener;
import app.reader.fragment.HighlightsFragment;
import app.reader.fragment.BookmarksFragment;
import app.reader.adapter.BookmarkAdapter;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import holders.BookmarkViewHolder;
import app.reader.fragments.ReaderSelectionNoteFragment;
import app.reader.layout.DatabaseHolder;
import app.reader.layout.ReaderResource;
import app.reader.settings2.HighlightColor;
import app.reader.text2.PageLinkSpan;
import app.selection.SelectionAction;
import app.share.ShareCreationFragment;
import app.share.ShareType;
import app.selection2.SelectionController;
import app.ui.reader.SelectionActionViewHolder;

import com.bellador.app.R;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.ui.fragments.add.AddRateFragment;
import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.model.db.Highlight;
import com.bellador.reader.ui.activity.ReaderActivity;
import com.bellador.reader.ui.view.JustifiedTextView;

import java.io.File;
import java.util.Collections;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * J21, the reader's tools on an open book (opened as ReaderOpenTest does, behind the secrets gate), from the popup of
 * a word selected on a page: the note action opens the note screen, and the note typed there with a colour is kept in
 * the book's database, marks the word when the page shows again and is listed on the highlights screen; the share
 * action opens the share screen with the selected text as a quote.
 */
import reader.ReaderLaunch;

@RunWith(RobolectricTestRunner.class)
public class ReaderToolsTest {
    private static final String TEXT = "كان يا ما كان في قديم الزمان كتاب في المكتبة.";

    private static void idle() throws InterruptedException {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } catch (NoClassDefFoundError | ExceptionInInitializerError secretsGate) {
            // the reader's background block check stops at the native secrets gate, as ReaderOpenTest shows
        }
        Thread.sleep(20);
    }

    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    @Rule
    public final StandInSession session = new StandInSession();

    @After
    public void end() throws InterruptedException {
        ReaderLaunch.drain();
    }

    /** A member signed in with the stand-in, whose reader changes go through the app's offline queue to it. */
    private void signIn() throws Exception {
        session.signIn("tools@reader.example");
    }

    private static int highlightRows(String editionId) {
        try (Cursor c = DatabaseHolder.getDatabase(editionId).getOpenHelper().getReadableDatabase().query("SELECT * FROM highlight_v3")) {
            return c.getCount();
        }
    }

    static ReaderActivity openReader(String editionId) throws Exception {
        return openReader(editionId, "77", TEXT);
    }

    static ReaderActivity openReader(String editionId, String bookId, String text) throws Exception {
        return openReader(editionId, bookId, text, false);
    }

    /** The book (or its sample, for a member not subscribed) stored and opened in the reader, started. */
    static ReaderActivity openReader(String editionId, String bookId, String text, boolean sample) throws Exception {
        return open(ReaderLaunch.bookFile(editionId, "Text/chapter-1.txt", "الفصل الأول\n" + text, "Text/chapter-1.txt.spans", "[]",
                "Index/info.json", "{\"isSample\": " + sample + "}", "Index/toc.json", "[{\"title\": \"الفصل الأول\", \"start\": 0}]"),
                bookId, editionId, sample, false);
    }

    /**
     * The stored book file opened in the reader as ReaderUtils.openReader opens it, started, and with shown also
     * resumed past the secrets gate (the rule's) and shown in its window, for a person's taps.
     */
    static ReaderActivity open(File file, String bookId, String editionId, boolean sample, boolean shown) throws Exception {
        ArrayList<ReaderBookAuthor> authors = new ArrayList<>();
        authors.add(new ReaderBookAuthor("9", "مؤلف", true));
        ReaderBook book = new ReaderBook(bookId, "كتاب", editionId, "", new ReaderBookPublisher("5", "ناشر"),
                authors, new ArrayList<>(), new ReaderBookListing(false, false, false, false, true, false, 2020, 1));
        ActivityController<ReaderActivity> controller = ReaderLaunch.open(ReaderLaunch.intent(file, null, book, !sample));
        ReaderActivity reader = controller.get();
        assertTrue("timed out", !reader.getPages().isEmpty() || reader.isFinishing());
        // Started, so the tools' fragments get their views (resuming without the rule stops at the secrets gate).
        controller.start();
        if (shown) {
            controller.resume().visible();
            idle();
        }
        return reader;
    }

    /** The page cell's text view showing the reader's page that holds word, as PageAdapter binds it. */
    static JustifiedTextView shownPage(ReaderActivity reader, String word) throws InterruptedException {
        for (BookPage page : reader.getPages()) {
            JustifiedTextView view = new JustifiedTextView(reader);
            JustifiedTextView.showPage(view, page, reader.getViewModel(), page.pageNumber, reader.getPages().size(), null);
            until(() -> view.selectionController != null);
            if (view.getText().toString().contains(word)) return view;
        }
        throw new AssertionError("no page shows " + word);
    }

    /** Selects the first occurrence of word on the page, as a long press on it does. */
    static SelectionController select(JustifiedTextView view, String word) {
        SelectionController controller = view.selectionController;
        controller.setText((Spannable) view.getText());
        int start = view.getText().toString().indexOf(word);
        controller.setSelectionRange(start, start + word.length());
        return controller;
    }

    /** Taps the popup's action button with the given id. */
    static void tapAction(SelectionController controller, int id) throws InterruptedException {
        RecyclerView actions = controller.getPopupView().findViewById(R.id.selection_actions_rv);
        SelectionActionAdapter adapter = (SelectionActionAdapter) actions.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((SelectionAction) adapter.actions.get(i)).id != id) continue;
            SelectionActionViewHolder row = (SelectionActionViewHolder) adapter.onCreateViewHolder(actions, 0);
            adapter.onBindViewHolder(row, i);
            row.binding.executePendingBindings();
            row.binding.pageImage.performClick();
            idle();
            return;
        }
        throw new AssertionError("no action " + id);
    }

    static Fragment shown(ReaderActivity reader, int frame) {
        return reader.getSupportFragmentManager().findFragmentById(frame);
    }

    @Test
    public void noteWithColourIsKeptInTheBookAndListedInHighlights() throws Exception {
        ReaderActivity reader = openReader("780");
        JustifiedTextView view = shownPage(reader, "قديم");
        SelectionController controller = select(view, "قديم");
        int start = ((Chapter2) reader.getViewModel().resourceInstance.chapters.get(0)).styledTitle.toString().indexOf("قديم");
        tapAction(controller, 0);

        until(() -> shown(reader, R.id.reader_view_frag_frame) instanceof ReaderSelectionNoteFragment);
        ReaderSelectionNoteFragment note = (ReaderSelectionNoteFragment) shown(reader, R.id.reader_view_frag_frame);
        until(() -> note.binding60 != null);
        note.getBinding().inputText.setText("ملاحظة عن الزمان");
        ((HighlightColorAdapter) note.getBinding().resultsList.getAdapter()).onColorSelected(HighlightColor.values()[1]);

        // Kept in the book's own database, at the word's offsets in its chapter.
        String[] row = new String[1];
        until(() -> {
            try (Cursor c = DatabaseHolder.getDatabase("780").getOpenHelper().getReadableDatabase()
                    .query("SELECT chapter_start_offset, chapter_end_offset, note FROM highlight_v3")) {
                row[0] = c.moveToFirst() ? c.getInt(0) + "-" + c.getInt(1) + ":" + c.getString(2) : null;
            }
            return row[0] != null;
        });
        assertEquals(start + "-" + (start + 4) + ":ملاحظة عن الزمان", row[0]);

        // The page shown again (already justified, as when paging back) marks the word with its note.
        JustifiedTextView again = new JustifiedTextView(reader);
        JustifiedTextView.showPage(again, view.getPage(), reader.getViewModel(), 1, reader.getPages().size(), null);
        until(() -> again.selectionController != null);
        Spanned shownAgain = (Spanned) again.getText();
        PageLinkSpan[] marks = shownAgain.getSpans(0, shownAgain.length(), PageLinkSpan.class);
        assertEquals(1, marks.length);
        assertEquals("ملاحظة عن الزمان", marks[0].text);
        assertEquals(shownAgain.toString().indexOf("قديم"), shownAgain.getSpanStart(marks[0]));

        // Listed on the highlights screen with its note and colour.
        reader.onDrawerOptionSelected(DrawerListener.OPTION_HIGHLIGHTS);
        until(() -> shown(reader, R.id.reader_view_frag_frame) instanceof HighlightsFragment);
        List<?> listed = reader.getViewModel().resourceInstance.pendingPages;
        assertEquals(1, listed.size());
        Highlight highlight = (Highlight) listed.get(0);
        assertEquals("ملاحظة عن الزمان", highlight.note);
        assertEquals(HighlightColor.values()[1].id, highlight.colorMode);
        HighlightsFragment list = (HighlightsFragment) shown(reader, R.id.reader_view_frag_frame);
        assertNotNull(list.getView());
        RecyclerView rows = list.getView().findViewById(R.id.reader_bookmark_fragment_rv);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Its row shows the highlighted passage and the note (the whole book is loaded: no notice in their place).
        RecyclerView.Adapter adapter = rows.getAdapter();
        highlights.HighlightViewHolder listed0 = (highlights.HighlightViewHolder) adapter.onCreateViewHolder(rows, adapter.getItemViewType(0));
        adapter.onBindViewHolder(listed0, 0);
        assertEquals(View.VISIBLE, listed0.binding.itemLayout.getVisibility());
        assertEquals("قديم", listed0.binding.sentenceText.getText().toString());
        assertEquals("ملاحظة عن الزمان", listed0.binding.chapterText.getText().toString());
    }

    /** A sample lists the member's highlight past its end with the notice that it is outside the sample, not a passage. */
    @Test
    public void highlightPastTheSamplesEndIsListedAsOutsideIt() throws Exception {
        signIn();
        // Sent as the reader sends one, in the server's numbering: chapter 6, which the one-chapter sample lacks.
        app.offline.dispatch.PersistentNetworkDispatcher.sendRequest(new app.offline.dispatch.OfflineRequestDispatchModel(
                "api/MemberPreference", 1, new com.bellador.app.model.common.MemberPreference(77, new Highlight(0, 10, 20, "1700000000000", 6, "", 2, false)),
                Collections.emptyMap()), () -> kotlin.Unit.INSTANCE);
        until(() -> session.preferences("highlight_77").size() == 1);

        ReaderActivity reader = open(ReaderLaunch.bookFile("790", "Text/chapter-1.txt", "الفصل الأول\n" + TEXT, "Text/chapter-1.txt.spans", "[]",
                "Index/info.json", "{\"isSample\": true}", "Index/toc.json", "[{\"title\": \"الفصل الأول\", \"start\": 0}]"), "77", "790", true, true);
        until(() -> !reader.getViewModel().resourceInstance.pendingPages.isEmpty());
        // The sample's own blocks: its subscribe bar shows, with its words.
        assertEquals(reader.getString(R.string.subscribeButtonText_reader), Person.read(reader.binding.contentBinding.subscribeButton));
        reader.onDrawerOptionSelected(DrawerListener.OPTION_HIGHLIGHTS);
        until(() -> shown(reader, R.id.reader_view_frag_frame) instanceof HighlightsFragment);
        RecyclerView rows = shown(reader, R.id.reader_view_frag_frame).getView().findViewById(R.id.reader_bookmark_fragment_rv);
        RecyclerView.Adapter adapter = rows.getAdapter();
        highlights.HighlightViewHolder row = (highlights.HighlightViewHolder) adapter.onCreateViewHolder(rows, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.binding.itemLayout.getVisibility());
        assertTrue(row.binding.titleText.getText().toString(), row.binding.titleText.getText().toString().contains("هذه الملاحظه خارج العينه"));
    }

    @Test
    public void sharedQuoteOpensTheShareScreenWithTheSelectedText() throws Exception {
        ReaderActivity reader = openReader("783");
        tapAction(select(shownPage(reader, "قديم الزمان"), "قديم الزمان"), 3);
        until(() -> shown(reader, R.id.reader_view_frag_frame) instanceof ShareCreationFragment);
        ShareCreationFragment share = (ShareCreationFragment) shown(reader, R.id.reader_view_frag_frame);
        until(() -> share.shareBinding != null);
        assertEquals(ShareType.quote, share.getShareRequest().shareType);
        assertEquals("\u275e قديم الزمان \u275d\n\n", share.shareBinding.countText.getText().toString());
    }

    /** The popup's clear action on a highlighted word removes it from the book and from the member's preferences. */
    @Test
    public void clearRemovesTheHighlightFromTheBookAndTheServer() throws Exception {
        signIn();
        ReaderActivity reader = openReader("786");
        JustifiedTextView view = shownPage(reader, "قديم");
        select(view, "قديم");
        view.onColorSelected(HighlightColor.values()[1]);
        until(() -> highlightRows("786") == 1 && session.preferences("highlight_77").size() == 1);

        tapAction(select(view, "قديم"), 2);
        until(() -> highlightRows("786") == 0 && session.preferences("highlight_77").isEmpty());
        assertTrue(reader.getViewModel().resourceInstance.pendingPages.isEmpty());
    }

    /** The rate button after the last page opens the rating dialog for the book; its rating reaches the server. */
    @Test
    public void ratingAtTheBooksEndReachesTheServer() throws Exception {
        signIn();
        ReaderActivity reader = shownBook("1001", "101", TEXT, false);
        // Turned past the last page (again if the pages shown were laid out anew meanwhile): the rating cell.
        RecyclerView pages = reader.binding.contentBinding.pageRecycler;
        until(() -> {
            pages.scrollToPosition(reader.getPages().size());
            return pages.findViewHolderForAdapterPosition(reader.getPages().size()) != null;
        });
        RateBookItem cell = (RateBookItem) pages.findViewHolderForAdapterPosition(reader.getPages().size());
        Person.tap(cell.binding.rateButton);

        until(() -> reader.getSupportFragmentManager().findFragmentByTag("AddRateFragment") != null);
        AddRateFragment dialog = (AddRateFragment) reader.getSupportFragmentManager().findFragmentByTag("AddRateFragment");
        until(() -> dialog.getView() != null);
        // The fourth of the five stars.
        touch(dialog.getView().findViewById(R.id.ratingBar), 0.7f, 0.5f);
        Person.tap(dialog.getView().findViewById(R.id.rate));
        until(() -> {
            try {
                Double rating = session.api.getBookInfo(new BookSampleInfoBody("101")).execute().body().getMemberRating();
                return rating != null && rating == 4.0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * The reader's header names the book and its author; a tap on a page (no highlight under it) shows the reader's top
     * and bottom bars, which start hidden; the next hides them.
     */
    @Test
    public void tapOnAPageShowsAndHidesTheBars() throws Exception {
        ReaderActivity reader = shownBook("787", "77", TEXT, false);
        // The header names the book and its author.
        assertEquals("كتاب", Person.read(reader.binding.contentBinding.titleText));
        assertEquals("مؤلف", Person.read(reader.binding.contentBinding.subtitleText));
        View top = reader.binding.contentBinding.topBar;
        View bottom = reader.binding.contentBinding.bottomBar;
        assertEquals(View.INVISIBLE, top.getVisibility());
        showBars(reader);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        tap(reader.binding.contentBinding.pageRecycler);
        assertEquals(View.INVISIBLE, top.getVisibility());
        assertEquals(View.INVISIBLE, bottom.getVisibility());
    }

    /** A one-chapter book of text stored and opened in the reader, shown in its window (a sample when sample). */
    private static ReaderActivity shownBook(String editionId, String bookId, String text, boolean sample) throws Exception {
        return open(ReaderLaunch.bookFile(editionId, "Text/chapter-1.txt", "الفصل الأول\n" + text, "Text/chapter-1.txt.spans", "[]",
                "Index/info.json", "{\"isSample\": " + sample + "}", "Index/toc.json", "[{\"title\": \"الفصل الأول\", \"start\": 0}]"),
                bookId, editionId, sample, true);
    }

    /** A finger put down and lifted low in the view's middle (off a page's last line), as touch does. */
    private static void tap(View view) throws InterruptedException {
        touch(view, 0.5f, 0.9f);
    }

    /**
     * A finger put down and lifted on the window at the share (across, down) of the view where a person reaches it (the
     * window hands the touch to whatever lies there), then the time a second tap could come in.
     */
    private static void touch(View view, float across, float down) throws InterruptedException {
        Person.reach(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() * across, y = at[1] + view.getHeight() * down;
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /**
     * A bookmark on a page of the second chapter (the bookmark button) is listed on the bookmarks list with its chapter,
     * page and passage, and a tap on its row jumps to the page it marks.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured at its size, so the book takes several pages
    public void bookmarkRowInTheSecondChapterJumpsToItsPage() throws Exception {
        String first = "الفصل الأول\n" + String.join(" ", Collections.nCopies(60, TEXT));
        File file = ReaderLaunch.bookFile("788", "Text/chapter-1.txt", first, "Text/chapter-1.txt.spans", "[]",
                "Text/chapter-2.txt", "الفصل الثاني\nوفي آخره البحر.", "Text/chapter-2.txt.spans", "[]",
                "Index/info.json", "{\"isSample\": false}",
                "Index/toc.json", "[{\"title\": \"الأول\", \"start\": 0}, {\"title\": \"الثاني\", \"start\": " + first.length() + "}]");
        ReaderActivity reader = open(file, "77", "788", false, true);
        int last = reader.getPages().size() - 1;
        assertEquals(1, reader.getPages().get(last).chapterIndex);
        reader.scrollToPageIndex(last, false, true);
        showBars(reader);
        Person.tap(reader.binding.contentBinding.bookmarkButton);
        reader.scrollToPageIndex(0, false, true);

        // The drawer's bookmarks row.
        Person.tap(drawerRow(reader, 2).itemView);
        drawnUntil(reader, () -> !reader.binding.drawerLayout.isDrawerVisible(reader.binding.navigationView));
        until(() -> shown(reader, R.id.reader_view_frag_frame) instanceof BookmarksFragment);
        BookmarksFragment list = (BookmarksFragment) shown(reader, R.id.reader_view_frag_frame);
        until(() -> list.bi != null && list.bi.bookmarksList.getAdapter() != null && list.bi.bookmarksList.getAdapter().getItemCount() == 1);
        RecyclerView rows = list.bi.bookmarksList;
        rows.scrollToPosition(0);
        until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        BookmarkViewHolder row = (BookmarkViewHolder) rows.findViewHolderForAdapterPosition(0);
        String listed = Person.read(row.binding.chapterName);
        // Its page, and the passage from the second chapter's text (a bookmark kept as chapter 0 lists nothing).
        assertTrue(listed, listed.contains("صفحة : " + (last + 1)) && listed.contains("وفي آخره البحر."));

        Person.tap(row.binding.blockContainer);
        assertEquals(last, reader.getCurrentPageIndex());
    }

    /**
     * A sample's subscribe bar opens the subscribe screen from the reader's banner; the sample lists the member's bookmark
     * past its end as the sample's block in its row, whose button opens it from the bookmarks block.
     */
    @Test
    public void sampleSubscribesFromItsBarAndFromABookmarkPastItsEnd() throws Exception {
        signIn();
        // A bookmark the member kept in the full book on this device, in chapter 6, which the one-chapter sample lacks
        // (the book's database, as the reader opens it for the member; it lists it once the server's are loaded).
        ReaderResource.appContext = org.robolectric.RuntimeEnvironment.getApplication();
        ReaderResource.userId = "42";
        DatabaseHolder.getDatabase("793").getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO bookmarks VALUES (?, ?, ?, 0)", new Object[] {5000, "1700000000000", 5});
        ReaderActivity reader = shownBook("793", "77", TEXT, true);
        until(() -> reader.getViewModel().resourceInstance.notes != null && reader.getViewModel().resourceInstance.notes.size() == 1);
        Person.tap(reader.binding.contentBinding.subscribeBar);
        assertEquals(ActionSourceScreen.reader_top_banner, subscribeOpened(reader));

        Person.tap(drawerRow(reader, 2).itemView);
        drawnUntil(reader, () -> !reader.binding.drawerLayout.isDrawerVisible(reader.binding.navigationView));
        until(() -> shown(reader, R.id.reader_view_frag_frame) instanceof BookmarksFragment);
        RecyclerView rows = ((BookmarksFragment) shown(reader, R.id.reader_view_frag_frame)).bi.bookmarksList;
        until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        BookmarkViewHolder row = (BookmarkViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertTrue(!Person.sees(row.binding.blockContainer));
        assertEquals(reader.getString(R.string.subscribe_now), Person.read(row.binding.subscribeButton));
        Person.tap(row.binding.subscribeLayout);
        assertEquals(ActionSourceScreen.reader_bookmark_block, subscribeOpened(reader));
    }

    /** Where the subscribe screen the reader opened says it was opened from. */
    private static ActionSourceScreen subscribeOpened(ReaderActivity reader) throws InterruptedException {
        until(() -> shadowOf(reader).peekNextStartedActivity() != null);
        Intent subscribe = shadowOf(reader).getNextStartedActivity();
        assertEquals("com.bellador.app.ui.activities.subscribe.SubscribeActivity", subscribe.getComponent().getClassName());
        return ((ActionSource) subscribe.getParcelableExtra("subscribeOpenSourceArg")).source;
    }

    /** A tap on the page shows the reader's bars unless they show, as a person brings them up to reach the top bar's buttons. */
    public static void showBars(ReaderActivity reader) throws InterruptedException {
        RecyclerView page = reader.binding.contentBinding.pageRecycler;
        until(() -> page.getChildCount() > 0 && reader.binding.contentBinding.loadingAnimation.getVisibility() != View.VISIBLE);
        if (reader.binding.contentBinding.topBar.getVisibility() != View.VISIBLE) tap(page);
        assertEquals(View.VISIBLE, reader.binding.contentBinding.topBar.getVisibility());
    }

    /**
     * The top bar's search: a word the book lacks finds nothing, a word on its last page lists that sentence, and a
     * tap on the result's row closes the search and shows the page that holds it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured at its size, so the book takes several pages
    public void searchResultRowShowsThePageThatHoldsIt() throws Exception {
        ReaderActivity reader = open(ReaderLaunch.bookFile("791", "Text/chapter-1.txt", "الفصل الأول\n" + String.join(" ", Collections.nCopies(60, TEXT))
                + " وفي آخره البحر.", "Text/chapter-1.txt.spans", "[]", "Index/info.json", "{\"isSample\": false}",
                "Index/toc.json", "[{\"title\": \"الفصل الأول\", \"start\": 0}]"), "77", "791", false, true);
        int last = reader.getPages().size() - 1;
        assertTrue(last > 0);
        showBars(reader);
        Person.tap(reader.binding.contentBinding.searchButton);
        until(() -> shown(reader, R.id.reader_view_frag_frame) instanceof SearchFragment);
        SearchBindingBase search = (SearchBindingBase) ((SearchFragment) shown(reader, R.id.reader_view_frag_frame)).binding;

        Person.type(search.searchBar.getSearchEditText(), "الجبل");
        until(() -> "0".equals(search.emptyLabel.getText().toString()));
        assertEquals("0", Person.read(search.emptyLabel));

        Person.type(search.searchBar.getSearchEditText(), "البحر");
        until(() -> search.resultRecycler.getAdapter() != null && search.resultRecycler.getAdapter().getItemCount() == 1);
        Person.scrollTo(search.resultRecycler);
        RecyclerView.ViewHolder row = search.resultRecycler.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        Person.tap(row.itemView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(last, reader.getCurrentPageIndex());
        until(() -> shown(reader, R.id.reader_view_frag_frame) == null);
    }

    /** Lets the reader's window draw its frames (the drawer's slide runs on them) until done holds. */
    static void drawnUntil(ReaderActivity reader, BooleanSupplier done) throws InterruptedException {
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        until(() -> {
            reader.getWindow().getDecorView().draw(frame);
            return done.getAsBoolean();
        });
    }

    /**
     * The drawer's row at position, the drawer opened with the top bar's contents button (shown by a tap on the page)
     * and slid in as the device draws its frames.
     */
    static RecyclerView.ViewHolder drawerRow(ReaderActivity reader, int position) throws InterruptedException {
        showBars(reader);
        Person.tap(reader.binding.contentBinding.tocButton);
        drawnUntil(reader, () -> reader.binding.drawerLayout.isDrawerOpen(reader.binding.navigationView));
        RecyclerView drawer = reader.binding.tableOfContentsRecycler;
        drawer.scrollToPosition(position);
        until(() -> drawer.findViewHolderForAdapterPosition(position) != null);
        return drawer.findViewHolderForAdapterPosition(position);
    }

    /**
     * The top bar's contents button slides the drawer in (the device draws its frames), whose book row shows the book's
     * name and author and whose rows list the book's chapters by their titles; the book row's home button leaves the
     * reader.
     */
    @Test
    public void drawerListsTheBookAndItsChaptersAndItsHomeButtonLeaves() throws Exception {
        ReaderActivity reader = open(ReaderLaunch.bookFile("792",
                "Text/chapter-1.txt", "الفصل الأول\nكان يا ما كان.", "Text/chapter-1.txt.spans", "[]",
                "Text/chapter-2.txt", "الفصل الثاني\nفي قديم الزمان.", "Text/chapter-2.txt.spans", "[]",
                "Text/chapter-3.txt", "الفصل الثالث\nكتاب في المكتبة.", "Text/chapter-3.txt.spans", "[]",
                "Index/info.json", "{\"isSample\": false}",
                "Index/toc.json", "[{\"title\": \"الفصل الأول\", \"start\": 0}, {\"title\": \"الفصل الثاني\", \"start\": 26},"
                        + " {\"title\": \"الفصل الثالث\", \"start\": 55}]"), "77", "792", false, true);
        app.reader.databinding.ReaderDrawerBookBaseBinding book = ((app.reader.adapter.holder.BookItem) drawerRow(reader, 0)).getBinding();
        assertEquals("كتاب", Person.read(book.bookName));
        assertEquals("مؤلف", Person.read(book.bookWriter));
        // The name above its author, not drawn over each other.
        assertTrue(book.bookName.getBottom() <= book.bookWriter.getTop());
        // The chapters after the drawer's four fixed rows; the one on screen is ticked.
        RecyclerView drawer = reader.binding.tableOfContentsRecycler;
        StringBuilder chapters = new StringBuilder();
        for (int i = 4; i < drawer.getAdapter().getItemCount(); i++) {
            drawer.scrollToPosition(i);
            int position = i;
            until(() -> drawer.findViewHolderForAdapterPosition(position) != null);
            chapters.append(Person.read(((app.reader.adapter.holder.TocViewHolder) drawer.findViewHolderForAdapterPosition(i)).getBinding().title)).append('|');
        }
        assertTrue(chapters.toString(), chapters.toString().matches("الفصل الأول.*\\|الفصل الثاني\\|الفصل الثالث\\|"));
        Person.tap(book.actionImage);
        assertTrue(reader.isFinishing());
    }
}

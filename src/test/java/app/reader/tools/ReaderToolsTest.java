package app.reader.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.os.Looper;
import android.text.Spanned;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.network.Person;
import app.network.StandInSession;
import app.reader.databinding.SearchBindingBase;
import app.search.SearchFragment;
import app.reader.Chapter;
import app.reader.adapter2.RateBookItem;
import app.reader.ReaderBook;
import app.reader.ReaderBookAuthor;
import app.reader.ReaderBookListing;
import app.reader.ReaderBookPublisher;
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
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * The reader's tools on an open book (opened as ReaderOpenTest does, behind the secrets gate), from the popup of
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
        // Up to 15 s: on a busy machine of two cores a page is justified in the background slowly, and a page seen
        // may be bound again (without text until laid out anew) a moment later: done must hold on two checks in a row.
        int held = 0;
        for (int i = 0; i < 750 && held < 2; i++) {
            held = done.getAsBoolean() ? held + 1 : 0;
            if (held < 2) idle();
        }
        assertTrue("timed out", held == 2);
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
        return openReader(editionId, bookId, text, sample, false);
    }

    static ReaderActivity openReader(String editionId, String bookId, String text, boolean sample, boolean shown) throws Exception {
        return open(ReaderLaunch.bookFile(editionId, "Text/chapter-1.txt", "الفصل الأول\n" + text, "Text/chapter-1.txt.spans", "[]",
                "Index/info.json", "{\"isSample\": " + sample + "}", "Index/toc.json", "[{\"title\": \"الفصل الأول\", \"start\": 0}]"),
                bookId, editionId, sample, shown);
    }

    /**
     * The stored book file opened in the reader as ReaderUtils.openReader opens it, started, and with shown also
     * resumed past the secrets gate (the rule's) and shown in its window, for a person's taps.
     */
    static ReaderActivity open(File file, String bookId, String editionId, boolean sample, boolean shown) throws Exception {
        ArrayList<ReaderBookAuthor> authors = new ArrayList<>();
        authors.add(new ReaderBookAuthor("9", "مؤلف", true));
        ReaderBook book = new ReaderBook(bookId, "كتاب", editionId, "", new ReaderBookPublisher("5", "ناشر"),
                authors, new ArrayList<>(), new ReaderBookListing(false, sample, false, false, true, false, 2020, 1));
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

    /** The short book opened in the reader, resumed and shown in its window, for a person's touches. */
    static ReaderActivity shownReader(String editionId) throws Exception {
        return openReader(editionId, "77", TEXT, false, true);
    }

    /**
     * A finger put on the shown page at the middle of word's first occurrence, held for a long press (the page's
     * gesture detector selects the word under it) or lifted at once for a tap; the page view that shows it.
     */
    static JustifiedTextView touch(ReaderActivity reader, String word, boolean hold) throws InterruptedException {
        JustifiedTextView view = pageInWindow(reader, word);
        android.text.Layout layout = view.getLayout();
        int offset = view.getText().toString().indexOf(word) + word.length() / 2;
        int line = layout.getLineForOffset(offset);
        float x = view.getCompoundPaddingLeft() + (layout.getPrimaryHorizontal(offset) + layout.getPrimaryHorizontal(offset + 1)) / 2;
        float y = view.getCompoundPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        Person.touchAt(view, x, y, hold ? android.view.ViewConfiguration.getLongPressTimeout() + 100 : 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return view;
    }

    /** The page cell of the reader's page on show, once a person sees word on it. */
    static JustifiedTextView pageInWindow(ReaderActivity reader, String word) throws InterruptedException {
        RecyclerView pages = reader.binding.contentBinding.pageRecycler;
        JustifiedTextView[] page = new JustifiedTextView[1];
        until(() -> {
            RecyclerView.ViewHolder cell = pages.findViewHolderForAdapterPosition(reader.getCurrentPageIndex());
            page[0] = cell != null && cell.itemView instanceof JustifiedTextView ? (JustifiedTextView) cell.itemView : null;
            // Seen after the page list's pending binds ran (a page bound again has no text until laid out anew).
            return page[0] != null && page[0].selectionController != null && Person.sees(page[0]) && page[0].getText().toString().contains(word);
        });
        return page[0];
    }

    /** Selects the first occurrence of word on the shown page with a long press on it; the selection popup shows. */
    public static SelectionController select(ReaderActivity reader, String word) throws InterruptedException {
        SelectionController controller = touch(reader, word, true).selectionController;
        assertTrue("the selection popup shows", controller.actionPopup.getPopup().isShowing());
        View popup = controller.getPopupView(), window = reader.getWindow().getDecorView();
        int[] at = new int[2];
        popup.getLocationOnScreen(at);
        assertTrue("the selection popup lies inside the window", at[0] >= 0 && at[1] >= 0
                && at[0] + popup.getWidth() <= window.getWidth() && at[1] + popup.getHeight() <= window.getHeight());
        assertEquals(word, controller.selection.text);
        return controller;
    }

    /** The selection popup's row of a list (its actions or its colours) at position, for a person's tap. */
    public static RecyclerView.ViewHolder popupRow(SelectionController controller, int list, int position) throws InterruptedException {
        RecyclerView rows = controller.getPopupView().findViewById(list);
        until(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position);
    }

    /** Taps the popup's action button with the given id. */
    static void tapAction(SelectionController controller, int id) throws InterruptedException {
        RecyclerView actions = controller.getPopupView().findViewById(R.id.selection_actions_rv);
        for (int i = 0; i < actions.getAdapter().getItemCount(); i++) {
            SelectionActionViewHolder row = (SelectionActionViewHolder) popupRow(controller, R.id.selection_actions_rv, i);
            if (row.actionBinding.id != id) continue;
            Person.tap(row.binding.pageImage);
            idle();
            return;
        }
        throw new AssertionError("no action " + id);
    }

    static Fragment shown(ReaderActivity reader, int frame) {
        return reader.getSupportFragmentManager().findFragmentById(frame);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured at its size, so a touch lands on its word
    public void noteWithColourIsKeptInTheBookAndListedInHighlights() throws Exception {
        ReaderActivity reader = shownReader("780");
        SelectionController controller = select(reader, "قديم");
        int start = ((Chapter) reader.getViewModel().resourceInstance.chapters.get(0)).styledTitle.toString().indexOf("قديم");
        tapAction(controller, 0);

        until(() -> shown(reader, R.id.reader_view_frag_frame) instanceof ReaderSelectionNoteFragment);
        ReaderSelectionNoteFragment note = (ReaderSelectionNoteFragment) shown(reader, R.id.reader_view_frag_frame);
        until(() -> note.binding60 != null);
        Person.type(note.getBinding().inputText, "ملاحظة عن الزمان");
        note.getBinding().resultsList.scrollToPosition(1);
        until(() -> note.getBinding().resultsList.findViewHolderForAdapterPosition(1) != null);
        Person.tap(note.getBinding().resultsList.findViewHolderForAdapterPosition(1).itemView);
        until(() -> highlightRows("780") == 1); // a colour picked is saved at once
        assertEquals(reader.getString(R.string.save), Person.read(note.getBinding().secondButton));
        Person.tap(note.getBinding().secondButton);
        until(() -> shown(reader, R.id.reader_view_frag_frame) == null);

        // Kept in the book's own database, at the word's offsets in its chapter.
        String[] row = new String[1];
        until(() -> {
            try (Cursor c = DatabaseHolder.getDatabase("780").getOpenHelper().getReadableDatabase()
                    .query("SELECT chapter_start_offset, chapter_end_offset, note, color FROM highlight_v3")) {
                row[0] = c.moveToFirst() ? c.getInt(0) + "-" + c.getInt(1) + ":" + c.getString(2) + ":" + c.getInt(3) : null;
            }
            return row[0] != null;
        });
        assertEquals(start + "-" + (start + 4) + ":ملاحظة عن الزمان:" + HighlightColor.values()[1].id, row[0]);

        // The shown page marks the word with its note.
        JustifiedTextView page = pageInWindow(reader, "قديم");
        assertTrue(ReaderResource.leftMargin > 0 && page.getTotalPaddingLeft() == ReaderResource.leftMargin); // at the left margin
        Spanned shownAgain = (Spanned) page.getText();
        PageLinkSpan[] marks = shownAgain.getSpans(0, shownAgain.length(), PageLinkSpan.class);
        assertEquals(1, marks.length);
        assertEquals("ملاحظة عن الزمان", marks[0].text);
        assertEquals(shownAgain.toString().indexOf("قديم"), shownAgain.getSpanStart(marks[0]));

        // Listed on the highlights screen (the drawer's highlights row) with its passage and note.
        Person.tap(drawerRow(reader, 1).itemView);
        until(() -> shown(reader, R.id.reader_view_frag_frame) instanceof HighlightsFragment);
        RecyclerView rows = shown(reader, R.id.reader_view_frag_frame).getView().findViewById(R.id.reader_bookmark_fragment_rv);
        until(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        highlights.HighlightViewHolder listed = (highlights.HighlightViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals("قديم", Person.read(listed.binding.sentenceText));
        assertEquals("ملاحظة عن الزمان", Person.read(listed.binding.chapterText));
    }

    /** A sample lists the member's highlight past its end with the notice that it is outside the sample, not a passage. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured at its size, so a touch lands on its word
    public void theWordThatEndsThePageIsSelectedToo() throws Exception {
        ReaderActivity reader = openReader("784", "77", "كان يا ما كان في قديم الزمان كتاب في المكتبة", false, true);
        select(reader, "المكتبة");
    }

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
        Person.tap(drawerRow(reader, 1).itemView);
        drawnUntil(reader, () -> !reader.binding.drawerLayout.isDrawerVisible(reader.binding.navigationView));
        until(() -> shown(reader, R.id.reader_view_frag_frame) instanceof HighlightsFragment);
        RecyclerView rows = shown(reader, R.id.reader_view_frag_frame).getView().findViewById(R.id.reader_bookmark_fragment_rv);
        until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        highlights.HighlightViewHolder row = (highlights.HighlightViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertTrue(!Person.sees(row.binding.itemLayout));
        String notice = Person.read(row.binding.titleText);
        assertTrue(notice, notice.contains("هذه الملاحظه خارج العينه"));
        // Its subscribe block (the row's binding names it noteLayout) opens the subscribe screen.
        Person.tap(row.binding.noteLayout);
        assertEquals(ActionSourceScreen.reader_highlight_block, subscribeOpened(reader));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured at its size, so a touch lands on its word
    public void sharedQuoteOpensTheShareScreenWithTheSelectedText() throws Exception {
        ReaderActivity reader = shownReader("783");
        tapAction(select(reader, "الزمان"), 3);
        until(() -> shown(reader, R.id.reader_view_frag_frame) instanceof ShareCreationFragment);
        ShareCreationFragment share = (ShareCreationFragment) shown(reader, R.id.reader_view_frag_frame);
        until(() -> share.shareBinding != null);
        assertEquals(ShareType.quote, share.getShareRequest().shareType);
        assertEquals("\u275e الزمان \u275d", Person.read(share.shareBinding.countText).trim());
    }

    /**
     * A colour picked in the popup highlights the word; a tap on the highlight brings its popup back, whose clear
     * action removes it from the book and from the member's preferences.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured at its size, so a touch lands on its word
    public void clearRemovesTheHighlightFromTheBookAndTheServer() throws Exception {
        signIn();
        ReaderActivity reader = shownReader("786");
        Person.tap(popupRow(select(reader, "قديم"), R.id.highlight_colors_rv, 1).itemView);
        until(() -> highlightRows("786") == 1 && session.preferences("highlight_77").size() == 1);

        JustifiedTextView page = touch(reader, "قديم", false);
        assertTrue("the highlight's popup shows", page.selectionController.actionPopup.getPopup().isShowing());
        tapAction(page.selectionController, 2);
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
            turnPage(reader, true);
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
        // A subscribed member's book: no sample's subscribe bar.
        assertTrue(!Person.sees(reader.binding.contentBinding.subscribeBar));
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
        Person.touchAt(view, view.getWidth() * across, view.getHeight() * down, 50);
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
        for (int i = 0; i < 20 && reader.getCurrentPageIndex() < last; i++) turnPage(reader, true);
        showBars(reader);
        // The bar's text panel button shows the picture that carries its word, "الخط".
        assertEquals(R.drawable.text_format_svg, Person.picture(reader.binding.contentBinding.textFormatButton));
        Person.tap(reader.binding.contentBinding.bookmarkButton);
        for (int i = 0; i < 20 && reader.getCurrentPageIndex() > 0; i++) turnPage(reader, false);
        assertEquals(0, reader.getCurrentPageIndex());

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

    /**
     * A finger put on the page list near one side and swept across it to the other, as a person turns to the next page
     * (towards the start of the screen's writing direction) or back; then the time the list takes to settle on the page.
     */
    public static void turnPage(ReaderActivity reader, boolean forward) {
        View pages = reader.binding.contentBinding.pageRecycler;
        Person.reach(pages);
        int[] at = new int[2];
        pages.getLocationInWindow(at);
        boolean leftward = forward == (pages.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR);
        float from = leftward ? 0.8f : 0.2f, y = at[1] + pages.getHeight() / 2f;
        View window = pages.getRootView();
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 6 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            float x = at[0] + pages.getWidth() * (from + (1 - 2 * from) * i / 6f);
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 10 * i, action, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** The page cell on show is laid out (SelectionController.tap takes no tap on a page without its layout). */
    private static boolean shownPageLaidOut(ReaderActivity reader) {
        RecyclerView.ViewHolder cell = reader.binding.contentBinding.pageRecycler.findViewHolderForAdapterPosition(reader.getCurrentPageIndex());
        return cell != null && (!(cell.itemView instanceof android.widget.TextView) || ((android.widget.TextView) cell.itemView).getLayout() != null);
    }

    /** A tap on the page shows the reader's bars unless they show, as a person brings them up to reach the top bar's buttons. */
    public static void showBars(ReaderActivity reader) throws InterruptedException {
        RecyclerView page = reader.binding.contentBinding.pageRecycler;
        until(() -> page.getChildCount() > 0 && reader.binding.contentBinding.loadingAnimation.getVisibility() != View.VISIBLE
                && shownPageLaidOut(reader)); // a page bound again (the bookmarks reloaded) takes no tap until laid out anew
        // A page that took no tap (bound again meanwhile) shows no bars: a person taps once more.
        for (int i = 0; i < 3 && reader.binding.contentBinding.topBar.getVisibility() != View.VISIBLE; i++) tap(page);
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
    public static RecyclerView.ViewHolder drawerRow(ReaderActivity reader, int position) throws InterruptedException {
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
        assertEquals("الفصل الأول ✔ |الفصل الثاني|الفصل الثالث|", chapterRows(drawer));
        // The third chapter's row shows its page, and the drawer opened there ticks the third chapter.
        Person.tap(row(drawer, 6).itemView);
        drawnUntil(reader, () -> !reader.binding.drawerLayout.isDrawerVisible(reader.binding.navigationView));
        assertEquals(2, reader.getPages().get(reader.getCurrentPageIndex()).chapterIndex);
        drawerRow(reader, 6);
        assertEquals("الفصل الأول|الفصل الثاني|الفصل الثالث ✔ |", chapterRows(drawer));
        Person.tap(((app.reader.adapter.holder.BookItem) row(drawer, 0)).getBinding().actionImage);
        assertTrue(reader.isFinishing());
    }

    /** The open drawer's row at position, scrolled to. */
    private static RecyclerView.ViewHolder row(RecyclerView drawer, int position) throws InterruptedException {
        drawer.scrollToPosition(position);
        until(() -> drawer.findViewHolderForAdapterPosition(position) != null);
        return drawer.findViewHolderForAdapterPosition(position);
    }

    /** The drawer's chapter rows (after its four fixed rows) as a person reads them, each ended by '|'. */
    private static String chapterRows(RecyclerView drawer) throws InterruptedException {
        StringBuilder chapters = new StringBuilder();
        for (int i = 4; i < drawer.getAdapter().getItemCount(); i++) {
            chapters.append(Person.read(((app.reader.adapter.holder.TocViewHolder) row(drawer, i)).getBinding().title)).append('|');
        }
        return chapters.toString();
    }

    /** The page slider on the bottom bar, dragged by a finger to its far end, shows the book's last page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured at its size, so the book takes several pages
    public void sliderDraggedToItsEndShowsTheLastPage() throws Exception {
        ReaderActivity reader = open(ReaderLaunch.bookFile("794", "Text/chapter-1.txt", "الفصل الأول\n" + String.join(" ", Collections.nCopies(60, TEXT)),
                "Text/chapter-1.txt.spans", "[]", "Index/info.json", "{\"isSample\": false}",
                "Index/toc.json", "[{\"title\": \"الفصل الأول\", \"start\": 0}]"), "77", "794", false, true);
        int last = reader.getPages().size() - 1;
        assertTrue(last > 0);
        showBars(reader);
        // A finger put on the slider's thumb (its first page, at the track's left end) and swept to its right end.
        View slider = reader.binding.contentBinding.bookmarkSeekBar;
        Person.reach(slider);
        int[] at = new int[2];
        slider.getLocationInWindow(at);
        float from = at[0] + slider.getPaddingLeft(), to = at[0] + slider.getWidth() - 1, y = at[1] + slider.getHeight() / 2f;
        View window = slider.getRootView();
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 20 * i, action, from + (to - from) * Math.min(i, 9) / 9f, y, 0));
        }
        until(() -> reader.getCurrentPageIndex() == last);
        assertEquals((last + 1) + " / " + (last + 1), Person.read(reader.binding.contentBinding.bottomPageInfo));
    }

    /** A book read to its last page, closed and opened again with its page's reading button, opens at that page. */
    @Test
    public void bookReopenedFromItsPageOpensWhereItWasLeft() throws Exception {
        signIn();
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        app.book.navigation.AppNavigator.showBookDetails(host, 103, new ActionSource(ActionSourceScreen.profile_page));
        until(() -> bookPage(host) != null && bookPage(host).getBookNameText().getText().length() > 0);
        com.bellador.app.ui.fragments.book_details.presentation.custom_views.BookDetailsInfoView page = bookPage(host);
        View read = page.getReadingButton();
        Person.tap(read); // the download
        until(() -> host.getString(R.string.start_reading).contentEquals(page.getReadingButtonText().getText()));
        ActivityController<ReaderActivity> first = readerFrom(host, read);
        turnPage(first.get(), true);
        turnPage(first.get(), true);
        pageInWindow(first.get(), "third well");
        first.get().onBackPressed();
        first.pause().stop().destroy();
        pageInWindow(readerFrom(host, read).get(), "third well");
    }

    /** The book page's header once the page is shown, else null. */
    private static com.bellador.app.ui.fragments.book_details.presentation.custom_views.BookDetailsInfoView bookPage(androidx.fragment.app.FragmentActivity host) {
        app.bookdetails2.BookDetailsFragment page = (app.bookdetails2.BookDetailsFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return page != null && page.getView() != null ? page.getBi().infoView : null;
    }

    /** The reader that a tap on the book page's reading button opens, shown in its window. */
    private static ActivityController<ReaderActivity> readerFrom(android.app.Activity host, View read) throws Exception {
        Person.tap(read);
        until(() -> shadowOf(host).peekNextStartedActivity() != null);
        return ReaderLaunch.open(shadowOf(host).getNextStartedActivity()).start().resume().visible();
    }

    /** A free book, whole, read by a member without a subscription opens as itself, not as a sample: no subscribe bar. */
    @Test
    public void freeBookReadWithoutASubscriptionShowsNoSubscribeBar() throws Exception {
        ReaderBook book = new ReaderBook("103", "كتاب", "795", "", new ReaderBookPublisher("5", "ناشر"), new ArrayList<>(), new ArrayList<>(),
                new ReaderBookListing(true, false, false, false, true, false, 2020, 1));
        ActivityController<ReaderActivity> controller = ReaderLaunch.open(ReaderLaunch.intent(ReaderLaunch.bookFile("795",
                "Text/chapter-1.txt", "الفصل الأول\n" + TEXT, "Text/chapter-1.txt.spans", "[]", "Index/info.json", "{\"isSample\": false}",
                "Index/toc.json", "[{\"title\": \"الفصل الأول\", \"start\": 0}]"), null, book, false));
        controller.start().resume().visible();
        ReaderActivity reader = controller.get();
        pageInWindow(reader, "قديم");
        assertTrue(!Person.sees(reader.binding.contentBinding.subscribeBar));
        assertTrue(!Person.texts(reader.getWindow().getDecorView()).contains(reader.getString(R.string.subscribeButtonText_reader)));
    }
}

package app.reader.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import app.network.StandInSession;
import app.reader.ReaderBook;
import app.reader.ReaderBookAuthor;
import app.reader.ReaderBookListing;
import app.reader.ReaderBookPublisher;
import app.reader.fragment.BookmarksFragment;
import app.reader.layout.DatabaseHolder;
import app.network.Person;
import app.selection2.SelectionController;

import com.bellador.app.R;
import com.bellador.app.model.common.MemberPreference;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.model.db.Highlight;
import com.bellador.reader.ui.activity.ReaderActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * The reader's sync: the reader's events reach the application's bus subscriber
 * (MainApplication.onMessageEvent), which reports progress to the backend and sends bookmarks and highlights as
 * member preferences through the offline queue, while the reader keeps them in the book's database. The app's own
 * clients sign with the native secrets library and its databases are keyed by it (gates that stay shut here), so the
 * test starts behind them, as StandInSession sets the app up past its gate.
 */
import reader.ReaderLaunch;

@RunWith(RobolectricTestRunner.class)
public class ReaderSyncTest {
    private static final String EMAIL = "sync@reader.example";

    @Rule
    public final StandInSession session = new StandInSession();

    @Before
    public void signIn() throws Exception {
        session.signIn(EMAIL);
    }

    @After
    public void endBackgroundWork() throws InterruptedException {
        // The block checks the reader's events start end at the secrets gate: let them end here.
        ReaderLaunch.drain();
    }

    /** Runs the main looper a little; what the secrets gate throws there is the gate, anything else is not. */
    private static void idle() {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        } catch (RuntimeException | LinkageError | InterruptedException e) {
            String chain = "";
            for (Throwable t = e; t != null; t = t.getCause()) chain += t + "\n";
            if (!chain.contains("ecrets")) throw new AssertionError(chain, e);
        }
    }

    private static void until(String what, BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) idle();
        assertTrue(what, done.getAsBoolean());
    }

    private static int rows(String sql) {
        try (Cursor c = DatabaseHolder.getDatabase("1001").getOpenHelper().getReadableDatabase().query(sql)) {
            return c.getCount();
        }
    }

    private List<String> queuedUrls() {
        List<String> urls = new ArrayList<>();
        for (com.bellador.app.view_model.managment.offline_dispatcher.OfflineRequest r : BelladorDB.instance.getOfflineRequestDao().getAll()) urls.add(r.url);
        return urls;
    }

    /** A book of the stand-in's seed (101, edition 1001) as the app stores it, opened with ReaderUtils.openReader's extras and resumed. */
    private static ActivityController<ReaderActivity> openReader() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Four chapters, so that the book has pages to turn.
        List<String> entries = new ArrayList<>();
        StringBuilder toc = new StringBuilder("[");
        int start = 0;
        for (int c = 1; c <= 4; c++) {
            StringBuilder text = new StringBuilder("Chapter " + c + "\n");
            for (int i = 0; i < 40; i++) text.append("The caravan walked the salt road towards the sea, day ").append(i).append(". ");
            entries.addAll(Arrays.asList("Text/chapter-" + c + ".txt", text.toString(), "Text/chapter-" + c + ".txt.spans", "[]"));
            toc.append(c > 1 ? ", " : "").append("{\"title\": \"Chapter ").append(c).append("\", \"start\": ").append(start).append("}");
            start += text.length();
        }
        entries.addAll(Arrays.asList("Index/info.json", "{\"isSample\": false}", "Index/toc.json", toc + "]"));
        File file = ReaderLaunch.bookFile("1001", entries.toArray(new String[0]));
        ArrayList<ReaderBookAuthor> authors = new ArrayList<>();
        authors.add(new ReaderBookAuthor("1", "Author", true));
        ReaderBook book = new ReaderBook("101", "The Salt Road", "1001", "", new ReaderBookPublisher("1", "Publisher"),
                authors, new ArrayList<>(), new ReaderBookListing(false, false, false, false, true, false, 2020, 1));

        System.setProperty("robolectric.createActivityContexts", "true");
        ActivityController<ReaderActivity> controller = Robolectric.buildActivity(ReaderActivity.class,
                ReaderLaunch.intent(file, null, book, true)).create();
        ReaderActivity reader = controller.get();
        Object unloaded = reader.getViewModel().resourceInstance.notes;
        for (int i = 0; i < 500 && reader.getPages().size() < 3 && !reader.isFinishing(); i++) idle();
        assertTrue("pages: " + reader.getPages().size() + " finishing: " + reader.isFinishing(), reader.getPages().size() > 2);
        // The first pages shown start the load of the member's bookmarks at the server, which ends with the book's
        // stored ones put in the reader's list (ReloadBookmarks): a bookmark toggled before then is weighed against the
        // server's older list, and once synced, removed as one that the server no longer holds.
        until("the server's bookmarks loaded", () -> reader.getViewModel().resourceInstance.notes != unloaded);
        controller.start().resume().visible();
        idle();
        return controller;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured at its size, so a touch lands on its word
    public void pageTurnProgressBookmarkAndHighlightReachTheBookAndTheServer() throws Exception {
        ActivityController<ReaderActivity> controller = openReader();
        ReaderActivity reader = controller.get();

        // A page turn (a swipe on the page) loads the next page: its progress is computed and saved in the book's database.
        app.reader.tools.ReaderToolsTest.turnPage(reader, true);
        app.reader.tools.ReaderToolsTest.turnPage(reader, true);
        assertEquals(2, reader.getCurrentPageIndex());
        until("the turned page's progress", () -> reader.getViewModel().getProgressPercent() > 0);
        int percent = reader.getViewModel().getProgressPercent();
        until("the progress in the book's database", () -> rows("SELECT * FROM book_info") > 0);

        // Leaving the reader reports it to the server. (The rest of the report, the local book's progress and the
        // queued copy, waits behind the secrets gate: MainApplication reads the server time from the member's secure
        // preferences.)
        controller.pause();
        until("the progress at the server", () -> session.backend.readingProgress(EMAIL, 101) != null);
        assertEquals(percent, (int) session.backend.readingProgress(EMAIL, 101));

        // A word on the page long-pressed and a highlight colour picked in its popup.
        BookPage page = reader.getPages().get(reader.getCurrentPageIndex());
        SelectionController selection = app.reader.tools.ReaderToolsTest.select(reader, "caravan");
        int word = selection.selection.start;
        Person.tap(app.reader.tools.ReaderToolsTest.popupRow(selection, R.id.highlight_colors_rv, 2).itemView);
        until("the highlight in the book's database", () -> rows("SELECT * FROM highlight_v3 WHERE color = 2") == 1);
        until("the highlight at the server", () -> session.preferences("highlight_101").size() == 1);
        // The server's answer marks the stored highlight synced (its row, not a second one).
        until("the highlight synced in the book's database", () -> rows("SELECT * FROM highlight_v3 WHERE isSynced = 1") == 1);
        assertEquals(1, rows("SELECT * FROM highlight_v3"));
        Highlight sent = session.preferences("highlight_101").get(0).createHighlight();
        assertEquals(page.startIndex + word, sent.startingIndex);
        // In the server's numbering (Highlight.copy; ReaderSyncCallback reads it back): the chapter one ahead and
        // colours 2 and 3 swapped.
        assertEquals(page.version + 1, sent.version);
        assertEquals(3, sent.colorMode);
        assertNotNull(sent.note);

        // The bookmark button (on the top bar the long press brought up): kept in the book's database and sent as the member's preference.
        app.reader.tools.ReaderToolsTest.showBars(reader);
        Person.tap(reader.binding.contentBinding.bookmarkButton);
        until("the bookmark in the book's database", () -> rows("SELECT * FROM bookmarks") == 1);
        until("the bookmark at the server", () -> session.preferences("bookmark_101").size() == 1);
        until("the bookmark marked synced", () -> rows("SELECT * FROM bookmarks WHERE isSynced = 1") == 1);
        assertEquals(page.absoluteStart, session.preferences("bookmark_101").get(0).createBookmark().index);
        // The server counts chapters one ahead, as ReaderSyncCallback reads them back.
        assertEquals(page.chapterNumber + 1, session.preferences("bookmark_101").get(0).createBookmark().chapterNumber);

        // Sent requests leave the queue. The progress MainApplication queued when the reader paused waits there for the
        // queue's next pass, which the device's next return online starts; it then reaches the server.
        until("only the queued progress left, not " + queuedUrls(), () -> queuedUrls().equals(List.of(session.backend.baseUrl() + "api/EBookReadingProgress")));
        app.aldarel.ConnectivityMonitor.setOnline(false);
        app.aldarel.ConnectivityMonitor.setOnline(true);
        until("the queue emptied", () -> queuedUrls().isEmpty());
        assertEquals(percent, (int) session.backend.readingProgress(EMAIL, 101));

        // A text setting saved (the text properties' save): kept in the member's reader database and sent as this
        // device's reader preferences.
        app.reader.data.WideDatabases.launchSaveSettings(reader, "42");
        until("the reader settings at the server", () -> session.preferences("readerpref_").size() == 1);
        assertEquals(app.reader.layout.ReaderResource.settings.fontFamily.fontId,
                session.preferences("readerpref_").get(0).createReaderSettings().selectedFont);

        // The bookmark button again on the same page removes the bookmark from the book and from the server.
        app.reader.tools.ReaderToolsTest.showBars(reader);
        Person.tap(reader.binding.contentBinding.bookmarkButton);
        until("the bookmark removed from the book's database", () -> rows("SELECT * FROM bookmarks") == 0);
        until("the bookmark removed at the server", () -> session.preferences("bookmark_101").isEmpty());
    }

    /**
     * The reading session: opened, its pages turned and closed, the reader sends the pages read with the book to the
     * server (readers/v1/ReadingSessions).
     */
    @Test
    public void closingTheReaderSendsItsReadingSession() throws Exception {
        ActivityController<ReaderActivity> controller = openReader();
        ReaderActivity reader = controller.get();
        // Two pages turned with a swipe each.
        app.reader.tools.ReaderToolsTest.turnPage(reader, true);
        app.reader.tools.ReaderToolsTest.turnPage(reader, true);
        // Closed with the back key.
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        controller.pause().stop().destroy();
        until("the session at the server", () -> !session.backend.readingSessions(EMAIL).isEmpty());
        com.google.gson.JsonObject sent = session.backend.readingSessions(EMAIL).get(0);
        assertEquals(101, sent.get("bookId").getAsLong());
        assertEquals("The Salt Road", sent.get("bookTitle").getAsString());
        // The pages turned from and the page closed on, each with its page number.
        List<Integer> pages = new ArrayList<>();
        for (com.google.gson.JsonElement record : sent.getAsJsonArray("records")) pages.add(record.getAsJsonObject().get("pn").getAsInt());
        java.util.Collections.sort(pages);
        assertEquals(List.of(2, 3), pages.subList(pages.size() - 2, pages.size()));
    }

    /**
     * A paid subscription empties the reader for the full book (SubscribeResultFragment: resetReader); closed before
     * the new pages come, the reader ends without its old page's index.
     */
    @Test
    public void closingTheReaderWhileTheFullBookLoadsEndsIt() throws Exception {
        ActivityController<ReaderActivity> controller = openReader();
        ReaderActivity reader = controller.get();
        app.reader.tools.ReaderToolsTest.turnPage(reader, true);
        reader.resetReader();
        reader.onBackPressed();
        controller.pause().stop().destroy();
        assertTrue(reader.isDestroyed());
    }

    /**
     * A reader opened again, or reloaded with its page on the screen, loads the member's bookmarks from the server: the
     * one it holds stays on its place.
     */
    @Test
    public void aSyncedBookmarkLoadsBackOnItsPlace() throws Exception {
        ActivityController<ReaderActivity> first = openReader();
        // The bookmark button's action, which the first test taps through the bars (here, first in a full run, the page
        // now and then takes no tap while the server's bookmarks bind it anew).
        first.get().toggleBookmark();
        int index = first.get().getPages().get(first.get().getCurrentPageIndex()).absoluteStart;
        until("the bookmark at the server", () -> session.preferences("bookmark_101").size() == 1);
        until("the bookmark in the book's database", () -> rows("SELECT * FROM bookmarks") == 1);
        first.pause().stop().destroy();
        // The first reader's own ending (its background work after destroy) runs out before the second opens.
        for (int i = 0; i < 50; i++) idle();

        ActivityController<ReaderActivity> second = openReader();
        until("the server's bookmarks loaded", () -> second.get().getViewModel().resourceInstance.notes != null);
        for (int i = 0; i < 100; i++) idle();
        assertEquals(1, rows("SELECT * FROM bookmarks"));
        assertEquals(1, rows("SELECT * FROM bookmarks WHERE start_index = " + index));

        // A text setting reloads the reader (reloadBook, as the text panel's font change does) while a page is on the
        // screen: the reloaded reader loads the server's bookmarks again beside the page view the shown page
        // registered, and the one it holds stays.
        ReaderActivity reader = second.get();
        com.bellador.reader.ui.view.JustifiedTextView page = new com.bellador.reader.ui.view.JustifiedTextView(reader);
        com.bellador.reader.ui.view.JustifiedTextView.showPage(page, reader.getPages().get(0), reader.getViewModel(), 0, reader.getPages().size(), null);
        reader.reloadBook();
        until("the reloaded reader's pages", () -> second.get() != reader && second.get().getPages().size() > 2);
        for (int i = 0; i < 100; i++) idle();
        assertEquals(1, rows("SELECT * FROM bookmarks WHERE start_index = " + index));
    }

    /**
     * The reader opened again where the book holds none of the member's two bookmarks (another device): the server's
     * are stored in the book and listed on the bookmarks screen.
     */
    @Test
    public void bookmarksScreenListsTheServersBookmarksAfterAReopen() throws Exception {
        ActivityController<ReaderActivity> first = openReader();
        first.get().toggleBookmark();
        app.reader.tools.ReaderToolsTest.turnPage(first.get(), true);
        first.get().toggleBookmark();
        until("both bookmarks at the server", () -> session.preferences("bookmark_101").size() == 2);
        until("both bookmarks synced", () -> rows("SELECT * FROM bookmarks WHERE isSynced = 1") == 2);
        first.pause().stop().destroy();
        for (int i = 0; i < 50; i++) idle();
        DatabaseHolder.getDatabase("1001").getOpenHelper().getWritableDatabase().execSQL("DELETE FROM bookmarks");

        ReaderActivity reader = openReader().get();
        Person.tap(app.reader.tools.ReaderToolsTest.drawerRow(reader, 2).itemView);
        until("the bookmarks screen", () -> reader.getSupportFragmentManager().findFragmentById(R.id.reader_view_frag_frame) instanceof BookmarksFragment);
        BookmarksFragment list = (BookmarksFragment) reader.getSupportFragmentManager().findFragmentById(R.id.reader_view_frag_frame);
        until("both bookmarks listed", () -> list.bi != null && list.bi.bookmarksList.getAdapter() != null && list.bi.bookmarksList.getAdapter().getItemCount() == 2);
        assertEquals(2, rows("SELECT * FROM bookmarks"));
    }

    /** The member's highlights at the server that the book does not hold yet are stored in its database on opening. */
    @Test
    public void aServerHighlightIsStoredInTheBook() throws Exception {
        // Sent as the reader sends one: the server's numbering, chapter one ahead and colours 2 and 3 swapped.
        Highlight atServer = new Highlight(0, 10, 20, "1700000000000", 1, "a note", 3, false);
        app.offline.dispatch.PersistentNetworkDispatcher.sendRequest(new app.offline.dispatch.OfflineRequestDispatchModel(
                "api/MemberPreference", 1, new MemberPreference(101, atServer), java.util.Collections.emptyMap()),
                () -> kotlin.Unit.INSTANCE);
        until("the highlight at the server", () -> session.preferences("highlight_101").size() == 1);

        openReader();
        until("the server's highlight in the book's database", () -> rows("SELECT * FROM highlight_v3 WHERE chapter_start_offset = 10"
                + " AND chapter_end_offset = 20 AND chapter_number = 0 AND color = 2 AND note = 'a note' AND isSynced = 1") == 1);
    }

    /**
     * Reading sessions go through the offline sender as a list (the stored drafts onOnline sends, and
     * UpdateReadingSession's): the queued list reaches the server, which is when its row leaves the queue.
     */
    @Test
    public void queuedReadingSessionListIsSentAndLeavesTheQueue() throws Exception {
        com.google.gson.JsonObject reading = new com.google.gson.JsonObject();
        reading.addProperty("bookId", 101);
        reading.addProperty("sessionDurationInSeconds", 95);
        app.offline.dispatch.PersistentNetworkDispatcher.sendRequest(new app.offline.dispatch.OfflineRequestDispatchModel(
                "readers/v1/ReadingSessions", 1, app.util.ListUtils.listOfElement(reading), java.util.Collections.emptyMap()),
                () -> kotlin.Unit.INSTANCE);
        until("the session list sent", () -> BelladorDB.instance.getOfflineRequestDao().getAll().isEmpty());
        // The stand-in counted the session's time for the member (its donation campaign enrols readers).
        assertTrue(session.api.getActiveDonationCampaigns().execute().body().isUserEnrolled());
    }
}

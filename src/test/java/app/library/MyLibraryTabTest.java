package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.audio_book.sync.PlayerScreen;
import app.help.ChoseFromFragment;
import app.library.adapter.LibraryBookViewHolder;
import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.library.AddBookToLisRequest;
import com.bellador.app.model.api.response.book.DownloadedBook;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.reader.ui.activity.ReaderActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import z7.LocalBookStore;

/**
 * The member's own e-book library, from tab 1 of the main screen (the library selector, the stand-in offering
 * audiobooks) through its e-book card (the new row design): its first page lists the e-books the member owns, fetched in
 * full on any device (GetMyBooksV3 through the sync the page starts), sorts them and removes one (DeleteBook, then the
 * local row); a tap on a row of a list opens the book as the row's read button does.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLibraryTabTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private FragmentActivity activity;

    /** Tab 1, then its e-book card. */
    private void openLibraryTab() {
        activity = PlayerScreen.openLibraryTab();
        Person.tap(PlayerScreen.selector(activity).binding41.addToFavoritesView);
    }

    /** The library page of the given list (3: the member's downloads) shown, once it holds the given number of books. */
    private MyLibraryFragment page(int sortType, int books) {
        MyLibraryFragment[] page = new MyLibraryFragment[1];
        StandInSession.until(() -> {
            page[0] = PlayerScreen.find(activity, MyLibraryFragment.class, f -> f.getViewModel().sortType == sortType);
            return page[0] != null && page[0].adapter != null && page[0].adapter.getItemCount() == books;
        });
        return page[0];
    }

    /** The row shown at the position, scrolled to as a person scrolls. */
    private static LibraryBookViewHolder row(MyLibraryFragment page, int position) {
        return (LibraryBookViewHolder) PlayerScreen.row(page.recyclerView, position);
    }

    private static String title(MyLibraryFragment page, int position) {
        return Person.read(row(page, position).binding.subtitleView);
    }

    @Test
    public void downloadsPageListsTheMembersEBooksAndSortsThemByName() throws Exception {
        session.signIn("owner@example.org");
        // Fetched in full on another device: first Night Garden, then The Salt Road.
        session.api.getBookDownloadUrl(1003L, false, false).execute();
        Thread.sleep(5);
        session.api.getBookDownloadUrl(1001L, false, false).execute();
        openLibraryTab();

        MyLibraryFragment downloads = page(3, 2);
        assertEquals("The Salt Road", title(downloads, 0));
        assertEquals("Night Garden", title(downloads, 1));
        assertEquals(View.GONE, downloads.emptyView.getVisibility());

        Person.tap(downloads.orderByChanger);
        StandInSession.until(() -> PlayerScreen.find(activity, ChoseFromFragment.class) != null);
        ChoseFromFragment chooser = PlayerScreen.find(activity, ChoseFromFragment.class);
        // The third option: by name.
        Person.tap(PlayerScreen.row(chooser.getRecyclerBinding().listView, 2).itemView);
        StandInSession.until(() -> chooser.isRemoving() || !chooser.isAdded());
        MyLibraryFragment sorted = page(3, 2);
        StandInSession.until(() -> "Night Garden".equals(title(sorted, 0)));
        assertEquals("The Salt Road", title(sorted, 1));
        assertEquals(activity.getString(R.string.sort_by_name), Person.read(sorted.orderByChanger));
    }

    @Test
    public void removedDownloadLeavesThePageTheDeviceAndTheMembersBooks() throws Exception {
        session.signIn("owner@example.org");
        session.api.getBookDownloadUrl(1003L, false, false).execute();
        openLibraryTab();

        MyLibraryFragment downloads = page(3, 1);
        Person.tap(row(downloads, 0).binding.actionsLayout);
        Person.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        page(3, 0);
        assertNull(BelladorDB.localBookStore.getLocalBook(103));
        // The member's other devices hear of it at their next sync.
        List<DownloadedBook> mine = session.api.getMyBooks(0L).execute().body();
        assertEquals(1, mine.size());
        assertEquals(103L, mine.get(0).getBookId());
        assertEquals(Boolean.TRUE, mine.get(0).getIsDeleted());
    }

    /** The stand-in out of reach when the member confirms a removal: the row stays, its remove button back. */
    @Test
    public void removalTheStandInCannotTakeKeepsTheBook() throws Exception {
        session.signIn("owner@example.org");
        session.api.getBookDownloadUrl(1003L, false, false).execute();
        openLibraryTab();

        LibraryBookViewHolder book = row(page(3, 1), 0);
        session.backend.stop();
        Person.tap(book.binding.actionsLayout);
        Person.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The dialog closes as its yes button's listener runs (sending the removal).
        StandInSession.until(() -> !ShadowDialog.getLatestDialog().isShowing());

        StandInSession.until(() -> book.binding.readingProgress.getVisibility() == View.GONE && book.binding.badgeImage.getVisibility() == View.VISIBLE);
        assertEquals(1, page(3, 1).adapter.getItemCount());
        assertEquals("Night Garden", BelladorDB.localBookStore.getLocalBook(103).localDir);
    }

    @Test
    public void tappingABookInAListOpensItInTheReader() throws Exception {
        session.signIn("owner@example.org");
        session.api.addReadingList(new AddBookToLisRequest(101L, 1001L, 0L)).execute();
        openLibraryTab();
        // The list's tab: the second of the strip.
        Person.tap(PlayerScreen.find(activity, LibraryFragment.class).tabStrip.tabsContainer.getChildAt(1));

        LibraryBookViewHolder book = row(page(0, 1), 0);
        assertEquals("The Salt Road", Person.read(book.binding.titleView));
        Person.tap(book.binding.rootLayout);

        // A paid book and a member without the subscription: its sample is fetched and opens by itself.
        StandInSession.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(LocalBookStore.sampleFilePath("1001"), opened.getStringExtra("book_path"));
        assertTrue(new java.io.File(LocalBookStore.sampleFilePath("1001")).exists());
    }
}

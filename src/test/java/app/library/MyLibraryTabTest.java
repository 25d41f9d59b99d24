package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.help.ChoseFromFragment;
import app.library.adapter.OldLibraryBookViewHolder;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.library.AddBookToLisRequest;
import com.bellador.app.model.api.response.book.DownloadedBook;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.reader.ui.activity.ReaderActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import z7.LocalBookStore;

/**
 * The member's own library, tab 1 of the main screen with the audiobook feature off (the e-book library, old row
 * design): its first page lists the e-books the member owns, fetched in full on any device (GetMyBooksV3 through the
 * sync the page starts), sorts them and removes one (DeleteBook, then the local row); a tap on a row of a list opens
 * the book as the row's read button does.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLibraryTabTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private MainTabbedActivity activity;

    private void openLibraryTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabbedActivity.class).putExtra("tab_index", 1);
        activity = Robolectric.buildActivity(MainTabbedActivity.class, intent).setup().get();
    }

    /** The library page of the given list (3: the member's downloads), once it holds the given number of books. */
    private MyLibraryFragment page(int sortType, int books) {
        MyLibraryFragment[] page = new MyLibraryFragment[1];
        StandInSession.until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment g : f.getChildFragmentManager().getFragments()) {
                    if (g instanceof MyLibraryFragment && ((MyLibraryFragment) g).getViewModel().sortType == sortType) page[0] = (MyLibraryFragment) g;
                }
            }
            return page[0] != null && page[0].adapter != null && page[0].adapter.getItemCount() == books;
        });
        return page[0];
    }

    /** The row shown at the position, scrolled to and laid out. */
    private static OldLibraryBookViewHolder row(MyLibraryFragment page, int position) {
        RecyclerView list = page.recyclerView;
        list.scrollToPosition(position);
        StandInSession.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return (OldLibraryBookViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static String title(MyLibraryFragment page, int position) {
        return row(page, position).binding.lastReadText.getText().toString();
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

        downloads.orderByChanger.performClick();
        ChoseFromFragment[] chooser = new ChoseFromFragment[1];
        StandInSession.until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof ChoseFromFragment && f.getView() != null) chooser[0] = (ChoseFromFragment) f;
            }
            return chooser[0] != null;
        });
        RecyclerView options = chooser[0].getRecyclerBinding().listView;
        StandInSession.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return options.findViewHolderForAdapterPosition(2) != null;
        });
        // The third option: by name.
        options.findViewHolderForAdapterPosition(2).itemView.performClick();
        StandInSession.until(() -> chooser[0].isRemoving() || !chooser[0].isAdded());
        MyLibraryFragment sorted = page(3, 2);
        StandInSession.until(() -> "Night Garden".equals(title(sorted, 0)));
        assertEquals("The Salt Road", title(sorted, 1));
        assertEquals(activity.getString(R.string.sort_by_name), sorted.orderByChanger.getText().toString());
    }

    @Test
    public void removedDownloadLeavesThePageTheDeviceAndTheMembersBooks() throws Exception {
        session.signIn("owner@example.org");
        session.api.getBookDownloadUrl(1003L, false, false).execute();
        openLibraryTab();

        MyLibraryFragment downloads = page(3, 1);
        row(downloads, 0).binding.ratingContainer.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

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

        OldLibraryBookViewHolder book = row(page(3, 1), 0);
        session.backend.stop();
        book.binding.ratingContainer.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog closes as its yes button's listener runs (sending the removal).
        StandInSession.until(() -> !ShadowDialog.getLatestDialog().isShowing());

        StandInSession.until(() -> book.binding.progressBar.getVisibility() == View.GONE && book.binding.badgeImage.getVisibility() == View.VISIBLE);
        assertEquals(1, page(3, 1).adapter.getItemCount());
        assertEquals("Night Garden", BelladorDB.localBookStore.getLocalBook(103).localDir);
    }

    @Test
    public void tappingABookInAListOpensItInTheReader() throws Exception {
        session.signIn("owner@example.org");
        session.api.addReadingList(new AddBookToLisRequest(101L, 1001L, 0L)).execute();
        openLibraryTab();
        ((LibraryFragment) activity.getSupportFragmentManager().findFragmentByTag("f1")).selectTab(1);

        OldLibraryBookViewHolder book = row(page(0, 1), 0);
        assertEquals("The Salt Road", book.binding.lastReadText.getText().toString());
        book.itemView.performClick();

        // A paid book and a member without the subscription: its sample is fetched and opens by itself.
        StandInSession.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(LocalBookStore.sampleFilePath("1001"), opened.getStringExtra("book_path"));
        assertTrue(new java.io.File(LocalBookStore.sampleFilePath("1001")).exists());
    }
}

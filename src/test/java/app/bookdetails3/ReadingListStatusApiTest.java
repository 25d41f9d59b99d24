package app.bookdetails3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.bookdetails2.BookDetailsFragment;
import app.network.Person;
import app.network.StandInSession;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import com.bellador.app.R;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.ui.fragments.add.AddToReadingListDialog;
import com.bellador.app.ui.fragments.book_details.presentation.BookInfoDetailsActivity;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.AddBookToListView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Reading-list status: on the book page of a book on no list yet (102, 388 pages), the toolbar's bookmark opens
 * the add-to-list sheet; the e-book card's "will read" puts the book on the member's to-read list, and its "reading
 * now" with the page reached on the reading list at that page; a page beyond the book's page count is refused with
 * the app's message and not stored; the library's older reading dialog gives an edition without a page count the one
 * the member types before the page reached.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingListStatusApiTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /** The book page of book 102 with its add-to-list sheet opened from the toolbar's bookmark; the e-book card. */
    private AddBookToListView openTheSheetsEbookCard(BookInfoDetailsActivity[] page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookInfoDetailsActivity.class).putExtra("book_id", "102")
                .putExtra("bookActionSource", new ActionSource(ActionSourceScreen.home_grouped_book_list, "1", "Most read"));
        BookInfoDetailsActivity activity = page[0] = Robolectric.buildActivity(BookInfoDetailsActivity.class, intent).setup().get();
        BookDetailsFragment details = (BookDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        StandInSession.until(() -> details.getBookViewModel().bookInfo != null);
        Person.tap(details.bi.toolbar.bookMarkIcon);
        StandInSession.until(() -> sheet(activity) != null && sheet(activity).getView() != null);
        AddBookToListView ebooks = sheet(activity).requireView().findViewById(R.id.addToReadingListContainer);
        Person.tap(ebooks.getBinding().rootContainer);
        waitForTheSheet();
        return ebooks;
    }

    private static NewBookLibraryTypeFragment sheet(FragmentActivity activity) {
        return (NewBookLibraryTypeFragment) activity.getSupportFragmentManager().findFragmentByTag("AddBookToListFragment");
    }

    /** The sheet's sections open with a 300 ms animation; a person waits for it. */
    private static void waitForTheSheet() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private void markReadingAtPage(String page) {
        BookInfoDetailsActivity[] activity = new BookInfoDetailsActivity[1];
        AddBookToListView ebooks = openTheSheetsEbookCard(activity);
        Person.tap(ebooks.getBinding().fourthLayout);
        waitForTheSheet();
        Person.type(ebooks.getBinding().secondInput, page);
        Person.tap(sheet(activity[0]).requireView().findViewById(R.id.doneButton));
    }

    private BookInfoResponse book() {
        try {
            return session.api.getBookInfo(new BookSampleInfoBody("102")).execute().body();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theSheetPutsTheBookOnTheToReadListAndTheReadingListAtThePageReached() throws Exception {
        session.signIn("lists@example.org");
        BookInfoDetailsActivity[] activity = new BookInfoDetailsActivity[1];
        AddBookToListView ebooks = openTheSheetsEbookCard(activity);
        Person.tap(ebooks.getBinding().fifthLayout);
        Person.tap(sheet(activity[0]).requireView().findViewById(R.id.doneButton));
        StandInSession.until(() -> Integer.valueOf(0).equals(book().getMemberEbookListing()));

        markReadingAtPage("120");
        StandInSession.until(() -> Integer.valueOf(1).equals(book().getMemberEbookListing()));
        StandInSession.until(() -> Long.valueOf(120).equals(book().getMemberProgress()));
    }

    @Test
    public void aPageBeyondTheBookIsRefused() throws Exception {
        session.signIn("lists@example.org");
        markReadingAtPage("500");
        String refused = RuntimeEnvironment.getApplication().getString(R.string.page_progress_bigger_than_page_count);
        StandInSession.until(() -> refused.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(Long.valueOf(0), book().getMemberProgress());
    }

    @Test
    public void theLibrarysDialogGivesAnEditionWithoutAPageCountItsCountAndPage() throws Exception {
        session.signIn("lists@example.org");
        AppCompatActivity library = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // As the library's reading row opens it (ClickDispatcher 9) for a book on its reading list whose edition has no page count.
        AddToReadingListDialog dialog = AddToReadingListDialog.newInstance(103L, 1003L, 1, 0, 0);
        dialog.show(library.getSupportFragmentManager(), "AddToReadingListDialog");
        StandInSession.until(() -> dialog.getView() != null);
        Person.type((EditText) dialog.requireView().findViewById(R.id.page_count), "150");
        Person.type((EditText) dialog.requireView().findViewById(R.id.progress), "140");
        Person.tap(dialog.requireView().findViewById(R.id.okay));
        StandInSession.until(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());

        BookInfoResponse book = session.api.getBookInfo(new BookSampleInfoBody("103")).execute().body();
        assertEquals(150, book.getEditionInfo().getPageCount().intValue());
        assertEquals(Long.valueOf(140), book.getMemberProgress());
    }
}

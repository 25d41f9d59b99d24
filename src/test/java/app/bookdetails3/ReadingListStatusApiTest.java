package app.bookdetails3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.book.navigation.AppNavigator;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.ui.fragments.add.AddToReadingListDialog;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.AddBookToListView;

import kotlin.Unit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J14 reading-list status: the add-to-list sheet the book screen opens (AppNavigator.showAddBookToList over the
 * current activity) puts the e-book on the member's "reading now" list with the page reached; a page beyond the
 * book's page count is refused with the app's message and not stored; the library's older reading dialog gives an
 * edition without a page count the one the member types before the page reached.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingListStatusApiTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private final boolean[] saved = new boolean[1];

    /** Book 102 (388 pages, on no list yet): the sheet's "reading now" row with the page typed in, then done. */
    private void markReadingAtPage(String page) throws Exception {
        session.signIn("lists@example.org");
        AppCompatActivity book = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppNavigator.showAddBookToList(102, 1002, 0, 0, 388, 0, false, () -> {
            saved[0] = true;
            return Unit.INSTANCE;
        });
        StandInSession.until(() -> book.getSupportFragmentManager().findFragmentByTag("AddBookToListFragment") != null);
        NewBookLibraryTypeFragment sheet = (NewBookLibraryTypeFragment) book.getSupportFragmentManager().findFragmentByTag("AddBookToListFragment");
        StandInSession.until(() -> sheet.getView() != null);
        AddBookToListView ebooks = sheet.requireView().findViewById(R.id.addToReadingListContainer);
        ebooks.getBinding().fourthLayout.performClick();
        ebooks.getBinding().secondInput.setText(page);
        sheet.requireView().findViewById(R.id.doneButton).performClick();
    }

    private BookInfoResponse book() throws Exception {
        return session.api.getBookInfo(new BookSampleInfoBody("102")).execute().body();
    }

    @Test
    public void theSheetPutsTheBookOnTheReadingListAtThePageReached() throws Exception {
        markReadingAtPage("120");
        StandInSession.until(() -> saved[0]);

        assertEquals(Integer.valueOf(1), book().getMemberEbookListing());
        assertEquals(Long.valueOf(120), book().getMemberProgress());
    }

    @Test
    public void aPageBeyondTheBookIsRefused() throws Exception {
        markReadingAtPage("500");
        String refused = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.page_progress_bigger_than_page_count);
        StandInSession.until(() -> refused.equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(saved[0]);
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
        ((EditText) dialog.requireView().findViewById(R.id.page_count)).setText("150");
        ((EditText) dialog.requireView().findViewById(R.id.progress)).setText("140");
        dialog.requireView().findViewById(R.id.okay).performClick();
        StandInSession.until(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());

        BookInfoResponse book = session.api.getBookInfo(new BookSampleInfoBody("103")).execute().body();
        assertEquals(150, book.getEditionInfo().getPageCount().intValue());
        assertEquals(Long.valueOf(140), book.getMemberProgress());
    }
}

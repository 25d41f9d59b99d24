package app.bookdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.media3.session.MediaSessionService;
import androidx.recyclerview.widget.RecyclerView;

import app.audio_book.sync.AudioBookPlayerFragment;
import app.audiobook3.AudioBookManager;
import app.banner.BookListViewHolder;
import app.bookdetails2.BookDetailsFragment;
import app.bookdetails4.BookReviewsFragment;
import app.category.SingleCategoryFragment;
import app.network.Person;
import app.network.StandInSession;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import com.bellador.app.R;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.model.api.request.abjjadayah.add.AddReviewRequest;
import com.bellador.app.ui.fragments.audio_book.presentation.service.AudioBookService;
import com.bellador.app.ui.fragments.book_details.presentation.BookInfoDetailsActivity;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.BookDetailsInfoView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Book details: BookInfoDetailsActivity opened with the intent OpenBookCoroutine builds shows the book the
 * stand-in holds and the lists that recommend it, its reviews tab lists the book's reviews, the read button starts the
 * download of a book not yet on the device, and the toolbar's bookmark opens the add-to-list sheet;
 * an audiobook's page starts nothing by itself, and its listen button opens the player with the book.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDetailsApiTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /** The screen as OpenBookCoroutine opens it (audiobook gate on). */
    private BookInfoDetailsActivity open(String bookId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookInfoDetailsActivity.class)
                .putExtra("book_id", bookId)
                .putExtra("bookActionSource", new ActionSource(ActionSourceScreen.home_grouped_book_list, "1", "Most read"))
                .putExtra("shouldShowMiniPlayer", false);
        return Robolectric.buildActivity(BookInfoDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void detailsShowTheBookItsReviewsTheReadButtonDownloadsAndTheBookmarkOpensTheListSheet() throws Exception {
        session.logIn("reviewer@example.org");
        assertTrue(session.api.addReview(new AddReviewRequest("Blooms only at night.", false, false, 103)).execute().isSuccessful());
        session.signIn("b1-details@example.org");

        BookInfoDetailsActivity activity = open("103");
        BookDetailsFragment details = (BookDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        BookDetailsInfoView info = details.bi.infoView;
        StandInSession.until(() -> details.getBookViewModel().bookInfo != null && info.getBookNameText().getText().length() > 0);
        assertEquals("Night Garden", Person.read(info.getBookNameText()));
        assertEquals("Layla Nasser", Person.read(info.getWrittenByText()));
        assertEquals("Cedar House", Person.read(info.getPublisherNameText()));
        assertEquals("96", Person.read(info.getBookPagesCount()));
        // The lists that hold the book ("Most read") show under the tabs.
        StandInSession.until(() -> details.bi.relatedList.getAdapter() != null);
        assertEquals(1, details.bi.relatedList.getAdapter().getItemCount());

        Person.tap(details.bi.tabLayout.getTabAt(1).view);
        StandInSession.until(() -> reviewsTab(activity) != null && reviewsTab(activity).getReviewsAdapter().getItemCount() > 0);
        assertEquals(1, reviewsTab(activity).getReviewsAdapter().getItemCount());

        // Before a download the read button shows its label and the download icon; a tap stores the book and starts its download.
        assertEquals(activity.getString(R.string.read_book), Person.read(info.getReadingButtonText()));
        assertTrue(Person.sees(info.getDownloadIcon()));
        Person.tap(info.getReadingButton());
        StandInSession.until(() -> BelladorDB.localBookStore.getLocalBook(103L) != null);
        assertEquals("جاري تحميل كتاب : Night Garden", ShadowToast.getTextOfLatestToast());

        Person.tap(details.bi.toolbar.bookMarkIcon);
        StandInSession.until(() -> activity.getSupportFragmentManager().findFragmentByTag("AddBookToListFragment") != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("AddBookToListFragment").isAdded());
    }

    /**
     * The "you may also like" rows show their books and a row's "all" opens the book's category over the page; back
     * closes the category, and the toolbar's back leaves the book page.
     */
    @Test
    public void relatedRowsShowBooksTheirAllOpensTheCategoryAndTheToolbarsBackLeaves() throws Exception {
        session.signIn("b1-related@example.org");
        BookInfoDetailsActivity activity = open("101");
        BookDetailsFragment details = (BookDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView related = details.bi.relatedList;
        StandInSession.until(() -> related.getAdapter() != null && related.getChildCount() > 0
                && ((BookListViewHolder) related.findViewHolderForAdapterPosition(0)).binding.list.getChildCount() > 0);
        BookListViewHolder row = (BookListViewHolder) related.findViewHolderForAdapterPosition(0);
        assertEquals("New this week", Person.read(row.binding.subtitleText));
        Person.scrollTo(row.binding.list);
        assertTrue(Person.texts(row.binding.list).toString(), Person.texts(row.binding.list).contains("Seven Doors"));

        Person.tap(row.binding.secondContainer);
        StandInSession.until(() -> category(activity) != null && category(activity).getAdapter() != null
                && category(activity).screenBinding.gridRecyclerView.getChildCount() > 0);
        assertEquals("Novels", Person.read(category(activity).screenBinding.titleText));

        activity.getOnBackPressedDispatcher().onBackPressed();
        StandInSession.until(() -> category(activity) == null);
        Person.tap(details.bi.toolbar.backButton);
        assertTrue(activity.isFinishing());
    }

    private static SingleCategoryFragment category(BookInfoDetailsActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SingleCategoryFragment && f.isResumed()) return (SingleCategoryFragment) f;
        }
        return null;
    }

    /** The player is the process's: released as the mini player's close releases it, so no test hands it on. */
    @After
    public void releasePlayer() {
        if (AudioBookManager.player != null) AudioBookManager.release(() -> kotlin.Unit.INSTANCE);
    }

    @Test
    public void listenButtonOpensThePlayerWithTheAudioBook() throws Exception {
        session.signIn("b1-listen@example.org");
        // The player's media session service, bound when the player asks for it (Robolectric binds nothing by itself).
        Application application = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(application.getPackageName(), AudioBookService.class.getName());
        AudioBookService service = Robolectric.buildService(AudioBookService.class, bind).create().get();
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));

        BookInfoDetailsActivity activity = open("105");
        BookDetailsFragment details = (BookDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        StandInSession.until(() -> details.bi.infoView.getBookNameText().getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(player(activity));

        Person.tap(details.bi.infoView.getListeningButton());
        StandInSession.until(() -> player(activity) != null && player(activity).getView() != null);
        assertEquals("The Salt Road (audio)", player(activity).bi.titleText.getText().toString());
        assertEquals(Long.valueOf(105L), AudioBookManager.state.bookId);
    }

    /** An unknown book ends in the screen's error toast. */
    @Test
    public void unknownBookShowsTheErrorToast() throws Exception {
        session.signIn("b1-unknown@example.org");
        BookInfoDetailsActivity activity = open("999999");
        StandInSession.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }

    private static AudioBookPlayerFragment player(BookInfoDetailsActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AudioBookPlayerFragment) return (AudioBookPlayerFragment) f;
        }
        return null;
    }

    private static BookReviewsFragment reviewsTab(BookInfoDetailsActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookReviewsFragment && f.isResumed()) return (BookReviewsFragment) f;
        }
        return null;
    }
}

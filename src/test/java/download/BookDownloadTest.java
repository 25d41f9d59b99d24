package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.book.navigation.AppNavigator;
import app.bookdetails2.BookDetailsFragment;
import app.network.Person;
import app.network.StandInSession;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import com.bellador.app.R;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.ui.activities.book.BookActivity;
import com.bellador.app.ui.fragments.book.BookFragment;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.BookDetailsInfoView;
import com.bellador.reader.ui.activity.ReaderActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import reader.ReaderLaunch;

import z7.LocalBookStore;

/**
 * Download an e-book from the book's page: the reading button of the book-details screen records the book in
 * local_book and queues DownloadWorker, which asks for the edition's URL (the sample for a paid book and a member not
 * subscribed), fetches the file into the member's folder and announces it; the button then reads "start reading" and
 * the next tap opens the reader on the stored file (a sample opens by itself).
 */
@RunWith(RobolectricTestRunner.class)
public class BookDownloadTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private FragmentActivity activity;

    @Before
    public void signIn() throws Exception {
        session.signIn("downloader@example.org");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void drain() throws InterruptedException {
        ReaderLaunch.drain();
    }

    /** Idles the main looper, its clock running (WorkManager's delayed retry), until done holds. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) ReaderLaunch.idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The book's page as the app opens it (AppNavigator.showBookDetails), once the book has loaded into it. */
    private BookDetailsInfoView openBookPage(long bookId) throws InterruptedException {
        AppNavigator.showBookDetails(activity, bookId, new ActionSource(ActionSourceScreen.profile_page));
        BookDetailsInfoView[] info = new BookDetailsInfoView[1];
        until(() -> {
            BookDetailsFragment page = (BookDetailsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
            info[0] = page != null && page.getView() != null ? page.getBi().infoView : null;
            return info[0] != null && info[0].getBookNameText().getText().length() > 0;
        });
        return info[0];
    }

    private static String entry(File file, String name) throws Exception {
        try (ZipFile zip = new ZipFile(file)) {
            return new String(zip.getInputStream(zip.getEntry(name)).readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void readingButtonDownloadsTheBookAndItsNextTapOpensItInTheReader() throws Exception {
        // The public-domain book: its full edition, whoever the member is.
        BookDetailsInfoView info = openBookPage(103);
        Person.tap(info.getReadingButton());

        File file = new File(LocalBookStore.editionFilePath("1003"));
        until(() -> activity.getString(R.string.start_reading).contentEquals(info.getReadingButtonText().getText()));
        assertEquals(activity.getString(R.string.start_reading), Person.read(info.getReadingButtonText()));
        assertEquals("{\"isSample\": false}", entry(file, "Index/info.json"));
        assertEquals(100.0, BelladorDB.localBookStore.getLocalBook(103).progress, 0.0);

        Person.tap(info.getReadingButton());
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(file.getPath(), opened.getStringExtra("book_path"));
        ReaderActivity reader = ReaderLaunch.open(opened).get();
        assertTrue(ReaderLaunch.shownText(reader), ReaderLaunch.shownText(reader).contains("The caravan left at dawn"));
    }

    @Test
    public void paidBookForAMemberNotSubscribedDownloadsTheSampleWhichOpens() throws Exception {
        BookDetailsInfoView info = openBookPage(101);
        Person.tap(info.getReadingButton());
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The button leaves its download label for its first one.
        until(() -> activity.getString(R.string.read_book).contentEquals(info.getReadingButtonText().getText()));
        assertEquals(activity.getString(R.string.read_book), Person.read(info.getReadingButtonText()));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalBookStore.sampleFilePath("1001"), opened.getStringExtra("book_path"));
        assertFalse(opened.getBooleanExtra("IS_USER_SUBSCRIBED", true));
        assertEquals("{\"isSample\": true}", entry(new File(LocalBookStore.sampleFilePath("1001")), "Index/info.json"));
        assertFalse(new File(LocalBookStore.editionFilePath("1001")).exists());
    }

    /** The older book screen (BookActivity, opened while the audiobook feature is off): its header's read button downloads the book. */
    @Test
    public void theOlderBookScreensReadButtonDownloadsTheBook() throws Exception {
        Intent intent = new Intent(activity, BookActivity.class).putExtra("EXTRA_BOOK_ID", "103")
                .putExtra("bookOpenArg", new ActionSource(ActionSourceScreen.profile_page));
        BookActivity screen = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        BookFragment page = (BookFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        until(() -> page.getViewModel().bookInfo != null);
        // The body's categories stand above the book's description, not over it.
        assertEquals("Poetry", Person.read(screen.findViewById(R.id.book_about_breadcrumbs)));
        assertTrue(screen.findViewById(R.id.layout_book_about).getTop() >= screen.findViewById(R.id.book_about_breadcrumbs).getBottom());
        Person.tap(screen.findViewById(R.id.readBook));
        until(() -> BelladorDB.localBookStore.getLocalBook(103) != null && BelladorDB.localBookStore.getLocalBook(103).progress == 100.0);
        assertTrue(new File(LocalBookStore.editionFilePath("1003")).exists());
    }

    /** The stand-in unreachable: the worker tries once more after its delay, then says so; nothing is stored. */
    @Test
    public void failedDownloadIsRetriedOnceThenReported() throws Exception {
        BookDetailsInfoView info = openBookPage(103);
        session.backend.stop();
        Person.tap(info.getReadingButton());
        until(() -> activity.getString(R.string.error_downloading_book_network).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(LocalBookStore.editionFilePath("1003")).exists());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }
}

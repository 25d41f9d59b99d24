package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.account.UserSessionManager;
import app.network.ApiFactory;
import app.network.StandInSession;
import app.reader.ReaderBook;
import app.reader.ReaderBookAuthor;
import app.reader.ReaderBookListing;
import app.reader.ReaderBookPublisher;

import com.bellador.app.R;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.response.book.DownloadBookUrlResponse;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.UnkeyedBelladorDb;
import com.bellador.app.repo.local_db.room.model.LocalBook;
import com.bellador.app.repo.network.workTask.DownloadWorker;
import com.bellador.app.repo.network.workTask.NoStorageSpaceException;
import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;
import com.bellador.reader.ui.activity.ReaderActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipFile;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import reader.ReaderLaunch;

import retrofit2.Response;

import z7.LocalBookStore;

/**
 * J18, download an e-book: a tap on a book's ReadOrDownloadBookButton records the book in local_book and queues
 * DownloadWorker (BookDownloader); the worker asks for the edition's URL (the sample for a paid book and a member
 * not subscribed) and stores its key and IV, then stops at the native secrets gate: DownloadWorker.kt:135,
 * UserSessionManager.onRequestSucceeded, writes the member's secure preferences. Behind that line the worker's own
 * writeResponseToFile stores the file the worker fetches, and the reader opens it (ReaderUtils.openReader stops at
 * the same gate, so its intent is built as in ReaderOpenTest). Behind the other gates: ApiFactory's client slots hold
 * the app's ApiService against the backend stand-in, local_book is an unkeyed BelladorDB, and WorkManager gets its
 * default configuration as androidx.startup's initializer gives it on a device (the process named, as Robolectric
 * leaves ApplicationInfo.processName empty), keeping each worker it creates.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDownloadTest {
    @Rule
    public final StandInSession session = new StandInSession();
    @Rule
    public final UnkeyedBelladorDb store = new UnkeyedBelladorDb();

    private final List<DownloadWorker> workers = new CopyOnWriteArrayList<>();
    private FragmentActivity activity;

    @Before
    public void signIn() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        activity = controller.get();
        activity.setTheme(R.style.Material);
        controller.create().start().resume().visible();
        Configuration configuration = new Configuration.Builder()
                .setDefaultProcessName(Application.getProcessName())
                .setWorkerFactory(new WorkerFactory() {
                    @Override
                    public ListenableWorker createWorker(@NonNull Context context, @NonNull String name, @NonNull WorkerParameters params) {
                        DownloadWorker worker = new DownloadWorker(context, params);
                        workers.add(worker);
                        return worker;
                    }
                }).build();
        // A WorkManager of this test's application (as work-testing sets one), not the one an earlier test started.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(activity.getApplicationContext(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        session.logIn("downloader@example.org");
        UserSessionManager.instance.saveUser(new AppUser(session.token, 42L), activity);
        BelladorDB.instance = store.db;
        ApiFactory.defaultApi = session.api;
        ApiFactory.downloadService = session.api;
    }

    @After
    public void signOut() throws InterruptedException {
        ReaderLaunch.drain();
        WorkManagerImpl.setDelegate(null);
        ApiFactory.downloadService = null;
        BelladorDB.instance = null;
        UserSessionManager.instance.currentUser = null;
    }

    /** A tap on the book's download button, as a book page shows it. */
    private void tap(long bookId) throws Exception {
        ReadOrDownloadBookButton button = new ReadOrDownloadBookButton(activity);
        activity.setContentView(button);
        button.bind(session.api.getBookInfo(new BookSampleInfoBody(String.valueOf(bookId))).execute().body(), false);
        button.performClick();
    }

    /** The state of the book's unique work (run "1", retry "2") once it has ended, or null. */
    private WorkInfo.State ended(long bookId, int run) throws Exception {
        for (int i = 0; i < 300; i++) {
            ReaderLaunch.idle();
            List<WorkInfo> infos = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(bookId + "" + run).get();
            if (!infos.isEmpty() && infos.get(0).getState().isFinished()) return infos.get(0).getState();
        }
        return null;
    }

    /** DownloadWorker behind its gate line: the file fetched as downloadFromUrl fetches it, then written by the worker. */
    private ListenableWorker.Result fetchAndStore(DownloadWorker worker) throws Exception {
        DownloadBookUrlResponse url = session.api.getDownloadUrl(Long.parseLong(worker.getEditionId()), worker.getUseExternalStorage(), false).execute().body();
        Response<ResponseBody> file = ApiFactory.downloadService.downloadBook(url.getUrl(), worker.getProgressListener()).execute();
        return worker.writeResponseToFile(new uy.t0_2<>(file));
    }

    private static String entry(File file, String name) throws Exception {
        try (ZipFile zip = new ZipFile(file)) {
            return new String(zip.getInputStream(zip.getEntry(name)).readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void tapDownloadsTheBookToTheFileTheReaderOpens() throws Exception {
        // The public-domain book: its full edition, whoever the member is.
        tap(103);
        assertEquals(WorkInfo.State.FAILED, ended(103, 1));
        DownloadWorker worker = workers.get(0);
        LocalBook row = BelladorDB.localBookStore.getLocalBook(103);
        assertEquals("1003", row.filePath);
        // The URL's key and IV, stored before the gate: none, the stand-in's book is not encrypted.
        assertEquals("", row.author);
        assertFalse(worker.getUseExternalStorage());

        assertTrue(fetchAndStore(worker) instanceof ListenableWorker.Result.Success);
        File file = new File(LocalBookStore.editionFilePath(row.filePath));
        assertEquals("{\"isSample\": false}", entry(file, "Index/info.json"));
        assertEquals(100.0, BelladorDB.localBookStore.getLocalBook(103).progress, 0.0);

        ReaderActivity reader = openReader(file, row);
        assertTrue(ReaderLaunch.shownText(reader), ReaderLaunch.shownText(reader).contains("The caravan left at dawn"));
        assertTrue(ReaderLaunch.shownText(reader), ReaderLaunch.shownText(reader).contains("sold them water"));
    }

    @Test
    public void paidBookForAMemberNotSubscribedDownloadsTheSample() throws Exception {
        tap(101);
        assertEquals(WorkInfo.State.FAILED, ended(101, 1));
        DownloadWorker worker = workers.get(0);
        assertTrue(worker.getUseExternalStorage());
        assertTrue(fetchAndStore(worker) instanceof ListenableWorker.Result.Success);
        assertEquals("{\"isSample\": true}", entry(new File(LocalBookStore.sampleFilePath("1001")), "Index/info.json"));
        assertFalse(new File(LocalBookStore.editionFilePath("1001")).exists());
    }

    @Test
    public void failedDownloadIsRetriedOnceThenReportedAndFullStorageIsNotRetried() throws Exception {
        ReadOrDownloadBookButton button = new ReadOrDownloadBookButton(activity);
        activity.setContentView(button);
        button.bind(session.api.getBookInfo(new BookSampleInfoBody("103")).execute().body(), false);
        session.backend.stop();
        button.performClick();

        assertEquals(WorkInfo.State.FAILED, ended(103, 1));
        assertEquals(WorkInfo.State.FAILED, ended(103, 2));
        ReaderLaunch.idle();
        assertEquals(2, workers.size());
        assertEquals(2, workers.get(1).getRetrialCount());
        assertEquals(activity.getString(R.string.error_downloading_book_network), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        assertTrue(workers.get(0).handleError(new NoStorageSpaceException()) instanceof ListenableWorker.Result.Failure);
        ReaderLaunch.idle();
        assertEquals(activity.getString(R.string.error_downloading_book_storage), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 200; i++) ReaderLaunch.idle();
        assertEquals(2, workers.size());
    }

    /** ReaderActivity with the extras ReaderUtils.openReader gives for the stored book, run until it is paginated. */
    private static ReaderActivity openReader(File file, LocalBook row) throws Exception {
        ArrayList<ReaderBookAuthor> authors = new ArrayList<>();
        authors.add(new ReaderBookAuthor("11", "", true));
        ReaderBook book = new ReaderBook(String.valueOf(row.id), row.localDir, row.filePath, "", new ReaderBookPublisher("21", ""),
                authors, new ArrayList<>(), new ReaderBookListing(row.isPublic, false, false, false, true, false, 2019, 1));
        return ReaderLaunch.open(ReaderLaunch.intent(file, row.isPublic ? "" : row.author, book, false)).get();
    }
}

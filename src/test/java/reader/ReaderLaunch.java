package reader;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.reader.Chapter;
import app.reader.ReaderBook;

import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.ui.activity.ReaderActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * ReaderActivity opened with the intent ReaderUtils.openReader builds for a book file on the device (openReader itself
 * stops at the native secrets gate, reading the member), for the reader's tests and the start command.
 */
public final class ReaderLaunch {
    private ReaderLaunch() {}

    /** A book file as the app stores it: entry names and texts in pairs (Text/chapter-N.txt, its .spans, Index/...). */
    public static byte[] zip(String... entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry(entries[i]));
                zip.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** That book file stored at files/books/EDITION.zip. */
    public static File bookFile(String editionId, String... entries) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "books/" + editionId + ".zip");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), zip(entries));
        return file;
    }

    /** The extras and flags ReaderUtils.openReader gives the reader's intent. */
    public static Intent intent(File file, String key, ReaderBook book, boolean subscribed) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class);
        intent.setFlags(603979776);
        intent.putExtra("book_path", file.getPath());
        intent.putExtra("isDebug", false);
        intent.putExtra("key", key);
        intent.putExtra("UserID", "42");
        intent.putExtra("book_arg", book);
        intent.putExtra("IS_USER_SUBSCRIBED", subscribed);
        intent.putExtra("START_INDEX", (Integer) null);
        intent.putExtra("db_book", "");
        intent.putExtra("FLAGS", 8192);
        return intent;
    }

    /** The reader created from the intent and run until the book is paginated (or the reader gives up). */
    public static ActivityController<ReaderActivity> open(Intent intent) throws InterruptedException {
        // As on a device, the activity's context has a display (the reader reads its rotation).
        System.setProperty("robolectric.createActivityContexts", "true");
        return paginate(Robolectric.buildActivity(ReaderActivity.class, intent).create());
    }

    /** The created reader run until the book is paginated (or the reader gives up). */
    public static ActivityController<ReaderActivity> paginate(ActivityController<ReaderActivity> controller) throws InterruptedException {
        // As on a person's device (in touch mode), its window is laid out before the book: LayoutHelper's margins are
        // shares of its width.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ReaderActivity reader = controller.visible().get();
        for (int i = 0; i < 500 && reader.getPages().isEmpty() && !reader.isFinishing(); i++) {
            idle();
        }
        return controller;
    }

    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(20);
    }

    /**
     * The reader's background work (the block config is fetched in the background) ends at the secrets gate: a test
     * lets it end in its own main looper rather than in the next test's.
     */
    public static void drain() throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            try {
                idle();
            } catch (RuntimeException | LinkageError sameGate) {
                // the gate again
            }
        }
        System.clearProperty("robolectric.createActivityContexts");
    }

    /** The book's text on the reader's pages. */
    public static String shownText(ReaderActivity reader) {
        StringBuilder shown = new StringBuilder();
        for (BookPage page : reader.getPages()) {
            Chapter chapter = (Chapter) reader.getViewModel().resourceInstance.chapters.get(page.chapterIndex);
            shown.append(chapter.styledTitle.subSequence(page.start, page.end));
        }
        return shown.toString();
    }
}

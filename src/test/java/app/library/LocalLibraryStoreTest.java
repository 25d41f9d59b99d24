package app.library;

import androidx.room.RoomSQLiteQuery;

import a8.LocalBookDao;
import a8.LocalBookQuery;

import com.bellador.app.repo.local_db.room.UnkeyedBelladorDb;
import com.bellador.app.repo.local_db.room.model.LocalBook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * My library (J22): the member's downloaded books in the local_book table of BelladorDB, read back with the
 * library's sort queries (LibraryViewModel.loadBooks) through the app's LocalBookQuery. The database is opened at
 * the path LocalBookStore.buildDatabase uses, but without its SQLCipher key: that key comes from the native
 * secrets library, a gate that stays shut here.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalLibraryStoreTest {
    @Rule
    public final UnkeyedBelladorDb store = new UnkeyedBelladorDb();

    private static LocalBook book(long id, String title, long downloadedAt) {
        LocalBook book = new LocalBook();
        book.id = id;
        book.localDir = title;
        book.filePath = "edition-" + id;
        book.lastUpdated = downloadedAt;
        return book;
    }

    private List<Long> ids(String sql, int kind) throws Exception {
        LocalBookDao dao = store.db.getLocalBookDao();
        List<?> rows = (List<?>) new LocalBookQuery(dao, RoomSQLiteQuery.acquire(sql, 0), kind).call();
        List<Long> ids = new ArrayList<>();
        for (Object row : rows) ids.add(((LocalBook) row).id);
        return ids;
    }

    @Test
    public void downloadedBooksListInTheChosenSortAndKeepTheirKeyAndCover() throws Exception {
        LocalBookDao dao = store.db.getLocalBookDao();
        dao.insertBooks(new ArrayList<>(Arrays.asList(book(1, "Beta", 100L), book(2, "Alpha", 300L), book(3, "Gamma", 200L))));

        // Sort 1 (most recent download) and 2 (by name), with LibraryViewModel's SQL.
        assertEquals(Arrays.asList(2L, 3L, 1L), ids("Select * From local_book ORDER BY downloadTimeMillis DESC", 0));
        assertEquals(Arrays.asList(2L, 1L, 3L), ids("Select * From local_book ORDER BY book_title ASC", 1));

        dao.updateDecryptionKey(3, "key-3");
        dao.updateBookCoverUrl(3, "https://cdn.example/3.jpg");
        LocalBook stored = dao.getBookById(3);
        assertEquals("Gamma", stored.localDir);
        assertEquals("edition-3", stored.filePath);
        assertEquals("key-3", stored.author);
        assertEquals("https://cdn.example/3.jpg", stored.coverUrl);
        assertEquals(Long.valueOf(200L), stored.lastUpdated);
        assertNull(dao.getBookById(99));

        // Downloading the same book again replaces its row instead of listing it twice.
        dao.insertBooks(new ArrayList<>(Arrays.asList(book(1, "Beta", 400L))));
        assertEquals(Arrays.asList(1L, 2L, 3L), ids("Select * From local_book ORDER BY downloadTimeMillis DESC", 0));
    }
}

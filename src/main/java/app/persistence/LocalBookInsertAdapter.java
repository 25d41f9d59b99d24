/*
 * Builds the INSERT OR REPLACE statement for local_book rows and binds one LocalBook into its 23
 * placeholders. Room prepares the statement from createQuery and then calls bind for each entity,
 * so the bind calls must follow the column list position by position. Nullable strings and boxed
 * numbers become SQL NULL, and booleans become 1 or 0.
 */
package app.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellador.app.repo.local_db.room.model.LocalBook;

import np.ApiErrorHandler;

/**
 * Insertion adapter of BelladorDB's local_book table (kind 7): a book with the same id is
 * replaced. Columns map to the LocalBook fields as LocalBookDao and LocalBookStore read them.
 */
public final class LocalBookInsertAdapter extends EntityInsertionAdapter {
    public final Object dao;
    public final int kind;

    /**
     * The EntityInsertionAdapter base ties the prepared statement to this database; dao and kind
     * are stored as given.
     */
    public LocalBookInsertAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // There are twenty-three columns and twenty-three placeholders, so adding a column means
        // adding a placeholder and a bind call at the same position.
        return "INSERT OR REPLACE INTO `local_book` (`book_id`,`edition_id`,`book_title`,`categories`,`authors`,`publisher`,`download_percent`,`read_percent`,`decryption_key`,`is_free`,`cover_url`,`is_user_download`,`startingBookIndex`,`hasSyncedBookHighlightsAndBookmarks`,`hasSyncedBooksIndex`,`last_synced`,`downloadTimeMillis`,`downloadRetryTimes`,`isPublished`,`isPublisherNameHidden`,`isRatable`,`publishing_year`,`page_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // The adapter is raw, so any entity compiles, but anything that is not a LocalBook fails
        // here with ClassCastException.
        LocalBook book = (LocalBook) entity;
        statement.bindLong(1, book.id);
        bindText(statement, 2, book.filePath);
        bindText(statement, 3, book.localDir);
        // Positions 4 to 6 take the text that ApiErrorHandler.toColumn makes from each field,
        // bound with bindString rather than the null-aware helper.
        statement.bindString(4, ApiErrorHandler.toColumn(book.chapters));
        statement.bindString(5, ApiErrorHandler.toColumn(book.audioFiles));
        statement.bindString(6, ApiErrorHandler.toColumn(book.storageInfo));
        statement.bindDouble(7, book.progress);
        statement.bindLong(8, book.downloadState);
        bindText(statement, 9, book.author);
        statement.bindLong(10, book.isPublic ? 1 : 0);
        bindText(statement, 11, book.coverUrl);
        statement.bindLong(12, book.isFavorite ? 1 : 0);
        // A null rating becomes NULL; otherwise it is unboxed, so a rating of 4 binds 4 at
        // position 13. Positions 16 and 17 follow the same rule.
        if (book.rating == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, book.rating);
        }
        statement.bindLong(14, book.isHidden ? 1 : 0);
        statement.bindLong(15, book.isDownloaded ? 1 : 0);
        if (book.lastOpened == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, book.lastOpened);
        }
        if (book.lastUpdated == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, book.lastUpdated);
        }
        statement.bindLong(18, book.pageCount);
        statement.bindLong(19, book.isVisible ? 1 : 0);
        statement.bindLong(20, book.isLocked ? 1 : 0);
        statement.bindLong(21, book.isSynced ? 1 : 0);
        statement.bindLong(22, book.sortOrder);
        statement.bindLong(23, book.fileSize);
    }

    /**
     * Binds NULL for a null string, so bindString is only given non-null text.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}

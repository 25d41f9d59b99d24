/*
 * Reads book rows through a Room query and turns each row into a LocalBook, as a Callable that
 * runs the query again on each call. The owning LocalBookDao supplies the database through its
 * database field. The RoomSQLiteQuery passed in already carries its bound arguments and is reused
 * by every call. call hands off to queryBooks, which opens a cursor, resolves twenty-three column
 * indexes by name, builds one LocalBook per row and closes the cursor before returning. The query
 * object is released only when finalize runs, so it stays usable for as long as this object is
 * reachable.
 */
package a8;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bellador.app.repo.local_db.room.model.LocalBook;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import np.ApiErrorHandler;

/**
 * Declared as a raw Callable, so call returns Object and a caller must cast the result to the
 * ArrayList that queryBooks builds. The kind value picks a switch branch in each method, but every
 * branch of these methods does the same work.
 */
public final class LocalBookQuery implements Callable {
    /**
     * Branch selector, fixed at construction. 0, 1 and every other value each reach a case, so no
     * value is rejected.
     */
    public final int kind;
    /**
     * Source of the database handle. Only its database field is read, and it is cast to
     * RoomDatabase each time a cursor is opened.
     */
    public final LocalBookDao owner;
    /**
     * Prepared query with its arguments bound by whoever built this object. It is shared by every
     * call and released in finalize, so nothing else should release it while call can still run.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three inputs without checking them. A null dao or query fails only later, when
     * queryBooks or finalize dereferences it.
     */
    public LocalBookQuery(LocalBookDao localBookDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.owner = localBookDao;
        this.query = roomSQLiteQuery;
    }

    /** Runs the query and maps every row of the local_book table to a {@link LocalBook}. */
    public final ArrayList queryBooks() {
        // Copies the fields into locals once, so each branch below works from the same dao and
        // query.
        int i = this.kind;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        LocalBookDao localBookDao = this.owner;
        // The three branches are written out alike, so kind 0, kind 1 and any other value yield
        // the same list for the same query.
        switch (i) {
            case 0: {
                // Runs the bound query against the dao's database with copying turned off and no
                // cancellation signal, so this call blocks until SQLite returns the cursor.
                Cursor cursor = DBUtil.query((RoomDatabase) localBookDao.database, roomSQLiteQuery, false, null);
                // The finally below closes the cursor on every exit: a full read, a failed column
                // lookup, or an exception thrown from a parse call or a cursor read part way
                // through the rows.
                try {
                    // Each index is looked up by column name and throws if the result lacks that
                    // column. The query must therefore select all twenty-three columns, and a
                    // missing one fails before any row is read.
                    int bookIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "book_id");
                    int editionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "edition_id");
                    int bookTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "book_title");
                    int categoriesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int authorsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "authors");
                    int publisherColumn = CursorUtil.getColumnIndexOrThrow(cursor, "publisher");
                    int downloadPercentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "download_percent");
                    int readPercentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "read_percent");
                    int decryptionKeyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "decryption_key");
                    int isFreeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_free");
                    int coverUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cover_url");
                    int isUserDownloadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_user_download");
                    int startingBookIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startingBookIndex");
                    int syncedHighlightsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hasSyncedBookHighlightsAndBookmarks");
                    int syncedIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hasSyncedBooksIndex");
                    int lastSyncedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_synced");
                    int downloadTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "downloadTimeMillis");
                    int retryTimesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "downloadRetryTimes");
                    int isPublishedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPublished");
                    int publisherHiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPublisherNameHidden");
                    int isRatableColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isRatable");
                    int publishingYearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "publishing_year");
                    int pageCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "page_count");
                    // Sized from the row count up front. A query with no rows skips the loop and
                    // returns an empty list, never null.
                    ArrayList books = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row and moveToNext returns false after
                    // the last, so each row is visited once, in query order.
                    while (cursor.moveToNext()) {
                        LocalBook localBook = new LocalBook();
                        // book_id is read as a long with no isNull check, like the numeric and
                        // flag columns below. Only the columns guarded by isNull can leave a field
                        // null.
                        localBook.id = cursor.getLong(bookIdColumn);
                        // Each text column is guarded by isNull, so a SQL NULL reaches the setter
                        // as null rather than being read as text.
                        localBook.setFilePath(cursor.isNull(editionIdColumn) ? null : cursor.getString(editionIdColumn));
                        localBook.setLocalDir(cursor.isNull(bookTitleColumn) ? null : cursor.getString(bookTitleColumn));
                        // categories, authors and publisher are each read as a string, or null for
                        // NULL. The string goes through a parse method of ApiErrorHandler, and
                        // that method's result is what the book stores.
                        localBook.chapters = ApiErrorHandler.parseCategories(cursor.isNull(categoriesColumn) ? null : cursor.getString(categoriesColumn));
                        localBook.audioFiles = ApiErrorHandler.parseAuthors(cursor.isNull(authorsColumn) ? null : cursor.getString(authorsColumn));
                        localBook.storageInfo = ApiErrorHandler.parsePublisher(cursor.isNull(publisherColumn) ? null : cursor.getString(publisherColumn));
                        // download_percent is read as a double, so a fractional value such as 42.5
                        // is kept. read_percent on the next line goes through getInt instead.
                        localBook.progress = cursor.getDouble(downloadPercentColumn);
                        localBook.downloadState = cursor.getInt(readPercentColumn);
                        localBook.author = cursor.isNull(decryptionKeyColumn) ? null : cursor.getString(decryptionKeyColumn);
                        // Flag columns hold integers: 0 gives false, and any other stored value,
                        // such as 1 or 2, gives true.
                        localBook.isPublic = cursor.getInt(isFreeColumn) != 0;
                        localBook.setCoverUrl(cursor.isNull(coverUrlColumn) ? null : cursor.getString(coverUrlColumn));
                        localBook.isFavorite = cursor.getInt(isUserDownloadColumn) != 0;
                        // startingBookIndex is boxed into an Integer so NULL stays distinct from
                        // zero: a stored 0 gives Integer 0, and NULL gives null.
                        localBook.rating = cursor.isNull(startingBookIndexColumn) ? null : Integer.valueOf(cursor.getInt(startingBookIndexColumn));
                        // Starts true and is cleared below when hasSyncedBooksIndex is 0, so it
                        // ends up matching that column's nonzero test, like the other flags.
                        boolean downloaded = true;
                        localBook.isHidden = cursor.getInt(syncedHighlightsColumn) != 0;
                        // A stored 1 keeps downloaded true, while a stored 0 sets it false before
                        // it is assigned.
                        if (cursor.getInt(syncedIndexColumn) == 0) {
                            downloaded = false;
                        }
                        localBook.isDownloaded = downloaded;
                        // last_synced and downloadTimeMillis are boxed into Long for the same
                        // reason, keeping NULL apart from a stored 0.
                        localBook.lastOpened = cursor.isNull(lastSyncedColumn) ? null : Long.valueOf(cursor.getLong(lastSyncedColumn));
                        localBook.lastUpdated = cursor.isNull(downloadTimeColumn) ? null : Long.valueOf(cursor.getLong(downloadTimeColumn));
                        localBook.pageCount = cursor.getInt(retryTimesColumn);
                        localBook.isVisible = cursor.getInt(isPublishedColumn) != 0;
                        localBook.isLocked = cursor.getInt(publisherHiddenColumn) != 0;
                        localBook.isSynced = cursor.getInt(isRatableColumn) != 0;
                        localBook.sortOrder = cursor.getInt(publishingYearColumn);
                        localBook.fileSize = cursor.getInt(pageCountColumn);
                        // Rows are appended in cursor order, so the list keeps whatever ordering
                        // the query's SQL produces.
                        books.add(localBook);
                    }
                    // Returning inside try still runs the finally, so the cursor is closed after
                    // the list is complete and before the caller receives it.
                    return books;
                } finally {
                    cursor.close();
                }
            }
            // Kind 1 repeats the case 0 mapping column for column, so a change to the columns or
            // fields must be made in all three branches.
            case 1: {
                // A fresh cursor is opened on every run, so repeated calls read the database again
                // instead of reusing earlier rows.
                Cursor cursor = DBUtil.query((RoomDatabase) localBookDao.database, roomSQLiteQuery, false, null);
                try {
                    // Indexes are resolved anew for each cursor and not cached between calls,
                    // because every call gets a new cursor.
                    int bookIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "book_id");
                    int editionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "edition_id");
                    int bookTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "book_title");
                    int categoriesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int authorsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "authors");
                    int publisherColumn = CursorUtil.getColumnIndexOrThrow(cursor, "publisher");
                    int downloadPercentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "download_percent");
                    int readPercentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "read_percent");
                    int decryptionKeyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "decryption_key");
                    int isFreeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_free");
                    int coverUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cover_url");
                    int isUserDownloadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_user_download");
                    int startingBookIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startingBookIndex");
                    int syncedHighlightsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hasSyncedBookHighlightsAndBookmarks");
                    int syncedIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hasSyncedBooksIndex");
                    int lastSyncedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_synced");
                    int downloadTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "downloadTimeMillis");
                    int retryTimesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "downloadRetryTimes");
                    int isPublishedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPublished");
                    int publisherHiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPublisherNameHidden");
                    int isRatableColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isRatable");
                    int publishingYearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "publishing_year");
                    int pageCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "page_count");
                    // With an empty result this list stays empty, and the caller receives it as
                    // is.
                    ArrayList books = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        LocalBook localBook = new LocalBook();
                        localBook.id = cursor.getLong(bookIdColumn);
                        localBook.setFilePath(cursor.isNull(editionIdColumn) ? null : cursor.getString(editionIdColumn));
                        localBook.setLocalDir(cursor.isNull(bookTitleColumn) ? null : cursor.getString(bookTitleColumn));
                        localBook.chapters = ApiErrorHandler.parseCategories(cursor.isNull(categoriesColumn) ? null : cursor.getString(categoriesColumn));
                        localBook.audioFiles = ApiErrorHandler.parseAuthors(cursor.isNull(authorsColumn) ? null : cursor.getString(authorsColumn));
                        localBook.storageInfo = ApiErrorHandler.parsePublisher(cursor.isNull(publisherColumn) ? null : cursor.getString(publisherColumn));
                        localBook.progress = cursor.getDouble(downloadPercentColumn);
                        localBook.downloadState = cursor.getInt(readPercentColumn);
                        localBook.author = cursor.isNull(decryptionKeyColumn) ? null : cursor.getString(decryptionKeyColumn);
                        localBook.isPublic = cursor.getInt(isFreeColumn) != 0;
                        localBook.setCoverUrl(cursor.isNull(coverUrlColumn) ? null : cursor.getString(coverUrlColumn));
                        localBook.isFavorite = cursor.getInt(isUserDownloadColumn) != 0;
                        // Only the columns read through isNull or boxing can come back as null.
                        // The int, long, double and flag reads always produce a value.
                        localBook.rating = cursor.isNull(startingBookIndexColumn) ? null : Integer.valueOf(cursor.getInt(startingBookIndexColumn));
                        boolean downloaded = true;
                        localBook.isHidden = cursor.getInt(syncedHighlightsColumn) != 0;
                        if (cursor.getInt(syncedIndexColumn) == 0) {
                            downloaded = false;
                        }
                        localBook.isDownloaded = downloaded;
                        localBook.lastOpened = cursor.isNull(lastSyncedColumn) ? null : Long.valueOf(cursor.getLong(lastSyncedColumn));
                        // downloadTimeMillis is kept as a nullable Long, so a row never timed
                        // stays distinguishable from one stored as 0.
                        localBook.lastUpdated = cursor.isNull(downloadTimeColumn) ? null : Long.valueOf(cursor.getLong(downloadTimeColumn));
                        localBook.pageCount = cursor.getInt(retryTimesColumn);
                        localBook.isVisible = cursor.getInt(isPublishedColumn) != 0;
                        localBook.isLocked = cursor.getInt(publisherHiddenColumn) != 0;
                        localBook.isSynced = cursor.getInt(isRatableColumn) != 0;
                        localBook.sortOrder = cursor.getInt(publishingYearColumn);
                        localBook.fileSize = cursor.getInt(pageCountColumn);
                        books.add(localBook);
                    }
                    // The finally below runs after this return, so the list is handed out only
                    // once the cursor is closed.
                    return books;
                } finally {
                    cursor.close();
                }
            }
            // Any kind other than 0 or 1, including negative values, lands here and maps rows
            // exactly as the cases above.
            default: {
                // Same query against the same database, so this branch sees the same rows as kinds
                // 0 and 1 for the same bound arguments.
                Cursor cursor = DBUtil.query((RoomDatabase) localBookDao.database, roomSQLiteQuery, false, null);
                try {
                    int bookIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "book_id");
                    int editionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "edition_id");
                    int bookTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "book_title");
                    int categoriesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int authorsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "authors");
                    int publisherColumn = CursorUtil.getColumnIndexOrThrow(cursor, "publisher");
                    int downloadPercentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "download_percent");
                    int readPercentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "read_percent");
                    int decryptionKeyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "decryption_key");
                    int isFreeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_free");
                    int coverUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cover_url");
                    int isUserDownloadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_user_download");
                    int startingBookIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startingBookIndex");
                    int syncedHighlightsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hasSyncedBookHighlightsAndBookmarks");
                    int syncedIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hasSyncedBooksIndex");
                    int lastSyncedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_synced");
                    int downloadTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "downloadTimeMillis");
                    int retryTimesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "downloadRetryTimes");
                    int isPublishedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPublished");
                    int publisherHiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPublisherNameHidden");
                    int isRatableColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isRatable");
                    int publishingYearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "publishing_year");
                    int pageCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "page_count");
                    // The capacity is only a sizing hint, and the list still grows if more rows
                    // arrive than the count reported.
                    ArrayList books = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        LocalBook localBook = new LocalBook();
                        localBook.id = cursor.getLong(bookIdColumn);
                        localBook.setFilePath(cursor.isNull(editionIdColumn) ? null : cursor.getString(editionIdColumn));
                        localBook.setLocalDir(cursor.isNull(bookTitleColumn) ? null : cursor.getString(bookTitleColumn));
                        localBook.chapters = ApiErrorHandler.parseCategories(cursor.isNull(categoriesColumn) ? null : cursor.getString(categoriesColumn));
                        localBook.audioFiles = ApiErrorHandler.parseAuthors(cursor.isNull(authorsColumn) ? null : cursor.getString(authorsColumn));
                        localBook.storageInfo = ApiErrorHandler.parsePublisher(cursor.isNull(publisherColumn) ? null : cursor.getString(publisherColumn));
                        localBook.progress = cursor.getDouble(downloadPercentColumn);
                        localBook.downloadState = cursor.getInt(readPercentColumn);
                        localBook.author = cursor.isNull(decryptionKeyColumn) ? null : cursor.getString(decryptionKeyColumn);
                        localBook.isPublic = cursor.getInt(isFreeColumn) != 0;
                        localBook.setCoverUrl(cursor.isNull(coverUrlColumn) ? null : cursor.getString(coverUrlColumn));
                        localBook.isFavorite = cursor.getInt(isUserDownloadColumn) != 0;
                        // The boxed Integer here and the boxed Longs below are the fields that can
                        // be null even when the row itself exists.
                        localBook.rating = cursor.isNull(startingBookIndexColumn) ? null : Integer.valueOf(cursor.getInt(startingBookIndexColumn));
                        boolean downloaded = true;
                        localBook.isHidden = cursor.getInt(syncedHighlightsColumn) != 0;
                        if (cursor.getInt(syncedIndexColumn) == 0) {
                            downloaded = false;
                        }
                        localBook.isDownloaded = downloaded;
                        localBook.lastOpened = cursor.isNull(lastSyncedColumn) ? null : Long.valueOf(cursor.getLong(lastSyncedColumn));
                        localBook.lastUpdated = cursor.isNull(downloadTimeColumn) ? null : Long.valueOf(cursor.getLong(downloadTimeColumn));
                        localBook.pageCount = cursor.getInt(retryTimesColumn);
                        localBook.isVisible = cursor.getInt(isPublishedColumn) != 0;
                        localBook.isLocked = cursor.getInt(publisherHiddenColumn) != 0;
                        localBook.isSynced = cursor.getInt(isRatableColumn) != 0;
                        localBook.sortOrder = cursor.getInt(publishingYearColumn);
                        localBook.fileSize = cursor.getInt(pageCountColumn);
                        books.add(localBook);
                    }
                    // Each call returns a new list, so callers can modify it without affecting
                    // later results.
                    return books;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Room invokes this through the Callable interface. Each invocation runs queryBooks once and
     * returns a new list.
     */
    @Override
    public final Object call() {
        // Every kind maps to the same queryBooks call, so the result depends only on the bound
        // query and the database contents.
        switch (this.kind) {
            case 0:
                return queryBooks();
            case 1:
                return queryBooks();
            default:
                return queryBooks();
        }
    }

    /**
     * Runs when the garbage collector finalizes this object, which makes it the only place the
     * query is released. The query stays held until this object is unreachable.
     */
    @Override
    public final void finalize() {
        int i = this.kind;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        switch (i) {
            case 0:
                // The JVM finalizes an object at most once, so the query is released a single time
                // here, after which it must not be run again.
                roomSQLiteQuery.release();
                return;
            case 1:
                roomSQLiteQuery.release();
                return;
            default:
                roomSQLiteQuery.release();
                return;
        }
    }
}

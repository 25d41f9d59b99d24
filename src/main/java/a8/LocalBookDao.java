/*
 * Wraps a Room database for a local book table and also serves as a holder for settings and
 * process data. The database constructor fills the slots with an insertion adapter and seven
 * shared statements, which the query and update methods cast back when they run. The no-argument
 * constructor leaves every slot empty, so callers can assign values and call build, which checks
 * seven of them and packs all nine into a ProcessInfo. loadCachedSettings reads JSON from the
 * store in settingsCache, parses it with settingsParser and applies an expiry rule, while
 * getCurrentSettings returns whatever the AtomicReference in settingsRef holds. Every slot is
 * typed Object, so each method works only when its slots hold the types it casts to.
 */
package a8;

import android.database.Cursor;
import android.util.Log;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bellador.app.model.api.response.book.BookResponseUtils;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.LocalBook;

import app.persistence.LocalBookInsertAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import np.ApiErrorHandler;
import np.ProcessInfo;

import org.json.JSONObject;

import rp.SettingsModel;
import rp.SettingsStore;

import app.callbacks3.FragmentTransactions;

import wj.DriveModeViewModel;

import androidx.sqlite.db.SupportSQLiteStatement;

import a0.ComponentHelper;

public final class LocalBookDao {
    /**
     * Holds the RoomDatabase for the query and update methods, or the Integer passed to
     * ProcessInfo as its first value when the instance is used with build.
     */
    public Object database;
    /**
     * Holds an EntityInsertionAdapter for insertBooks, or the String passed to ProcessInfo as its
     * second value.
     */
    public Object insertAdapter;
    public Object settingsParser;
    public Object clock;
    public Object settingsCache;
    public Object settingsWriter;
    public Object deleteStatement;
    public Object settingsRef;
    public Object settingsCallback;

    /**
     * Every statement is created from the same database, each with its own index from 0 to 6.
     * updateDecryptionKey later uses the one in settingsCache and updateBookCoverUrl the one in
     * deleteStatement.
     */
    public LocalBookDao(BelladorDB database) {
        this.database = database;
        this.insertAdapter = new LocalBookInsertAdapter(this, database, 7);
        this.settingsParser = new LocalBookDaoStatement(database, 0);
        this.clock = new LocalBookDaoStatement(database, 1);
        this.settingsCache = new LocalBookDaoStatement(database, 2);
        this.settingsWriter = new LocalBookDaoStatement(database, 3);
        this.deleteStatement = new LocalBookDaoStatement(database, 4);
        this.settingsRef = new LocalBookDaoStatement(database, 5);
        this.settingsCallback = new LocalBookDaoStatement(database, 6);
    }

    /**
     * The message is str directly followed by the JSON text with no separator, e.g. "Loaded cached
     * settings: {...}". Nothing is written unless the FirebaseCrashlytics tag is loggable at
     * DEBUG.
     */
    public static void logSettings(String str, JSONObject jSONObject) {
        String tab = BookResponseUtils.newStringBuilder(str).append(jSONObject.toString()).toString();
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", tab, null);
        }
    }

    /**
     * Checks the first seven slots in order and appends a property label for each null one, so one
     * exception lists every missing property. For example, with database and clock null it throws
     * IllegalStateException("Missing required properties: pid importance"). settingsRef and
     * settingsCallback may stay null, and each slot must hold the type of its cast or a
     * ClassCastException follows.
     */
    public ProcessInfo build() {
        String missing = "";
        if (database == null) {
            missing = " pid";
        }
        if (insertAdapter == null) {
            missing = missing.concat(" processName");
        }
        if (settingsParser == null) {
            missing = ComponentHelper.concat(missing, " reasonCode");
        }
        if (clock == null) {
            missing = ComponentHelper.concat(missing, " importance");
        }
        if (settingsCache == null) {
            missing = ComponentHelper.concat(missing, " pss");
        }
        if (settingsWriter == null) {
            missing = ComponentHelper.concat(missing, " rss");
        }
        if (deleteStatement == null) {
            missing = ComponentHelper.concat(missing, " timestamp");
        }
        // An empty string means all seven required slots were set.
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new ProcessInfo(
                (Integer) database,
                (String) insertAdapter,
                (Integer) settingsParser,
                (Integer) clock,
                (Long) settingsCache,
                (Long) settingsWriter,
                (Long) deleteStatement,
                (String) settingsRef,
                (List) settingsCallback
        );
    }

    /**
     * Returns the first row whose book_id equals j, or null when no row matches. Column indexes
     * are resolved by name before any row is read, and getColumnIndexOrThrow throws if the table
     * lacks any of the 23 columns.
     */
    public LocalBook getBookById(long j) {
        RoomDatabase db = (RoomDatabase) this.database;
        LocalBook result;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM local_book WHERE book_id = ?", 1);
        acquire.bindLong(1, j);
        // Throws if the calling thread is inside a suspending Room transaction, because this query
        // blocks.
        db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "book_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "edition_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "book_title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "categories");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "authors");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "publisher");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "download_percent");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "read_percent");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "decryption_key");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "is_free");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "cover_url");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "is_user_download");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "startingBookIndex");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "hasSyncedBookHighlightsAndBookmarks");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "hasSyncedBooksIndex");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "last_synced");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "downloadTimeMillis");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "downloadRetryTimes");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "isPublished");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "isPublisherNameHidden");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isRatable");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "publishing_year");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "page_count");
            // Text columns go through an isNull check so that SQL NULL becomes Java null. Integer
            // flag columns map 0 to false and any other value to true. startingBookIndex,
            // last_synced and downloadTimeMillis are boxed, so NULL stays distinct from 0.
            if (query.moveToFirst()) {
                LocalBook book = new LocalBook();
                book.id = query.getLong(columnIndexOrThrow);
                book.setFilePath(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                book.setLocalDir(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                // categories, authors and publisher are stored as text and converted by the
                // ApiErrorHandler parsers, which receive null for a NULL column.
                book.chapters = ApiErrorHandler.parseCategories(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                book.audioFiles = ApiErrorHandler.parseAuthors(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                book.storageInfo = ApiErrorHandler.parsePublisher(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                book.progress = query.getDouble(columnIndexOrThrow7);
                book.downloadState = query.getInt(columnIndexOrThrow8);
                book.author = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                book.isPublic = query.getInt(columnIndexOrThrow10) != 0;
                book.setCoverUrl(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                book.isFavorite = query.getInt(columnIndexOrThrow12) != 0;
                book.rating = query.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow13));
                book.isHidden = query.getInt(columnIndexOrThrow14) != 0;
                book.isDownloaded = query.getInt(columnIndexOrThrow15) != 0;
                book.lastOpened = query.isNull(columnIndexOrThrow16) ? null : Long.valueOf(query.getLong(columnIndexOrThrow16));
                book.lastUpdated = query.isNull(columnIndexOrThrow17) ? null : Long.valueOf(query.getLong(columnIndexOrThrow17));
                book.pageCount = query.getInt(columnIndexOrThrow18);
                book.isVisible = query.getInt(columnIndexOrThrow19) != 0;
                book.isLocked = query.getInt(columnIndexOrThrow20) != 0;
                book.isSynced = query.getInt(columnIndexOrThrow21) != 0;
                book.sortOrder = query.getInt(columnIndexOrThrow22);
                book.fileSize = query.getInt(columnIndexOrThrow23);
                result = book;
            } else {
                result = null;
            }
            return result;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns parsed settings or null. Null comes back when matches(2, i) holds, when the store
     * has no JSON, when the settings have expired, or when any step throws; in that last case the
     * exception is logged and not rethrown.
     */
    public SettingsModel loadCachedSettings(int i) {
        SettingsModel cachedSettings = null;
        try {
            if (FragmentTransactions.matches(2, i)) {
                return cachedSettings;
            }
            JSONObject jSONObject = ((SettingsStore) this.settingsCache).readJson();
            if (jSONObject == null) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null);
                }
                return cachedSettings;
            }
            SettingsModel settings = ((SettingsStore) this.settingsParser).parse(jSONObject);
            logSettings("Loaded cached settings: ", jSONObject);
            ((DriveModeViewModel) this.clock).getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // The expiry check is skipped when matches(3, i) holds. Otherwise settings count as
            // expired only when expirationTime is strictly earlier than now: expirationTime 1000
            // is still returned at now 1000, but not at now 1001.
            if (!FragmentTransactions.matches(3, i) && settings.expirationTime < currentTimeMillis) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Cached settings have expired.", null);
                }
                return cachedSettings;
            }
            // Assigned only after every check passes, so each earlier return, and any exception,
            // leaves the result null.
            cachedSettings = settings;
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Returning cached settings.", null);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e);
        }
        return cachedSettings;
    }

    /**
     * Returns whatever the AtomicReference currently holds, which is null if nothing has been set;
     * the cached store is not consulted.
     */
    public SettingsModel getCurrentSettings() {
        return (SettingsModel)((AtomicReference<?>)this.settingsRef).get();
    }

    /**
     * Inserts the whole list in one transaction. If the adapter throws partway through,
     * setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch. An
     * empty list commits an empty transaction.
     */
    public void insertBooks(ArrayList<LocalBook> localBooks) {
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((EntityInsertionAdapter) this.insertAdapter).insert(localBooks);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Binds str to parameter 1 and j to parameter 2 of the shared statement in deleteStatement,
     * then runs it inside its own transaction.
     */
    public void updateBookCoverUrl(long j, String str) {
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotSuspendingTransaction();
        // The statement is shared across calls, so the outer finally releases it for reuse after
        // endTransaction, even when the update throws.
        SupportSQLiteStatement acquire = ((SharedSQLiteStatement) this.deleteStatement).acquire();
        acquire.bindString(1, str);
        acquire.bindLong(2, j);
        try {
            db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) this.deleteStatement).release(acquire);
        }
    }

    /**
     * Leaves every slot null, which is the state build expects before its properties are assigned.
     * A query method called on such an instance fails on the null database.
     */
    public LocalBookDao() {}

    /** Stores the book's encrypted key; binds the key as parameter 1 and the book id as 2. */
    public void updateDecryptionKey(long bookId, String key) {
        // Follows the same transaction-and-release order as updateBookCoverUrl, but uses the
        // shared statement held in settingsCache.
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = ((SharedSQLiteStatement) this.settingsCache).acquire();
        acquire.bindString(1, key);
        acquire.bindLong(2, bookId);
        try {
            db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) this.settingsCache).release(acquire);
        }
    }
}

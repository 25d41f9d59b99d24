/*
 * Concrete Room database behind BookDatabase: it builds each DAO on first request under a lock,
 * wires the SQLite open helper through BookDatabaseOpenHelper, and registers the seven table names
 * with the invalidation tracker so observers learn of writes. The static accessors give code
 * outside the class reach into the inherited callback list and database field. clearAllTables
 * wipes every table in one transaction, then checkpoints and vacuums the file.
 */
package com.bellador.reader.repo.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.billing.BookmarkDao;
import app.billing.BookmarkSyncStatement;
import app.billing.FormatDao;
import app.billing.HighlightDao;
import app.billing.IncludedLayouts;
import app.billing.ReaderBookDao;
import app.billing.PageDao;

import app.reader.data.BookDatabaseOpenHelper;

import app.persistence.CleanupAction;
import app.persistence.InitAction;
import app.persistence.UpsertionAction;


import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDatabase_Impl extends BookDatabase {
    // Volatile so that a thread reading a DAO without the lock sees it only after it was fully
    // built and wired; each field is written once, inside synchronized (this).
    public volatile FormatDao highlightDao;
    public volatile ReaderBookDao bookPageDao;
    public volatile BookmarkDao bookmarkDao;
    public volatile ReaderBookDao bookInfoDao;
    public volatile HighlightDao bookFormatDao;
    public volatile PageDao userPositionDao;
    public volatile IncludedLayouts eventsFiredDao;

    // Static accessors to the protected RoomDatabase state
    public static List callbacksOf(BookDatabase_Impl impl) {
        // This and the two other callback accessors all return the same inherited list itself, not
        // a copy.
        return impl.mCallbacks;
    }

    public static List getCallbacks(BookDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    // Writes the inherited database reference directly, with no check on the value passed.
    public static void setDatabase(BookDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List currentCallbacks(BookDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    // Lets the open helper start the invalidation tracker on the opened database.
    public static void initInvalidationTracker(BookDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    @Override
    public FormatDao getHighlightDao() {
        // Double-checked locking: the unlocked read is the fast path once the DAO exists, and the
        // second null check inside the lock stops two threads that both saw null from building two
        // instances.
        if (highlightDao != null) {
            return highlightDao;
        } else {
            synchronized (this) {
                if (highlightDao == null) {
                    highlightDao = new FormatDao(this);
                }
                return highlightDao;
            }
        }
    }

    @Override
    public ReaderBookDao getBookPageDao() {
        if (bookPageDao != null) {
            return bookPageDao;
        } else {
            synchronized (this) {
                if (bookPageDao == null) {
                    // The DAO is fully set up in a local before being stored, so the volatile
                    // write publishes it only when database and initAction are already in place.
                    ReaderBookDao dao = new ReaderBookDao("book_pages");
                    dao.database = this;
                    dao.initAction = new InitAction(dao, this, 14);
                    bookPageDao = dao;
                }
                return bookPageDao;
            }
        }
    }

    @Override
    public BookmarkDao getBookmarkDao() {
        if (bookmarkDao != null) {
            return bookmarkDao;
        } else {
            synchronized (this) {
                if (bookmarkDao == null) {
                    BookmarkDao dao = new BookmarkDao();
                    dao.database = this;
                    dao.initAction = new InitAction(dao, this, 15);
                    dao.cleanupAction = new CleanupAction(dao, this, 3);
                    // The two statements differ only by the index passed, 0 and 1; all four
                    // helpers hold this database.
                    dao.firstStatement = new BookmarkSyncStatement(this, 0);
                    dao.secondStatement = new BookmarkSyncStatement(this, 1);
                    bookmarkDao = dao;
                }
                return bookmarkDao;
            }
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares these two hash strings with the identity recorded in the opened file, to
        // catch a schema that changed without a version bump.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new BookDatabaseOpenHelper(this), "f653177b84f5c1d38079ceafa8a502da", "6274022add890a0f13e3e7892033e64e");
        final SupportSQLiteOpenHelper.Configuration.Builder _configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _configBuilder.name(configuration.name);
        _configBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _configBuilder.build();
        // The factory from the configuration makes the real helper; a null name in the
        // configuration gives an in-memory database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no shadow tables or views are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers registered for any of these seven tables are told when a write touches it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "highlight_v3", "book_pages", "bookmarks", "book_info", "book_format", "user_positions", "events_fired");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread unless main-thread queries were allowed when the
        // database was built.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven deletes share one transaction, so either every table is emptied or, on
            // failure, none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `highlight_v3`");
            _db.execSQL("DELETE FROM `book_pages`");
            _db.execSQL("DELETE FROM `bookmarks`");
            _db.execSQL("DELETE FROM `book_info`");
            _db.execSQL("DELETE FROM `book_format`");
            _db.execSQL("DELETE FROM `user_positions`");
            _db.execSQL("DELETE FROM `events_fired`");
            super.setTransactionSuccessful();
        } finally {
            // These steps are in finally, so the checkpoint and the VACUUM check run even when a
            // delete threw.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main database file, so VACUUM
            // then works on the current data.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction; if the caller had an outer transaction open,
            // endTransaction above leaves it open and the VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ReaderBookDao getBookInfoDao() {
        if (bookInfoDao != null) {
            return bookInfoDao;
        } else {
            synchronized (this) {
                if (bookInfoDao == null) {
                    ReaderBookDao dao = new ReaderBookDao("book_info");
                    dao.database = this;
                    dao.initAction = new InitAction(dao, this, 16);
                    // Like the book-page DAO but also given an UpsertionAction; the rest follows
                    // the same locked, build-then-publish pattern.
                    dao.upsertionAction = new UpsertionAction(dao, this, 5);
                    bookInfoDao = dao;
                }
                return bookInfoDao;
            }
        }
    }

    @Override
    public HighlightDao getBookFormatDao() {
        if (bookFormatDao != null) {
            return bookFormatDao;
        } else {
            synchronized (this) {
                if (bookFormatDao == null) {
                    bookFormatDao = new HighlightDao(this);
                }
                return bookFormatDao;
            }
        }
    }

    @Override
    public PageDao getUserPositionDao() {
        if (userPositionDao != null) {
            return userPositionDao;
        } else {
            synchronized (this) {
                if (userPositionDao == null) {
                    PageDao dao = new PageDao();
                    dao.database = this;
                    dao.initAction = new InitAction(dao, this, 17);
                    dao.upsertionAction = new UpsertionAction(dao, this, 6);
                    userPositionDao = dao;
                }
                return userPositionDao;
            }
        }
    }

    @Override
    public IncludedLayouts getEventsFiredDao() {
        if (eventsFiredDao != null) {
            return eventsFiredDao;
        } else {
            synchronized (this) {
                if (eventsFiredDao == null) {
                    eventsFiredDao = new IncludedLayouts(this);
                }
                return eventsFiredDao;
            }
        }
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are declared, so both this list and the spec set below are empty.
        List _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        final Set _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO class maps to an empty list, meaning none of them needs a type converter
        // supplied when the database is built.
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(HighlightDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BookmarkDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PageDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FormatDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ReaderBookDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(IncludedLayouts.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}

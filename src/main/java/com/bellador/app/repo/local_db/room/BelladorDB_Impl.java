package com.bellador.app.repo.local_db.room;

import a8.LocalBookDao;
import a8.ReadingSessionTableDao;
import a8.VotingBookDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.persistence.DeletionOrUpdateAdapter;
import app.persistence.EntityDeletionAdapter;
import app.persistence.EntityInsertAdapter;

import app.offline.dispatch.OfflineRequestDao;
import app.offline.dispatch.OfflineRequestQueryStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


import w6.WideReaderMigration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import z7.LocalDbSchemaDelegate;

/**
 * Room implementation of BelladorDB.
 */


@SuppressWarnings({"unchecked", "deprecation"})
public final class BelladorDB_Impl extends BelladorDB {

    // ====================================================
    //  CACHED DAO INSTANCES (lazy initialized)
    // ====================================================

    public volatile LocalBookDao _localBookDao;        // Cached LocalBookDao instance
    public volatile ReadingSessionTableDao _readingSessionDao;  // Cached ReadingSessionTableDao instance
    public volatile OfflineRequestDao _offlineRequestDao; // Cached OfflineRequestDao instance
    public volatile VotingBookDao _votingBookDao;  // Cached VotingBookDao instance

    // ====================================================
    //  PROTECTED FIELD ACCESSORS
    // ====================================================

    // The schema delegate lives in another package and cannot reach
    // RoomDatabase's protected fields, so it goes through these.

    public static List getCallbacksForDrop(BelladorDB_Impl impl) {
        // All three callback getters return the same mCallbacks list. The schema delegate uses it
        // for the drop, create and open events.
        return impl.mCallbacks;
    }

    public static List getCallbacksForCreate(BelladorDB_Impl impl) {
        return impl.mCallbacks;
    }

    // Lets the delegate store the opened database in the protected field.
    public static void setDatabase(BelladorDB_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List getCallbacksForOpen(BelladorDB_Impl impl) {
        return impl.mCallbacks;
    }

    // Lets the delegate start the invalidation tracker on the opened database.
    public static void initInvalidationTracker(BelladorDB_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    // ====================================================
    //  DAO ACCESSORS (thread-safe lazy initialization)
    // ====================================================

    /**
     * Returns LocalBookDao instance.
     * Thread-safe: uses double-checked locking pattern.
     *
     * @return LocalBookDao implementation
     */
    @Override
    public LocalBookDao getLocalBookDao() {
        // First check without lock (fast path for already-initialized)
        if (_localBookDao != null) {
            return _localBookDao;
        } else {
            // Acquire lock for initialization
            synchronized (this) {
                // Second check with lock (handles race conditions)
                if (_localBookDao == null) {
                    // Built in one constructor call, so nothing is half-initialised when the field
                    // is assigned.
                    _localBookDao = new LocalBookDao(this);
                }
                return _localBookDao;
            }
        }
    }

    /**
     * Returns VotingBookDao instance.
     * Thread-safe: uses double-checked locking pattern.
     *
     * @return VotingBookDao implementation
     */
    @Override
    public VotingBookDao getVotingBookDao() {
        // First check without lock (fast path for already-initialized)
        if (_votingBookDao != null) {
            return _votingBookDao;
        } else {
            // Acquire lock for initialization
            synchronized (this) {
                // Second check with lock (handles race conditions)
                if (_votingBookDao == null) {
                    VotingBookDao dao = new VotingBookDao();
                    dao.database = this;
                    dao.insertAdapter = new EntityInsertAdapter(dao, this, 8);
                    dao.deletionAdapter = new EntityDeletionAdapter(dao, this, 1);
                    // The field is published only after the database and both adapters are
                    // attached, so a thread on the lock-free path never gets a half-built DAO.
                    _votingBookDao = dao;
                }
                return _votingBookDao;
            }
        }
    }

    /**
     * Returns OfflineRequestDao instance.
     * Thread-safe: uses double-checked locking pattern.
     *
     * @return OfflineRequestDao implementation for offline request operations
     */
    @Override
    public OfflineRequestDao getOfflineRequestDao() {
        // First check without lock (fast path for already-initialized)
        if (_offlineRequestDao != null) {
            return _offlineRequestDao;
        } else {
            // Acquire lock for initialization
            synchronized (this) {
                // Second check with lock (handles race conditions)
                if (_offlineRequestDao == null) {
                    OfflineRequestDao dao = new OfflineRequestDao();
                    dao.database = this;
                    dao.insertAdapter = new EntityInsertAdapter(dao, this, 12);
                    dao.deletionAdapter = new DeletionOrUpdateAdapter(dao, this, 2);
                    dao.deleteStatement = new OfflineRequestQueryStatement(this, 0);
                    dao.clearStatement = new OfflineRequestQueryStatement(this, 1);
                    // Assigned last for the same reason: the insert and deletion adapters and both
                    // statements must be set before other threads can read the field.
                    _offlineRequestDao = dao;
                }
                return _offlineRequestDao;
            }
        }
    }


    /**
     * Returns ReadingSessionTableDao instance.
     * Thread-safe: uses double-checked locking pattern.
     *
     * @return ReadingSessionTableDao implementation
     */
    @Override
    public ReadingSessionTableDao getReadingSessionDao() {
        // First check without lock (fast path for already-initialized)
        if (_readingSessionDao != null) {
            return _readingSessionDao;
        } else {
            // Acquire lock for initialization
            synchronized (this) {
                // Second check with lock (handles race conditions)
                if (_readingSessionDao == null) {
                    _readingSessionDao = new ReadingSessionTableDao(this);
                }
                return _readingSessionDao;
            }
        }
    }

    // Throws if called on the main thread. Deletes every row from all four tables.
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction. If any throws, setTransactionSuccessful is
            // skipped and none of the deletes are committed.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `local_book`");
            _db.execSQL("DELETE FROM `voting_book`");
            _db.execSQL("DELETE FROM `offline_request`");
            _db.execSQL("DELETE FROM `reading_session`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the checkpoint and the VACUUM check happen even when a delete
            // failed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while the caller still
            // holds an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Every DAO maps to an empty list because none of them needs a type converter.
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> horizon = new HashMap<>();
        horizon.put(LocalBookDao.class, Collections.emptyList());
        horizon.put(ReadingSessionTableDao.class, Collections.emptyList());
        horizon.put(OfflineRequestDao.class, Collections.emptyList());
        horizon.put(VotingBookDao.class, Collections.emptyList());
        return horizon;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // These names must match each entity's tableName. An omitted table would never notify
        // observers of its changes. The empty maps mean there are no views and no shadow tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "local_book", "voting_book", "offline_request", "reading_session");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares these identity hashes with the one stored in the database file when it
        // opens. A schema change without updated hashes and a migration makes the open fail.
        final RoomOpenHelper _callback = new RoomOpenHelper(configuration, new LocalDbSchemaDelegate(this),
                "811a94e54aaeb0d55b8ac71b2ce246ab", "a160ecfc7c8b07a2480214b4d2dd7981");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqCfgBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        // The configured database name and the Room callback go into the SQLite configuration
        // before the configured factory builds the helper.
        _sqCfgBuilder.name(configuration.name);
        _sqCfgBuilder.callback(_callback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqCfgBuilder.build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }


    // ====================================================
    //  AUTO-MIGRATION METADATA
    // ====================================================

    /**
     * Returns all auto-migrations defined in @Database annotation.
     *
     * @param autoMigrationSpecsMap Map of AutoMigrationSpec implementations
     * @return List of all AutoMigration instances
     */
    @Override
    public List getAutoMigrations(Map autoMigrationSpecsMap) {
        // One auto-migration, matching the single 18 to 19 entry in the @Database annotation.
        final List _autoMigrations = new ArrayList<>();
        _autoMigrations.add(new WideReaderMigration(1));
        return _autoMigrations;
    }

    /**
     * Returns all AutoMigrationSpec classes required by auto-migrations.
     *
     * @return Set of AutoMigrationSpec implementation classes
     */
    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

}

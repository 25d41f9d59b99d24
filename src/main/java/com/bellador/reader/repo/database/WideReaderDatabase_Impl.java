/*
 * Concrete Room database behind WideReaderDatabase, holding the one reader_settings table. It
 * creates its single DAO on first request under a lock, opens the file through
 * WideReaderOpenHelper with a pair of schema hashes, tracks reader_settings for change observers,
 * and can wipe that table. Like BookDatabase_Impl, it exposes static accessors onto inherited Room
 * state for use outside the class.
 */
package com.bellador.reader.repo.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.billing.ReaderSettingsDao;
import app.billing.ReaderSettingsSyncStatement;

import app.reader.data.WideReaderOpenHelper;

import app.persistence.InitAction;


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
public final class WideReaderDatabase_Impl extends WideReaderDatabase {
    // Volatile, set once inside synchronized (this), so lock-free readers only see a DAO that is
    // already wired.
    public volatile ReaderSettingsDao readerSettingsDao;

    // Static accessors to the protected RoomDatabase state
    public static List callbacksOf(WideReaderDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacks(WideReaderDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(WideReaderDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List currentCallbacks(WideReaderDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    // Lets the open helper start the invalidation tracker on the opened database.
    public static void initInvalidationTracker(WideReaderDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    @Override
    public ReaderSettingsDao getReaderSettingsDao() {
        // Unlocked read first for speed; the repeat check under the lock keeps two racing threads
        // from building two DAOs. The DAO gets its database, an InitAction and two sync statements
        // indexed 0 and 1 before it is stored.
        if (readerSettingsDao != null) {
            return readerSettingsDao;
        } else {
            synchronized (this) {
                if (readerSettingsDao == null) {
                    ReaderSettingsDao dao = new ReaderSettingsDao();
                    dao.database = this;
                    dao.initAction = new InitAction(dao, this, 18);
                    dao.firstStatement = new ReaderSettingsSyncStatement(this, 0);
                    dao.secondStatement = new ReaderSettingsSyncStatement(this, 1);
                    readerSettingsDao = dao;
                }
                return readerSettingsDao;
            }
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room checks these hashes against the one recorded in the opened file, catching a changed
        // schema whose version was not raised.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new WideReaderOpenHelper(this), "ddc850216e84c682117673301bf49dec", "ab168be34d7882c61e73c256bb67b7c5");
        final SupportSQLiteOpenHelper.Configuration.Builder _configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _configBuilder.name(configuration.name);
        _configBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _configBuilder.build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only reader_settings is tracked, with no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "reader_settings");
    }

    @Override
    public void clearAllTables() {
        // Must run off the main thread unless main-thread queries were allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `reader_settings`");
            super.setTransactionSuccessful();
        } finally {
            // After the transaction ends, the full checkpoint flushes the write-ahead log; VACUUM
            // is skipped while an outer transaction is still open, since SQLite refuses it there.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // Empty: this database declares no auto-migrations or specs for them.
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
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so its list is empty.
        _typeConvertersMap.put(ReaderSettingsDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}

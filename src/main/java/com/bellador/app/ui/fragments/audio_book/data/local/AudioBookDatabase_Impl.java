/*
 * Concrete Room database behind AudioBookDatabase. Each DAO getter builds its object on the first
 * call and then returns the same one, using a volatile field and double-checked locking on the
 * database object. createOpenHelper couples Room's open helper to AudioBookSchemaHelper,
 * createInvalidationTracker names the seven tables to watch, and clearAllTables empties them all
 * in one transaction. The static methods give outside code access to inherited protected state:
 * the callback list, the database field and tracker start-up.
 */
package com.bellador.app.ui.fragments.audio_book.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import persistence.HandlerAttachCallback;
import persistence.HandlerCallback;

import app.audiobook.AudioBookSchemaHelper;

import app.audiobook.dao.AudioBookCacheDao;
import app.audiobook.dao.AudioBookDao;
import app.audiobook.dao.AudioBookDaoImpl;
import app.audiobook.dao.IdStatementDao;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AudioBookDatabase_Impl extends AudioBookDatabase {
    public volatile IdStatementDao chapterDaoImpl;
    public volatile AudioBookDaoImpl audioBookDaoImpl;
    public volatile AudioBookCacheDao listeningSessionDaoImpl;
    public volatile IdStatementDao progressDaoImpl;

    /**
     * The drop, create and open accessors all return the same inherited mCallbacks list.
     */
    public static List getCallbacksOnDrop(AudioBookDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksOnCreate(AudioBookDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(AudioBookDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List getCallbacksOnOpen(AudioBookDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    // Lets the schema helper start the invalidation tracker on the opened database.
    public static void initInvalidationTracker(AudioBookDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    @Override // com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
    public final AudioBookDao audioBookDao() {
        AudioBookDaoImpl audioBookDaoImpl;
        // Fast path without locking; the second null check under synchronized(this) stops two
        // racing threads from each building a DAO, and the local copy returns what was published
        // under the lock.
        if (this.audioBookDaoImpl != null) {
            return this.audioBookDaoImpl;
        }
        synchronized (this) {
            if (this.audioBookDaoImpl == null) {
                this.audioBookDaoImpl = new AudioBookDaoImpl(this);
            }
            audioBookDaoImpl = this.audioBookDaoImpl;
        }
        return audioBookDaoImpl;
    }

    @Override // com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
    public final IdStatementDao chapterDao() {
        IdStatementDao keyEventHandler;
        if (this.chapterDaoImpl != null) {
            return this.chapterDaoImpl;
        }
        synchronized (this) {
            if (this.chapterDaoImpl == null) {
                // The database and both callbacks are set before the volatile write publishes the
                // DAO, so no thread sees a half-built object; chapters use the codes 10 and 2.
                IdStatementDao dao = new IdStatementDao();
                dao.database = this;
                dao.attachCallback = new HandlerAttachCallback(dao, this, 10);
                dao.handlerCallback = new HandlerCallback(dao, this, 2);
                this.chapterDaoImpl = dao;
            }
            keyEventHandler = this.chapterDaoImpl;
        }
        return keyEventHandler;
    }

    @Override // com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
    public final IdStatementDao progressDao() {
        IdStatementDao styledAttributes;
        if (this.progressDaoImpl != null) {
            return this.progressDaoImpl;
        }
        synchronized (this) {
            if (this.progressDaoImpl == null) {
                IdStatementDao dao = new IdStatementDao();
                dao.database = this;
                // Same wiring as chapterDao except for the codes 11 and 3.
                dao.attachCallback = new HandlerAttachCallback(dao, this, 11);
                dao.handlerCallback = new HandlerCallback(dao, this, 3);
                this.progressDaoImpl = dao;
            }
            styledAttributes = this.progressDaoImpl;
        }
        return styledAttributes;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Room throws here when called on the main thread, unless main-thread queries were allowed
        // when the database was built.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Foreign-key checks wait until commit, so listening_session can be emptied before the
            // audio_record rows that point at it.
            writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            writableDatabase.execSQL("DELETE FROM `audio_book_progress`");
            writableDatabase.execSQL("DELETE FROM `audio_books`");
            writableDatabase.execSQL("DELETE FROM `chapters`");
            writableDatabase.execSQL("DELETE FROM `audio_book_preferences`");
            writableDatabase.execSQL("DELETE FROM `listening_session`");
            writableDatabase.execSQL("DELETE FROM `audio_record`");
            writableDatabase.execSQL("DELETE FROM `slider_jump`");
            super.setTransactionSuccessful();
        } finally {
            // Rolls back unless setTransactionSuccessful was reached; the cleanup below runs
            // either way.
            super.endTransaction();
            // A full WAL checkpoint writes the deletions into the main file before VACUUM rebuilds
            // it.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller already
            // holds one.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; observers of any listed table are
        // told when its rows change.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "audio_books", "audio_book_progress", "chapters", "audio_book_preferences", "listening_session", "audio_record", "slider_jump");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Room compares these identity and legacy hashes with the ones stored in an existing
        // database file before using it.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new AudioBookSchemaHelper(this), "2417dad68a530c3a491977c61cb31124", "9bf20ea0bcfc2a285a08390a715390ab");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The configured factory builds the real SQLite helper, with the RoomOpenHelper as its
        // callback so create, upgrade and open events go through it.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
    public final AudioBookCacheDao listeningSessionDao() {
        AudioBookCacheDao audioBookCacheDao;
        if (this.listeningSessionDaoImpl != null) {
            return this.listeningSessionDaoImpl;
        }
        synchronized (this) {
            if (this.listeningSessionDaoImpl == null) {
                this.listeningSessionDaoImpl = new AudioBookCacheDao(this);
            }
            audioBookCacheDao = this.listeningSessionDaoImpl;
        }
        return audioBookCacheDao;
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        // Returns a new empty list on each call, so Room applies no automatic migrations.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        // Every DAO maps to an empty list: none needs a type converter supplied when the database
        // is built.
        HashMap hashMap = new HashMap();
        hashMap.put(AudioBookDao.class, Collections.emptyList());
        hashMap.put(IdStatementDao.class, Collections.emptyList());
        hashMap.put(AudioBookCacheDao.class, Collections.emptyList());
        return hashMap;
    }
}

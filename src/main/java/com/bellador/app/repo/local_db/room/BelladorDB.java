/*
 * Declares the Room database for four entity tables at schema version 19, with one auto-migration
 * from 18 to 19 driven by AutoMigration18To19Spec. The abstract DAO getters are filled in by
 * BelladorDB_Impl, which creates each DAO once and caches it. Both getDatabase overloads hand off
 * to LocalBookStore.getDatabase, so building and reusing the instance happens there. The six
 * WideReaderDatabaseHolder constants are built when the class loads, numbered 1 to 6.
 */
package com.bellador.app.repo.local_db.room;

import a8.LocalBookDao;
import a8.ReadingSessionTableDao;
import a8.VotingBookDao;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import b8.AutoMigration18To19Spec;

import com.bellador.app.repo.local_db.room.model.LocalBook;
import com.bellador.app.repo.local_db.room.model.ReadingSessionDatabaseModel;
import com.bellador.app.repo.local_db.room.model.VotingBook;
import com.bellador.app.view_model.managment.offline_dispatcher.OfflineRequest;

import app.offline.dispatch.OfflineRequestDao;


import w6.WideReaderDatabaseHolder;

import z7.LocalBookStore;

/**
 * Raising version needs a matching migration added here or supplied elsewhere, and each class in
 * entities becomes a table that the generated code names explicitly.
 */
@Database(entities = {
        LocalBook.class,
        VotingBook.class,
        OfflineRequest.class,
        ReadingSessionDatabaseModel.class
}, version = 19, autoMigrations = {
        @AutoMigration(from = 18, to = 19,
                spec = AutoMigration18To19Spec.class)
})
public abstract class BelladorDB extends RoomDatabase {

    // Each getter returns the same cached DAO on every call, created lazily under a lock in
    // BelladorDB_Impl.
    public abstract LocalBookDao getLocalBookDao();
    public abstract OfflineRequestDao getOfflineRequestDao();
    public abstract VotingBookDao getVotingBookDao();
    public abstract ReadingSessionTableDao getReadingSessionDao();

    public static final Object lock = new Object();

    public static volatile BelladorDB instance;

    public static final LocalBookStore localBookStore = new LocalBookStore();

    /** The signed-in user's database, built on first use (see LocalBookStore). */
    public static BelladorDB getDatabase(boolean forceRebuild) {
        // forceRebuild is passed through unchanged; this class does no rebuilding itself.
        return LocalBookStore.getDatabase(forceRebuild);
    }

    // Same as getDatabase(false): the existing instance is reused when LocalBookStore has one.
    public static BelladorDB getDatabase() {
        return LocalBookStore.getDatabase(false);
    }

    public static final WideReaderDatabaseHolder migration1 = new WideReaderDatabaseHolder(1, (Object) null);

    public static final WideReaderDatabaseHolder migration2 = new WideReaderDatabaseHolder(2, 0);

    public static final WideReaderDatabaseHolder migration3 = new WideReaderDatabaseHolder(3, (Object) null);

    public static final WideReaderDatabaseHolder migration4 = new WideReaderDatabaseHolder(4);

    public static final WideReaderDatabaseHolder migration5 = new WideReaderDatabaseHolder(5);

    public static final WideReaderDatabaseHolder migration6 = new WideReaderDatabaseHolder(6);

}

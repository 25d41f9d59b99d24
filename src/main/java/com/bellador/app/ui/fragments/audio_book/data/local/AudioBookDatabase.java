/*
 * Declares the Room database for audiobooks: seven entity tables at schema version 3, with no
 * schema file exported. Concrete access goes through AudioBookDatabase_Impl, which implements the
 * four DAO getters, while getInstance hands back whatever AudioBookDatabaseProvider holds; the
 * static fields keep that provider, two migration holders and a shared instance reference.
 */
package com.bellador.app.ui.fragments.audio_book.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookPreferencesEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedAudioRecordEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedListeningSessionEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedSliderJumpEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.ChapterEntity;

import app.audiobook.AudioBookDatabaseProvider;

import app.audiobook.dao.AudioBookCacheDao;
import app.audiobook.dao.AudioBookDao;
import app.audiobook.dao.IdStatementDao;

import w6.WideReaderDatabaseHolder;

@Database(entities = {AudioBookEntity.class, AudioBookProgressEntity.class, ChapterEntity.class, AudioBookPreferencesEntity.class, CachedListeningSessionEntity.class, CachedAudioRecordEntity.class, CachedSliderJumpEntity.class}, exportSchema = false, version = 3)
public abstract class AudioBookDatabase extends RoomDatabase {
    public static final AudioBookDatabaseProvider PROVIDER = new AudioBookDatabaseProvider();
    public static final WideReaderDatabaseHolder MIGRATION_7_8 = new WideReaderDatabaseHolder(7, (Object) null);
    public static final WideReaderDatabaseHolder MIGRATION_8_9 = new WideReaderDatabaseHolder(8, (Object) null);
    // Volatile so a reference written by one thread is seen by others without a lock.
    public static volatile AudioBookDatabase instance;

    /** The signed-in user's audiobook database (see AudioBookDatabaseProvider). */
    public static AudioBookDatabase getInstance() {
        return AudioBookDatabaseProvider.getInstance();
    }

    public abstract AudioBookDao audioBookDao();

    // Chapters and progress use the same IdStatementDao type; in AudioBookDatabase_Impl the two
    // objects differ only in the numbers given to their callbacks.
    public abstract IdStatementDao chapterDao();

    public abstract IdStatementDao progressDao();

    public abstract AudioBookCacheDao listeningSessionDao();
}

/*
 * Declares the Room database for highlights, pages, bookmarks, book info, formats, reading
 * positions and fired events, with one abstract getter per DAO that BookDatabase_Impl fills in.
 * Its static fields hold shared helpers and a set of WideReaderDatabaseHolder steps, each built
 * with the number that opens its field name.
 */
package com.bellador.reader.repo.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.billing.BookmarkDao;
import app.billing.FormatDao;
import app.billing.HighlightDao;
import app.billing.IncludedLayouts;
import app.billing.ReaderBookDao;
import app.billing.PageDao;

import com.bellador.reader.model.db.BookDbInfo;
import com.bellador.reader.model.db.BookFormat;
import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.model.db.EventsFired;
import com.bellador.reader.model.db.Highlight;
import com.bellador.reader.model.db.PageBookMark;
import com.bellador.reader.model.db.UserPosition;

import app.reader.data.BookRepository;
import app.reader.data.RetryDelayProvider;

import sl.a_2;

import kotlin.Lazy;

import uu.CallerInfo;

import w6.VersionStepA;
import w6.VersionStepB;
import w6.VersionStepC;
import w6.VersionStepW;
import w6.VersionStepX;
import w6.VersionStepY;
import w6.VersionStepZ;
import w6.WideReaderDatabaseHolder;

/**
 * Version 15 is the schema version Room checks the file against; exportSchema true makes Room
 * write each version's schema as JSON at build time when a schema location is configured.
 */
@Database(
    entities = {Highlight.class, BookPage.class, PageBookMark.class, BookDbInfo.class, BookFormat.class, UserPosition.class, EventsFired.class},
    version = 15,
    exportSchema = true
)
public abstract class BookDatabase extends RoomDatabase {

    // One shared instance for the whole process, since the field is static and final.
    public static final BookRepository repository = new BookRepository();
    /** The queue the reader's position and progress writes go through, one at a time. */
    public static final app.reader.data.WriteQueue writeQueue = new app.reader.data.WriteQueue();
    // Built once at class load around RetryDelayProvider.INSTANCE.
    public static final Lazy lazyDefaultMigrations$delegate = a_2.P(RetryDelayProvider.INSTANCE);
    // The null cast to a step type only selects which WideReaderDatabaseHolder constructor runs;
    // 14 to 20 pair with the types C, Y, B, X, W, A, Z in that order, and the rest use the one-int
    // form or other overloads.
    public static final WideReaderDatabaseHolder migration14To15 = new WideReaderDatabaseHolder(14, (VersionStepC) null);
    public static final WideReaderDatabaseHolder migration15To16 = new WideReaderDatabaseHolder(15, (VersionStepY) null);
    public static final WideReaderDatabaseHolder migration16To17 = new WideReaderDatabaseHolder(16, (VersionStepB) null);
    public static final WideReaderDatabaseHolder migration17To18 = new WideReaderDatabaseHolder(17, (VersionStepX) null);
    public static final WideReaderDatabaseHolder migration18To19 = new WideReaderDatabaseHolder(18, (VersionStepW) null);
    public static final WideReaderDatabaseHolder migration19To20 = new WideReaderDatabaseHolder(19, (VersionStepA) null);
    public static final WideReaderDatabaseHolder migration20To21 = new WideReaderDatabaseHolder(20, (VersionStepZ) null);
    public static final WideReaderDatabaseHolder migration21To22 = new WideReaderDatabaseHolder(21);
    public static final WideReaderDatabaseHolder migration22To23 = new WideReaderDatabaseHolder(22);
    public static final WideReaderDatabaseHolder migration9To10 = new WideReaderDatabaseHolder(9);
    public static final WideReaderDatabaseHolder migration10To11 = new WideReaderDatabaseHolder(10);
    public static final WideReaderDatabaseHolder migration11To12 = new WideReaderDatabaseHolder(11, (Object) null);
    public static final WideReaderDatabaseHolder migration12To13 = new WideReaderDatabaseHolder(12, 0);
    public static final WideReaderDatabaseHolder migration13To14 = new WideReaderDatabaseHolder(13, (CallerInfo) null);

    // BookDatabase_Impl builds each DAO on the first call and returns that same instance
    // afterwards, so callers may call these getters repeatedly.
    public abstract FormatDao getHighlightDao();

    public abstract ReaderBookDao getBookPageDao();

    public abstract BookmarkDao getBookmarkDao();

    public abstract ReaderBookDao getBookInfoDao();

    public abstract HighlightDao getBookFormatDao();

    public abstract PageDao getUserPositionDao();

    public abstract IncludedLayouts getEventsFiredDao();
}

/*
 * Holds one table name, an optional RoomDatabase and untyped slots for Room adapters and
 * statements, and offers plain SQL reads and writes on the book tables. Each write goes through
 * exec, which compiles a new statement and runs it in its own transaction. Each read goes through
 * query and maps cursor columns by position. The database must be set before any of these methods
 * runs.
 */
package app.billing;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellador.reader.model.db.BookDbInfo;
import com.bellador.reader.model.db.BookFormat;
import com.bellador.reader.model.db.EventsFired;
import com.bellador.reader.model.db.Highlight;
import com.bellador.reader.model.db.PageBookMark;
import com.bellador.reader.model.db.UserPosition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The DAOs of a book's database (BookDatabase, one file per edition). BookDatabase_Impl builds one
 * per table and fills the adapter and statement fields that the Room tasks of this package
 * (BackgroundTask, Highlight*Task, Bookmark*Task) and DbTask read; the methods below are the
 * reader's own reads and writes, each on the table it names.
 */
public class ReaderBookDao {
    /**
     * Left null by the one-argument constructor, but exec, statement and query all dereference it,
     * so it has to be assigned before them.
     */
    public RoomDatabase database;
    /** The table that deleteAll() empties. */
    public final String table;
    public Object initAction;
    public Object upsertionAction;
    public Object cleanupAction;
    public Object firstStatement;
    public Object secondStatement;
    public Object insertAdapter;
    public Object batchInsertAdapter;
    public Object insertionAdapter;
    public Object deletionAdapter;
    /**
     * HighlightDao, FormatDao and IncludedLayouts each store here a SharedSQLiteStatement that
     * deletes every row.
     */
    public Object statementPool;
    public Object deleteStatement;
    public Object markSyncedStatement;
    public Object updateNoteStatement;
    public Object updateColorStatement;

    public ReaderBookDao(String table) {
        this.table = table;
    }

    public ReaderBookDao(RoomDatabase database, String table) {
        this.database = database;
        this.table = table;
    }

    public final RoomDatabase getDb() {
        return database;
    }

    public final RoomDatabase get__db() {
        return database;
    }

    /** Runs one statement with the given arguments in its own transaction. */
    protected final void exec(String sql, Object... args) {
        // Each call is its own transaction, so a loop of exec calls is not atomic: a failure
        // midway leaves earlier rows written.
        database.runInTransaction(() -> {
            // try-with-resources closes the statement even when execution throws. Its close can
            // throw IOException, which is rethrown unchecked because the Runnable given to
            // runInTransaction cannot throw checked exceptions.
            try (SupportSQLiteStatement statement = database.compileStatement(sql)) {
                // Arguments bind to the ? placeholders in order from index 1, so their count and
                // order must match the SQL.
                SimpleSQLiteQuery.bind(statement, args);
                statement.executeUpdateDelete();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** A shared statement of this DAO's database, such as Room generates for an @Query update. */
    protected final SharedSQLiteStatement statement(String sql) {
        // SharedSQLiteStatement compiles the SQL once and reuses it through acquire and release
        // while it is free.
        return new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    protected final Cursor query(String sql) {
        // The query takes no bind arguments; the caller owns the returned cursor and must close
        // it.
        return database.query(new SimpleSQLiteQuery(sql));
    }

    public void deleteAll() {
        // For a DAO built with "bookmarks" this runs DELETE FROM `bookmarks`; the name is pasted
        // into the SQL, not bound.
        exec("DELETE FROM `" + table + "`");
    }

    public List<BookDbInfo> getBookInfos() {
        List<BookDbInfo> infos = new ArrayList<>();
        // Newest first. Columns are read by position, so 0 is start_index and 1 is timestamp; an
        // empty table gives an empty list.
        try (Cursor cursor = query("SELECT `start_index`, `timestamp` FROM `book_info` ORDER BY `timestamp` DESC")) {
            while (cursor.moveToNext()) {
                infos.add(new BookDbInfo(cursor.getInt(0), cursor.getLong(1)));
            }
        }
        return infos;
    }

    public void insertBookInfoSimple(BookDbInfo info) {
        // OR REPLACE makes a row that clashes on a unique key overwrite the stored one instead of
        // failing.
        exec("INSERT OR REPLACE INTO `book_info` (`start_index`,`timestamp`) VALUES (?,?)", info.startingIndex, info.timestamp);
    }

    public void insertBookInfo(List<BookDbInfo> infos) {
        for (BookDbInfo info : infos) {
            insertBookInfoSimple(info);
        }
    }

    /**
     * This overload writes the bookmarks table, not book_info, and stores the boolean as 1 or 0.
     */
    public void insertBookInfoSimple(List<PageBookMark> bookmarks) {
        for (PageBookMark bookmark : bookmarks) {
            exec("INSERT OR REPLACE INTO `bookmarks` (`start_index`,`stamp`,`chapter_number`,`isSynced`) VALUES (?,?,?,?)",
                    bookmark.index, bookmark.timeStamp, bookmark.chapterNumber, bookmark.isSynced ? 1 : 0);
        }
    }

    public List<PageBookMark> getBookmarks() {
        List<PageBookMark> bookmarks = new ArrayList<>();
        try (Cursor cursor = query("SELECT `start_index`, `stamp`, `chapter_number`, `isSynced` FROM `bookmarks`")) {
            while (cursor.moveToNext()) {
                // The constructor takes only three values, so isSynced is set afterwards; any
                // nonzero value reads as true.
                PageBookMark bookmark = new PageBookMark(cursor.getInt(0), cursor.getString(1), cursor.getInt(2));
                bookmark.isSynced = cursor.getInt(3) != 0;
                bookmarks.add(bookmark);
            }
        }
        return bookmarks;
    }

    public void deleteBookmarks(List<PageBookMark> bookmarks) {
        for (PageBookMark bookmark : bookmarks) {
            // Matches on start_index alone, so the chapter_number and stamp of the passed bookmark
            // play no part.
            exec("DELETE FROM `bookmarks` WHERE `start_index` = ?", bookmark.index);
        }
    }

    public List<Highlight> getHighlights() {
        List<Highlight> highlights = new ArrayList<>();
        try (Cursor cursor = query("SELECT `id`, `chapter_start_offset`, `chapter_end_offset`, `stamp`, `chapter_number`, `note`, `color`, `isSynced` FROM `highlight_v3`")) {
            while (cursor.moveToNext()) {
                // Positions 0 to 7 follow the SELECT list and must stay aligned with the Highlight
                // constructor's parameter order.
                highlights.add(new Highlight(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getString(3),
                        cursor.getInt(4), cursor.getString(5), cursor.getInt(6), cursor.getInt(7) != 0));
            }
        }
        return highlights;
    }

    /** Deletes the highlights of the given range in the given chapter. */
    public void deleteByIds(int startingIndex, int endingIndex, int chapterNumber) {
        // A row is deleted only when all three values match; no match deletes nothing.
        exec("DELETE FROM `highlight_v3` WHERE `chapter_start_offset` = ? AND `chapter_end_offset` = ? AND `chapter_number` = ?",
                startingIndex, endingIndex, chapterNumber);
    }

    public void insertBookDbInfoSimple(BookFormat format) {
        // Thirteen values are bound in column order; isSample, isVertical and isForcedBold become
        // 1 or 0.
        exec("INSERT OR REPLACE INTO `book_format` (`previous_book_length`,`font_size`,`font_name`,`version`,`is_sample`,`cache_version`,`is_vertical`,`line_spacing`,`reader_width`,`reader_height`,`reader_available_width`,`reader_available_height`,`isForcedBold`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                format.previousBookLength, format.fontSize, format.fontName, format.version, format.isSample ? 1 : 0,
                format.cacheVersion, format.isVertical ? 1 : 0, format.lineSpacing, format.readerWidth, format.readerHeight,
                format.readerAvailableWidth, format.readerAvailableHeight, format.isForcedBold ? 1 : 0);
    }

    public void insertUserPositions(List<UserPosition> positions) {
        for (UserPosition position : positions) {
            exec("INSERT OR REPLACE INTO `user_positions` (`starting_index`,`time`) VALUES (?,?)", position.startingIndex, position.time);
        }
    }

    public void insertEventsFiredInfo(EventsFired events) {
        // After the id, each of the six flags is stored as 1 or 0.
        exec("INSERT OR REPLACE INTO `events_fired` (`id`,`hasFiredFirsOpenBook`,`hasFired5PercentProgressEvent`,`hasFired25PercentProgressEvent`,`hasFired50PercentProgressEvent`,`hasFired75PercentProgressEvent`,`hasFired90PercentProgressEvent`) VALUES (?,?,?,?,?,?,?)",
                events.id, events.hasFiredFirstOpenBook ? 1 : 0, events.hasFired5PercentProgressEvent ? 1 : 0,
                events.hasFired25PercentProgressEvent ? 1 : 0, events.hasFired50PercentProgressEvent ? 1 : 0,
                events.hasFired75PercentProgressEvent ? 1 : 0, events.hasFired90PercentProgressEvent ? 1 : 0);
    }
}

/*
 * Sets up, upgrades and checks the seven-table database that stores a book reader's highlights,
 * computed page boundaries, bookmarks, book info, layout format, user positions and fired progress
 * events. Room's open helper calls createAllTables on a new file and then onCreate, onPreMigrate
 * before migrations run, dropAllTables when it rebuilds destructively, onValidateSchema to compare
 * the live tables with the expected ones, and onOpen on every open. The schema version passed to
 * the superclass and the identity hash written into room_master_table let Room tell when a stored
 * file no longer matches this schema. The held database object is how registered callbacks are
 * reached and how the opened connection is handed over.
 */
package app.reader.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bellador.reader.repo.database.BookDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import uu.CallerInfo;

public final class BookDatabaseOpenHelper extends RoomOpenHelper.Delegate {
    /**
     * Set once in the constructor. Its callbacks are notified from dropAllTables, onCreate and
     * onOpen, and it receives the open connection in onOpen.
     */
    public final BookDatabase_Impl database;

    public BookDatabaseOpenHelper(BookDatabase_Impl database) {
        // Schema version 15. The version, the DDL in createAllTables, the expectations in
        // onValidateSchema and the identity hash describe the same schema and must change
        // together.
        super(15);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, so a table that already exists is left as it is,
        // rows included, instead of causing an error. The types and NOT NULL flags here must match
        // the columns built in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `highlight_v3` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapter_start_offset` INTEGER NOT NULL, `chapter_end_offset` INTEGER NOT NULL, `stamp` TEXT NOT NULL, `chapter_number` INTEGER NOT NULL, `note` TEXT NOT NULL, `color` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL)");
        // The only key is the autoincrement id, so several page rows may share the same
        // start_index or chapter values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `book_pages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_index` INTEGER NOT NULL, `end_index` INTEGER NOT NULL, `chapter_start` INTEGER NOT NULL, `chapter_end` INTEGER NOT NULL, `chapter_number` INTEGER NOT NULL, `page_number_in_chapter` INTEGER NOT NULL, `orientation_mode` INTEGER NOT NULL, `is_vertical` INTEGER NOT NULL, `height_of_page` INTEGER NOT NULL, `is_portrait` INTEGER NOT NULL)");
        // bookmarks and book_info are keyed on start_index, so each table holds at most one row
        // per start index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`start_index` INTEGER NOT NULL, `stamp` TEXT NOT NULL, `chapter_number` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`start_index`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `book_info` (`start_index` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`start_index`))");
        // Keyed on previous_book_length, so at most one format row exists for each distinct length
        // value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `book_format` (`previous_book_length` INTEGER NOT NULL, `font_size` REAL NOT NULL, `font_name` TEXT NOT NULL, `version` TEXT NOT NULL, `is_sample` INTEGER NOT NULL, `cache_version` INTEGER NOT NULL, `is_vertical` INTEGER NOT NULL, `line_spacing` REAL NOT NULL, `reader_width` INTEGER NOT NULL, `reader_height` INTEGER NOT NULL, `reader_available_width` INTEGER NOT NULL, `reader_available_height` INTEGER NOT NULL, `isForcedBold` INTEGER NOT NULL, PRIMARY KEY(`previous_book_length`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_positions` (`starting_index` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`starting_index`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `events_fired` (`id` INTEGER NOT NULL, `hasFiredFirsOpenBook` INTEGER NOT NULL, `hasFired5PercentProgressEvent` INTEGER NOT NULL, `hasFired25PercentProgressEvent` INTEGER NOT NULL, `hasFired50PercentProgressEvent` INTEGER NOT NULL, `hasFired75PercentProgressEvent` INTEGER NOT NULL, `hasFired90PercentProgressEvent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity hash that Room checks on later opens. INSERT
        // OR REPLACE on a fixed id keeps it to a single row however often this runs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f653177b84f5c1d38079ceafa8a502da')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Only the seven data tables are dropped. room_master_table stays, and its row is
        // overwritten when createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `highlight_v3`");
        db.execSQL("DROP TABLE IF EXISTS `book_pages`");
        db.execSQL("DROP TABLE IF EXISTS `bookmarks`");
        db.execSQL("DROP TABLE IF EXISTS `book_info`");
        db.execSQL("DROP TABLE IF EXISTS `book_format`");
        db.execSQL("DROP TABLE IF EXISTS `user_positions`");
        db.execSQL("DROP TABLE IF EXISTS `events_fired`");
        // Callbacks hear about the destructive migration only after all the drops. A null list
        // skips the notification.
        List<RoomDatabase.Callback> callbacks = BookDatabase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // Room calls this after createAllTables, so callbacks find every table already in place. A
        // null list skips them.
        List<RoomDatabase.Callback> callbacks = BookDatabase_Impl.callbacksOf(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        BookDatabase_Impl database = this.database;
        // The connection is stored and the invalidation tracker is set up before any onOpen
        // callback runs, so both are ready for code in those callbacks.
        BookDatabase_Impl.setDatabase(database, db);
        BookDatabase_Impl.initInvalidationTracker(database, db);
        List<RoomDatabase.Callback> callbacks = BookDatabase_Impl.currentCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    /**
     * Does no work after migrations. The schema is checked separately in onValidateSchema.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before migration SQL runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each table is checked the same way. A TableInfo is built from the expected columns, the
        // set returned by CallerInfo.putAndNewSet and an empty index set. It is compared with what
        // TableInfo.read finds in the file, and the first mismatch ends the check. Map capacities
        // equal each table's column count. In every Column, true means NOT NULL, and the fourth
        // argument is the primary-key position: 1 for the key column, 0 for all others.
        HashMap<String, TableInfo.Column> columns = new HashMap<>(8);
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns.put("chapter_start_offset", new TableInfo.Column("chapter_start_offset", "INTEGER", true, 0, null, 1));
        columns.put("chapter_end_offset", new TableInfo.Column("chapter_end_offset", "INTEGER", true, 0, null, 1));
        columns.put("stamp", new TableInfo.Column("stamp", "TEXT", true, 0, null, 1));
        columns.put("chapter_number", new TableInfo.Column("chapter_number", "INTEGER", true, 0, null, 1));
        columns.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
        columns.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
        // The last column, isSynced, is added through CallerInfo.putAndNewSet. The set it returns
        // becomes this table's foreign-key set, and every table below ends the same way.
        HashSet foreignKeys = CallerInfo.putAndNewSet(columns, "isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1), 0);
        HashSet<TableInfo.Index> indices = new HashSet<TableInfo.Index>(0);
        TableInfo _existingHighlightV3 = new TableInfo("highlight_v3", columns, foreignKeys, indices);
        // Reads the columns and constraints actually present in the opened file for highlight_v3.
        TableInfo existingHighlightV3 = TableInfo.read(db, "highlight_v3");
        // On a mismatch the tables after this one are not checked. The message from
        // CallerInfo.concat puts the table name and entity, then the Expected and Found
        // descriptions, on separate lines.
        if (!_existingHighlightV3.equals(existingHighlightV3)) {
            return new RoomOpenHelper.ValidationResult(false,
                    CallerInfo.concat("highlight_v3(com.bellador.reader.model.db.Highlight).\n Expected:\n", _existingHighlightV3, "\n Found:\n", existingHighlightV3));
        }
        // book_pages has 11 columns, with id in key position 1. is_portrait is the column that
        // goes through the helper.
        HashMap<String, TableInfo.Column> columns2 = new HashMap<>(11);
        columns2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns2.put("start_index", new TableInfo.Column("start_index", "INTEGER", true, 0, null, 1));
        columns2.put("end_index", new TableInfo.Column("end_index", "INTEGER", true, 0, null, 1));
        columns2.put("chapter_start", new TableInfo.Column("chapter_start", "INTEGER", true, 0, null, 1));
        columns2.put("chapter_end", new TableInfo.Column("chapter_end", "INTEGER", true, 0, null, 1));
        columns2.put("chapter_number", new TableInfo.Column("chapter_number", "INTEGER", true, 0, null, 1));
        columns2.put("page_number_in_chapter", new TableInfo.Column("page_number_in_chapter", "INTEGER", true, 0, null, 1));
        columns2.put("orientation_mode", new TableInfo.Column("orientation_mode", "INTEGER", true, 0, null, 1));
        columns2.put("is_vertical", new TableInfo.Column("is_vertical", "INTEGER", true, 0, null, 1));
        columns2.put("height_of_page", new TableInfo.Column("height_of_page", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys2 = CallerInfo.putAndNewSet(columns2, "is_portrait", new TableInfo.Column("is_portrait", "INTEGER", true, 0, null, 1), 0);
        HashSet<TableInfo.Index> indices2 = new HashSet<TableInfo.Index>(0);
        TableInfo _existingBookPages = new TableInfo("book_pages", columns2, foreignKeys2, indices2);
        TableInfo existingBookPages = TableInfo.read(db, "book_pages");
        if (!_existingBookPages.equals(existingBookPages)) {
            return new RoomOpenHelper.ValidationResult(false,
                    CallerInfo.concat("book_pages(com.bellador.reader.model.db.BookPage).\n Expected:\n", _existingBookPages, "\n Found:\n", existingBookPages));
        }
        // Here start_index carries key position 1, matching PRIMARY KEY(start_index) in the DDL,
        // while chapter_number and isSynced are plain columns.
        HashMap<String, TableInfo.Column> columns3 = new HashMap<>(4);
        columns3.put("start_index", new TableInfo.Column("start_index", "INTEGER", true, 1, null, 1));
        columns3.put("stamp", new TableInfo.Column("stamp", "TEXT", true, 0, null, 1));
        columns3.put("chapter_number", new TableInfo.Column("chapter_number", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys3 = CallerInfo.putAndNewSet(columns3, "isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1), 0);
        HashSet<TableInfo.Index> indices3 = new HashSet<TableInfo.Index>(0);
        TableInfo _existingBookmarks = new TableInfo("bookmarks", columns3, foreignKeys3, indices3);
        TableInfo existingBookmarks = TableInfo.read(db, "bookmarks");
        if (!_existingBookmarks.equals(existingBookmarks)) {
            return new RoomOpenHelper.ValidationResult(false,
                    CallerInfo.concat("bookmarks(com.bellador.reader.model.db.PageBookMark).\n Expected:\n", _existingBookmarks, "\n Found:\n", existingBookmarks));
        }
        // book_info has only two columns. The key is put directly, and timestamp goes through the
        // helper, which also supplies the foreign-key set.
        HashMap<String, TableInfo.Column> columns4 = new HashMap<>(2);
        columns4.put("start_index", new TableInfo.Column("start_index", "INTEGER", true, 1, null, 1));
        HashSet foreignKeys4 = CallerInfo.putAndNewSet(columns4, "timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1), 0);
        HashSet<TableInfo.Index> indices4 = new HashSet<TableInfo.Index>(0);
        TableInfo _existingBookInfo = new TableInfo("book_info", columns4, foreignKeys4, indices4);
        TableInfo existingBookInfo = TableInfo.read(db, "book_info");
        if (!_existingBookInfo.equals(existingBookInfo)) {
            return new RoomOpenHelper.ValidationResult(false,
                    CallerInfo.concat("book_info(com.bellador.reader.model.db.BookDbInfo).\n Expected:\n", _existingBookInfo, "\n Found:\n", existingBookInfo));
        }
        // book_format has 13 columns keyed on previous_book_length. font_size and line_spacing are
        // the only REAL columns in the whole schema.
        HashMap<String, TableInfo.Column> columns5 = new HashMap<>(13);
        columns5.put("previous_book_length", new TableInfo.Column("previous_book_length", "INTEGER", true, 1, null, 1));
        columns5.put("font_size", new TableInfo.Column("font_size", "REAL", true, 0, null, 1));
        columns5.put("font_name", new TableInfo.Column("font_name", "TEXT", true, 0, null, 1));
        columns5.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
        columns5.put("is_sample", new TableInfo.Column("is_sample", "INTEGER", true, 0, null, 1));
        columns5.put("cache_version", new TableInfo.Column("cache_version", "INTEGER", true, 0, null, 1));
        columns5.put("is_vertical", new TableInfo.Column("is_vertical", "INTEGER", true, 0, null, 1));
        columns5.put("line_spacing", new TableInfo.Column("line_spacing", "REAL", true, 0, null, 1));
        columns5.put("reader_width", new TableInfo.Column("reader_width", "INTEGER", true, 0, null, 1));
        columns5.put("reader_height", new TableInfo.Column("reader_height", "INTEGER", true, 0, null, 1));
        columns5.put("reader_available_width", new TableInfo.Column("reader_available_width", "INTEGER", true, 0, null, 1));
        columns5.put("reader_available_height", new TableInfo.Column("reader_available_height", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys5 = CallerInfo.putAndNewSet(columns5, "isForcedBold", new TableInfo.Column("isForcedBold", "INTEGER", true, 0, null, 1), 0);
        HashSet<TableInfo.Index> indices5 = new HashSet<TableInfo.Index>(0);
        TableInfo _existingBookFormat = new TableInfo("book_format", columns5, foreignKeys5, indices5);
        TableInfo existingBookFormat = TableInfo.read(db, "book_format");
        if (!_existingBookFormat.equals(existingBookFormat)) {
            return new RoomOpenHelper.ValidationResult(false,
                    CallerInfo.concat("book_format(com.bellador.reader.model.db.BookFormat).\n Expected:\n", _existingBookFormat, "\n Found:\n", existingBookFormat));
        }
        // user_positions is keyed on starting_index, not on the start_index name used by bookmarks
        // and book_info.
        HashMap<String, TableInfo.Column> columns6 = new HashMap<>(2);
        columns6.put("starting_index", new TableInfo.Column("starting_index", "INTEGER", true, 1, null, 1));
        HashSet foreignKeys6 = CallerInfo.putAndNewSet(columns6, "time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1), 0);
        HashSet<TableInfo.Index> indices6 = new HashSet<TableInfo.Index>(0);
        TableInfo _existingUserPositions = new TableInfo("user_positions", columns6, foreignKeys6, indices6);
        TableInfo existingUserPositions = TableInfo.read(db, "user_positions");
        if (!_existingUserPositions.equals(existingUserPositions)) {
            return new RoomOpenHelper.ValidationResult(false,
                    CallerInfo.concat("user_positions(com.bellador.reader.model.db.UserPosition).\n Expected:\n", _existingUserPositions, "\n Found:\n", existingUserPositions));
        }
        // events_fired has an id key and six INTEGER flag columns. Names are matched exactly as
        // written against the live table.
        HashMap<String, TableInfo.Column> columns7 = new HashMap<>(7);
        columns7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns7.put("hasFiredFirsOpenBook", new TableInfo.Column("hasFiredFirsOpenBook", "INTEGER", true, 0, null, 1));
        columns7.put("hasFired5PercentProgressEvent", new TableInfo.Column("hasFired5PercentProgressEvent", "INTEGER", true, 0, null, 1));
        columns7.put("hasFired25PercentProgressEvent", new TableInfo.Column("hasFired25PercentProgressEvent", "INTEGER", true, 0, null, 1));
        columns7.put("hasFired50PercentProgressEvent", new TableInfo.Column("hasFired50PercentProgressEvent", "INTEGER", true, 0, null, 1));
        columns7.put("hasFired75PercentProgressEvent", new TableInfo.Column("hasFired75PercentProgressEvent", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys7 = CallerInfo.putAndNewSet(columns7, "hasFired90PercentProgressEvent", new TableInfo.Column("hasFired90PercentProgressEvent", "INTEGER", true, 0, null, 1), 0);
        HashSet<TableInfo.Index> indices7 = new HashSet<TableInfo.Index>(0);
        TableInfo _existingEventsFired = new TableInfo("events_fired", columns7, foreignKeys7, indices7);
        TableInfo existingEventsFired = TableInfo.read(db, "events_fired");
        if (!_existingEventsFired.equals(existingEventsFired)) {
            return new RoomOpenHelper.ValidationResult(false,
                    CallerInfo.concat("events_fired(com.bellador.reader.model.db.EventsFired).\n Expected:\n", _existingEventsFired, "\n Found:\n", existingEventsFired));
        }
        // Reached only when all seven tables match. The message is null because there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}

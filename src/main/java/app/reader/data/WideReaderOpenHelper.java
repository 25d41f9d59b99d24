/*
 * Room schema delegate for version 10 of a database with one table, `reader_settings`, keyed by
 * `font_id`. Room's open helper calls it to create that table and record a fixed identity hash in
 * `room_master_table`. On destructive migration it drops the table and notifies callbacks. It also
 * checks that the stored table still matches the expected columns. On open it attaches the SQLite
 * handle to the shared WideReaderDatabase_Impl and sets up its invalidation tracker before any
 * registered callback's onOpen runs.
 */
package app.reader.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bellador.reader.repo.database.WideReaderDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import uu.CallerInfo;

public final class WideReaderOpenHelper extends RoomOpenHelper.Delegate {
    /**
     * Database object whose static helpers supply the callback lists and receive the opened
     * handle.
     */
    public final WideReaderDatabase_Impl database;

    public WideReaderOpenHelper(WideReaderDatabase_Impl wideReaderDatabase_Impl) {
        // Version 10 is the schema version Room compares with the version stored in the file to
        // decide whether migrations must run.
        super(10);
        this.database = wideReaderDatabase_Impl;
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes any of Room's full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // `font_id` is the primary key, so the table holds at most one settings row per font id,
        // and every column is NOT NULL.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `reader_settings` (`font_id` INTEGER NOT NULL, `bg_id` INTEGER NOT NULL, `font_addition` INTEGER NOT NULL, `brightness` REAL NOT NULL, `is_brightness_changed` INTEGER NOT NULL, `is_night_shift_enabled` INTEGER NOT NULL, `is_vertical_scroll_enabled` INTEGER NOT NULL, `line_spacing` REAL NOT NULL, `preferred_alignment` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `isVolumeUpAndDownEnabled` INTEGER NOT NULL, `isEdgesTapEnabled` INTEGER NOT NULL, `preferredEdgesMode` INTEGER NOT NULL, `isForcedBold` INTEGER NOT NULL, PRIMARY KEY(`font_id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema's identity hash, and INSERT OR REPLACE keeps it a single row
        // that Room reads back to detect a schema that no longer matches.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ddc850216e84c682117673301bf49dec')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `reader_settings`");
        // Callbacks hear of the destructive migration only after the table is gone; a null list
        // skips notification.
        List<? extends RoomDatabase.Callback> list = WideReaderDatabase_Impl.getCallbacks(this.database);
        if (list != null) {
            Iterator<? extends RoomDatabase.Callback> it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Each registered callback's onCreate runs after the tables exist; a null list means there
        // is nothing to notify.
        List<? extends RoomDatabase.Callback> list = WideReaderDatabase_Impl.callbacksOf(this.database);
        if (list != null) {
            Iterator<? extends RoomDatabase.Callback> it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        WideReaderDatabase_Impl wideReaderDatabase_Impl = this.database;
        // Order matters: the handle is attached and invalidation tracking is set up before the
        // callbacks' onOpen, so those callbacks run against a database object that already holds
        // its connection.
        WideReaderDatabase_Impl.setDatabase(wideReaderDatabase_Impl, supportSQLiteDatabase);
        WideReaderDatabase_Impl.initInvalidationTracker(wideReaderDatabase_Impl, supportSQLiteDatabase);
        List<? extends RoomDatabase.Callback> list = WideReaderDatabase_Impl.currentCallbacks(wideReaderDatabase_Impl);
        if (list != null) {
            Iterator<? extends RoomDatabase.Callback> it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
            }
        }
    }

    /**
     * This schema needs no work after migrations.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Expected columns, sized for the 14 columns of `reader_settings`. Each Column gives name,
        // SQLite type, NOT NULL, primary-key position, no default value and an origin flag of 1.
        HashMap columns = new HashMap<String, TableInfo.Column>(14);
        // Position 1 marks `font_id` as the only primary-key column; the others use 0.
        columns.put("font_id", new TableInfo.Column("font_id", "INTEGER", true, 1, (String) null, 1));
        columns.put("bg_id", new TableInfo.Column("bg_id", "INTEGER", true, 0, (String) null, 1));
        columns.put("font_addition", new TableInfo.Column("font_addition", "INTEGER", true, 0, (String) null, 1));
        columns.put("brightness", new TableInfo.Column("brightness", "REAL", true, 0, (String) null, 1));
        columns.put("is_brightness_changed", new TableInfo.Column("is_brightness_changed", "INTEGER", true, 0, (String) null, 1));
        columns.put("is_night_shift_enabled", new TableInfo.Column("is_night_shift_enabled", "INTEGER", true, 0, (String) null, 1));
        columns.put("is_vertical_scroll_enabled", new TableInfo.Column("is_vertical_scroll_enabled", "INTEGER", true, 0, (String) null, 1));
        columns.put("line_spacing", new TableInfo.Column("line_spacing", "REAL", true, 0, (String) null, 1));
        columns.put("preferred_alignment", new TableInfo.Column("preferred_alignment", "INTEGER", true, 0, (String) null, 1));
        columns.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, (String) null, 1));
        columns.put("isVolumeUpAndDownEnabled", new TableInfo.Column("isVolumeUpAndDownEnabled", "INTEGER", true, 0, (String) null, 1));
        columns.put("isEdgesTapEnabled", new TableInfo.Column("isEdgesTapEnabled", "INTEGER", true, 0, (String) null, 1));
        columns.put("preferredEdgesMode", new TableInfo.Column("preferredEdgesMode", "INTEGER", true, 0, (String) null, 1));
        // Adds the fourteenth column and returns the set that is passed as the table's foreign
        // keys.
        HashSet putColumnAndGetForeignKeys = CallerInfo.putAndNewSet(columns, "isForcedBold", new TableInfo.Column("isForcedBold", "INTEGER", true, 0, (String) null, 1), 0);
        // No indices are expected.
        HashSet hashSet = new HashSet(0);
        TableInfo tableInfo = new TableInfo("reader_settings", columns, putColumnAndGetForeignKeys, hashSet);
        // Reads the table's actual shape from the open file.
        TableInfo tableInfo2 = TableInfo.read(supportSQLiteDatabase, "reader_settings");
        // Columns, foreign keys and indices must all match. Any difference, such as a missing
        // `isForcedBold` column, fails validation.
        if (tableInfo.equals(tableInfo2)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        String str = "reader_settings(com.bellador.reader.model.db.ReaderSettings).\n Expected:\n";
        // The failure message prints the expected description and then the found one, so the
        // mismatch can be read off directly.
        return new RoomOpenHelper.ValidationResult(false, CallerInfo.concat(str, tableInfo, "\n Found:\n", tableInfo2));
    }
}

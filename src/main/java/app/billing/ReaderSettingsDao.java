/*
 * Reads and writes reader_settings through Room objects held in untyped fields, casting database,
 * initAction and firstStatement at each call. Writes run inside a transaction that commits only
 * when setTransactionSuccessful is reached. getAll maps every row to a ReaderSettings by column
 * name. The fields must be filled before any method is called.
 */
package app.billing;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellador.reader.model.db.ReaderSettings;

import java.util.ArrayList;

/** Room DAO of WideReaderDatabase's reader_settings table; WideReaderDatabase_Impl fills the fields. */
public final class ReaderSettingsDao {
    public Object database;
    /** Inserts ReaderSettings, replacing the row of the same font id. */
    public Object initAction;
    /** Deletes every row. */
    public Object firstStatement;
    public Object secondStatement;

    public void insert(ReaderSettings settings) {
        RoomDatabase db = (RoomDatabase) database;
        // Throws if called from inside a suspending transaction, before a blocking one is begun.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((EntityInsertionAdapter) initAction).insert(settings);
            // Reached only when the insert did not throw; without it endTransaction rolls the
            // insert back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteAll() {
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement shared = (SharedSQLiteStatement) firstStatement;
        // Borrowed from the shared statement; the outer finally returns it even when the
        // transaction fails.
        SupportSQLiteStatement statement = shared.acquire();
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            shared.release(statement);
        }
    }

    public ArrayList<ReaderSettings> getAll() {
        RoomDatabase db = (RoomDatabase) database;
        // Zero bind arguments; the pooled query object goes back through release in the finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reader_settings", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Indices are looked up by name once, before the loop, so the column order of SELECT *
            // does not matter; a missing column throws here.
            int font = CursorUtil.getColumnIndexOrThrow(cursor, "font_id");
            int background = CursorUtil.getColumnIndexOrThrow(cursor, "bg_id");
            int fontAddition = CursorUtil.getColumnIndexOrThrow(cursor, "font_addition");
            int brightness = CursorUtil.getColumnIndexOrThrow(cursor, "brightness");
            int brightnessChanged = CursorUtil.getColumnIndexOrThrow(cursor, "is_brightness_changed");
            int nightShift = CursorUtil.getColumnIndexOrThrow(cursor, "is_night_shift_enabled");
            int verticalScroll = CursorUtil.getColumnIndexOrThrow(cursor, "is_vertical_scroll_enabled");
            int lineSpacing = CursorUtil.getColumnIndexOrThrow(cursor, "line_spacing");
            int alignment = CursorUtil.getColumnIndexOrThrow(cursor, "preferred_alignment");
            int synced = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
            int volumeKeys = CursorUtil.getColumnIndexOrThrow(cursor, "isVolumeUpAndDownEnabled");
            int edgesTap = CursorUtil.getColumnIndexOrThrow(cursor, "isEdgesTapEnabled");
            int edgesMode = CursorUtil.getColumnIndexOrThrow(cursor, "preferredEdgesMode");
            int forcedBold = CursorUtil.getColumnIndexOrThrow(cursor, "isForcedBold");
            // Sized to the row count; an empty table returns an empty list, never null.
            ArrayList<ReaderSettings> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Argument order must match the ReaderSettings constructor. brightness and
                // line_spacing are read as floats, and each flag column reads true when nonzero.
                result.add(new ReaderSettings(
                        cursor.getInt(font),
                        cursor.getInt(background),
                        cursor.getInt(fontAddition),
                        cursor.getFloat(brightness),
                        cursor.getInt(brightnessChanged) != 0,
                        cursor.getInt(nightShift) != 0,
                        cursor.getInt(verticalScroll) != 0,
                        cursor.getFloat(lineSpacing),
                        cursor.getInt(alignment),
                        cursor.getInt(synced) != 0,
                        cursor.getInt(volumeKeys) != 0,
                        cursor.getInt(edgesTap) != 0,
                        cursor.getInt(edgesMode),
                        cursor.getInt(forcedBold) != 0));
            }
            return result;
        } finally {
            // Closing the cursor and releasing the query happen both on success and on any
            // exception.
            cursor.close();
            query.release();
        }
    }
}

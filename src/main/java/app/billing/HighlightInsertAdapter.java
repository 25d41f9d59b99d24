/*
 * Binds Highlight objects onto Room's insert statement for highlight_v3. Mode 0 yields INSERT OR
 * ABORT and any other mode yields INSERT OR REPLACE, with the same eight columns in both. Room
 * builds the statement from createQuery and calls bind once per entity. bind casts each value to
 * Highlight, so any other entity type fails with ClassCastException.
 */
package app.billing;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.bellador.reader.model.db.Highlight;

public final class HighlightInsertAdapter extends EntityInsertionAdapter {
    public final int mode;

    public HighlightInsertAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        switch (this.mode) {
            case 0:
                bindHighlight(statement, (Highlight) value);
                return;
            default:
                bindHighlight(statement, (Highlight) value);
                return;
        }
    }

    /**
     * Fills the eight placeholders in column order: id, start offset and end offset, then stamp.
     * Position 5, chapter_number, takes the version field, followed by note, then color from
     * colorMode, and isSynced as 1 or 0. A null stamp or note is bound as SQL NULL rather than as
     * a string.
     */
    public final void bindHighlight(androidx.sqlite.db.SupportSQLiteStatement statement, Highlight highlight) {
        switch (this.mode) {
            case 0:
                statement.bindLong(1, highlight.id);
                statement.bindLong(2, highlight.startingIndex);
                statement.bindLong(3, highlight.endingIndex);
                String timeStamp = highlight.timeStamp;
                if (timeStamp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, timeStamp);
                }
                statement.bindLong(5, highlight.version);
                String note = highlight.note;
                if (note == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, note);
                }
                statement.bindLong(7, highlight.colorMode);
                statement.bindLong(8, highlight.isSynced ? 1L : 0L);
                return;
            default:
                statement.bindLong(1, highlight.id);
                statement.bindLong(2, highlight.startingIndex);
                statement.bindLong(3, highlight.endingIndex);
                String timeStamp2 = highlight.timeStamp;
                if (timeStamp2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, timeStamp2);
                }
                statement.bindLong(5, highlight.version);
                String note2 = highlight.note;
                if (note2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, note2);
                }
                statement.bindLong(7, highlight.colorMode);
                statement.bindLong(8, highlight.isSynced ? 1L : 0L);
                return;
        }
    }

    /**
     * nullif(?, 0) turns an id of 0 into NULL, so id 7 is stored as 7 while id 0 goes in with no
     * explicit id. Under OR ABORT a conflicting row makes the insert fail; under OR REPLACE it
     * replaces the existing row.
     */
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "INSERT OR ABORT INTO `highlight_v3` (`id`,`chapter_start_offset`,`chapter_end_offset`,`stamp`,`chapter_number`,`note`,`color`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `highlight_v3` (`id`,`chapter_start_offset`,`chapter_end_offset`,`stamp`,`chapter_number`,`note`,`color`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }
    }
}

/*
 * Runs a prepared Room query and maps each result row to a Highlight. Mode 0 reads every row into
 * a list. Any other mode reads only the first row and returns it, or null when there are no rows.
 * In both modes the cursor is closed and the query released in finally, so the query object is
 * spent after one call.
 */
package app.billing;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bellador.reader.model.db.Highlight;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class HighlightQueryTask implements Callable {
    /**
     * 0 makes call return a list; any other value makes it return a single Highlight or null.
     */
    public final int mode;
    public final HighlightDao dao;
    public final RoomSQLiteQuery query;

    public HighlightQueryTask(HighlightDao dao, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        HighlightDao highlightDao = this.dao;
        switch (this.mode) {
            case 0: {
                // The false argument asks DBUtil not to copy the cursor into memory first, and
                // null means no cancellation signal.
                Cursor cursor = DBUtil.query(highlightDao.database, roomSQLiteQuery, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read, so the
                    // query may list its columns in any order. A missing column throws instead of
                    // being read from the wrong place.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int startOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_start_offset");
                    int endOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_end_offset");
                    int stampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stamp");
                    int chapterNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_number");
                    int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
                    // Presized to the row count; an empty result gives an empty list, never null.
                    ArrayList highlights = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int startOffset = cursor.getInt(startOffsetIndex);
                        int endOffset = cursor.getInt(endOffsetIndex);
                        // Only stamp and note are checked for SQL NULL, and they become null
                        // strings. isSynced counts any nonzero value, such as 1 or 2, as true and
                        // 0 as false.
                        String stamp = cursor.isNull(stampIndex) ? null : cursor.getString(stampIndex);
                        int chapterNumber = cursor.getInt(chapterNumberIndex);
                        String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                        int color = cursor.getInt(colorIndex);
                        boolean synced = cursor.getInt(syncedIndex) != 0;
                        highlights.add(new Highlight(id, startOffset, endOffset, stamp, chapterNumber, note, color, synced));
                    }
                    return highlights;
                } finally {
                    cursor.close();
                    // The query is released after the cursor closes, even when mapping throws.
                    roomSQLiteQuery.release();
                }
            }
            default: {
                Cursor cursor = DBUtil.query(highlightDao.database, roomSQLiteQuery, false, null);
                Highlight highlight = null;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int startOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_start_offset");
                    int endOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_end_offset");
                    int stampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stamp");
                    int chapterNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_number");
                    int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
                    // Only the first row is mapped and any later rows are ignored; with no rows,
                    // highlight stays null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        int startOffset = cursor.getInt(startOffsetIndex);
                        int endOffset = cursor.getInt(endOffsetIndex);
                        String stamp = cursor.isNull(stampIndex) ? null : cursor.getString(stampIndex);
                        int chapterNumber = cursor.getInt(chapterNumberIndex);
                        String note = null;
                        if (!cursor.isNull(noteIndex)) {
                            note = cursor.getString(noteIndex);
                        }
                        int color = cursor.getInt(colorIndex);
                        boolean synced = cursor.getInt(syncedIndex) != 0;
                        highlight = new Highlight(id, startOffset, endOffset, stamp, chapterNumber, note, color, synced);
                    }
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
                return highlight;
            }
        }
    }
}

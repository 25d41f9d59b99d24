/*
 * Room shared statement that deletes one book's rows. kind picks the table, and the single
 * placeholder takes the bookId.
 */
package persistence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Delete-by-book statement of the audio book DAOs: kind 2 clears preferences, kind 3 progress. */
public final class HandlerCallback extends SharedSQLiteStatement {
    public final Object dao;
    public final int kind;

    public HandlerCallback(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Any kind other than 2 targets the progress table.
        return kind == 2 ? "DELETE FROM audio_book_preferences WHERE bookId = ?" : "DELETE FROM audio_book_progress WHERE bookId = ?";
    }
}

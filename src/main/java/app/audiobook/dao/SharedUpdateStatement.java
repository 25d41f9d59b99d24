package app.audiobook.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Deletes an audio book in mode 0 and updates a chapter's saved file in any other mode. */
public final class SharedUpdateStatement extends SharedSQLiteStatement {
    public final int mode;

    public SharedUpdateStatement(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        // Mode 0 binds one parameter, the bookId; any other mode binds three, in order:
        // savedFileName, bookId, chapterNumber.
        switch (mode) {
            case 0:
                return "DELETE FROM audio_books WHERE bookId = ?";
            default:
                return "\n    UPDATE chapters \n    SET savedFileName = ? \n    WHERE bookId = ? AND chapterNumber = ? \n    ";
        }
    }
}

/*
 * Shared UPDATE and DELETE statements for the cached audiobook tables, one per type code, so Room
 * compiles each query once and callers reuse it through acquire and release.
 */
package app.audiobook.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CachedSqlStatement extends SharedSQLiteStatement {
    public final int type;

    @Override
    public final String createQuery() {
        // Codes 0 to 3 pick explicit statements, and any other code falls to the slider_jump
        // delete. The placeholder order is what callers bind by index: for code 0 that is end
        // position, time spent, end time, then the record id.
        switch (this.type) {
            case 0:
                return "UPDATE audio_record SET chapterPlaybackEndPosition = ?, timeSpentInChapter = ?, clientEndListeningTimeInMillis = ? WHERE id = ?";
            case 1:
                return "UPDATE listening_session SET sessionDurationInSeconds = ?, clientTimeInMillis = ? WHERE id = ?";
            case 2:
                return "DELETE FROM listening_session WHERE id = ?";
            case 3:
                return "DELETE FROM audio_record WHERE sessionId = ?";
            default:
                return "DELETE FROM slider_jump WHERE sessionId = ?";
        }
    }

    public CachedSqlStatement(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }
}

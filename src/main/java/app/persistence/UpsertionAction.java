/*
 * Prepares one UPDATE statement for the entity type picked by kind and binds an entity's values
 * into it. createQuery and bind switch on the same kind, so the placeholders filled in bind must
 * match the statement chosen there. The last placeholder of each statement repeats the primary key
 * for the WHERE clause.
 */
package app.persistence;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedListeningSessionEntity;
import com.bellador.reader.model.db.BookDbInfo;
import com.bellador.reader.model.db.UserPosition;

/**
 * The update half of an upsert, one per kind: 1 listening_session (AudioBookDatabase), 5 book_info
 * and 6 user_positions (BookDatabase); each updates the row with the entity's primary key.
 */
public final class UpsertionAction extends EntityDeletionOrUpdateAdapter {
    public final Object dao;
    public final int kind;

    public UpsertionAction(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Kinds other than 1, 5 and 6 throw here, and Room prepares the statement before calling
        // bind, so an unknown kind fails before bind's default branch casts to UserPosition.
        switch (kind) {
            case 1:
                return "UPDATE `listening_session` SET `id` = ?,`bookId` = ?,`isSample` = ?,`totalBookChaptersCount` = ?,`audioBookDurationInSeconds` = ?,`sessionDurationInSeconds` = ?,`clientTimeInMillis` = ? WHERE `id` = ?";
            case 5:
                return "UPDATE `book_info` SET `start_index` = ?,`timestamp` = ? WHERE `start_index` = ?";
            case 6:
                return "UPDATE `user_positions` SET `starting_index` = ?,`time` = ? WHERE `starting_index` = ?";
            default:
                throw new IllegalStateException("No update of kind " + kind);
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 1: {
                CachedListeningSessionEntity session = (CachedListeningSessionEntity) entity;
                statement.bindLong(1, session.id);
                statement.bindLong(2, session.bookId);
                statement.bindLong(3, session.isSample ? 1L : 0L);
                statement.bindLong(4, session.totalBookChaptersCount);
                statement.bindDouble(5, session.audioBookDurationInSeconds);
                // A null session duration binds NULL; otherwise it is unboxed to a double.
                if (session.sessionDurationInSeconds == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, session.sessionDurationInSeconds);
                }
                statement.bindLong(7, session.clientTimeInMillis);
                // Position 8 is the WHERE id and holds the same value as position 1, so the key is
                // rewritten with itself and every other column is replaced.
                statement.bindLong(8, session.id);
                return;
            }
            case 5: {
                BookDbInfo info = (BookDbInfo) entity;
                // startingIndex fills both the SET and the WHERE positions: for index 12 and
                // timestamp 500, the row with start_index 12 gets timestamp 500 and keeps its key.
                statement.bindLong(1, info.startingIndex);
                statement.bindLong(2, info.timestamp);
                statement.bindLong(3, info.startingIndex);
                return;
            }
            default: {
                UserPosition position = (UserPosition) entity;
                statement.bindLong(1, position.startingIndex);
                statement.bindLong(2, position.time);
                statement.bindLong(3, position.startingIndex);
            }
        }
    }
}

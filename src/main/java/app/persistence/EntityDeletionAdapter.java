/*
 * Room deletion adapter for voting_book rows. kind does not affect the query, so each instance
 * deletes the row whose book_id matches the entity's bookId.
 */
package app.persistence;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellador.app.repo.local_db.room.model.VotingBook;

/** Deletion adapter of BelladorDB's voting_book table (kind 1): deletes by book id. */
public final class EntityDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public final Object dao;
    public final int kind;

    public EntityDeletionAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `voting_book` WHERE `book_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // The entity must be a VotingBook, or the cast fails.
        statement.bindLong(1, ((VotingBook) entity).bookId);
    }
}

/*
 * Room deletion adapter: createQuery gives the SQL and bind fills its one placeholder from the
 * entity. Only kind 3 has a query, so an instance of any other kind throws as soon as its
 * statement is built.
 */
package app.persistence;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellador.reader.model.db.PageBookMark;

/** Deletion adapters of the reader's databases; kind 3 deletes a bookmark by its start index. */
public final class CleanupAction extends EntityDeletionOrUpdateAdapter {
    public final Object dao;
    public final int kind;

    public CleanupAction(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 3) {
            return "DELETE FROM `bookmarks` WHERE `start_index` = ?";
        }
        throw new IllegalStateException("No deletion of kind " + kind);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // The bookmark's index fills the start_index match. Any entity that is not a PageBookMark
        // fails the cast.
        statement.bindLong(1, ((PageBookMark) entity).index);
    }
}

/*
 * Room deletion adapter for offline_request rows. createQuery ignores kind, so every instance runs
 * the same delete-by-id, and bind supplies that id from the entity.
 */
package app.persistence;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellador.app.view_model.managment.offline_dispatcher.OfflineRequest;

/** Deletion adapter of BelladorDB's offline_request table (kind 2): deletes by row id. */
public final class DeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final Object dao;
    public final int kind;

    public DeletionOrUpdateAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `offline_request` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // Only the row id is bound, so a row is deleted even if the entity's other fields differ
        // from what is stored.
        statement.bindLong(1, ((OfflineRequest) entity).id);
    }
}

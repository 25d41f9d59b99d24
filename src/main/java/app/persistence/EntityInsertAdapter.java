/*
 * Room prepares the statement from createQuery and then calls bind for each entity. Both methods
 * switch on kind the same way, so any kind other than 8 or 10 writes to offline_request.
 */
package app.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellador.app.repo.local_db.room.model.ReadingSessionDatabaseModel;
import com.bellador.app.repo.local_db.room.model.VotingBook;
import com.bellador.app.view_model.managment.offline_dispatcher.OfflineRequest;
import com.google.gson.Gson;

/**
 * Insertion adapters of BelladorDB's tables; kind 8 writes voting_book, kind 10 reading_session,
 * kind 12 offline_request. Each instance must only be given entities of its kind.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
    public final Object dao;
    public final int kind;

    public EntityInsertAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 8:
                // REPLACE keeps at most one row per book_id: storing the same id again overwrites
                // the row instead of failing.
                return "INSERT OR REPLACE INTO `voting_book` (`book_id`) VALUES (?)";
            case 10:
                // nullif turns a bound 0 into NULL, so SQLite assigns a fresh id. A timestamp of 0
                // adds a new row, while a non-zero value such as 5 replaces the row with id 5.
                return "INSERT OR REPLACE INTO `reading_session` (`id`,`body`) VALUES (nullif(?, 0),?)";
            default:
                // ABORT makes a second insert with an id already present fail with a constraint
                // error. As above, an id of 0 becomes NULL and gets a new id.
                return "INSERT OR ABORT INTO `offline_request` (`id`,`request_type`,`url`,`body`,`queries`,`failed_attempts`,`uid`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 8:
                statement.bindLong(1, ((VotingBook) entity).bookId);
                return;
            case 10: {
                ReadingSessionDatabaseModel session = (ReadingSessionDatabaseModel) entity;
                // The session timestamp is written to the id column, which is why the nullif rule
                // above applies to it.
                statement.bindLong(1, session.timestamp);
                statement.bindString(2, session.payload);
                return;
            }
            default: {
                OfflineRequest request = (OfflineRequest) entity;
                statement.bindLong(1, request.id);
                statement.bindLong(2, request.type);
                statement.bindString(3, request.url);
                statement.bindString(4, request.body);
                // Queries are stored as JSON text; MapTypeConverter reads them back.
                if (request.queries == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, new Gson().toJson(request.queries));
                }
                // The failed-attempt count is saved together with the row, and the update
                // statement of OfflineRequestQueryStatement kind 2 changes it later.
                statement.bindLong(6, request.failed);
                statement.bindString(7, request.uid);
            }
        }
    }
}

/*
 * Reads and writes the queued offline requests through Room. Each write runs in its own
 * transaction, committed only when setTransactionSuccessful runs before endTransaction. The two
 * reads split the table by failed_attempts against MAX_ATTEMPTS, so each row falls in exactly one
 * of them: below 8 in getAll, 8 or more in getRetryableRequests. updateFailed stores the count
 * that countFailedAttempt raises, which is how a row moves from the first read to the second.
 */
package app.offline.dispatch;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellador.app.repo.local_db.room.MapTypeConverter;
import com.bellador.app.view_model.managment.offline_dispatcher.OfflineRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO of the offline_request table. BelladorDB_Impl fills the fields. Rows are read back in
 * id order, which is the order they were queued in.
 */
public final class OfflineRequestDao {
    /** Requests that failed this many times are left to the one stale pass per process. */
    public static final int MAX_ATTEMPTS = 8;

    /**
     * Room objects held as Object and cast where used; each must be set before any call.
     */
    public Object database;
    public Object insertAdapter;
    public Object deletionAdapter;
    public Object deleteStatement;
    public Object clearStatement;

    /** Stores the request and returns its new row id. */
    public long insertRequest(OfflineRequest request) {
        RoomDatabase db = (RoomDatabase) database;
        // Room's check that this blocking call is not made from inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long id = ((EntityInsertionAdapter) insertAdapter).insertAndReturnId(request);
            // If the insert throws, this is skipped and endTransaction rolls back.
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    /** Deletes the request's row; returns the number of rows deleted. */
    public int deleteRequest(OfflineRequest request) {
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The count is 0 when no stored row matches the request.
            int count = ((EntityDeletionOrUpdateAdapter) deletionAdapter).handle(request);
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    public void deleteById(long id) {
        runStatement((SharedSQLiteStatement) deleteStatement, id, null);
    }

    public void clear() {
        runStatement((SharedSQLiteStatement) clearStatement, null, null);
    }

    /** Stores the failed-attempt count of the request. */
    public void updateFailed(OfflineRequest request) {
        // The statement takes the count as its first argument and the row id as its second; a new
        // statement is built for each call.
        runStatement(new OfflineRequestQueryStatement((RoomDatabase) database, 2), (long) request.failed, request.id);
    }

    /** The requests still to be sent, oldest first. */
    public List<OfflineRequest> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM offline_request WHERE failed_attempts < ? ORDER BY id", 1);
        // A request with 7 failures is still in this list; its eighth failure moves it to
        // getRetryableRequests.
        query.bindLong(1, MAX_ATTEMPTS);
        return read(query);
    }

    /** The requests that failed too often to be sent in a normal pass, oldest first. */
    public List<OfflineRequest> getRetryableRequests() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM offline_request WHERE failed_attempts >= ? ORDER BY id", 1);
        query.bindLong(1, MAX_ATTEMPTS);
        return read(query);
    }

    private void runStatement(SharedSQLiteStatement shared, Long first, Long second) {
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        // A null argument leaves that position unbound: clear binds nothing, and deleteById binds
        // only the first.
        if (first != null) {
            statement.bindLong(1, first);
        }
        if (second != null) {
            statement.bindLong(2, second);
        }
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // The shared statement goes back to Room even when the update throws.
            shared.release(statement);
        }
    }

    private List<OfflineRequest> read(RoomSQLiteQuery query) {
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Column positions are looked up once; a missing column throws before any row is read.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "request_type");
            int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int body = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            int queries = CursorUtil.getColumnIndexOrThrow(cursor, "queries");
            int failed = CursorUtil.getColumnIndexOrThrow(cursor, "failed_attempts");
            int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            ArrayList<OfflineRequest> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                OfflineRequest request = new OfflineRequest();
                request.id = cursor.getLong(id);
                request.type = cursor.getInt(type);
                request.url = cursor.getString(url);
                request.body = cursor.getString(body);
                // A null queries column reaches the converter as null.
                request.queries = MapTypeConverter.fromJson(cursor.isNull(queries) ? null : cursor.getString(queries));
                request.failed = cursor.getInt(failed);
                request.uid = cursor.getString(uid);
                result.add(request);
            }
            return result;
        } finally {
            // The cursor and the query are freed even when reading a row throws; release returns
            // the query to Room's pool.
            cursor.close();
            query.release();
        }
    }
}

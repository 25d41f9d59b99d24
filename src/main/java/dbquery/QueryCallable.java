package dbquery;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.audiobook.dao.IdStatementDao;

/**
 * Room query of a single nullable REAL value (the first column of the first row), such as the
 * stored playback speed of a book. Kind 3 is the observed form: its query stays acquired so the
 * flow can run it again after each table change, and is released only when this callable is
 * collected; any other kind releases the query after one run.
 */
public final class QueryCallable implements Callable<Double> {
    public final int kind;
    public final IdStatementDao dao;
    public final RoomSQLiteQuery query;

    public QueryCallable(int kind, IdStatementDao dao, RoomSQLiteQuery query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Double call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // No row, or a NULL value, gives null.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getDouble(0);
            }
            return null;
        } finally {
            cursor.close();
            if (this.kind != 3) {
                this.query.release();
            }
        }
    }

    @Override
    protected final void finalize() throws Throwable {
        if (this.kind == 3) {
            this.query.release();
        }
        super.finalize();
    }
}

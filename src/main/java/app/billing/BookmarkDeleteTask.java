/*
 * Deletes bookmark rows through the DAO's shared delete statement, binding startIndex to its first
 * parameter and running the delete inside a database transaction; call returns Kotlin Unit so the
 * task can be handed to anything that runs a Callable.
 */
package app.billing;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class BookmarkDeleteTask implements Callable {
    public final BookmarkDao dao;
    public final int startIndex;

    public BookmarkDeleteTask(BookmarkDao dao, int startIndex) {
        this.dao = dao;
        this.startIndex = startIndex;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BookmarkDao bookmarkDao = this.dao;
        // acquire borrows the DAO's one compiled statement; the outer finally hands it back even
        // when the transaction throws, so a failed delete cannot keep the statement checked out.
        androidx.sqlite.db.SupportSQLiteStatement statement = ((SharedSQLiteStatement) bookmarkDao.deleteStatement).acquire();
        statement.bindLong(1, this.startIndex);
        try {
            bookmarkDao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this mark, endTransaction rolls the delete back instead of committing
                // it.
                bookmarkDao.database.setTransactionSuccessful();
            } finally {
                bookmarkDao.database.endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) bookmarkDao.deleteStatement).release(statement);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Runs one write against highlight_v3 for the highlight matched by start offset, end offset and
 * chapter number, using the statements the DAO shares. Mode 0 uses the DAO's delete statement and
 * any other mode uses its mark-synced statement. Both bind the same three values and run inside a
 * transaction. call only runs runUpdate and returns Unit, so the task can be handed to anything
 * that executes a Callable.
 */
package app.billing;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class HighlightDeleteTask implements Callable {
    /**
     * 0 selects deleteStatement and every other value selects markSyncedStatement; runUpdate reads
     * it on each run.
     */
    public final int mode;
    public final HighlightDao dao;
    public final int chapterStartingIndex;
    public final int chapterEndingIndex;
    public final int chapterNumber;

    public HighlightDeleteTask(HighlightDao dao, int chapterStartingIndex, int chapterEndingIndex, int chapterNumber, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.chapterStartingIndex = chapterStartingIndex;
        this.chapterEndingIndex = chapterEndingIndex;
        this.chapterNumber = chapterNumber;
    }

    /**
     * Acquires the chosen shared statement, binds the match values and runs it in a transaction.
     * endTransaction in the inner finally commits only when setTransactionSuccessful was reached,
     * so an exception from executeUpdateDelete rolls the change back. The outer finally returns
     * the statement to its SharedSQLiteStatement even on failure, so the next caller can acquire
     * it again.
     */
    public final kotlin.Unit runUpdate() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        HighlightDao highlightDao = this.dao;
        switch (this.mode) {
            case 0:
                androidx.sqlite.db.SupportSQLiteStatement acquire = ((SharedSQLiteStatement) highlightDao.deleteStatement).acquire();
                // Bindings follow the placeholder order of the statement: start offset in 1, end
                // offset in 2, chapter number in 3.
                acquire.bindLong(1, this.chapterStartingIndex);
                acquire.bindLong(2, this.chapterEndingIndex);
                acquire.bindLong(3, this.chapterNumber);
                try {
                    highlightDao.database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        highlightDao.database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        highlightDao.database.endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) highlightDao.deleteStatement).release(acquire);
                }
            default:
                androidx.sqlite.db.SupportSQLiteStatement acquire2 = ((SharedSQLiteStatement) highlightDao.markSyncedStatement).acquire();
                acquire2.bindLong(1, this.chapterStartingIndex);
                acquire2.bindLong(2, this.chapterEndingIndex);
                acquire2.bindLong(3, this.chapterNumber);
                try {
                    highlightDao.database.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        highlightDao.database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        highlightDao.database.endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) highlightDao.markSyncedStatement).release(acquire2);
                }
        }
    }

    /**
     * Both branches run the same update through runUpdate, which picks the statement by mode
     * itself, and both return Unit.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                runUpdate();
                return unit;
            default:
                runUpdate();
                return unit;
        }
    }
}

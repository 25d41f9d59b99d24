/*
 * Changes the color of the highlight matched by start offset, end offset and chapter number,
 * running the DAO's shared update-color statement in a transaction and returning Unit.
 */
package app.billing;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class HighlightStatusUpdateTask implements Callable {
    public final HighlightDao dao;
    public final int color;
    public final int chapterStartingIndex;
    public final int chapterEndingIndex;
    public final int chapterNumber;

    public HighlightStatusUpdateTask(HighlightDao dao, int color, int chapterStartingIndex, int chapterEndingIndex, int chapterNumber) {
        this.dao = dao;
        this.color = color;
        this.chapterStartingIndex = chapterStartingIndex;
        this.chapterEndingIndex = chapterEndingIndex;
        this.chapterNumber = chapterNumber;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        HighlightDao highlightDao = this.dao;
        androidx.sqlite.db.SupportSQLiteStatement acquire = ((SharedSQLiteStatement) highlightDao.updateColorStatement).acquire();
        // Bound in placeholder order: the new color first, then start offset, end offset and
        // chapter number.
        acquire.bindLong(1, this.color);
        acquire.bindLong(2, this.chapterStartingIndex);
        acquire.bindLong(3, this.chapterEndingIndex);
        acquire.bindLong(4, this.chapterNumber);
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls back; the outer finally still releases the statement.
            highlightDao.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                highlightDao.database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                highlightDao.database.endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) highlightDao.updateColorStatement).release(acquire);
        }
    }
}

/*
 * Sets the note of the highlight matched by start offset, end offset and chapter number, using the
 * DAO's shared update-note statement inside a transaction, and returns Unit.
 */
package app.billing;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class HighlightNoteUpdateTask implements Callable {
    public final HighlightDao dao;
    public final String note;
    public final int chapterStartingIndex;
    public final int chapterEndingIndex;
    public final int chapterNumber;

    public HighlightNoteUpdateTask(HighlightDao dao, String note, int chapterStartingIndex, int chapterEndingIndex, int chapterNumber) {
        this.dao = dao;
        this.note = note;
        this.chapterStartingIndex = chapterStartingIndex;
        this.chapterEndingIndex = chapterEndingIndex;
        this.chapterNumber = chapterNumber;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        HighlightDao highlightDao = this.dao;
        androidx.sqlite.db.SupportSQLiteStatement acquire = ((SharedSQLiteStatement) highlightDao.updateNoteStatement).acquire();
        String note = this.note;
        // A null note is bound as SQL NULL, which clears the stored note. The four bindings follow
        // the placeholder order: note, start, end, chapter.
        if (note == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, note);
        }
        acquire.bindLong(2, this.chapterStartingIndex);
        acquire.bindLong(3, this.chapterEndingIndex);
        acquire.bindLong(4, this.chapterNumber);
        try {
            // The update commits only if executeUpdateDelete returns normally. The outer finally
            // gives the statement back to the DAO even when it throws.
            highlightDao.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                highlightDao.database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                highlightDao.database.endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) highlightDao.updateNoteStatement).release(acquire);
        }
    }
}

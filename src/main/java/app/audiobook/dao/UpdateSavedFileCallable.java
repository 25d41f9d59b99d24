/*
 * Sets or clears the saved file name of one chapter row, matched on bookId and chapterNumber,
 * using AudioBookDaoImpl's shared UPDATE statement inside a transaction.
 */
package app.audiobook.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateSavedFileCallable implements Callable {
    public final AudioBookDaoImpl dao;
    public final String savedFileName;
    public final long bookId;
    public final long chapterNumber;

    public UpdateSavedFileCallable(AudioBookDaoImpl dao, String savedFileName, long bookId, long chapterNumber) {
        this.dao = dao;
        this.savedFileName = savedFileName;
        this.bookId = bookId;
        this.chapterNumber = chapterNumber;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement chapterUpdateStatement = dao.__preparedStmtOfUpdateSavedFile;
        RoomDatabase database = dao.__db;
        SupportSQLiteStatement statement = chapterUpdateStatement.acquire();

        // A null name stores SQL NULL and clears the column. Parameter 1 is savedFileName, 2 is
        // bookId and 3 is chapterNumber, matching the UPDATE's placeholders.
        if (savedFileName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, savedFileName);
        }
        statement.bindLong(2, bookId);
        statement.bindLong(3, chapterNumber);

        try {
            database.beginTransaction();
            try {
                // If no chapter has bookId 42 and chapterNumber 3, zero rows change and no error
                // is raised.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released in the outer finally so the shared statement can be acquired again even if
            // the transaction fails.
            chapterUpdateStatement.release(statement);
        }

        return Unit.INSTANCE;
    }
}

/*
 * Wraps either one run of a single-parameter statement or one event report as a Callable. In modes
 * 0 to 2, call delegates to runStatement, which acquires the target's shared statement, binds
 * value to its only parameter, executes it in a transaction and releases it. Mode 0 uses
 * AudioBookDaoImpl's delete by bookId, so there value is a book id.
 */
package app.audiobook.dao;

import android.os.Bundle;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Modes 0 to 2 run a shared statement bound to {@link #value} in a transaction;
 * any other mode reports a fatal event with {@link #value} as its timestamp.
 */
public final class StatementCallable implements Callable {
    public final int mode;
    public final Object target;
    public final long value;

    public StatementCallable(Object target, int mode, long value) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    public final Unit runStatement() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                AudioBookDaoImpl dao = (AudioBookDaoImpl) target;
                SharedSQLiteStatement deleteStatement = dao.__preparedStmtOfClear;
                // Binding happens before beginTransaction. release sits in the outer finally, so
                // the shared statement goes back for reuse even when the update or the transaction
                // throws.
                SupportSQLiteStatement statement = deleteStatement.acquire();
                statement.bindLong(1, value);
                try {
                    dao.__db.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of changed rows, which is
                        // ignored, so deleting a bookId that has no row is not an error.
                        statement.executeUpdateDelete();
                        dao.__db.setTransactionSuccessful();
                    } finally {
                        dao.__db.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement);
                }
                return unit;
            }
            case 1: {
                // Mode 1 expects the preferences DAO, mode 2 the progress DAO.
                IdStatementDao holder = (IdStatementDao) target;
                // This follows the same acquire, bind, transaction and release order as mode 0,
                // but through the IdStatementDao's handlerCallback and database fields.
                SupportSQLiteStatement statement = holder.handlerCallback.acquire();
                statement.bindLong(1, value);
                try {
                    holder.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        holder.database.setTransactionSuccessful();
                    } finally {
                        holder.database.endTransaction();
                    }
                } finally {
                    holder.handlerCallback.release(statement);
                }
                return unit;
            }
            default: {
                // Any mode above 1 reaches here from runStatement, though call routes only mode 2
                // this way.
                IdStatementDao dao = (IdStatementDao) target;
                SupportSQLiteStatement statement = dao.handlerCallback.acquire();
                statement.bindLong(1, value);
                try {
                    dao.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        dao.database.setTransactionSuccessful();
                    } finally {
                        dao.database.endTransaction();
                    }
                } finally {
                    dao.handlerCallback.release(statement);
                }
                return unit;
            }
        }
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                runStatement();
                return unit;
            }
            case 1: {
                runStatement();
                return unit;
            }
            case 2: {
                runStatement();
                return unit;
            }
            default: {
                // The bundle holds fatal = 1 and the timestamp and is handed to the target's k.h.
                // This branch returns null where the others return Unit.
                Bundle bundle = new Bundle();
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", value);
                ((lp.m_2) target).k.h(bundle);
                return null;
            }
        }
    }
}

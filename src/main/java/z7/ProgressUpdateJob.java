/*
 * Coroutine body that writes a book's read percent, download percent and last-synced time with one
 * prepared update on LocalBookStore's shared database. The four values are captured at
 * construction. invoke builds a fresh copy through create and runs invokeSuspend at once, which
 * does the update in a transaction and returns Unit without suspending.
 */
package z7;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import a8.LocalBookDao;

import kotlin.jvm.functions.Function2;

import app.util2.AppHelpers;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProgressUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create copies all four captured values, so every run updates the same book with the same
     * values.
     */
    public final long $bookId;
    public final int $downloadPercent;
    public final long $lastSynced;
    public final int $readPercent;

    public ProgressUpdateJob(long bookId, int readPercent, int downloadPercent, long lastSynced, Continuation continuation) {
        // 2 is the lambda's arity: a scope and a continuation.
        super(2, continuation);
        this.$bookId = bookId;
        this.$readPercent = readPercent;
        this.$downloadPercent = downloadPercent;
        this.$lastSynced = lastSynced;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((ProgressUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressUpdateJob(this.$bookId, this.$readPercent, this.$downloadPercent, this.$lastSynced, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // AppHelpers.throwIfFailed checks the incoming result before any database work.
        AppHelpers.throwIfFailed(obj);
        LocalBookDao localBookDao = LocalBookStore.getDatabase(false).getLocalBookDao();
        RoomDatabase roomDatabase = (RoomDatabase) localBookDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = (SharedSQLiteStatement) localBookDao.settingsCallback;
        SupportSQLiteStatement sqliteStatementAcquire = sharedSQLiteStatement.acquire();
        // Placeholders 1 to 4 take read percent, download percent, last synced and book id in that
        // order. The statement's placeholder order decides which column each value lands in.
        sqliteStatementAcquire.bindLong(1, this.$readPercent);
        sqliteStatementAcquire.bindLong(2, this.$downloadPercent);
        sqliteStatementAcquire.bindLong(3, this.$lastSynced);
        sqliteStatementAcquire.bindLong(4, this.$bookId);
        try {
            ((RoomDatabase) localBookDao.database).beginTransaction();
            try {
                sqliteStatementAcquire.executeUpdateDelete();
                ((RoomDatabase) localBookDao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) localBookDao.database).endTransaction();
            }
        } finally {
            // The release runs even when the update throws, so the shared statement can be reused.
            sharedSQLiteStatement.release(sqliteStatementAcquire);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Deletes every row through the reader-settings DAO as a coroutine body with no suspension point;
 * DatabaseCleanup hands it over with GlobalScope. create copies the database reference into a
 * fresh instance, and invoke builds that instance and runs its body at once.
 */
package app.reader.layout;

import com.bellador.reader.repo.database.WideReaderDatabase;

import app.util2.AppHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearDatabaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WideReaderDatabase database;

    public ClearDatabaseCoroutine(WideReaderDatabase database, Continuation continuation) {
        super(2, continuation);
        this.database = database;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; each new instance shares the same database and differs
        // only in its continuation.
        return new ClearDatabaseCoroutine(this.database, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or these casts throw
        // ClassCastException.
        return ((ClearDatabaseCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        // Any exception from deleteAll is swallowed, so the body always finishes by returning
        // Unit.
        try {
            this.database.getReaderSettingsDao().deleteAll();
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}

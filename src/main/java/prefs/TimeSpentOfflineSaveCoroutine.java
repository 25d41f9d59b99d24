/*
 * Same SuspendLambda shape as the int task, but for a long value. create copies the captured
 * context, key and value into a new instance tied to the completion. invoke starts that copy with
 * Unit, and invokeSuspend writes the long through PrefsWriter and returns Unit without suspending.
 */
package prefs;

import android.content.Context;

import app.prefs.PrefsWriter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that stores a long preference under key through PrefsWriter (launched on
 * MainApplication.ioScope; the sample-profile load resets the offline time with it).
 */
public final class TimeSpentOfflineSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String key;
    public final long value;

    public TimeSpentOfflineSaveCoroutine(Context context, String key, long value, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new TimeSpentOfflineSaveCoroutine(context, key, value, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance, so launching this object again does not reuse the
        // state of an earlier run.
        return ((TimeSpentOfflineSaveCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so nothing is written.
        ResultKt.throwOnFailure(result);
        PrefsWriter.writeLong(context, key, value);
        return Unit.INSTANCE;
    }
}

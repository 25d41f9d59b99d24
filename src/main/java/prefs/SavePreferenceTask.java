/*
 * Coroutine body as a SuspendLambda. create copies the captured context, key and value into a
 * fresh instance bound to the completion, invoke runs that copy, and invokeSuspend stores the int
 * and returns Unit.
 */
package prefs;

import android.content.Context;

import app.prefs.AppPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/** Coroutine body that stores an int preference under key (launched on MainApplication.ioScope). */
public final class SavePreferenceTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String key;
    public final int value;

    public SavePreferenceTask(Context context, String key, int value, Continuation continuation) {
        // The arity of 2 matches Function2, which takes a scope and a continuation.
        super(2, continuation);
        this.context = context;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new SavePreferenceTask(context, key, value, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SavePreferenceTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, it is rethrown here, before any write
        // happens.
        ResultKt.throwOnFailure(result);
        AppPreferences.INSTANCE.putInt(context, key, value);
        return Unit.INSTANCE;
    }
}

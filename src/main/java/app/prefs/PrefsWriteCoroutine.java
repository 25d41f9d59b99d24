/*
 * Runs as a two-argument coroutine body: invoke builds a fresh instance carrying the same context,
 * key and value, then runs its body at once. The body writes the boolean through PrefsStore and
 * returns Unit without suspending.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import xw.i_2;

/** Writes one boolean preference and finishes without suspending. */
public final class PrefsWriteCoroutine extends i_2 implements Function2<Object, Object, Object> {
    public final Context context;
    public final String key;
    public final boolean value;

    public PrefsWriteCoroutine(Context context, String key, boolean value, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own copy tied to the new continuation, carrying the captured values
        // unchanged.
        return new PrefsWriteCoroutine(this.context, this.key, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PrefsWriteCoroutine coroutine = (PrefsWriteCoroutine) create(obj, (Continuation) obj2);
        return coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SharedPreferences.Editor editor = PrefsStore.INSTANCE.edit(this.context);
        // When PrefsStore gives no editor, nothing is written and the body still finishes with
        // Unit.
        if (editor != null) {
            editor.putBoolean(this.key, this.value).apply();
        }
        return kotlin.Unit.INSTANCE;
    }
}

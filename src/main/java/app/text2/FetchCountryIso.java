/*
 * Coroutine body that reads the stored "country_iso" preference string through AppPreferences,
 * using the application context, and returns it without suspending.
 */
package app.text2;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import app.prefs.AppPreferences;
import app.util2.AppHelpers;

import com.bellador.app.MainApplication;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class FetchCountryIso extends SuspendLambda implements Function2<Object, Object, Object> {
    public FetchCountryIso(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; each call builds a fresh instance of arity 2 with the
        // given continuation.
        return new FetchCountryIso(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope or the cast fails; the body then runs with Unit as its
        // resume value.
        return ((FetchCountryIso) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(object);
        AppPreferences preferences = AppPreferences.INSTANCE;
        Context context = MainApplication.appContext;
        // Fails if MainApplication.appContext has not been set yet.
        Intrinsics.checkNotNull(context);
        return preferences.getString(context, "country_iso");
    }
}

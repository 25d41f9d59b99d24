/*
 * A coroutine body that reads the object stored under "exception_countries_time_limit" from
 * AppPreferences as an OfflineLimit and returns it as the lambda's result. create binds a new
 * instance to the completion continuation, invoke runs it immediately with Unit, and invokeSuspend
 * completes in one step.
 */
package app.notifications3;

import android.content.Context;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.response.OfflineLimit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util2.AppHelpers;

import app.prefs.AppPreferences;

import app.startup.AppInitializer;

public final class OfflineLimitLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new OfflineLimitLoader(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OfflineLimitLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(result);
        AppPreferences prefs = AppPreferences.instance;
        // The value of MainApplication.deviceIdProvider is read into a local that the rest of the
        // method does not use.
        AppInitializer initializer = MainApplication.deviceIdProvider;
        Context appContext = MainApplication.appContext;
        Intrinsics.checkNotNull(appContext);
        // Deserialises the stored value into OfflineLimit through getObject. The requested class
        // decides the result type the caller receives.
        return prefs.getObject(appContext, OfflineLimit.class, "exception_countries_time_limit");
    }

    public OfflineLimitLoader(int arity, Continuation completion) {
        super(arity, completion);
    }
}

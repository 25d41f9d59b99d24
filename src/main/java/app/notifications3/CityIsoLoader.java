/*
 * A coroutine body that reads the string stored under "city_iso" from AppPreferences, using the
 * application context, and returns it as the lambda's result. create makes a fresh instance bound
 * to the completion continuation, and invoke runs that instance at once with Unit. invokeSuspend
 * does the read in one step with no suspension point.
 */
package app.notifications3;

import android.content.Context;

import com.bellador.app.MainApplication;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util2.AppHelpers;

import app.prefs.AppPreferences;

public final class CityIsoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new CityIsoLoader(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CityIsoLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(result);
        AppPreferences prefs = AppPreferences.instance;
        Context appContext = MainApplication.appContext;
        // Throws when MainApplication has not stored its context yet, so this can only run after
        // that context is set.
        Intrinsics.checkNotNull(appContext);
        return prefs.getString(appContext, "city_iso");
    }

    public CityIsoLoader(int arity, Continuation completion) {
        super(arity, completion);
    }
}

/*
 * Runs as a coroutine body that starts background startup work and then asks the server for this
 * device's member preferences. invoke builds a fresh instance through create and calls
 * invokeSuspend with Unit at once. invokeSuspend hands two lambdas to f_2.h with
 * MainApplication.ioScope and never suspends itself. MainApplication.appContext must be set before
 * this runs, or checkNotNull throws.
 */
package app.main.tasks;

import android.content.Context;

import com.bellador.app.MainApplication;

import app.audiobook3.InitialSyncTask;
import app.aldarel.AldaRelTimeUpdater;
import app.network.ApiFactory;
import app.network.ApiService;

import callback.ResultCallback;

import app.startup.AppInitializer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScope;

import xw.f_2;

public final class AnalyticsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result passed in before any work starts.
        ResultKt.throwOnFailure(result);
        AppInitializer.Companion deviceIdHelper = AppInitializer.Companion;
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        CoroutineScope scope = MainApplication.ioScope;
        // The first lambda runs an AldaRelTimeUpdater built from the app context with true.
        f_2.h(scope, null, 0, (Function2) (s, c) -> new AldaRelTimeUpdater(context, true).run((Continuation) c), 3);
        Function0 appStartup = ModuleFactory.appStartup;
        // The second lambda runs the initial sync with the appStartup function read from
        // ModuleFactory at this point.
        f_2.h(scope, null, 0, (Function2) (s, c) -> InitialSyncTask.INSTANCE.run(appStartup, (Continuation) c), 3);
        Context appContext = MainApplication.appContext;
        Intrinsics.checkNotNull(appContext);
        ApiService api = ApiFactory.getDefaultApi(appContext);
        // The device id is the decimal text of deviceIdToLong, so 42 gives the preference key
        // "readerpref_42".
        String deviceId = String.valueOf(AppInitializer.deviceIdToLong(appContext));
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        api.getMemberPreferences("readerpref_".concat(deviceId)).enqueue(new ResultCallback(0));
        return Unit.INSTANCE;
    }

    /**
     * Ignores value, because the body needs no captured state. It only pairs a new instance with
     * the completion.
     */
    public final Continuation create(Object value, Continuation completion) {
        return new AnalyticsInitCoroutine(2, completion);
    }

    /**
     * The scope argument is cast to CoroutineScope, so any other type throws ClassCastException.
     */
    public final Object invoke(Object scope, Object completion) {
        AnalyticsInitCoroutine coroutine = (AnalyticsInitCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public AnalyticsInitCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}

/*
 * Runs as a coroutine body that starts the launch-count tracker once per process. It uses the
 * static CommonUtils.flag as its guard and hands a LaunchCountTracker to f_2.h with GlobalScope
 * and the IO dispatcher. invoke builds a fresh instance through create and calls invokeSuspend
 * with Unit at once.
 */
package app.main.tasks;

import android.content.Context;

import com.bellador.app.MainApplication;

import app.book.navigation.LaunchCountTracker;
import app.core.CommonUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import xw.f_2;

public final class AppStartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Context context = MainApplication.appContext;
        // The application context must already be set, or this throws before the flag is touched.
        Intrinsics.checkNotNull(context);
        // The launch tracker is started only once per process.
        if (!CommonUtils.flag) {
            // The flag is set before the tracker is handed off, so a later run in the same process
            // skips this branch.
            CommonUtils.flag = true;
            // The tracker captures the application context rather than an activity context.
            f_2.h(GlobalScope.INSTANCE, Dispatchers.getIO(), 0, new LaunchCountTracker(context, null), 2);
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores value and creates a plain instance with arity 2 tied to the completion.
     */
    public final Continuation create(Object value, Continuation completion) {
        return new AppStartupCoroutine(2, completion);
    }

    /**
     * The scope must be a CoroutineScope, or the cast throws.
     */
    public final Object invoke(Object scope, Object completion) {
        AppStartupCoroutine coroutine = (AppStartupCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public AppStartupCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}

/*
 * Coroutine body that counts app launches in the appRate SharedPreferences file and stores the
 * time of the first counted launch. Nothing is counted in test mode, read from the
 * appirator_test_mode boolean resource, or once rateclicked is true.
 */
package app.book.navigation;

import android.content.Context;
import android.content.SharedPreferences;

import com.bellador.app.R;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.util2.AppHelpers;

import logging.AppLogger;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchCountTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public LaunchCountTracker(Context context, Continuation continuation2) {
        super(2, continuation2);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LaunchCountTracker(this.context, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        // Unlike BooksReadTracker, invoke returns what invokeSuspend returns, which is Unit on
        // every path.
        return ((LaunchCountTracker) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppHelpers.throwIfFailed(obj);
        Context context = this.context;
        boolean testMode = context.getResources().getBoolean(R.bool.appirator_test_mode);
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "appRate", Context.MODE_PRIVATE);
        Unit unit = Unit.INSTANCE;
        // With test mode off and rateclicked true the method stops; the next check stops every
        // test-mode run, so only non-test runs without a rate click go on.
        if (!testMode && preferences.getBoolean("rateclicked", false)) {
            return unit;
        }
        if (testMode) {
            return unit;
        }
        // firstLaunch is read before the counter is written, and 0 means no first launch stored
        // yet.
        long firstLaunch = preferences.getLong("date_firstlaunch", 0L);
        SharedPreferences preferences2 = context.getSharedPreferences(context.getPackageName() + "appRate", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences2.edit();
        // A missing count reads as 0: the first counted run stores 1 and also sets
        // date_firstlaunch to the current time in milliseconds.
        long launchCount = preferences2.getLong("launch_count", 0L) + 1L;
        edit.putLong("launch_count", launchCount);
        edit.apply();
        AppLogger.logger.debug("Increasing launch count to %s", launchCount);
        if (firstLaunch == 0L) {
            SharedPreferences.Editor edit2 = preferences.edit();
            edit2.putLong("date_firstlaunch", System.currentTimeMillis());
            edit2.apply();
        }
        return unit;
    }
}

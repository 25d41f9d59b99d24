/*
 * Each time the timer fires, run launches work in MainApplication.mainScope through xw.f_2.h. That
 * work invokes a new TimeSpentTracker built with the application context and 1.
 */
package app.notifications3;

import android.content.Context;

import com.bellador.app.MainApplication;

import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadTimerTask extends TimerTask {
    @Override
    public final void run() {
        Context appContext = MainApplication.appContext;
        Intrinsics.checkNotNull(appContext);
        xw.f_2.h(MainApplication.mainScope, null, 0, (scope, continuation) -> new TimeSpentTracker(appContext, 1).invoke((kotlin.coroutines.Continuation) continuation), 3);
    }
}

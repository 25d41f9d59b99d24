/*
 * Keeps the process-wide online state and drives repeated connectivity checks. setOnline stores a
 * changed state and notifies every listener; addListener first replays the known state to the
 * newcomer. scheduleRetry passes a RetryDelayTask, and checkGoogleConnectivity passes a
 * GoogleReachabilityCheck holding a new ConnectivityCallback, with MainApplication.ioScope to
 * xw.f_2.h; that callback calls setOnline and scheduleRetry again. A static initialiser registers
 * one instance with the process lifecycle. Going to the background then removes both queued retry
 * tasks from the shared handler, and returning schedules a check with no delay.
 */
package app.aldarel;

import android.os.Handler;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bellador.app.MainApplication;

import java.util.ArrayList;
import java.util.Iterator;

import app.logging.AppLogger;
import app.startup.AppInitializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ui.click.ClickTask;

public final class ConnectivityMonitor implements DefaultLifecycleObserver {
    /**
     * Null until the first setOnline call. While null, addListener notifies nothing and the first
     * setOnline call always goes through.
     */
    public static Boolean isOnline = null;
    public static Boolean lastOnlineState = null;
    /**
     * Raw list of ConnectivityListener objects. addListener does not check for duplicates and
     * nothing in this class removes entries, so a listener added twice is notified twice.
     */
    public static final ArrayList listeners = new ArrayList();
    public static final Handler handler;
    public static final ClickTask networkRetryTask;
    public static final ClickTask googleRetryTask;
    /**
     * Delays are in seconds; RetryDelayTask multiplies by 1000 before posting, so 30 becomes 30000
     * ms.
     */
    public static final long onlineRecheckDelay = 30L;
    public static final long offlineRetryDelay = 5L;
    public static final long shortRetryDelay = 2L;

    public static final void addListener(ConnectivityListener listener) {
        if (listener == null) {
            return;
        }
        Boolean bool = isOnline;
        Boolean bool2 = Boolean.TRUE;
        // A new listener immediately receives the last known state
        if (Intrinsics.areEqual(bool, bool2)) {
            listener.onOnline();
        } else if (Intrinsics.areEqual(isOnline, Boolean.FALSE)) {
            listener.onOffline();
        }
        // The listener is added only after the replay, so the replay above is its only call for
        // the current state.
        listeners.add(listener);
    }

    public static final void setOnline(boolean online) {
        Boolean bool = Boolean.valueOf(online);
        // Comparing boxed values makes a repeat of the stored state a no-op: setOnline(true) twice
        // notifies and logs once. The first call, with isOnline still null, always proceeds.
        if (Intrinsics.areEqual(bool, isOnline)) {
            return;
        }
        // The state is stored before listeners run, so a listener that calls setOnline with the
        // same value returns early instead of recursing.
        isOnline = bool;
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ConnectivityListener connectivityListener = (ConnectivityListener) it.next();
            if (online) {
                lastOnlineState = Boolean.TRUE;
                connectivityListener.onOnline();
            } else {
                lastOnlineState = Boolean.FALSE;
                connectivityListener.onOffline();
            }
        }
        AppLogger.log.info("OnlineStatus : online=" + online);
    }

    /** Loads the class, whose static initialiser registers the monitor with the process lifecycle. */
    public static final void start() {
    }

    public static final void scheduleRetry(long delaySeconds) {
        AppInitializer appInitializer = MainApplication.deviceIdProvider;
        CoroutineScope coroutineScope = MainApplication.ioScope;
        xw.f_2.h(coroutineScope, null, 0, new RetryDelayTask(delaySeconds, null), 3);
    }

    public static final void checkGoogleConnectivity() {
        AppLogger.log.debug("retryAgain calling google");
        ConnectivityListener connectivityListener = new ConnectivityCallback();
        CoroutineScope ioScope = MainApplication.ioScope;
        xw.f_2.h(ioScope, null, 0, new GoogleReachabilityCheck(connectivityListener, null), 3);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        AppLogger.log.debug("App in background: Stopping retries");
        handler.removeCallbacks(googleRetryTask);
        handler.removeCallbacks(networkRetryTask);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        AppLogger.log.debug("App in foreground: Resuming retries");
        scheduleRetry(0L);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    static {
        ConnectivityMonitor connectivityMonitor = new ConnectivityMonitor();
        // The no-argument Handler binds to the Looper of the thread that loads this class, so that
        // thread must have one, such as the main thread.
        handler = new Handler();
        networkRetryTask = new ClickTask(4);
        googleRetryTask = new ClickTask(5);
        ProcessLifecycleOwner.Companion companion = ProcessLifecycleOwner.Companion;
        // ProcessLifecycleOwner reports foreground and background for the whole app, so onPause
        // and onResume here follow the process rather than one activity.
        companion.get().getLifecycle().addObserver(connectivityMonitor);
    }
}

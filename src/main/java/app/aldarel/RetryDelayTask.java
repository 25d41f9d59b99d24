/*
 * Coroutine body that inspects the active network and queues the next connectivity step on
 * ConnectivityMonitor.handler after delaySeconds. Earlier posts of networkRetryTask and
 * googleRetryTask are removed first, then exactly one of them is posted. networkRetryTask is
 * posted when the active network has an accepted transport, googleRetryTask otherwise, including
 * when the connectivity service is missing or a check throws.
 */
package app.aldarel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;

import app.util2.AppHelpers;
import app.logging.AppLogger;

import com.bellador.app.MainApplication;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RetryDelayTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * In seconds; posting multiplies by 1000, so 5 becomes 5000 ms and 0 posts at once.
     */
    public final long delaySeconds;

    public RetryDelayTask(long delaySeconds, Continuation continuation) {
        super(2, continuation);
        this.delaySeconds = delaySeconds;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RetryDelayTask(this.delaySeconds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the copy's body directly; nothing here suspends, so the result is always Unit.
        RetryDelayTask retryDelayTask = (RetryDelayTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        retryDelayTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        long delay = this.delaySeconds;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed($result);
        Handler handler = ConnectivityMonitor.handler;
        handler.removeCallbacks(ConnectivityMonitor.googleRetryTask);
        handler.removeCallbacks(ConnectivityMonitor.networkRetryTask);
        Context context = MainApplication.appContext;
        // getSystemService may return null; that skips both checks and leads to googleRetryTask.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // Wi-Fi, cellular or VPN counts as a usable network
        try {
            // getActiveNetwork and NetworkCapabilities exist from API 23; older releases fall back
            // to the deprecated NetworkInfo type check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (connectivityManager != null) {
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    // A null capabilities result, as when no network is active, falls through to
                    // googleRetryTask.
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(4))) {
                        AppLogger.log.debug("retryAgain netwokr is available");
                        handler.postDelayed(ConnectivityMonitor.networkRetryTask, delay * 1000);
                        return Unit.INSTANCE;
                    }
                }
            } else if (connectivityManager != null) {
                NetworkInfo activeNetwork2 = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork2 != null && (activeNetwork2.getType() == 1 || activeNetwork2.getType() == 0 || activeNetwork2.getType() == 17)) {
                    AppLogger.log.debug("retryAgain netwokr is available");
                    handler.postDelayed(ConnectivityMonitor.networkRetryTask, delay * 1000);
                    return Unit.INSTANCE;
                }
            }
        } catch (Exception ignored) {
        }
        AppLogger.log.debug("retryAgain waiting for any kind of connectivity");
        ConnectivityMonitor.handler.postDelayed(ConnectivityMonitor.googleRetryTask, delay * 1000);
        return Unit.INSTANCE;
    }
}

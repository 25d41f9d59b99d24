/*
 * Filters and records errors before they reach Instabug. Network failures are dropped while
 * offline, a response whose getResponse().a.d value is 503 is replaced by a generic exception that
 * is only logged, and the value 40000 is ignored. Everything else is logged locally and then sent
 * to Instabug as a non-fatal crash. reportException and reportThrowable run the same steps for
 * Exception and Throwable, report and logException forward to reportThrowable, and a null argument
 * does nothing.
 */
package app.errors;

import android.content.Context;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.instabug.crash.CrashReporting;
import com.instabug.crash.models.IBGNonFatalException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import crash.Logger2;

import logging.AppLogger;

import util.ListUtils;

public abstract class ErrorReporter {
    public static final void reportException(Exception exc) {
        if (exc != null) {
            boolean isConnectException = exc instanceof ConnectException;
            boolean isNetworkError = true;
            // A network error is any instance of ConnectException, UnknownHostException or
            // SocketTimeoutException, subclasses included; every other type skips the connectivity
            // check.
            if (!isConnectException && !(exc instanceof UnknownHostException) && !(exc instanceof SocketTimeoutException)) {
                isNetworkError = false;
            }
            // Example: a SocketTimeoutException raised while offline returns here with nothing
            // logged or reported, while the same exception raised online falls through to logging
            // and CrashReporting.
            if (isNetworkError) {
                Context context = MainApplication.appContext;
                // Network failures are only reported while a connection is available
                if (!ListUtils.isNetworkAvailable(context)) {
                    return;
                }
            }
            if (exc instanceof ExceptionWithResponse) {
                if (((ExceptionWithResponse) exc).getResponse().a.d == 503) {
                    Exception serviceUnavailable = new Exception("Service not available");
                    // A 503 is not reported as the original exception. Instead,
                    // ErrorReportCoroutine logs a new generic exception on the IO dispatcher in
                    // GlobalScope, and the method returns before CrashReporting, so nothing about
                    // it reaches Instabug.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ErrorReportCoroutine(serviceUnavailable, (Continuation) null));
                    return;
                } else if (((ExceptionWithResponse) exc).getResponse().a.d == 40000) {
                    // Responses with the value 40000 are dropped entirely, with no logging and no
                    // report.
                    return;
                }
            }
            // Failures in local logging are swallowed so that CrashReporting.report below still
            // runs.
            try {
                Logger2.getInstance().log(exc);
                exc.printStackTrace();
                AppLogger.logger.log("gurrrrr : %s", new Object[]{exc.getLocalizedMessage()});
            } catch (Exception ignored) {
            }
            // The exception is wrapped in Instabug's non-fatal builder so it is recorded without
            // crashing the app.
            CrashReporting.report(new IBGNonFatalException.Builder(exc).build());
        }
    }

    /**
     * Applies the same filtering and reporting as reportException to any Throwable.
     */
    public static final void reportThrowable(Throwable throwable) {
        if (throwable != null) {
            boolean isConnectException = throwable instanceof ConnectException;
            boolean isNetworkError = true;
            if (!isConnectException && !(throwable instanceof UnknownHostException) && !(throwable instanceof SocketTimeoutException)) {
                isNetworkError = false;
            }
            if (isNetworkError) {
                Context context = MainApplication.appContext;
                if (!ListUtils.isNetworkAvailable(context)) {
                    return;
                }
            }
            if (throwable instanceof ExceptionWithResponse) {
                if (((ExceptionWithResponse) throwable).getResponse().a.d == 503) {
                    Exception serviceUnavailable = new Exception("Service not available");
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ErrorReportCoroutine(serviceUnavailable, (Continuation) null));
                    return;
                } else if (((ExceptionWithResponse) throwable).getResponse().a.d == 40000) {
                    return;
                }
            }
            try {
                Logger2.getInstance().log(throwable);
                throwable.printStackTrace();
                AppLogger.logger.log("gurrrrr : %s", new Object[]{throwable.getLocalizedMessage()});
            } catch (Exception ignored) {
            }
            CrashReporting.report(new IBGNonFatalException.Builder(throwable).build());
        }
    }

    /** The name most Kotlin callers use for reportThrowable. */
    public static final void report(Throwable throwable) {
        reportThrowable(throwable);
    }

    public static final void logException(Throwable throwable) {
        reportThrowable(throwable);
    }
}

/*
 * Uploads one early crash on the calling thread and returns a Runnable for the caller to run,
 * instead of acting on the network result directly. upload first checks the rate-limit setting;
 * otherwise it builds a request from the crash JSON, sends it through NetworkManager with
 * UploadCallbacks, and blocks on a future those callbacks complete. The outcome handlers delete
 * the cached crash on success or rate limiting and record request timestamps in CrashSettings.
 * Other failures are reported, and the crash stays cached.
 */
package com.instabug.early_crash.network;

import com.instabug.commons.logging.ExtensionsKt;
import com.instabug.crash.settings.CrashSettings;
import com.instabug.early_crash.caching.EarlyCrashCache;
import com.instabug.early_crash.threading.CacheOperationRunner;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.factory.ParameterizedFactory;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RateLimitedException;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.TimeUtils;
import com.instabug.library.util.threading.SimpleCompletableFuture;

import app.dispatch3.DispatchTask;

import java.util.Arrays;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class SynchronousEarlyCrashUploader implements EarlyCrashUploader {

	private final EarlyCrashCache cacheHandler;
    private final ParameterizedFactory requestFactory;
    private final NetworkManager networkManager;
    private final CrashSettings crashSettings;

    public SynchronousEarlyCrashUploader(
            EarlyCrashCache cacheHandler, ParameterizedFactory requestFactory,
            NetworkManager networkManager, CrashSettings crashSettings) {
        if (cacheHandler == null) {
            throw new NullPointerException("cacheHandler");
        }
        if (requestFactory == null) {
            throw new NullPointerException("requestFactory");
        }
        if (networkManager == null) {
            throw new NullPointerException("networkManager");
        }
        if (crashSettings == null) {
            throw new NullPointerException("crashSettings");
        }
        this.cacheHandler = cacheHandler;
        this.requestFactory = requestFactory;
        this.networkManager = networkManager;
        this.crashSettings = crashSettings;
    }

    /**
     * Entry point for rate-limit handling from outside this class; it forwards, with null checks,
     * to onRateLimitReached.
     */
    public static void retryDispatch(SynchronousEarlyCrashUploader $this_runCatching, String id, CacheOperationRunner cacheExecMode) {
        dispatchRateLimit($this_runCatching, id, cacheExecMode);
    }

    /**
     * A rate-limited error deletes the crash via onRateLimited; any other error is reported as a
     * non-fatal and the cached crash is kept. A null throwable puts the text "null" in the
     * message.
     */
    private final void onRequestFailed(String id, Throwable throwable, CacheOperationRunner cacheExecMode) {
        if (throwable instanceof RateLimitedException) {
            onRateLimited(id, cacheExecMode, (RateLimitedException) throwable);
        } else {
            IBGDiagnostics.reportNonFatalAndLog(
                    throwable,
                    new StringBuilder("Reporting early crash got an error ").append(throwable != null ? throwable.getMessage() : null).toString(), 
                    "IBG-CR"
            );
        }
    }

    public static final void dispatchFailure(
            SynchronousEarlyCrashUploader receiver,
            String id,
            Throwable throwable,
            CacheOperationRunner cacheExecMode
    ) {
        receiver.onRequestFailed(id, throwable, cacheExecMode);
    }

    /**
     * Resetting the start time to 0 marks that no request is in flight, and the success time is
     * taken after deletion and logging; a null response logs a null code.
     */
    private final void onRequestSucceeded(String id, RequestResponse response, CacheOperationRunner cacheExecMode) {
        cacheHandler.deleteCrash(id, cacheExecMode);
        crashSettings.setLastRequestStartedAt(0L);
        ExtensionsKt.logVerbose(new StringBuilder("reporting EarlyCrash request Succeeded, Response code: ")
                .append(response != null ? Integer.valueOf(response.getResponseCode()) : null)
                .toString());
        crashSettings.setLastRequestSucceededAt(TimeUtils.currentTimeMillis());
    }

    private final Future sendRequest(
            String id,
            JSONObject jsonObject,
            CacheOperationRunner cacheExecMode,
            kotlin.jvm.functions.Function1 callback
    ) {
        // UploadCallbacks completes this future when the network layer reports success or failure.
        // If the factory gave no request, or the future is still not done when
        // doRequestOnSameThread returns, it is filled with DeferredTaskRunner(0), a no-op, so the
        // get in upload returns at once.
        SimpleCompletableFuture future = new SimpleCompletableFuture();
        Request request = (Request) requestFactory.create(jsonObject);
        if (request != null) {
            // The start time is stamped just before sending, and onRequestSucceeded resets it to
            // 0.
            crashSettings.setLastRequestStartedAt(TimeUtils.currentTimeMillis());
            networkManager.doRequestOnSameThread(
                    1, 
                    request, 
                    true, 
                    new UploadCallbacks(future, this, id, cacheExecMode, callback)
            );
        }
        if (!future.isDone()) {
            future.complete(new DeferredTaskRunner(0));
        }
        return future;
    }

    public static final void dispatchSuccess(
            SynchronousEarlyCrashUploader receiver,
            String id,
            RequestResponse response,
            CacheOperationRunner cacheExecMode
    ) {
        receiver.onRequestSucceeded(id, response, cacheExecMode);
    }

    private final void onRateLimited(String id, CacheOperationRunner cacheExecMode, RateLimitedException throwable) {
        // The period from the exception is stored in CrashSettings, which upload consults through
        // isRateLimited before building any request.
        crashSettings.setLimitedUntil(throwable.getPeriod());
        onRateLimitReached(id, cacheExecMode);
    }

    private final void onRateLimitReached(String id, CacheOperationRunner cacheExecMode) {
        // A rate-limited crash is deleted rather than kept, and the log names the Crashes feature.
        cacheHandler.deleteCrash(id, cacheExecMode);
        InstabugSDKLogger.d(
                "IBG-CR",
                String.format("You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits", 
                        Arrays.copyOf(new Object[]{"Crashes"}, 1)
                )
        );
    }

    private static final void dispatchRateLimit(
            SynchronousEarlyCrashUploader $this_runCatching,
            String id,
            CacheOperationRunner cacheExecMode
    ) {
        if ($this_runCatching == null) {
            throw new NullPointerException("$this_runCatching");
        }
        if (id == null) {
            throw new NullPointerException("$id");
        }
        if (cacheExecMode == null) {
            throw new NullPointerException("$cacheExecMode");
        }
        $this_runCatching.onRateLimitReached(id, cacheExecMode);
    }

    private static final void noOp() {
    }

    /**
     * Public hook for the no-op, called by DeferredTaskRunner id 0.
     */
    public static void runNoOp() {
        noOp();
    }

    @Override
    public Runnable upload(
            String id,
            JSONObject jsonObject,
            CacheOperationRunner cacheExecMode,
            kotlin.jvm.functions.Function1 callback
    ) {
        if (id == null) {
            throw new NullPointerException("id");
        }
        if (jsonObject == null) {
            throw new NullPointerException("jsonObject");
        }
        if (cacheExecMode == null) {
            throw new NullPointerException("cacheExecMode");
        }
        Object outcomeHolder;
        try {
            // While rate limited, no request is built or sent; a DispatchTask for this id and mode
            // is returned instead.
            if (crashSettings.isRateLimited()) {
                outcomeHolder = new DispatchTask(this, id, cacheExecMode, 16);
            } else {
                Future task = sendRequest(id, jsonObject, cacheExecMode, callback);
                // This blocks until the future from sendRequest holds a Runnable, which
                // sendRequest ensures before it returns.
                outcomeHolder = (Runnable) task.get();
            }
        } catch (Throwable throwable) {
            // Any exception, including one from get, becomes a failure result that goes to
            // getOrReportError with the sync error message, rather than propagating from this
            // block.
            outcomeHolder = kotlin.ResultKt.createFailure(throwable);
        }
        // Callers must expect null as well as a Runnable, as the null check in EarlyCrashSyncTask
        // does.
        return (Runnable) ExtensionsKt.getOrReportError(
                outcomeHolder, 
                null, 
                "Error while syncing early crashes", 
                true
        );
    }
}

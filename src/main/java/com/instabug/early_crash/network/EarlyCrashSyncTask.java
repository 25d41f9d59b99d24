/*
 * Uploads the most recent cached early crash within a time budget. invoke submits the work to the
 * injected executor and waits up to timeoutSeconds. The work reads the newest crash, gets a
 * Runnable back from the uploader and runs it on the same executor thread. Failures are turned
 * into a result object and reported or logged rather than thrown.
 */
package com.instabug.early_crash.network;

import com.instabug.commons.logging.ExtensionsKt;
import com.instabug.early_crash.caching.EarlyCrashCache;
import com.instabug.early_crash.threading.CacheOperationRunner;
import com.instabug.library.diagnostics.IBGDiagnostics;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EarlyCrashSyncTask implements EarlyCrashSyncJob {

    private final EarlyCrashCache cacheHandler;
    private final EarlyCrashUploader uploader;
    private final ExecutorService executor;
    private final long timeoutSeconds;

    public EarlyCrashSyncTask(EarlyCrashCache cacheHandler, EarlyCrashUploader uploader,
            ExecutorService executor, long timeoutSeconds) {
        if (cacheHandler == null) {
            throw new NullPointerException("cacheHandler");
        }
        if (uploader == null) {
            throw new NullPointerException("uploader");
        }
        if (executor == null) {
            throw new NullPointerException("executor");
        }
        this.cacheHandler = cacheHandler;
        this.uploader = uploader;
        this.executor = executor;
        this.timeoutSeconds = timeoutSeconds;
    }

    private static final void syncMostRecentCrash(EarlyCrashSyncTask $this_runCatching) {
        if ($this_runCatching == null) {
            throw new NullPointerException("$this_runCatching");
        }

        // Mask 1 makes the defaults helper replace the null mode argument with
        // CacheOperationRunner's default; a null pair means no crash is cached and nothing is
        // sent.
        kotlin.Pair mostRecent = EarlyCrashCache.EarlyCrashCacheDefaults.getMostRecent(
                $this_runCatching.cacheHandler, null, 1, null);
        if (mostRecent != null) {
            Runnable uploadTask = (Runnable) $this_runCatching.uploader.upload(
                    (String) mostRecent.getFirst(),
                    (JSONObject) mostRecent.getSecond(),
                    CacheOperationRunner.companion.getDefault(),
                    null
            );
            // The uploader returns a Runnable or null; a present one runs here on the executor
            // thread before invoke's wait ends.
            if (uploadTask != null) {
                uploadTask.run();
            }
        }
    }

    public static void runSyncMostRecent(EarlyCrashSyncTask task) {
        syncMostRecentCrash(task);
    }

    @Override
    public void invoke() {
        Object outcome;
        try {
            // The wait is bounded: on timeout, get throws TimeoutException and invoke stops
            // waiting, but the submitted work is not cancelled and may keep running.
            outcome = executor.submit(
                    () -> runSyncMostRecent(this)).get(timeoutSeconds, TimeUnit.SECONDS);
        } catch (Throwable outcomeHolder) {
            outcome = kotlin.ResultKt.createFailure(outcomeHolder);
        }
        Throwable maybeCause = sw.i_2.a(outcome);
        if (maybeCause != null) {
            // ExecutionException means the sync work itself threw, and it is reported as a
            // non-fatal; a timeout, an interruption or a rejected submission is only logged.
            if (maybeCause instanceof ExecutionException) {
                IBGDiagnostics.reportNonFatalAndLog(
                        maybeCause,
                        "Failed to sync most recent early crash",
                        "IBG-CR"
                );
            } else {
                ExtensionsKt.logError("Failed to sync most recent early crash", maybeCause);
            }
        }
    }
}

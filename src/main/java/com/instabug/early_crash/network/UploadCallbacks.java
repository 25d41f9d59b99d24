/*
 * Bridges the network layer's request callbacks to the SimpleCompletableFuture that
 * SynchronousEarlyCrashUploader waits on. Success and failure do not touch the cache or settings
 * here. Each completes the future with a task object carrying the uploader, id, mode and result,
 * which the uploader's upload returns to its caller. The static propagate methods route an outcome
 * to the uploader's dispatchSuccess or dispatchFailure.
 */
package com.instabug.early_crash.network;

import app.async.TaskRunnable;

import com.instabug.early_crash.threading.CacheOperationRunner;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.threading.SimpleCompletableFuture;

import app.tasks.CallbackRunnable;

public final class UploadCallbacks implements Request.Callbacks {

    /**
     * Fields are captured per request, and sendRequest creates a new instance for each upload and
     * its future.
     */
    final SynchronousEarlyCrashUploader uploader;
    final String id;
    final CacheOperationRunner cacheExecMode;
    final kotlin.jvm.functions.Function1 callback;
    final SimpleCompletableFuture future;

    public UploadCallbacks(
            SimpleCompletableFuture future,
            SynchronousEarlyCrashUploader uploader,
            String id,
            CacheOperationRunner cacheExecMode,
            kotlin.jvm.functions.Function1 callback
    ) {
        this.future = future;
        this.uploader = uploader;
        this.id = id;
        this.cacheExecMode = cacheExecMode;
        this.callback = callback;
    }

    private static final void completeWithResponse(
            SynchronousEarlyCrashUploader $this_runCatching,
            String id,
            RequestResponse response,
            CacheOperationRunner cacheExecMode,
            kotlin.jvm.functions.Function1 callback
    ) {
        if ($this_runCatching == null) {
            throw new NullPointerException("this$0");
        }
        if (id == null) {
            throw new NullPointerException("$id");
        }
        if (cacheExecMode == null) {
            throw new NullPointerException("$cacheExecMode");
        }
        // The uploader's success handling runs first, so the crash is already deleted and the
        // timestamps set by the time the optional callback receives the response.
        SynchronousEarlyCrashUploader.dispatchSuccess($this_runCatching, id, response, cacheExecMode);
        if (callback != null) {
            callback.invoke(response);
        }
    }

    private static final void handleFailure(SynchronousEarlyCrashUploader $this_with, String id, Throwable error, CacheOperationRunner cacheExecMode) {
        if ($this_with == null) {
            throw new NullPointerException("this$0");
        }
        if (id == null) {
            throw new NullPointerException("$id");
        }
        if (cacheExecMode == null) {
            throw new NullPointerException("$cacheExecMode");
        }
        // handleFailure takes no callback, so failures are not passed to it; only the uploader's
        // failure path runs.
        SynchronousEarlyCrashUploader.dispatchFailure($this_with, id, error, cacheExecMode);
    }

    @Override
    public final void onDisconnected() {
        // Disconnect and retry notices fall back to the interface defaults and leave the future
        // incomplete, so the no-op fallback in sendRequest decides the result if nothing else
        // completes it.
        Request.Callbacks.super.onDisconnected();
    }

    @Override
    public void onFailed(Object result) {
        // The network layer must pass a Throwable here and a RequestResponse to onSucceeded;
        // anything else throws ClassCastException.
        completeFailure((Throwable) result);
    }

    @Override
    public final void onRetrying(Throwable error) {
        Request.Callbacks.super.onRetrying(error);
    }

    @Override
    public void onSucceeded(Object result) {
        completeSuccess((RequestResponse) result);
    }

    public void completeSuccess(RequestResponse response) {
        future.complete(new TaskRunnable(
                uploader, id, response, cacheExecMode, callback, 7));
    }

    public void completeFailure(Throwable error) {
        // Unlike the success task, the failure task is built without the callback.
        future.complete(new CallbackRunnable(uploader, id, error, cacheExecMode, 12));
    }

    public static void propagateFailure(
            SynchronousEarlyCrashUploader uploader,
            String id,
            Throwable throwable,
            CacheOperationRunner cacheExecMode
    ) {
        handleFailure(uploader, id, throwable, cacheExecMode);
    }

    public static void propagateSuccess(
            SynchronousEarlyCrashUploader uploader,
            String id,
            RequestResponse response,
            CacheOperationRunner cacheExecMode,
            kotlin.jvm.functions.Function1 callback
    ) {
        completeWithResponse(uploader, id, response, cacheExecMode, callback);
    }
}

/*
 * Makes crash uploads asynchronous by submitting an UploadTask to the injected executor and
 * handing back its Future at once. The network work belongs to the wrapped uploader:
 * createUploadRunnable, the static entry point, runs that uploader's upload on whatever thread
 * calls it and returns the result as a Runnable.
 */
package com.instabug.early_crash.network;

import com.instabug.early_crash.threading.CacheOperationRunner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.json.JSONObject;

import upload.UploadTask;

/**
 * This class asynchronously uploads saved crashes to the server using a provided executor service.
 * It wraps a synchronous uploader and delegates uploads to the executor for asynchronous execution.
 */
public final class AsyncEarlyCrashUploader implements EarlyCrashUploader {

    private final EarlyCrashUploader synchronousUploader;
    private final ExecutorService executor;

    public AsyncEarlyCrashUploader(EarlyCrashUploader synchronousUploader, ExecutorService executor) {
        if (synchronousUploader == null) {
            throw new NullPointerException("synchronousUploader");
        }
        if (executor == null) {
            throw new NullPointerException("executor");
        }
        this.synchronousUploader = synchronousUploader;
        this.executor = executor;
    }

    @Override
    public Future upload(String id, JSONObject jsonObject, CacheOperationRunner cacheExecMode, kotlin.jvm.functions.Function1 callback) {
        // These checks run on the calling thread before submission, so a null id, JSON or mode
        // fails here rather than inside the executor; only the callback may be null.
        if (id == null) {
            throw new NullPointerException("id");
        }
        if (jsonObject == null) {
            throw new NullPointerException("jsonObject");
        }
        if (cacheExecMode == null) {
            throw new NullPointerException("cacheExecMode");
        }
        // Nothing here blocks: the Future is returned as soon as the task is queued, and if the
        // executor rejects the task, submit throws to the caller.
        Future future = executor.submit(
                new UploadTask(this, id, jsonObject, cacheExecMode, callback, 1));
        return future;
    }

    private static final Runnable buildUploadRunnable(AsyncEarlyCrashUploader uploader,
            String id,
            JSONObject jsonObject,
            CacheOperationRunner cacheExecMode,
            kotlin.jvm.functions.Function1 callback) {
        if (uploader == null) {
            throw new NullPointerException("this$0");
        }
        if (id == null) {
            throw new NullPointerException("$id");
        }
        if (jsonObject == null) {
            throw new NullPointerException("$jsonObject");
        }
        if (cacheExecMode == null) {
            throw new NullPointerException("$cacheExecMode");
        }
        // The wrapped uploader's result is cast to Runnable, so it must return a Runnable or null,
        // as SynchronousEarlyCrashUploader does.
        return (Runnable) uploader.synchronousUploader.upload(id, jsonObject, cacheExecMode, callback);
    }

    public static Runnable createUploadRunnable(AsyncEarlyCrashUploader uploader,
            String id, JSONObject jsonObject, 
            CacheOperationRunner cacheExecMode, kotlin.jvm.functions.Function1 callback) {
        return buildUploadRunnable(uploader, id, jsonObject, cacheExecMode, callback);
    }
}

package com.instabug.early_crash.network;

import com.instabug.early_crash.threading.CacheOperationRunner;

import org.json.JSONObject;

/**
 * Implementations differ in return type: the synchronous uploader returns a Runnable, the
 * asynchronous one a Future.
 */
public interface EarlyCrashUploader {

    /**
     * Uploads a saved crash file with the provided ID via a network request.
     *
     * @param id The identifier of the crash to be uploaded.
     */
    public abstract Object upload(String id,
            JSONObject jsonObject, CacheOperationRunner cacheOperationRunner,
            kotlin.jvm.functions.Function1 callback);
}

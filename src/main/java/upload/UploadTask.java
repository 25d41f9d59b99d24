package upload;

import com.instabug.early_crash.network.AsyncEarlyCrashUploader;
import com.instabug.early_crash.threading.CacheOperationRunner;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * An upload handed to an executor; kind selects the upload. Kind 1 runs the early-crash upload
 * synchronously and yields the Runnable it returns. Any other kind throws when called.
 */
public final class UploadTask implements Callable<Object> {
    private final Object uploader;
    private final String id;
    private final JSONObject jsonObject;
    private final CacheOperationRunner cacheExecMode;
    private final kotlin.jvm.functions.Function1 callback;
    private final int kind;

    public UploadTask(Object uploader, String id, JSONObject jsonObject, CacheOperationRunner cacheExecMode,
            kotlin.jvm.functions.Function1 callback, int kind) {
        this.uploader = uploader;
        this.id = id;
        this.jsonObject = jsonObject;
        this.cacheExecMode = cacheExecMode;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 1) {
            return AsyncEarlyCrashUploader.createUploadRunnable(
                    (AsyncEarlyCrashUploader) uploader, id, jsonObject, cacheExecMode, callback);
        }
        throw new IllegalStateException("Unknown upload kind " + kind);
    }
}

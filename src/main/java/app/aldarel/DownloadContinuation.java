/*
 * Holds the saved context, path, book id and resume result for a suspended
 * StartupHelper.resolveCachedValue call. On resume it sets the sign bit of label and calls
 * resolveCachedValue again, passing itself.
 */
package app.aldarel;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadContinuation extends ContinuationImpl {
    public Context context;
    public String path;
    public Long bookId;
    public Object result;
    public int label;
    public final StartupHelper owner;

    public DownloadContinuation(StartupHelper startupHelper, Continuation completion) {
        super(completion);
        this.owner = startupHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveCachedValue(this.context, this.path, this.bookId, this);
    }
}

// Stand-in for WorkManager's JobListenableFuture (internal to androidx.work:work-runtime, so the app
// cannot reach it), under the minified name the app's code uses: the future that a coroutine
// worker's job completes. b is that future.
package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

public final class k_2 {
    public final SettableFuture<Object> b = SettableFuture.create();
}

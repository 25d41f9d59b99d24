/*
 * Holds at most one delayed coroutine job. restart cancels the running job, if there is one, and
 * stores a new job from DelayedActionKt.launchDelayed. That call receives this object, and with it
 * timeoutMillis, together with the scope and block.
 */
package app.reader.layout;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;

public final class RestartableJob {
    public Job job;
    public final long timeoutMillis;

    public RestartableJob(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public final void restart(CoroutineScope scope, Function1 block) {
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        this.job = DelayedActionKt.launchDelayed(this, scope, block);
    }
}

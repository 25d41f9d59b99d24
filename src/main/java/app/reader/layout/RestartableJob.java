package app.reader.layout;

import app.concurrent.CancellableJob;
import app.concurrent.RunningJob;
import app.concurrent.TaskScope;
import app.concurrent.impl.TaskBuilders;
import app.functions.SuspendBlock;

public final class RestartableJob {
    public RunningJob job;
    public final long timeoutMillis;

    public RestartableJob(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * The previous job is cancelled before the new one launches, so this holder tracks at most one
     * running job.
     */
    public final void restart(TaskScope scope, SuspendBlock block) {
        CancellableJob currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        this.job = TaskBuilders.launch(scope, null, 0, new DelayedAction(this, block, null), 3);
    }
}

package scheduling;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Schedules on one executor and runs the work on another. */
public class DelegatingExecutor {
    public final Executor delegate;
    public final ScheduledExecutorService scheduledExecutor;

    public DelegatingExecutor(Executor delegate, ScheduledExecutorService scheduledExecutor) {
        this.delegate = delegate;
        this.scheduledExecutor = scheduledExecutor;
    }
}

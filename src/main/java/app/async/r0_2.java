package app.async;

import java.util.concurrent.ExecutorService;

/**
 * Shared state of the audio track release tasks (TaskRunnable kind 0): the lock, the executor
 * that runs the releases, and the count of releases still pending. The last release to finish
 * shuts the executor down.
 */
public final class r0_2 {
    public static final Object m0 = new Object();
    public static ExecutorService n0;
    public static int o0;

    private r0_2() {
    }
}

package app.async;

import java.util.concurrent.ExecutorService;

/**
 * Shared state of the audio track release tasks (TaskRunnable kind 0): the lock, the executor
 * that runs the releases, and the count of releases still pending. The last release to finish
 * shuts the executor down.
 */
public final class AudioTrackReleases {
    public static final Object m0 = new Object();
    public static ExecutorService n0;
    public static int o0;

    private AudioTrackReleases() {
    }
}

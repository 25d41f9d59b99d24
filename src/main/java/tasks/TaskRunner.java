package tasks;

import android.os.AsyncTask;

/** Runs the app's short background tasks off the calling thread, on the shared pool of AsyncTask. */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
    }
}

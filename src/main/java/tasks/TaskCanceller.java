package tasks;

import android.os.AsyncTask;

/**
 * Cancels the reader's background tasks, interrupting the ones already running. Callers hand in
 * tasks that may not have been started yet (null), which leaves nothing to cancel.
 */
public final class TaskCanceller {
    private TaskCanceller() {
    }

    public static boolean cancel(AsyncTask task) {
        return task != null && task.cancel(true);
    }
}

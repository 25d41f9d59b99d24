/*
 * Maps each AsyncTask.Status ordinal to a case number from 1 to 3 so a switch can branch on
 * status. The array is sized from values(), so any ordinal not listed stays 0. Each
 * NoSuchFieldError catch lets the class still load if a constant is absent at runtime.
 */
package app.gesture;

import android.os.AsyncTask;

/** Switch lookup table for {@link AsyncTask.Status} values. */
public abstract class AsyncTaskStatusMap {
    public static final int[] $SwitchMap$android$os$AsyncTask$Status;

    static {
        int[] statusCases = new int[AsyncTask.Status.values().length];
        try {
            statusCases[AsyncTask.Status.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusCases[AsyncTask.Status.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusCases[AsyncTask.Status.FINISHED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$os$AsyncTask$Status = statusCases;
    }
}

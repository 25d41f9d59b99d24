/*
 * Completion listener whose only effect is a log line holding the task's success flag; the
 * state-change hook does nothing.
 */
package app.bookdetails;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.AppLogger;

// Logs the outcome of a user-initiated sign-in.
public final class SignInResultListener implements OnCompleteListener {

    public void onAuthStateChanged(boolean isSignedIn) {
    }

    @Override
    public void onComplete(Task task) {
        // Only the success flag is logged; the task's result and exception are never read.
        AppLogger.instance.log("FirebaseAuthX user initiatedSign in and result is " + task.isSuccessful());
    }
}

/*
 * Turns a completed token task into a TwitterSession on the callback, pairing the token and secret
 * captured at construction with the token from the task result.
 */
package app.report;

import com.bellador.app.model.api.response.TwitterSession;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import auth.AuthCallback;
import app.errors.ErrorReporter;
import runtime.Intrinsics;
import tokens.TokenResult;

public final class TwitterSessionListener implements OnCompleteListener {
    public final AuthCallback promise;
    public final String authToken;
    public final String authSecret;

    /**
     * The third argument is stored as authSecret.
     */
    public TwitterSessionListener(AuthCallback promise, String authToken, String authToken2) {
        this.promise = promise;
        this.authToken = authToken;
        this.authSecret = authToken2;
    }

    @Override
    public void onComplete(Task task) {
            Intrinsics.checkNotNullParameter(promise, "$promise");
            Intrinsics.checkNotNullParameter(task, "task");
            try {
                // getResult throws when the task failed, so failures reach the catch; a successful
                // null result yields a session whose third value is null.
                TokenResult tokenResult = (TokenResult) task.getResult();
                promise.success(new TwitterSession(authToken, authSecret, tokenResult != null ? tokenResult.token : null));
            } catch (Exception exception) {
                ErrorReporter.reportException(exception);
                promise.error("", exception.getLocalizedMessage(), exception);
            }
    }
}

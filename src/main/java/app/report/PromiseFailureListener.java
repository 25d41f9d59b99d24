/*
 * Forwards a failed task's exception to an AuthCallback as an error that carries its localized
 * message.
 */
package app.report;

import com.google.android.gms.tasks.OnFailureListener;

import auth.AuthCallback;
import app.errors.ErrorReporter;
import runtime.Intrinsics;

public final class PromiseFailureListener implements OnFailureListener {


    public final int mode;
    public final AuthCallback promise;

    public PromiseFailureListener(AuthCallback promise, int mode){
        this.promise = promise;
        this.mode=mode;
    }

        @Override
        public void onFailure(Exception e) {
            // Mode 0 also sends the exception to the error reporter and passes an empty error
            // code; any other mode skips reporting and passes a null code.
            switch (mode){
                case 0:
                    Intrinsics.checkNotNullParameter(promise, "$promise");
                    Intrinsics.checkNotNullParameter(e, "e");
                    ErrorReporter.reportException(e);
                    promise.error("", e.getLocalizedMessage(), e);
                    break;
                default:
                    promise.error(null,e.getLocalizedMessage(),e);
            }
        }
}

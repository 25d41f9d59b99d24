package app.failurelisteners;

import com.google.android.gms.tasks.OnFailureListener;

import app.errors.ErrorReporter;

/** A task's failure handler picked by kind; kind 17 is the reader's barcode module install. Failures are reported, never rethrown. */
public final class FailureListenerAdapter implements OnFailureListener {
    public final int kind;

    public FailureListenerAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        ErrorReporter.reportThrowable(e);
    }
}

package app.tasks;

import android.util.Log;

import com.bellador.reader.ui.activity.ReaderActivity;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * A task's failure handler; kind 13 is the reader's image recognition (owner: the reader
 * activity, payload: the request): the loading shown for it is hidden and the failure logged.
 */
public final class FailureListener implements OnFailureListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public FailureListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onFailure(Exception e) {
        if (kind != 13) {
            throw new IllegalStateException("Unknown failure kind " + kind);
        }
        ((ReaderActivity) owner).hideLoading();
        Log.e("ReaderX", "Image recognition failed", e);
    }
}

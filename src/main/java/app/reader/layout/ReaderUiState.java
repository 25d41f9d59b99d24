package app.reader.layout;

import android.os.Handler;
import app.persistence.ReaderUtils;

import com.bellador.reader.ui.activity.ReaderActivity;

public final class ReaderUiState {
    public Handler handler;
    public boolean keepScreenOn;
    public boolean controlsVisible;
    public ReaderActivity activity;

    /**
     * Uses the argument, not the activity field.
     */
    public final void hideControls(ReaderActivity activity) {
        this.controlsVisible = false;
        ReaderUtils.setFullscreenFlags(activity);
    }

    /** Puts the reader's controls back the way this state has them (shown or hidden). */
    public final void apply(ReaderActivity activity) {
        if (this.controlsVisible) {
            activity.showTopBar();
        } else {
            hideControls(activity);
        }
    }
}

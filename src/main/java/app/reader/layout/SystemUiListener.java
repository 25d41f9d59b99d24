/*
 * Copies system UI visibility changes into ReaderUiState and manages a delayed message 10 on the
 * state's handler, rescheduling it 3 seconds out whenever the bit with value 4 is clear.
 */
package app.reader.layout;

import android.os.Handler;
import android.view.View;

public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {

    public final ReaderUiState state;

    public SystemUiListener(ReaderUiState state) {
        this.state = state;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        ReaderUiState readerUiState = this.state;
        // For example, visibility 0 gives true and visibility 2 gives false; other bits don't
        // affect this flag.
        readerUiState.controlsVisible = (visibility & 2) == 0;
        Handler handler = readerUiState.handler;
        if (handler != null) {
            // Removed first so no more than one message 10 stays queued; when bit 4 is set, the
            // message is cancelled and not rescheduled.
            handler.removeMessages(10);
            if ((visibility & 4) == 0) {
                Handler handler2 = readerUiState.handler;
                handler2.sendEmptyMessageDelayed(10, 3000);
            }
        }
    }
}

package app.instrument;

import app.dispatch4.Callback2;
import app.media.MediaLoader;

public final class ClearLogsTaskB implements Callback2 {
    public final int kind;

    public ClearLogsTaskB(EmulatorCheckJob emulatorCheckJob, MediaLoader mediaLoader, int n) {
        this.kind = n;
    }

    @Override
    public final void invoke(Object object) {
        // Every kind does the same: a non-AudioBookDao argument throws ClassCastException, and a
        // null one throws NullPointerException.
        switch (this.kind) {
            default: {
                ((AudioBookDao)object).getClass();
                return;
            }
            case 0: 
        }
        ((AudioBookDao)object).getClass();
    }
}

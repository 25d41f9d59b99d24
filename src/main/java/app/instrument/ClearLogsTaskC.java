package app.instrument;

import app.dispatch4.Callback2;

public final class ClearLogsTaskC implements Callback2 {
    public final int kind;

    public ClearLogsTaskC(EmulatorCheckJob emulatorCheckJob, long l, int n) {
        this.kind = n;
    }

    @Override
    public final void invoke(Object object) {
        // The numbered kinds and the default all do the same: a non-AudioBookDao argument throws
        // ClassCastException, and a null one throws NullPointerException.
        switch (this.kind) {
            default: {
                ((AudioBookDao)object).getClass();
                return;
            }
            case 2: {
                ((AudioBookDao)object).getClass();
                return;
            }
            case 1: {
                ((AudioBookDao)object).getClass();
                return;
            }
            case 0: 
        }
        ((AudioBookDao)object).getClass();
    }
}

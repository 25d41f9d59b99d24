package app.instrument;

import app.dispatch4.Callback2;

public final class ClearLogsTaskF implements Callback2 {
    public final int kind;

    /**
     * kind is taken from the last argument, n2, not from n.
     */
    public ClearLogsTaskF(EmulatorCheckJob emulatorCheckJob, int n, int n2) {
        this.kind = n2;
    }

    @Override
    public final void invoke(Object object) {
        // All kinds behave alike: a non-AudioBookDao argument throws ClassCastException, and a
        // null one throws NullPointerException.
        switch (this.kind) {
            default: {
                ((AudioBookDao)object).getClass();
                return;
            }
            case 3: {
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

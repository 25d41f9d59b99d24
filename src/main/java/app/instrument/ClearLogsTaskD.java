package app.instrument;

import app.dispatch4.Callback2;

public final class ClearLogsTaskD implements Callback2 {
    public final int kind;

    /**
     * Here kind comes from the first argument.
     */
    public ClearLogsTaskD(int n, EmulatorCheckJob emulatorCheckJob, boolean bl) {
        this.kind = n;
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

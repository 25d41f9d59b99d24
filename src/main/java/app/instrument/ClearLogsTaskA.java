package app.instrument;

import app.billing.BillingLogger;
import app.dispatch4.Callback2;

public final class ClearLogsTaskA implements Callback2 {
    public final int kind;

    public ClearLogsTaskA(EmulatorCheckJob emulatorCheckJob, BillingLogger billingLogger, int n) {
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

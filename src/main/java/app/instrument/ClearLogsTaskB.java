package app.instrument;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import app.dispatch4.Callback2;

public final class ClearLogsTaskB implements Callback2 {
    public final int kind;

    public ClearLogsTaskB(AnalyticsListener.EventTime emulatorCheckJob, Object mediaLoader, int n) {
        this.kind = n;
    }

    @Override
    public final void invoke(Object object) {
        // Every kind does the same: a non-AnalyticsListener argument throws ClassCastException, and a
        // null one throws NullPointerException.
        switch (this.kind) {
            default: {
                ((AnalyticsListener)object).getClass();
                return;
            }
            case 0: 
        }
        ((AnalyticsListener)object).getClass();
    }
}

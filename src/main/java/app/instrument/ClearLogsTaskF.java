/*
 * A Callback2 holding only an int selector, which invoke uses to pick among four numbered branches
 * and a default that all run the same AnalyticsListener cast.
 */
package app.instrument;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import app.dispatch4.Callback2;

public final class ClearLogsTaskF implements Callback2 {
    public final int kind;

    /**
     * Only n2 becomes kind; the event time and n are dropped.
     */
    public ClearLogsTaskF(AnalyticsListener.EventTime emulatorCheckJob, int n, int n2) {
        this.kind = n2;
    }

    @Override
    public final void invoke(Object object) {
        // All kinds behave alike: a non-AnalyticsListener argument throws ClassCastException, and a
        // null one throws NullPointerException.
        switch (this.kind) {
            default: {
                ((AnalyticsListener)object).getClass();
                return;
            }
            case 3: {
                ((AnalyticsListener)object).getClass();
                return;
            }
            case 2: {
                ((AnalyticsListener)object).getClass();
                return;
            }
            case 1: {
                ((AnalyticsListener)object).getClass();
                return;
            }
            // Kind 0 leaves the switch and reaches the identical cast after it.
            case 0: 
        }
        ((AnalyticsListener)object).getClass();
    }
}

/*
 * A Callback2 that keeps only an int selector; invoke casts its argument to AnalyticsListener
 * whatever the selector is, so no kind changes the outcome.
 */
package app.instrument;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import app.dispatch4.Callback2;

public final class ClearLogsTaskD implements Callback2 {
    public final int kind;

    /**
     * The event time and the flag are not stored; only n survives as kind.
     */
    public ClearLogsTaskD(int n, AnalyticsListener.EventTime emulatorCheckJob, boolean bl) {
        this.kind = n;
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
            case 2: {
                ((AnalyticsListener)object).getClass();
                return;
            }
            case 1: {
                ((AnalyticsListener)object).getClass();
                return;
            }
            // Kind 0 falls out of the switch to the cast below it.
            case 0: 
        }
        ((AnalyticsListener)object).getClass();
    }
}

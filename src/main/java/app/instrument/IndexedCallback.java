/*
 * Delivers a Media3 analytics event to each listener in a ListenerSet; every kind only checks the
 * listener.
 */
package app.instrument;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class IndexedCallback implements ListenerSet.Event {

    public final int kind;

    public IndexedCallback(AnalyticsListener.EventTime listener, androidx.media3.exoplayer.source.LoadEventInfo errorHandler, androidx.media3.exoplayer.source.MediaLoadData simInfo, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object o) {
        int kind = this.kind;
        AnalyticsListener listener = (AnalyticsListener) o;
        // All branches act alike: a non-AnalyticsListener fails the cast, and a null listener
        // fails at getClass.
        switch (kind) {
        case 0: {
            listener.getClass();
            return;
        }
        case 1: {
            listener.getClass();
            return;
        }
        default: {
            listener.getClass();
            return;
        }
        }
    }
}

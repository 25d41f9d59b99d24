// Stand-in for the Instabug SDK's app-state events (com.instabug.library:instabug-core), which no registry here
// serves: the app went to the foreground or to the background, at a time in milliseconds.
package com.instabug.library.core.eventbus;

public abstract class AppStateEvent {
    private final long timeMillis;

    protected AppStateEvent(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public static final class ForegroundAppStateEvent extends AppStateEvent {
        public ForegroundAppStateEvent(long timeMillis) {
            super(timeMillis);
        }
    }

    public static final class BackgroundAppStateEvent extends AppStateEvent {
        public BackgroundAppStateEvent(long timeMillis) {
            super(timeMillis);
        }
    }
}

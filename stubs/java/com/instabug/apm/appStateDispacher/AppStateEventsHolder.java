// Stand-in for the Instabug APM SDK's app-state pair (com.instabug.library:instabug-apm), which no registry here
// serves: the current app-state event and the one before it (either may be null).
package com.instabug.apm.appStateDispacher;

import com.instabug.library.core.eventbus.AppStateEvent;

public final class AppStateEventsHolder {
    private final AppStateEvent currentEvent;
    private final AppStateEvent previousEvent;

    public AppStateEventsHolder(AppStateEvent currentEvent, AppStateEvent previousEvent) {
        this.currentEvent = currentEvent;
        this.previousEvent = previousEvent;
    }

    public AppStateEvent getCurrentEvent() {
        return currentEvent;
    }

    public AppStateEvent getPreviousEvent() {
        return previousEvent;
    }
}

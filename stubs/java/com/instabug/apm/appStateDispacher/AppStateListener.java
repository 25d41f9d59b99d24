// Stand-in for the Instabug APM SDK's app-state listener contract (com.instabug.library:instabug-apm), which no
// registry here serves: told each time the app's state changes.
package com.instabug.apm.appStateDispacher;

public interface AppStateListener {
    void onEventsDispatched(AppStateEventsHolder events);
}

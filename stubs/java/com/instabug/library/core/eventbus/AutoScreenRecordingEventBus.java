// Stand-in for the Instabug SDK's auto screen-recording event bus (com.instabug.library:instabug-core), which no
// registry here serves. The stand-in never records, so no recorder listens for its commands.
package com.instabug.library.core.eventbus;

import com.instabug.library.internal.video.ScreenRecordingServiceAction;

public final class AutoScreenRecordingEventBus {
    private static final AutoScreenRecordingEventBus INSTANCE = new AutoScreenRecordingEventBus();

    private AutoScreenRecordingEventBus() {
    }

    public static AutoScreenRecordingEventBus getInstance() {
        return INSTANCE;
    }

    public void post(ScreenRecordingServiceAction.CustomeActions action) {
    }
}

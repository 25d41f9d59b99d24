// Stand-in for the Instabug SDK's screen-recording commands (com.instabug.library:instabug-core), which no registry
// here serves. Only the called command: stop recording, trimming and keeping what was recorded.
package com.instabug.library.internal.video;

public final class ScreenRecordingServiceAction {
    private ScreenRecordingServiceAction() {
    }

    public enum CustomeActions {
        STOP_TRIM_KEEP
    }
}

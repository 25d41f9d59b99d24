// Stand-in for the Instabug SDK's auto screen recorder (com.instabug.library:instabug-core), which no registry here
// serves. The stand-in never records, so there is no recording to stop.
package com.instabug.library.internal.video;

public class InternalAutoScreenRecorderHelper {
    public static void stopRecordingIfNeeded() {
    }
}

// Stand-in for the Instabug SDK's user-steps recorder (com.instabug.library:instabug-core), which no registry here
// serves. Only whether capturing is on is kept; no steps are recorded.
package com.instabug.library.visualusersteps;

public final class VisualUserStepsHelper {
    private static volatile boolean capturing;

    private VisualUserStepsHelper() {
    }

    public static void startCapturing() {
        capturing = true;
    }

    public static boolean isCapturing() {
        return capturing;
    }
}

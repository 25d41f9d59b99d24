// Stand-in for the Instabug SDK's holder of its running MediaProjection captor (com.instabug.library:instabug-core),
// which no registry here serves. The stand-in never starts a MediaProjection, so there is no captor to capture with
// and every capture reports a failure.
package com.instabug.library.screenshot;

public final class ScreenshotCaptorHolder {
    private static final ScreenshotCaptorHolder INSTANCE = new ScreenshotCaptorHolder();

    private ScreenshotCaptorHolder() {
    }

    public static ScreenshotCaptorHolder getInstance() {
        return INSTANCE;
    }

    public void capture(ScreenshotCaptor.CapturingCallback callback) {
        callback.onCapturingFailure(new IllegalStateException("No MediaProjection captor is running"));
    }
}

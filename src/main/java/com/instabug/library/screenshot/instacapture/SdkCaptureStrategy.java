/*
 * Media-projection capture variant that delegates to the shared ScreenshotCaptorHolder instance,
 * passing only the callback; the activity argument is not used.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.screenshot.ScreenshotCaptorHolder;

public final class SdkCaptureStrategy extends MediaProjectionCapturer {
    public static final SdkCaptureStrategy instance = new SdkCaptureStrategy();

    private SdkCaptureStrategy() {
    }

    @Override
    public void captureWithMediaProjection(Activity activity, ScreenshotCaptor.CapturingCallback capturingCallback) {
        ScreenshotCaptorHolder.getInstance().capture(capturingCallback);
    }
}

/*
 * Media-projection capture variant that passes the activity and callback to
 * RequestPermissionActivityLauncher with the flags false and true; the launcher reports the
 * capture result to that callback.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.internal.video.RequestPermissionActivityLauncher;
import com.instabug.library.screenshot.ScreenshotCaptor;

public final class PermissionCaptureStrategy extends MediaProjectionCapturer {
    public static final PermissionCaptureStrategy instance = new PermissionCaptureStrategy();

    private PermissionCaptureStrategy() {
    }

    @Override
    public void captureWithMediaProjection(Activity activity, ScreenshotCaptor.CapturingCallback capturingCallback) {
        RequestPermissionActivityLauncher.start(activity, false, true, capturingCallback);
    }
}

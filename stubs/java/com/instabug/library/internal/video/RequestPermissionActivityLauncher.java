// Stand-in for the Instabug SDK's MediaProjection permission screen (com.instabug.library:instabug-core), which no
// registry here serves. The SDK's screen that asks for the permission is not part of the stand-in, so a capture that
// needs it reports a failure.
package com.instabug.library.internal.video;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;

public final class RequestPermissionActivityLauncher {
    private RequestPermissionActivityLauncher() {
    }

    public static void start(Activity activity, boolean isVideo, boolean isInitial,
            ScreenshotCaptor.CapturingCallback callback) {
        callback.onCapturingFailure(new IllegalStateException("No MediaProjection permission screen to ask with"));
    }
}

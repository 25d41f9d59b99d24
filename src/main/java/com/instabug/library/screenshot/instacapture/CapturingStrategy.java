// Stand-in for the Instabug SDK's screenshot capturing-strategy contract (com.instabug.library:instabug-core, not
// served here): captures the activity's screen as a bitmap. createStrategy picks the MediaProjection capturer of the
// requested type when that way of capturing is on, and otherwise draws the views (RxScreenshotCapturer).
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;

public interface CapturingStrategy {
    Companion instance = new Companion();

    void captureBitmap(Activity activity, ScreenshotCaptor.CapturingCallback capturingCallback);

    final class Companion {
        private Companion() {
        }

        public CapturingStrategy createStrategy(int type) {
            CapturingStrategy mediaProjection = MediaProjectionCapturer.Companion.create(type);
            return mediaProjection != null ? mediaProjection : RxScreenshotCapturer.instance;
        }
    }
}

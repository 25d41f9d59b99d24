/*
 * Capture callback that starts a ScreenshotCaptureTask with its scale and launch params, unless
 * the shared screenshot view is absent or not yet measured.
 */
package app.reader.text;

import android.view.View;

import callbacks.CaptureCallback;
import app.reader.layout.ReaderResource;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import reader.ReaderLaunchParams;

public final class ScreenshotRequest implements CaptureCallback {
    public final float scale;
    public final ReaderLaunchParams options;

    public ScreenshotRequest(float scale, ReaderLaunchParams options) {
        this.scale = scale;
        this.options = options;
    }

    /** Starts the capture in the background once the screenshot view has a size. */
    @Override
    public final void tryCapture() {
        View view = ReaderResource.justifiedView;
        if (view == null) return;
        // A zero width or height would make bitmap creation fail, so the capture waits for a later
        // call.
        if (view.getWidth() <= 0 || ReaderResource.justifiedView.getHeight() <= 0) {
            return;
        }
        // Runs in GlobalScope on the IO dispatcher, so the work is not tied to the activity's
        // lifetime.
        xw.f_2.h(GlobalScope.INSTANCE, Dispatchers.getIO(), 0, new ScreenshotCaptureTask(scale, options, null), 2);
    }
}

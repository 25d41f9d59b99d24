/*
 * Immutable holder of the three inputs one screenshot request needs: a capture type, the activity
 * to capture and the callback for the result. CaptureRequest.Companion2.create reads all three to
 * build a CaptureRequestImpl.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;

public final class CaptureArgs {
    private final Activity activity;
    private final ScreenshotCaptor.CapturingCallback listener;
    /**
     * Given to CapturingStrategy.createStrategy to choose how the bitmap is captured.
     */
    private final int type;

    public CaptureArgs(int i, Activity activity, ScreenshotCaptor.CapturingCallback capturingCallback) {
        this.type = i;
        this.activity = activity;
        this.listener = capturingCallback;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final ScreenshotCaptor.CapturingCallback getListener() {
        return this.listener;
    }

    public final int getType() {
        return this.type;
    }
}

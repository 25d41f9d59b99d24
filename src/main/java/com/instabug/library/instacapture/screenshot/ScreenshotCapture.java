/*
 * Hands an activity and screen range to ScreenshotTaker and returns its screenshot source
 * unchanged.
 */
package com.instabug.library.instacapture.screenshot;

import android.app.Activity;

public abstract class ScreenshotCapture {
    public static reactive.ReactiveSource captureScreenshotBitmap(Activity activity, int[] screenRange) {
        return ScreenshotTaker.getScreenshotBitmap(activity, screenRange);
    }

}

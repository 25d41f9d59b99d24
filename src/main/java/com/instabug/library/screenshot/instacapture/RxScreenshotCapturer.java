/*
 * Captures a bitmap synchronously through ScreenshotCapture's reactive source, passing the ignored
 * view ids from CoreServiceLocator, then reports the outcome to the given callback. Any Throwable
 * from building the source or waiting on it is wrapped as a Failure result and reported as a
 * capture failure.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;

import com.instabug.library.instacapture.screenshot.ScreenshotCapture;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.util.InstabugSDKLogger;

import app.util2.AppHelpers;

import reactive.ReactiveSource;

import kotlin.Result.Failure;
import results.ResultKt;

public final class RxScreenshotCapturer implements CapturingStrategy {
    public static final RxScreenshotCapturer instance = new RxScreenshotCapturer();

    private RxScreenshotCapturer() {
    }

    @Override
    public void captureBitmap(Activity activity, ScreenshotCaptor.CapturingCallback capturingCallback) {
        Object obj = null;
        Object result;
        try {
            // Returns a source whose blockingValue blocks this thread until the bitmap is
            // produced, so this method must not run on a thread the capture itself needs.
            ReactiveSource captureScreenshotBitmap = ScreenshotCapture.captureScreenshotBitmap(activity, CoreServiceLocator.getIgnoredViewsIds());
            if (captureScreenshotBitmap != null) {
                result = (Bitmap) captureScreenshotBitmap.blockingValue();
            } else {
                result = null;
            }
        } catch (Throwable th) {
            // Capturing Throwable here also catches errors, not only exceptions.
            result = AppHelpers.createFailure(th);
        }
        if (ResultKt.exceptionOrNull(result) != null) {
            InstabugSDKLogger.v("IBG-Core", "something went wrong while capturing screenshot using rxjava");
        }
        Throwable a2 = ResultKt.exceptionOrNull(result);
        if (a2 != null) {
            capturingCallback.onCapturingFailure(a2);
        }
        // A Failure result becomes null here, so the success branch is skipped once
        // onCapturingFailure has been called.
        Bitmap bitmap = (Bitmap) (!(result instanceof Failure) ? result : obj);
        if (bitmap != null) {
            capturingCallback.onCapturingSuccess(bitmap);
        }
    }
}

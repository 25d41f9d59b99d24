/*
 * Runs one screenshot request: it checks the activity and free memory, then starts collecting the
 * rectangles to hide while the chosen strategy captures the bitmap. When the bitmap arrives, it
 * waits for the rectangles, paints them onto that same bitmap and passes the result to the
 * listener. A failure at any step reaches the listener through onCapturingFailure instead. start
 * must be called once the request is built, and the strategy, extractor and listener are fixed at
 * construction.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.Toast;

import com.bellador.app.model.api.response.book.BookResponseUtils;
import com.instabug.library.R;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.instacapture.CapturingContext;
import com.instabug.library.internal.utils.memory.LowMemoryException;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.memory.MemoryUtils;
import com.instabug.library.util.threading.PoolProvider;

import java.util.List;
import java.util.concurrent.Future;

import app.util2.AppHelpers;

import kotlin.Result.Failure;
import results.ResultKt;

public final class CaptureRequestImpl implements CaptureRequest {
    private final CapturingContext activityInfo;
    private final CapturingStrategy capturingStrategy;
    private final ViewHierarchyExtractor hierarchyExtractor;
    private final ScreenshotCaptor.CapturingCallback listener;

    public CaptureRequestImpl(ScreenshotCaptor.CapturingCallback capturingCallback, CapturingContext capturingContext, CapturingStrategy capturingStrategy, ViewHierarchyExtractor viewHierarchyExtractor) {
        this.listener = capturingCallback;
        this.activityInfo = capturingContext;
        this.capturingStrategy = capturingStrategy;
        this.hierarchyExtractor = viewHierarchyExtractor;
    }

    /**
     * Static bridge that lets the anonymous callback reach the private drawMasks.
     */
    public static final Bitmap applyMask(CaptureRequestImpl captureRequestImpl, Bitmap bitmap, List list) {
        return captureRequestImpl.drawMasks(bitmap, list);
    }

    @Override
    public CapturingContext getCapturingContext() {
        return this.activityInfo;
    }

    @Override
    public void start() {
        // A null activity ends the request with a single failure callback and no capture.
        Activity activity = getCapturingContext().getActivity();
        if (activity == null) {
            getCallback().onCapturingFailure(new Exception("Can't capture screenshot due to null activity"));
        } else if (rejectIfLowMemory(activity, getCallback())) {
        } else {
            InstabugSDKLogger.d("IBG-Core", "start capture screenshot");
            captureScreen(activity);
        }
    }

    @Override
    public ScreenshotCaptor.CapturingCallback getCallback() {
        return this.listener;
    }

    /**
     * Returns true after reporting a LowMemoryException and posting a toast; the caller must then
     * stop.
     */
    private final boolean rejectIfLowMemory(Activity activity, ScreenshotCaptor.CapturingCallback capturingCallback) {
        if (MemoryUtils.isLowMemory(activity)) {
            InstabugSDKLogger.e("IBG-Core", "Couldn't take initial screenshot due to low memory");
            capturingCallback.onCapturingFailure(new LowMemoryException("Your activity is currently in low memory"));
            // Duration 0 is Toast.LENGTH_SHORT. The toast is shown on the main thread, as the
            // request may run on the ordered IO queue.
            PoolProvider.postMainThreadTask(() -> {
                Toast makeText = Toast.makeText(activity, LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(activity), R.string.instabug_str_capturing_screenshot_error, activity), Toast.LENGTH_SHORT);
                makeText.show();
            });
            return true;
        }
        return false;
    }

    // Extracts the rects to mask in parallel with capturing the bitmap
    private final void captureScreen(Activity activity) {
        // Extraction is submitted before capture begins so that the two overlap; the future is
        // handed to the masking callback rather than awaited here.
        Future extractAsync = this.hierarchyExtractor.extractAsync(activity);
        this.capturingStrategy.captureBitmap(activity, maskingCallback(extractAsync));
    }

    private final ScreenshotCaptor.CapturingCallback maskingCallback(final Future maskingRects) {
        return new ScreenshotCaptor.CapturingCallback() {
            @Override
            public void onCapturingSuccess(Bitmap bitmap) {
                CaptureRequestImpl captureRequestImpl = CaptureRequestImpl.this;
                Future rectsFuture = maskingRects;
                Object result;
                try {
                    // get blocks the thread that delivered the bitmap until extraction finishes;
                    // an exception thrown during extraction surfaces here and is caught below.
                    List list = (List) rectsFuture.get();
                    result = CaptureRequestImpl.applyMask(captureRequestImpl, bitmap, list);
                } catch (Throwable th) {
                    result = AppHelpers.createFailure(th);
                }
                // The error is logged and reported, then also passed to the listener.
                Throwable a = ResultKt.exceptionOrNull(result);
                if (a != null) {
                    BookResponseUtils.reportAndLogError("couldn't mask bitmap", a, a, "IBG-Core", a);
                }
                ScreenshotCaptor.CapturingCallback callback = CaptureRequestImpl.this.getCallback();
                Throwable a2 = ResultKt.exceptionOrNull(result);
                if (a2 != null) {
                    callback.onCapturingFailure(a2);
                }
                // result is either a Failure or the masked bitmap, so the listener receives
                // exactly one of onCapturingFailure and onCapturingSuccess.
                ScreenshotCaptor.CapturingCallback callback2 = CaptureRequestImpl.this.getCallback();
                if (!(result instanceof Failure)) {
                    callback2.onCapturingSuccess((Bitmap) result);
                }
            }

            @Override
            public void onCapturingFailure(Throwable th) {
                // Capture failures skip masking and go straight to the listener; the extraction
                // future is left running.
                CaptureRequestImpl.this.getCallback().onCapturingFailure(th);
            }
        };
    }

    /**
     * Draws each rect with a default Paint directly onto the given bitmap and returns that same
     * object; an empty list leaves it unchanged. Canvas needs a mutable bitmap, and an exception
     * from it becomes a failure in the caller's catch.
     */
    private final Bitmap drawMasks(Bitmap bitmap, List<? extends Rect> list) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        for (Rect rect : list) {
            canvas.drawRect(rect, paint);
        }
        return bitmap;
    }
}

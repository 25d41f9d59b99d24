/*
 * Coroutine body that snapshots the shared screenshot view into a bitmap and passes it on for
 * scaling. create builds a fresh instance with the same scale and launch params for each launch,
 * and invoke runs that instance with Unit. invokeSuspend does all the work without suspending. It
 * stores the task it starts in ReaderResource.pendingLayoutTask, and the next run passes that
 * stored task to TaskCanceller.cancel before drawing.
 */
package app.reader.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.justify.ScaleBitmapTask;
import app.reader.layout.ReaderResource;
import tasks.TaskCanceller;
import app.util5.AppUtils;

import kotlinx.coroutines.CoroutineScope;

import reader.ReaderLaunchParams;

import kotlin.Unit;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws the laid-out screenshot view into a bitmap and hands it to a scaling task.
 */
public final class ScreenshotCaptureTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Factor handed on to ScaleBitmapTask.
     */
    public final float scale;
    public final ReaderLaunchParams options;

    public ScreenshotCaptureTask(float f, ReaderLaunchParams readerLaunchParams, Continuation continuation) {
        super(2, continuation);
        this.scale = f;
        this.options = readerLaunchParams;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScreenshotCaptureTask(this.scale, this.options, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenshotCaptureTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        TaskCanceller.cancel(ReaderResource.pendingLayoutTask);
        try {
            // The bitmap matches the view's current size at four bytes per pixel, so a 1080 by
            // 1920 view takes 8,294,400 bytes.
            Bitmap createBitmap = Bitmap.createBitmap(ReaderResource.justifiedView.getWidth(), ReaderResource.justifiedView.getHeight(), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(ReaderResou\u2026 Bitmap.Config.ARGB_8888)");
            if (ReaderResource.justifiedView == null) {
                return unit;
            }
            Canvas canvas = new Canvas(createBitmap);
            // Renders whatever the view currently shows into the bitmap.
            ReaderResource.justifiedView.draw(canvas);
            float f = this.scale;
            ReaderLaunchParams readerLaunchParams = this.options;
            ScaleBitmapTask scaleBitmapTask = new ScaleBitmapTask();
            scaleBitmapTask.source = createBitmap;
            scaleBitmapTask.scale = f;
            scaleBitmapTask.holder = readerLaunchParams;
            scaleBitmapTask.execute();
            // The task is stored after execute so the next capture can cancel it.
            ReaderResource.pendingLayoutTask = scaleBitmapTask;
        } catch (Exception e) {
            // Any failure, for example during bitmap creation, is logged, and the coroutine still
            // finishes with Unit.
            AppUtils.logException(e);
        }
        return unit;
    }
}

/*
 * Coroutine body that renders a view into a given bitmap by wrapping the bitmap in a Canvas and
 * calling draw. The bitmap should match the view's size, because the view draws from the bitmap's
 * origin without scaling and anything beyond the bitmap's bounds is clipped. invoke drops
 * invokeSuspend's value and returns Unit.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.util2.AppHelpers;

public final class ViewSnapshotTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final View view;

    public ViewSnapshotTask(Bitmap bitmap, View view, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.view = view;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ViewSnapshotTask(this.bitmap, this.view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ViewSnapshotTask viewSnapshotTask = (ViewSnapshotTask) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        viewSnapshotTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(result);
        // Canvas requires a mutable bitmap and throws IllegalStateException for an immutable one.
        Canvas canvas = new Canvas(this.bitmap);
        // The view draws its current state with its own offsets at the time of the call, so later
        // changes are not captured.
        this.view.draw(canvas);
        return kotlin.Unit.INSTANCE;
    }
}

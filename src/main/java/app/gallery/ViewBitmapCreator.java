/*
 * Coroutine body that allocates an empty ARGB_8888 bitmap with the view's current width and
 * height. invoke creates a fresh instance and returns the bitmap from invokeSuspend.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.view.View;

import app.util2.AppHelpers;

public final class ViewBitmapCreator extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final View view;

    public ViewBitmapCreator(View view, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ViewBitmapCreator(this.view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ViewBitmapCreator) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(result);
        View view = this.view;
        // A view that has not been laid out has a width or height of 0, and createBitmap then
        // throws IllegalArgumentException. At 4 bytes per pixel, a 1080 × 1920 view needs about
        // 8.3 MB.
        return Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    }
}

package app.gallery;

import android.graphics.Bitmap;
import android.view.View;

import app.util2.AppHelpers;

/**
 * Creates an ARGB_8888 bitmap sized to the view's current width and height.
 */
public final class ViewBitmapCreator extends xw.i_2 implements dx.e_2 {
    public final View view;

    public ViewBitmapCreator(View view, vw.f_2 continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final vw.f_2 create(Object value, vw.f_2 continuation) {
        return new ViewBitmapCreator(this.view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ViewBitmapCreator) create(scope, (vw.f_2) continuation)).invokeSuspend(sw.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ww.a_2 coroutineSingletons = ww.a_2.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(result);
        View view = this.view;
        // At 4 bytes per pixel, 1080x1920 takes 8,294,400 bytes. A view that has not been laid out
        // has zero size, which createBitmap rejects with IllegalArgumentException.
        return Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    }
}

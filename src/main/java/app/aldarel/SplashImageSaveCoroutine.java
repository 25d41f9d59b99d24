/*
 * Coroutine body that stores the given image URL in AppPreferences under "splash_image_key" using
 * the application context. It then completes with Unit without suspending.
 */
package app.aldarel;

import android.content.Context;

import com.bellador.app.MainApplication;

import app.prefs.AppPreferences;
import app.util2.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SplashImageSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $imageUrl;

    public SplashImageSaveCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.$imageUrl = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashImageSaveCoroutine(this.$imageUrl, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call makes a new instance through create and runs its body at once, with Unit as
        // the resume value.
        return ((SplashImageSaveCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppHelpers.throwIfFailed(obj);
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        Context appContext = MainApplication.appContext;
        // Throws if MainApplication.appContext is still null, so nothing is stored before the
        // application is created.
        Intrinsics.checkNotNull(appContext);
        appPreferences.putString(appContext, "splash_image_key", this.$imageUrl);
        return Unit.INSTANCE;
    }
}

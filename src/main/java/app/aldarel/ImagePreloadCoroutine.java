/*
 * Coroutine body that loads an image URL through Glide on the application context and returns a
 * Boolean telling whether the image loaded. It never suspends; it blocks the calling thread on
 * Glide's future until the load ends.
 */
package app.aldarel;

import android.content.Context;

import com.bellador.app.MainApplication;
import com.bumptech.glide.Glide;
import glide.GlideRequests;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.util.Executors;

import app.util2.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePreloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $imageUrl;

    public ImagePreloadCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.$imageUrl = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImagePreloadCoroutine(this.$imageUrl, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke creates a fresh instance through create and runs it with Unit as the resume
        // value.
        return ((ImagePreloadCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppHelpers.throwIfFailed(obj);
        Context appContext = MainApplication.appContext;
        // Throws if MainApplication.appContext is not yet set, so the application must exist
        // before this runs.
        Intrinsics.checkNotNull(appContext);
        com.bumptech.glide.m_2 load = ((GlideRequests) Glide.with(appContext)).n().Q(this.$imageUrl);
        load.getClass();
        // Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so no resizing is requested.
        RequestFutureTarget requestFutureTarget = new RequestFutureTarget(Integer.MIN_VALUE, Integer.MIN_VALUE);
        load.K(requestFutureTarget, requestFutureTarget, load, Executors.directExecutor());
        boolean z = false;
        // Any load failure is swallowed and reported as false. The finally block clears the target
        // so Glide releases the request whatever the outcome.
        try {
            if (requestFutureTarget.get() != null) {
                z = true;
            }
        } catch (Exception unused) {
        } finally {
            Glide.with(appContext).clear(requestFutureTarget);
        }
        return Boolean.valueOf(z);
    }
}

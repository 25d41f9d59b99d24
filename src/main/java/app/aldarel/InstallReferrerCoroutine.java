/*
 * Starts the install-referrer lookup off the calling thread as a Kotlin suspend lambda. Each run
 * builds an install referrer client from the application context and stores it on the shared
 * InstallReferrerListener. It then starts the connection with that same listener as the callback.
 * The listener later reads the referrer through the client it was given here, so the client must
 * be stored before startConnection is called.
 */
package app.aldarel;

import android.content.Context;

import com.bellador.app.MainApplication;
import com.android.installreferrer.api.InstallReferrerClient;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class InstallReferrerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstallReferrerListener listener;

    /**
     * The arity 2 passed to super matches Function2: a scope argument and a continuation.
     */
    public InstallReferrerCoroutine(InstallReferrerListener listener2, Continuation continuation) {
        super(2, continuation);
        this.listener = listener2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstallReferrerCoroutine(this.listener, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for each call so every launch carries its own continuation. It
        // then runs the body at once with Unit as the resumed value.
        InstallReferrerCoroutine coroutine = (InstallReferrerCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any client is created.
        ResultKt.throwOnFailure(obj);
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        InstallReferrerClient installReferrerClient = InstallReferrerClient.newBuilder(context).build();
        InstallReferrerListener referrerListener = this.listener;
        // Stores the client on the listener so that onInstallReferrerSetupFinished can query it
        // and end it.
        referrerListener.client = installReferrerClient;
        InstallReferrerClient client = referrerListener.client;
        Intrinsics.checkNotNull(client);
        // Returns without waiting; the outcome arrives later through the listener's callbacks.
        client.startConnection(referrerListener);
        return Unit.INSTANCE;
    }
}

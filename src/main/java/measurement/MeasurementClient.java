/*
 * Exposes attribution-measurement operations as ListenableFutures. Each of
 * getMeasurementApiStatus, registerSource and registerTrigger starts a coroutine with async in a
 * fresh scope on the IO dispatcher. It wraps the resulting Deferred with asListenableFuture, so
 * callers hold a future that completes when the coroutine finishes. Each coroutine object receives
 * this client along with the call's arguments.
 */
package measurement;

import android.net.Uri;
import android.view.InputEvent;

import adapters.CoroutineAdapterKt;

import adservices.DeletionRequest;
import adservices.MeasurementManager;
import adservices.WebSourceRequest;
import adservices.WebTriggerRequest;

import common.AdjustManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import futures.ListenableFuture;

import runtime.Intrinsics;

// Provider for application registration-attribution support
public final class MeasurementClient {
    public final AdjustManager delegate;

    public MeasurementClient(MeasurementManager delegate) {
        this.delegate = delegate;
    }

    public ListenableFuture deleteRegistrations(
            DeletionRequest deletionRequest) {
        Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    public ListenableFuture getMeasurementApiStatus() {
        // A new CoroutineScope is created on every call, so the coroutines share no parent job and
        // none of these calls cancels another.
        return CoroutineAdapterKt.asListenableFuture(
                BuildersKt.async(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new GetMeasurementApiStatusCoroutine(this, null)));
    }

    public ListenableFuture registerSource(Uri attributionSource,
            InputEvent inputEvent) {
        // Only attributionSource is null-checked; inputEvent is passed on as given, null included.
        Intrinsics.checkNotNullParameter(attributionSource, "attributionSource");
        // CoroutineStart.DEFAULT schedules the coroutine on the IO pool at once, without waiting
        // for anyone to read the future.
        return CoroutineAdapterKt.asListenableFuture(
                BuildersKt.async(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new RegisterSourceCoroutine(this, attributionSource, inputEvent, null)));
    }

    public ListenableFuture registerTrigger(Uri trigger) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        // Same pattern as registerSource, carrying only the trigger URI into its coroutine.
        return CoroutineAdapterKt.asListenableFuture(
                BuildersKt.async(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new RegisterTriggerCoroutine(this, trigger, null)));
    }

    public ListenableFuture registerWebSource(
            WebSourceRequest webSourceRequest) {
        Intrinsics.checkNotNullParameter(webSourceRequest, "request");
        throw null;
    }

    public ListenableFuture registerWebTrigger(
            WebTriggerRequest webTriggerRequest) {
        Intrinsics.checkNotNullParameter(webTriggerRequest, "request");
        throw null;
    }
}

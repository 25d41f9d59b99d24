package app.vision;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.callbacks3.BlockEvaluation;
import app.util5.AppUtils;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.mlkit.common.sdkinternal.ModelResource;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;


/// Base class for detectors that implements {@link Closeable} and closes itself when its lifecycle owner is destroyed.
public abstract class MobileVisionBase implements Closeable, LifecycleObserver {
    public static final GmsLogger logger = new GmsLogger("MobileVisionBase", "");
    public final AtomicBoolean closed = new AtomicBoolean(false);
    /// The detector's {@link ModelResource} wrapped by this instance.
    public final ModelResource detector;
    public final CancellationTokenSource cancellationTokenSource;
    public final Executor executor;

    /// @param detector The wrapped detector. @param executor The executor that should be used to run tasks
    public MobileVisionBase(ModelResource detector, Executor executor) {
        this.detector = detector;
        this.cancellationTokenSource = new CancellationTokenSource();
        this.executor = executor;
        detector.pin();
        // The preload is tied to this instance's token, so close() can cancel it. Its failures are
        // only logged through REGISTRAR.
        detector.callAfterLoad(executor, ModelPreloadTask.INSTANCE, this.cancellationTokenSource.getToken())
                .addOnFailureListener(ComponentRegistrar.REGISTRAR);
    }

    /// Cancels pending work and releases the detector; only the first call has an effect.
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public synchronized void close() {
        // getAndSet makes every call after the first return here, so the detector is released at
        // most once.
        if (closed.getAndSet(true)) {
            return;
        }
        // Cancel first so that preload work for this instance stops before the release is queued.
        cancellationTokenSource.cancel();
        ModelResource detector = this.detector;
        Executor executor = this.executor;
        // unpin checks that the detector is still pinned and queues its release on the executor.
        // The release is not awaited, so close() returns before the detector has been released.
        detector.unpin(executor);
        return;
    }
}

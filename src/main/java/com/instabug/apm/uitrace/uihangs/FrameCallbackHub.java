package com.instabug.apm.uitrace.uihangs;

import android.os.Handler;
import android.view.Choreographer;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.core.InstabugCore;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/**
 * Hub for Callbacks [Choreographer.FrameCallback]
 */
@MainThread
public final class FrameCallbackHub implements Choreographer.FrameCallback, FrameCallbackRegistry {
    private final Handler mainThreadHandler;

    private final Executor executor;

    private final @NonNull
    InternalLogger logger;

    // Choreographer should be null-able since there is no need to have more than 1 active instance  which is setup to
    // dispatch [Choreographer.FrameCallback] when at least 1 [Choreographer.FrameCallback] has been added.
    private @Nullable
    Choreographer choreographer;

    // Set of [Choreographer.FrameCallback] which has been added by other components
    private final Set<Choreographer.FrameCallback> frameCallbacks;

    /**
     * Constructs a new [FrameCallbackHub].
     *
     * @param mainThreadHandler handler to run on the main thread.
     * @param executor          executor used to report callback failures.
     * @param logger            internal logger
     */
    public FrameCallbackHub(
            @NonNull Handler mainThreadHandler,
            @NonNull Executor executor,
            @NonNull InternalLogger logger
    ) {
        this.mainThreadHandler = mainThreadHandler;
        this.executor = executor;
        this.logger = logger;
        // Weak keys let a callback that is no longer referenced elsewhere drop out without
        // removeCallback. WeakHashMap is not synchronized, so the set is only touched on the main
        // thread.
        frameCallbacks = Collections.newSetFromMap(new WeakHashMap<>());
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        try {
            dispatchFrame(frameTimeNanos);
        } catch (Throwable throwable) {
            logger.error(throwable.getMessage());
        } finally {
            // A posted Choreographer callback fires only once, so the hub re-posts itself every
            // frame, even after a failure, until doRemoveCallback clears the reference.
            if (choreographer != null) {
                choreographer.postFrameCallback(this);
            }
        }
    }

    @Override
    public void addCallback(@NonNull Choreographer.FrameCallback callback) {
        // Posted rather than applied directly, so the set only changes on the main thread and
        // never while dispatchFrame iterates it. Adds and removes run in call order.
        mainThreadHandler.post(() -> doAddCallback(callback));
    }

    @Override
    public void removeCallback(@NonNull Choreographer.FrameCallback callback) {
        mainThreadHandler.post(() -> doRemoveCallback(callback));
    }

    /**
     * Iterate through each callback and execute [Choreographer.FrameCallback.doFrame] of it
     */
    private void dispatchFrame(long frameTimeNanos) {
        for (Choreographer.FrameCallback frameCallback : frameCallbacks) {
            // Caught per callback so one failing callback does not skip the rest for this frame.
            try {
                frameCallback.doFrame(frameTimeNanos);
            } catch (Throwable throwable) {
                reportThrowable(throwable);
            }
        }
    }

    /**
     * schedule [Choreographer.FrameCallback] if it doesn't exist [Choreographer]
     */
    private void scheduleFrame() {
        // Only the first add while idle posts the hub. Later adds reuse the running loop, so the
        // hub is not posted twice.
        if (choreographer == null) {
            // Returns the Choreographer of the calling thread, which is the main thread here.
            choreographer = Choreographer.getInstance();
            if (choreographer != null) {
                choreographer.postFrameCallback(this);
            }
        }
    }

    /**
     * add callback to frameCallbacks and schedule it [scheduleFrame]
     *
     * @param callback represent callback dispatches for frames.
     */
    @MainThread
    private void doAddCallback(@NonNull Choreographer.FrameCallback callback) {
        frameCallbacks.add(callback);
        scheduleFrame();
    }

    /**
     * remove callback from frameCallbacks
     *
     * @param callback represent callback dispatches for frames.
     */
    @MainThread
    private void doRemoveCallback(@NonNull Choreographer.FrameCallback callback) {
        frameCallbacks.remove(callback);
        // If there is no [Choreographer.FrameCallback] to dispatch, remove itself from choreographer and drop
        // the current reference to [Choreographer].
        if (frameCallbacks.isEmpty()) {
            if (choreographer != null) {
                choreographer.removeFrameCallback(this);
            }
            choreographer = null;
        }
    }

    /**
     * report throwable for IBG
     *
     * @param throwable the failure thrown by a frame callback.
     */
    private void reportThrowable(@NonNull Throwable throwable) {
        // Reporting runs on the executor, so the frame path only posts a task.
        executor.execute(() -> doReportThrowable(throwable));
    }

    /** Body of the executor task reportThrowable posts (DispatchRunnable's id 6). */
    public static void postReportThrowable(FrameCallbackHub hub, Throwable throwable) {
        hub.doReportThrowable(throwable);
    }

    private void doReportThrowable(@NonNull Throwable throwable) {
        logger.error(throwable.getMessage());
        InstabugCore.reportError(throwable, "couldn't call callback.doFrame\u00ac");
    }
}

/*
 * Adds up how long the soft keyboard stays visible on an activity. startTracking attaches one
 * visibility observer. The observer's callbacks mark when the keyboard appears and add each
 * shown-then-hidden span to a running total. stopTracking detaches the observer and zeroes the
 * total.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardDurationTracker implements DurationTracker, KeyboardVisibilityObserver.KeyboardVisibilityCallback {
    private final KeyboardObserverProvider observerProvider;

    public KeyboardDurationTracker(
            KeyboardObserverProvider keyboardEventListenerProvider) {
        Intrinsics.checkNotNullParameter(keyboardEventListenerProvider,
                "keyboardEventListenerProvider");
        observerProvider = keyboardEventListenerProvider;
    }

    /**
     * Held weakly here. The observer stays reachable while its inset listener, which captures it,
     * is set on the decor view.
     */
    private WeakReference<KeyboardVisibilityObserver> keyboardObserverRef;

    private long keyboardDurationMicros;
    private Long visibleSinceMicros;

    @Override
    public void startTracking(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        var keyboardObserver =
                keyboardObserverRef == null ? null : keyboardObserverRef.get();
        // A new observer is created only when none exists or the old one was collected; otherwise
        // the live one is kept.
        if (keyboardObserver == null) {
            keyboardObserverRef =
                    new WeakReference<>(observerProvider.createObserver(activity, this));
        }
    }

    @Override
    public void stopTracking() {
        if (keyboardObserverRef != null) {
            var keyboardObserver =
                    keyboardObserverRef.get();
            if (keyboardObserver != null) {
                keyboardObserver.detach();
            }
        }
        keyboardObserverRef = null;
        visibleSinceMicros = null;
        keyboardDurationMicros = 0;
    }

    @Override
    public Long getDuration() {
        // A total of zero or less reads as null, meaning no measured keyboard time.
        return keyboardDurationMicros <= 0 ? null : keyboardDurationMicros;
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isVisible, long timestampMicros) {
        if (isVisible) {
            visibleSinceMicros = timestampMicros;
        } else {
            accumulateDuration(timestampMicros);
        }
    }


    /**
     * Example: shown at 1_000 and hidden at 4_500 adds 3_500. A hide with no recorded show, or
     * with a start of 0, adds nothing. A second show before a hide just moves the start.
     */
    private void accumulateDuration(long timestampMicros) {
        if (visibleSinceMicros != null && visibleSinceMicros > 0) {
            long elapsed = timestampMicros - visibleSinceMicros;
            keyboardDurationMicros += elapsed;
            visibleSinceMicros = null;
        }
    }
}

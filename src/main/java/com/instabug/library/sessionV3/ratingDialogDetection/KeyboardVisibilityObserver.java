/*
 * Watches window insets on an activity's decor view to detect the keyboard appearing or
 * disappearing. The constructor attaches an inset listener. Each inset delivery is stamped with a
 * time and handed to an IO task, which compares IME visibility with the last known state and calls
 * the callback only on a change. detach removes the listener again.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityObserver {

    private final WeakReference<Activity> activityRef;
    private final KeyboardVisibilityCallback callback;

    /**
     * Last reported visibility. It starts false, so a first delivery with the keyboard hidden
     * reports nothing.
     */
    private boolean keyboardVisible;

    public KeyboardVisibilityObserver(
            Activity activity,
            KeyboardVisibilityCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activityRef = new WeakReference<>(activity);
        this.callback = callback;
        attach();
    }

    private final View.OnApplyWindowInsetsListener insetsListener = (v, insets) -> {
        Intrinsics.checkNotNullParameter(insets, "insets");
        // Taken before queuing and based on System.nanoTime, so it measures elapsed time, not
        // wall-clock time. For example, 5_000_000_000 ns becomes 5_000_000 microseconds.
        long timestampMicros = System.nanoTime() / 1000;
        // The callback therefore runs from this queued task rather than inside the listener
        // itself.
        PoolProvider.postOrderedIOTask("KeyboardListener", () -> dispatchInsets(insets, this, timestampMicros));
        // The decor view still applies the insets itself; this listener only observes them.
        return v.onApplyWindowInsets(insets);
    };

    private void attach() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        View view = window.getDecorView();
        if (view == null) {
            return;
        }

        view.setOnApplyWindowInsetsListener(insetsListener);
    }

    /**
     * Does nothing when the activity has been collected or has no window or decor view. Otherwise
     * it sets the decor view's inset listener to null.
     */
    public final void detach() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        View view = window.getDecorView();
        if (view == null) {
            return;
        }

        view.setOnApplyWindowInsetsListener(null);
    }

    public static void dispatchInsets(
            WindowInsets insets,
            KeyboardVisibilityObserver observer,
            long timestampMicros) {
        processInsets(insets, observer, timestampMicros);
    }

    private static void processInsets(
            WindowInsets insets,
            KeyboardVisibilityObserver observer,
            long timestampMicros) {
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Only a change in IME visibility is reported to the callback
        boolean visible = insets.isVisible(WindowInsets.Type.ime());
        if (visible != observer.keyboardVisible) {
            // Flipping the stored flag before notifying means the next delivery is compared
            // against the state just reported.
            observer.keyboardVisible = !observer.keyboardVisible;
            observer.notifyVisibilityChanged(observer.keyboardVisible, timestampMicros);
        }
    }

    private void notifyVisibilityChanged(boolean isVisible, long timestampMicros) {
        callback.onKeyboardVisibilityChanged(isVisible, timestampMicros);
    }

    public interface KeyboardVisibilityCallback {
        void onKeyboardVisibilityChanged(boolean isVisible, long timestampMicros);
    }
}

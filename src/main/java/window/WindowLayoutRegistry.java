/*
 * Shares one WindowLayoutTracker per activity among its listeners and registers that tracker with
 * the window extensions component. launch adds a consumer to the activity's tracker, creating and
 * registering the tracker on first use. bind removes a callback and unregisters the tracker once
 * its last listener is gone. The two maps, context to tracker and listener to context, are only
 * changed together under one lock.
 */
package window;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.i0_2;
import androidx.window.extensions.layout.WindowLayoutComponent;

import app.nav.FragmentLauncher;

import executors.TaskExecutor;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

import listeners.LayoutListener;

import runtime.Intrinsics;

public final class WindowLayoutRegistry implements FragmentLauncher {
    public final WindowLayoutComponent component;
    /**
     * Guards both maps; every read and write of them in this class happens while holding it.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final LinkedHashMap<Context, WindowLayoutTracker> trackersByContext = new LinkedHashMap();
    /**
     * Reverse index, so bind can find a listener's tracker from the listener alone.
     */
    public final LinkedHashMap<Object, Context> contextsByCallback = new LinkedHashMap<>();

    public WindowLayoutRegistry(WindowLayoutComponent windowLayoutComponent) {
        this.component = windowLayoutComponent;
    }

    @Override
    public final void launch(Activity context, TaskExecutor executor,
            i0_2 consumer) {
        Intrinsics.checkNotNullParameter(context, "context");
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            WindowLayoutTracker tracker = trackersByContext.get(context);
            LinkedHashMap<Object, Context> collection = contextsByCallback;
            Unit unit;
            // With an existing tracker, the consumer joins it and, if a layout is already cached,
            // receives it at once inside addListener.
            if (tracker != null) {
                tracker.addListener(consumer);
                collection.put(consumer, context);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // A null unit means this activity had no tracker yet.
            if (unit == null) {
                // The tracker is stored and given its listener before the component registration,
                // so any layout the component delivers afterwards already has this consumer to
                // reach.
                WindowLayoutTracker newTracker = new WindowLayoutTracker(context);
                trackersByContext.put(context, newTracker);
                collection.put(consumer, context);
                newTracker.addListener(consumer);
                component.addWindowLayoutInfoListener(context, newTracker);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void bind(LayoutListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            LinkedHashMap<Object, Context> collection = contextsByCallback;
            Context context = collection.get(callback);
            // Callbacks never added through launch, or already removed, are ignored.
            if (context == null) {
                return;
            }
            LinkedHashMap<Context, WindowLayoutTracker> trackers = trackersByContext;
            WindowLayoutTracker windowLayoutTracker = trackers.get(context);
            if (windowLayoutTracker == null) {
                return;
            }
            windowLayoutTracker.removeListener(callback);
            collection.remove(callback);
            // Only when the last listener leaves is the tracker dropped and unregistered, so other
            // consumers of the same activity keep receiving updates.
            if (windowLayoutTracker.hasNoListeners()) {
                trackers.remove(context);
                component.removeWindowLayoutInfoListener(windowLayoutTracker);
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}

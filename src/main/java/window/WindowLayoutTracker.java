/*
 * Receives raw window layout info for one activity, converts it, caches the latest converted value
 * and fans it out to registered listeners. The extensions component calls accept, which converts
 * the info through ReplayActionTask.fromLayoutInfo and notifies listeners under the lock.
 * addListener replays the cached value to newcomers so they need not wait for the next change.
 * WindowLayoutRegistry creates instances and drops them once hasNoListeners reports true.
 */
package window;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.i0_2;
import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

import window.feature.WindowLayoutInfo2;

import listeners.LayoutListener;

import runtime.Intrinsics;

public final class WindowLayoutTracker implements Consumer, LayoutListener {
    public final Context context;
    public final ReentrantLock lock;
    public final LinkedHashSet<Object> listeners;
    /**
     * Null until the first layout arrives; addListener skips the replay while it is null.
     */
    public WindowLayoutInfo2 windowLayoutInfo;

    public WindowLayoutTracker(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.lock = new ReentrantLock();
        this.listeners = new LinkedHashSet<>();
    }

    public final void onWindowLayoutChanged(WindowLayoutInfo value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            // Conversion and delivery happen under the same lock as addListener, so a listener
            // added concurrently receives the new value exactly once, either from this loop or
            // from the replay.
            this.windowLayoutInfo = ReplayActionTask.fromLayoutInfo(this.context, value);
            Iterator<Object> it = listeners.iterator();
            // Every object in listeners must implement LayoutListener, or the cast in this loop
            // throws.
            while (it.hasNext()) {
                ((LayoutListener) it.next()).accept(this.windowLayoutInfo);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void addListener(i0_2 consumer) {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            WindowLayoutInfo2 current = windowLayoutInfo;
            if (current != null) {
                consumer.accept(current);
            }
            listeners.add(consumer);
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Takes no lock; WindowLayoutRegistry calls it while holding its own lock, right after
     * removeListener.
     */
    public final boolean hasNoListeners() {
        return listeners.isEmpty();
    }

    public final void removeListener(LayoutListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            listeners.remove(listener);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void accept(Object info) {
        // Entry point for the extensions component; info must be a WindowLayoutInfo, or the cast
        // throws.
        onWindowLayoutChanged((WindowLayoutInfo) info);
    }
}

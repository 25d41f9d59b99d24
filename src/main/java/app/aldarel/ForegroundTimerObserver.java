/*
 * Tracks whether the observed lifecycle owner is started. On the first ON_START it creates a Timer
 * that runs a PeriodicTask at once and then every 1000 ms.
 */
package app.aldarel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Timer;

public final class ForegroundTimerObserver implements LifecycleObserver {
    public boolean isInForeground;
    public Timer timer;

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void onEnterBackground() {
        isInForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onEnterForeground() {
        isInForeground = true;
        // The null check stops later starts from scheduling a second timer. ON_STOP only clears
        // the flag and leaves the timer as is.
        if (timer == null) {
            Timer timer2 = new Timer();
            timer = timer2;
            timer2.schedule(new PeriodicTask(this, 0), 0, 1000);
        }
    }
}

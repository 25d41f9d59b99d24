/*
 * Tracks whether the observed lifecycle is started, from ON_START to ON_STOP. On the first start
 * it schedules a PeriodicTask that holds this observer, running every second.
 */
package app.text2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Timer;

import app.aldarel.PeriodicTask;

public final class ForegroundObserver implements LifecycleObserver {

    public boolean foreground;
    public Timer timer;

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void onEnterBackground() {
        this.foreground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onEnterForeground() {
        foreground = true;
        // Later starts reuse the existing timer; only the first start schedules the task, with no
        // initial delay.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new PeriodicTask(this, 1), 0, 1000);
        }
    }
}

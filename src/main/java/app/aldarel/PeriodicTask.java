package app.aldarel;

import java.util.TimerTask;

import app.text2.ForegroundObserver;

/**
 * The once-a-second tick of the foreground timer (kind 0: ForegroundTimerObserver, kind 1:
 * ForegroundObserver): each tick while the app is in the foreground adds a second to the time the
 * app has been used in this process.
 */
public final class PeriodicTask extends TimerTask {
    /** Seconds spent in the foreground since the process started. */
    public static volatile long foregroundSeconds;

    public final Object observer;
    public final int kind;

    public PeriodicTask(Object observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && ((ForegroundObserver) observer).foreground) {
            foregroundSeconds++;
        } else if (kind == 0 && ((ForegroundTimerObserver) observer).isInForeground) {
            foregroundSeconds++;
        }
    }
}

/*
 * A thread with two behaviours chosen by its constructor. The no-argument form makes a daemon
 * "Okio Watchdog" thread that keeps popping WatchdogNode entries under the class lock and calls
 * timedOut on each one outside the lock. The ThreadGroup form makes a "GmsDynamite" thread that
 * drops to the lowest priority and waits on its own monitor until interrupted.
 */
package app.loader;

import android.os.Process;

import watchdog.WatchdogNode;

public final class WatchdogThread extends Thread {
    /**
     * 0 runs the idle wait, and any other value runs the watchdog loop.
     */
    public final int mode;

    public WatchdogThread() {
        super("Okio Watchdog");
        this.mode = 1;
        setDaemon(true);
    }

    private final void idleLoop() {
        Process.setThreadPriority(19);
        synchronized (this) {
            try {
                while (true) {
                    // Nothing in this class notifies this monitor, so only an interrupt ends the
                    // wait and the thread. Waiting releases the monitor, so other code can still
                    // synchronize on this thread.
                    wait();
                }
            } catch (InterruptedException unused) {
            }
        }
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                idleLoop();
                return;
            default:
                while (true) {
                    try {
                        WatchdogNode popNext;
                        synchronized (WatchdogNode.class) {
                            popNext = WatchdogNode.popNext();
                            if (popNext != null) {
                                if (popNext == WatchdogNode.head) {
                                    // When popNext returns the head node itself, head is reset to
                                    // null and run ends.
                                    WatchdogNode.head = null;
                                    return;
                                }
                            } else {
                                continue;
                            }
                        }
                        // timedOut is called after the class lock is released. An interrupt while
                        // popping is ignored, and the loop carries on.
                        popNext.timedOut();
                    } catch (InterruptedException unused) {
                    }
                }
        }
    }

    public WatchdogThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
        this.mode = 0;
    }
}

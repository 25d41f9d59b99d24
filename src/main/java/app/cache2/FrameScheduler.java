/*
 * Runs a Runnable once on the calling thread's Choreographer at its next frame.
 */
package app.cache2;

import android.view.Choreographer;

public abstract class FrameScheduler {
    public static void postOnNextFrame(Runnable runnable) {
        Choreographer.getInstance().postFrameCallback(new FrameRunnable(runnable));
    }
}

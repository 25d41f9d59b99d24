package features;

import java.util.ArrayList;
import java.util.List;

/** Tasks queued until the SDK runs them; flush runs and removes every pending one in order. */
public final class FeatureQueue {
    public static final List<Runnable> pending = new ArrayList<>();

    private FeatureQueue() {
    }

    public static void flush() {
        List<Runnable> tasks;
        synchronized (pending) {
            tasks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}

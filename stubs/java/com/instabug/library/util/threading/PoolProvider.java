// Stand-in for the Instabug SDK's thread pools (com.instabug.library:instabug-core), which no registry here serves.
// Only the called members: IO work runs on a cached pool, ordered work on one single-thread executor per key,
// main-thread work on the main Looper.
package com.instabug.library.util.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class PoolProvider {
    private static final PoolProvider INSTANCE = new PoolProvider();
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static volatile Handler mainHandler;

    private final OrderedExecutorService orderedExecutor = new OrderedExecutorService();

    private PoolProvider() {
    }

    public static PoolProvider getInstance() {
        return INSTANCE;
    }

    public OrderedExecutorService getOrderedExecutor() {
        return orderedExecutor;
    }

    public static void postIOTask(Runnable task) {
        IO.execute(task);
    }

    /** Runs the task on the IO pool; a throwing task is logged, not rethrown. */
    public static void postIOTaskWithCheck(Runnable task) {
        IO.execute(() -> {
            try {
                task.run();
            } catch (Exception e) {
                android.util.Log.e("IBG-Core", "IO task failed", e);
            }
        });
    }

    public static <T> Future<T> submitIOTask(Callable<T> task) {
        return IO.submit(task);
    }

    public static void postOrderedIOTask(String key, Runnable task) {
        INSTANCE.orderedExecutor.execute(key, task);
    }

    private static Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static void postMainThreadTask(Runnable task) {
        main().post(task);
    }

    public static void postDelayedTask(Runnable task, long delayMillis) {
        main().postDelayed(task, delayMillis);
    }
}

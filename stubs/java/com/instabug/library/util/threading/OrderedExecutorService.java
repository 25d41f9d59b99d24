// Stand-in for the Instabug SDK's keyed ordered executor (com.instabug.library:instabug-core), which no registry
// here serves. Tasks under one key run one after another on that key's own thread.
package com.instabug.library.util.threading;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class OrderedExecutorService {
    private final Map<String, ExecutorService> executors = new ConcurrentHashMap<>();

    private ExecutorService forKey(String key) {
        return executors.computeIfAbsent(key, k -> Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, k);
            thread.setDaemon(true);
            return thread;
        }));
    }

    public void execute(String key, Runnable task) {
        forKey(key).execute(task);
    }

    public <T> Future<T> submit(String key, Callable<T> task) {
        return forKey(key).submit(task);
    }
}

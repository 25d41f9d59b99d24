// Stand-in for the Instabug SDK's fatal-hangs service locator (com.instabug.library:instabug-crash), which no
// registry here serves. The watcher thread really watches the main thread; hangs are kept in memory and logged,
// since the SDK's backend cannot be had (sync sends nothing).
package com.instabug.fatalhangs.di;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.instabug.fatalhangs.model.FatalHang;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FatalHangsLocator {
    private static final String TAG = "IBG-FatalHangs";
    /** The main thread counts as hung when a posted tick has not run after this long. */
    static final long HANG_THRESHOLD_MILLIS = 2000L;

    private static final Configuration CONFIGURATION = new Configuration();
    private static final List<FatalHang> STORED = new ArrayList<>();
    private static final Reporter REPORTER = new Reporter();
    private static final SyncManager SYNC_MANAGER = new SyncManager();
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private FatalHangsLocator() {
    }

    public static Configuration getCommonsConfig() {
        return CONFIGURATION;
    }

    public static Configuration getFeatureConfig() {
        return CONFIGURATION;
    }

    public static Reporter getReporter() {
        return REPORTER;
    }

    public static SyncManager getSyncManager() {
        return SYNC_MANAGER;
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }

    public static List<FatalHang> getStoredHangs() {
        synchronized (STORED) {
            return new ArrayList<>(STORED);
        }
    }

    /** A daemon thread that posts a tick to the main thread and reports once each time it stays unrun. */
    public static Thread createHangThread(Function1<? super FatalHang, Unit> onHangDetected) {
        Thread thread = new Thread(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            while (!Thread.currentThread().isInterrupted()) {
                AtomicBoolean ticked = new AtomicBoolean(false);
                main.post(() -> ticked.set(true));
                try {
                    Thread.sleep(HANG_THRESHOLD_MILLIS);
                    if (!ticked.get()) {
                        StringBuilder stack = new StringBuilder();
                        for (StackTraceElement e : Looper.getMainLooper().getThread().getStackTrace()) {
                            stack.append(e).append('\n');
                        }
                        onHangDetected.invoke(new FatalHang(HANG_THRESHOLD_MILLIS, stack.toString(), System.currentTimeMillis()));
                        while (!ticked.get()) {
                            Thread.sleep(100L);
                        }
                    }
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "IBG-FatalHangs-watcher");
        thread.setDaemon(true);
        return thread;
    }

    /** Feature state: enabled by the fetched features ("fatal_hangs"), repro modes by the repro event. */
    public static final class Configuration {
        private volatile boolean enabled;
        private final Map<Integer, Integer> reproModes = new HashMap<>();

        public boolean isEnabled() {
            return enabled;
        }

        public synchronized void reset() {
            enabled = false;
            reproModes.clear();
        }

        public synchronized void handle(Map<Integer, Integer> modesMap) {
            reproModes.clear();
            if (modesMap != null) {
                reproModes.putAll(modesMap);
            }
        }

        public void updateFeatures(String response) {
            try {
                enabled = new JSONObject(response).optBoolean("fatal_hangs", false);
            } catch (Exception e) {
                enabled = false;
            }
        }
    }

    public static final class Reporter {
        public void report(FatalHang hang, Context context) {
            synchronized (STORED) {
                STORED.add(hang);
            }
            Log.w(TAG, "Fatal hang detected (" + hang.getDurationMillis() + " ms):\n" + hang.getMainThreadStack());
        }

        public void reportStored(List<FatalHang> hangs) {
            for (FatalHang hang : hangs) {
                Log.w(TAG, "Stored fatal hang at " + hang.getTime());
            }
        }
    }

    /** No backend to send to: a sync drops the stored hangs after logging how many there were. */
    public static final class SyncManager {
        public void sync() {
            synchronized (STORED) {
                if (!STORED.isEmpty()) {
                    Log.i(TAG, "Fatal hangs synced: " + STORED.size());
                    STORED.clear();
                }
            }
        }
    }
}

// Stand-in for the Instabug SDK's crash-reporting settings (com.instabug.library:instabug-crash), which no
// registry here serves. The request timestamps and the rate-limit window are kept in memory.
package com.instabug.crash.settings;

public class CrashSettings {
    private static final CrashSettings INSTANCE = new CrashSettings();

    private volatile long lastRequestStartedAt;
    private volatile long lastRequestSucceededAt;
    private volatile long limitedUntil;

    public static CrashSettings getInstance() {
        return INSTANCE;
    }

    public long getLastRequestStartedAt() {
        return lastRequestStartedAt;
    }

    public void setLastRequestStartedAt(long time) {
        lastRequestStartedAt = time;
    }

    public long getLastRequestSucceededAt() {
        return lastRequestSucceededAt;
    }

    public void setLastRequestSucceededAt(long time) {
        lastRequestSucceededAt = time;
    }

    /** The period is in seconds, counted from the last request's start (or now when none started). */
    public void setLimitedUntil(int periodSeconds) {
        long start = lastRequestStartedAt != 0 ? lastRequestStartedAt : System.currentTimeMillis();
        limitedUntil = start + periodSeconds * 1000L;
    }

    public boolean isRateLimited() {
        return System.currentTimeMillis() < limitedUntil;
    }
}

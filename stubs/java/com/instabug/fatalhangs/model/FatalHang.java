// Stand-in for the Instabug SDK's fatal-hang record (com.instabug.library:instabug-crash), which no registry here serves.
package com.instabug.fatalhangs.model;

/**
 * Immutable record of a hang's duration, main-thread stack and time.
 */
public final class FatalHang {
    private final long durationMillis;
    private final String mainThreadStack;
    private final long time;

    public FatalHang(long durationMillis, String mainThreadStack, long time) {
        this.durationMillis = durationMillis;
        this.mainThreadStack = mainThreadStack;
        this.time = time;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public String getMainThreadStack() {
        return mainThreadStack;
    }

    public long getTime() {
        return time;
    }
}

// Stand-in for the Instabug SDK's time helper (com.instabug.library:instabug-core), which no registry here serves.
package com.instabug.library.util;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}

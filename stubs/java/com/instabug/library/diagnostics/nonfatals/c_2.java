// Stand-in for the Instabug SDK's non-fatal recorder (com.instabug.library:instabug-core), which no registry here
// serves, under its shrunk name: b logs the non-fatal with where it was caught and its priority.
package com.instabug.library.diagnostics.nonfatals;

import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    public static void b(StackTraceElement caughtAt, Throwable throwable, String message, int priority) {
        Log.w("IBG-NonFatals", message + " (priority " + priority + ", at " + caughtAt + ")", throwable);
    }
}

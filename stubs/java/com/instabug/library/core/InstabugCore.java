// Stand-in for the Instabug SDK's core facade (com.instabug.library:instabug), which no registry here serves.
// Only the called members; a reported error goes to the Android log and is sent nowhere.
package com.instabug.library.core;

import android.util.Log;

public final class InstabugCore {
    private InstabugCore() {
    }

    public static void reportError(Throwable throwable, String message) {
        Log.e("IBG-Core", message, throwable);
    }
}

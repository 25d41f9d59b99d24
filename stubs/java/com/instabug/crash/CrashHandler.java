// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: the crash handler; it keeps the application context it runs with.
package com.instabug.crash;

import android.content.Context;

public class CrashHandler {
    private volatile Context context;

    public static void handleContext(Context context, CrashHandler handler) {
        handler.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}

// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: keeps the application context the SDK runs with.
package com.instabug.library;

import android.content.Context;

public class SdkContextHandler {
    private volatile Context context;

    public static void handleContext(SdkContextHandler handler, Context context) {
        handler.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}

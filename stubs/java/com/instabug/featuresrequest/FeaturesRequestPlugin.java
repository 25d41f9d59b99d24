// Stand-in for the Instabug SDK's feature-requests plugin (com.instabug.library:instabug-features-request), which no
// registry here serves. With no SDK backend there are no queued feature requests to send.
package com.instabug.featuresrequest;

public class FeaturesRequestPlugin {
    private volatile android.content.Context context;

    public static void handleContext(FeaturesRequestPlugin plugin, android.content.Context context) {
        plugin.context = context.getApplicationContext();
    }

    public android.content.Context getContext() {
        return context;
    }

    public static void runPendingRequests() {
    }
}

// Stand-in for the Instabug SDK's feature-requests plugin (com.instabug.library:instabug-features-request), which no
// registry here serves. With no SDK backend there are no queued feature requests to send.
package com.instabug.featuresrequest;

public class FeaturesRequestPlugin {
    public static void runPendingRequests() {
    }
}

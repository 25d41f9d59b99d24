// Stand-in for Instabug's network job base (the SDK is not served): only the error callback type
// that app classes implement.
package com.instabug.library;

public abstract class InstabugNetworkJob {
    public interface JobErrorCallback {
        void onError(Exception error);
    }

    /** Runs one step of a job, named for the log; the stand-in sends nothing, so the step just runs. */
    public static void a(InstabugNetworkJob job, String name, Runnable step) {
        step.run();
    }
}

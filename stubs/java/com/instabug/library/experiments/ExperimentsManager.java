// Stand-in for the Instabug SDK's experiments store (com.instabug.library:instabug-core), which no registry here
// serves. No experiments are recorded, so there is nothing to flush.
package com.instabug.library.experiments;

public final class ExperimentsManager {
    private ExperimentsManager() {
    }

    public static void flushPendingExperiments() {
    }
}

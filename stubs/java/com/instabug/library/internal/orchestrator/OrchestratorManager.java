// Stand-in for the Instabug SDK's action orchestrator (com.instabug.library:instabug-core), which no registry here
// serves. Nothing is queued with it, so there are no pending tasks to run.
package com.instabug.library.internal.orchestrator;

public final class OrchestratorManager {
    private OrchestratorManager() {
    }

    public static void runPendingTasks() {
    }
}

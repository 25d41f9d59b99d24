/*
 * Runnable that holds a manager and an integer id and, when run, forwards to one of five static
 * manager operations. Ids 0 to 3 each map to a fixed operation.
 */
package com.instabug.library.networkDiagnostics.manager;

public final class NetworkDiagnosticsTask implements Runnable {
    public final NetworkDiagnosticsManager owner;
    public final int taskId;

    public NetworkDiagnosticsTask(NetworkDiagnosticsManager owner, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
    }

    // Runs the manager action selected by taskId.
    @Override
    public final void run() {
        int id = this.taskId;
        NetworkDiagnosticsManager manager = this.owner;
        switch (id) {
            case 0:
                NetworkDiagnosticsManager.processQueue(manager);
                return;
            case 1:
                NetworkDiagnosticsManager.syncConfig(manager);
                return;
            case 2:
                NetworkDiagnosticsManager.flushCache(manager);
                return;
            case 3:
                NetworkDiagnosticsManager.uploadDiagnostics(manager);
                return;
            // Any id other than 0 to 3, such as 4 or -1, lands here, so an unexpected id runs
            // cleanup rather than failing.
            default:
                NetworkDiagnosticsManager.cleanupExpired(manager);
                return;
        }
    }
}

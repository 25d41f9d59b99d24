// Stand-in for the Instabug SDK's session sync (com.instabug.library:instabug-core), which no registry here serves.
// The SDK's backend cannot be had, so nothing is sent.
package com.instabug.library.sessionV3.sync;

public final class SessionSyncManager {
    private SessionSyncManager() {
    }

    public static void syncPendingSessions() {
    }
}

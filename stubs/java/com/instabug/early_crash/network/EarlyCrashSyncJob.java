// Stand-in for the Instabug SDK's early-crash sync job contract (com.instabug.library:instabug-crash, not served
// here): the one member that EarlyCrashSyncTask implements, which runs the sync.
package com.instabug.early_crash.network;

public interface EarlyCrashSyncJob {
    void invoke();
}

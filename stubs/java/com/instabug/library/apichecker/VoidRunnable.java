// Stand-in for Instabug's API-checker task type (the SDK is not served): a task with no result.
package com.instabug.library.apichecker;

public interface VoidRunnable {
    void run();
}

// Stand-in for Instabug's API-checker task type (the SDK is not served): a task giving a result.
package com.instabug.library.apichecker;

public interface ReturnableRunnable {
    Object run_2();
}

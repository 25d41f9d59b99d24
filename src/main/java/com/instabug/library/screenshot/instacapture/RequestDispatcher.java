// Stand-in for the Instabug SDK's capture-request dispatcher contract (com.instabug.library:instabug-core, not served
// here): the member that RequestExecutor implements, which runs a capture request.
package com.instabug.library.screenshot.instacapture;

public interface RequestDispatcher {
    void executeRequest(CaptureRequest captureRequest);
}

/*
 * Static entry point that forwards create calls to the CaptureRequest companion factory.
 */
package com.instabug.library.screenshot.instacapture;

public abstract class CaptureRequests {
    static {
        CaptureRequest.Companion2 companion2 = CaptureRequest.instance;
    }

    public static CaptureRequest create(CaptureArgs captureArgs) {
        return CaptureRequest.instance.create(captureArgs);
    }
}

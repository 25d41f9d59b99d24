// Stand-in for the Instabug SDK's network-state detector (com.instabug.library:instabug-core), which no registry
// here serves. No detection is buffered, so a flush has nothing to post.
package com.instabug.library.networkv2.detectors;

public final class NetworkDetector {
    private NetworkDetector() {
    }

    public static void flushDetection() {
    }
}

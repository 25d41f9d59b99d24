// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: the last captured view hierarchy.
package com.instabug.bug.screenshot;

import com.instabug.bug.screenshot.viewhierarchy.ViewHierarchy;

public class ScreenshotHandler {
    private volatile ViewHierarchy lastHierarchy;

    public static void handleViewHierarchy(ScreenshotHandler handler, ViewHierarchy hierarchy) {
        handler.lastHierarchy = hierarchy;
    }

    public ViewHierarchy getLastHierarchy() {
        return lastHierarchy;
    }
}

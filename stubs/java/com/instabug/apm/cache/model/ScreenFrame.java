// Stand-in for the Instabug APM SDK's screen-frame record (com.instabug.library:instabug-apm), which no registry here
// serves: a tracked stretch of frames, its frame drops, and the time it was closed at.
package com.instabug.apm.cache.model;

public class ScreenFrame {
    private long frameDrops;
    private Long closedAt;

    public void setFrameDrops(long frameDrops) {
        this.frameDrops = frameDrops;
    }

    public void close(long time) {
        this.closedAt = time;
    }
}

// Stand-in for the Instabug APM SDK's frame-drops calculator contract (com.instabug.library:instabug-apm), which no
// registry here serves: from each frame's time, the drop of a slow or frozen frame, or null for a frame on time.
package com.instabug.apm.uitrace.uihangs;

public interface FrameDropsCalculator {
    void reset();

    Long calculate(long frameTimeNanos, float frozenFrameThreshold);
}

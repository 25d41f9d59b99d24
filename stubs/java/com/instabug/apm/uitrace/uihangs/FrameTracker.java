// Stand-in for the Instabug APM SDK's screen-frame tracker contract (com.instabug.library:instabug-apm), which no
// registry here serves: the members that ScreenFrameTracker implements.
package com.instabug.apm.uitrace.uihangs;

import com.instabug.apm.cache.model.ScreenFrame;

public interface FrameTracker {
    void start();

    void stop();

    ScreenFrame getCurrentFrame();

    void reset();
}

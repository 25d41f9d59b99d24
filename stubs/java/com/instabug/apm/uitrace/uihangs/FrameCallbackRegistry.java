// Stand-in for the Instabug APM SDK's frame-callback registry contract (com.instabug.library:instabug-apm), which no
// registry here serves: frame callbacks can be added and removed.
package com.instabug.apm.uitrace.uihangs;

import android.view.Choreographer;

public interface FrameCallbackRegistry {
    void addCallback(Choreographer.FrameCallback callback);

    void removeCallback(Choreographer.FrameCallback callback);
}

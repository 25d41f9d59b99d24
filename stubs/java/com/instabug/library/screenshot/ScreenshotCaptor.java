// Stand-in for the Instabug SDK's screenshot-captor contract (com.instabug.library:instabug-core), which no registry
// here serves. Only the called member: how a capture reports its bitmap or its failure.
package com.instabug.library.screenshot;

import android.graphics.Bitmap;

public interface ScreenshotCaptor {
    interface CapturingCallback {
        void onCapturingSuccess(Bitmap bitmap);

        void onCapturingFailure(Throwable throwable);
    }
}

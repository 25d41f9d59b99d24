// Stand-in for the Instabug SDK's user-steps screenshot provider (com.instabug.library:instabug-core), which no
// registry here serves. Saved screenshots are kept in memory under their id; capturing needs the SDK's capturer,
// which is not here, so a capture request is cancelled.
package com.instabug.library.visualusersteps;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

public class VisualUserStepsProvider {
    private final Map<String, Bitmap> screenshots = new ConcurrentHashMap<>();

    public static void captureScreenshot(VisualUserStepsProvider provider, WeakReference<?> activity, Parent parent,
            Future<?> result) {
        result.cancel(false);
    }

    public static void saveScreenshot(VisualUserStepsProvider provider, Parent parent, Bitmap bitmap, String id) {
        provider.screenshots.put(id, bitmap);
        parent.setScreenshotId(id);
    }

    public Bitmap getScreenshot(String id) {
        return screenshots.get(id);
    }
}

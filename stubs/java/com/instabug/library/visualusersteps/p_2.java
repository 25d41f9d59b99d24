// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*, not served here): the task
// bodies app.dispatch3.DispatchTask runs. Instabug is not started here, so each keeps only its plain effect.
package com.instabug.library.visualusersteps;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

/** Visual user steps: the screenshot kept for each step. */
public class p_2 {
    public final Map<String, Bitmap> screenshots = new LinkedHashMap<>();

    public static void g(p_2 steps, String stepId, Bitmap screenshot) {
        synchronized (steps.screenshots) {
            steps.screenshots.put(stepId, screenshot);
        }
    }
}

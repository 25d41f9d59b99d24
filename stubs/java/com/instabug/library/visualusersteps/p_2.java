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

    /** Notes a step (its label and view) on its screen; kept in memory as "screen: label (view)". */
    public final java.util.List<String> steps = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static void h(p_2 steps, String label, String viewName, Parent parent, String screenName) {
        steps.steps.add(screenName + ": " + label + " (" + viewName + ")" + (parent != null ? " in " + parent.getId() : ""));
    }

    /** The same with the node the step happened on; the screenshot future is not awaited. */
    public static void n(p_2 steps, java.util.concurrent.Future<?> screenshot,
            com.instabug.library.interactionstracking.IBGUINode node, String label, String screenName) {
        steps.steps.add(screenName + ": " + label);
    }
}

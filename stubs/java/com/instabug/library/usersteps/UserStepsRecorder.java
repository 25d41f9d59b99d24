// Stand-in for the Instabug SDK's user-steps recorder (com.instabug.library:instabug-core), which no registry here
// serves. Steps are kept in memory as "screen: step".
package com.instabug.library.usersteps;

import android.app.Activity;

import com.instabug.library.interactionstracking.IBGUINode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserStepsRecorder {
    private final List<String> steps = new CopyOnWriteArrayList<>();

    public static void recordStep(UserStepsRecorder recorder, IBGUINode node, String step, Activity activity) {
        String screen = activity != null ? activity.getClass().getSimpleName() : "";
        recorder.steps.add(screen + ": " + step);
    }

    public List<String> getSteps() {
        return steps;
    }
}

// Stand-in for Instabug's surveys (com.instabug.library:instabug-survey), which no registry here serves.
// Only the member the app's files call; no survey is ever fetched or shown.
package com.instabug.survey;

import com.instabug.library.Feature;

public final class Surveys {
    private static volatile Feature.State state = Feature.State.DISABLED;

    private Surveys() {
    }

    public static void setState(Feature.State newState) {
        state = newState;
    }
}

package app.dispatch3;

import java.util.ArrayList;
import java.util.List;

import metrics.AppStateType;
import metrics.PerfMetricBuilder;

/** Collects the performance metrics that DispatchTask builds, each with the app state it was taken in. */
public class FrameMetricsTracker {
    public final List<Object[]> submitted = new ArrayList<>();

    public void submit(PerfMetricBuilder builder, AppStateType appState) {
        synchronized (this.submitted) {
            this.submitted.add(new Object[]{builder.message, appState});
        }
    }
}

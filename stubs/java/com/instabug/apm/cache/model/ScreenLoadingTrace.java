// Stand-in for the Instabug APM SDK's screen-loading record (com.instabug.library:instabug-apm), which no registry
// here serves: when loading started, how long it took (microseconds) and the named end stages.
package com.instabug.apm.cache.model;

import java.util.Collections;
import java.util.List;

public class ScreenLoadingTrace {
    private long startTime;
    private long duration;
    private List<?> endScreenLoadingStages = Collections.emptyList();

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public List<?> getEndScreenLoadingStages() {
        return endScreenLoadingStages;
    }

    public void setEndScreenLoadingStages(List<?> stages) {
        this.endScreenLoadingStages = stages;
    }
}

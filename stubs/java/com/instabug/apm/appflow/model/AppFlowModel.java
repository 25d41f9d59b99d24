// Stand-in for Instabug APM's app-flow record (the SDK is not served): one flow of a session, with the time it
// started, in microseconds.
package com.instabug.apm.appflow.model;

public class AppFlowModel {
    private final long startTime;

    public AppFlowModel(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }
}

// Stand-in for the Instabug SDK's session-replay log entry (com.instabug.library:instabug-core), which no registry
// here serves: a log of one type at one time.
package com.instabug.library.sessionreplay.model;

public abstract class ReplayLog {
    private final String logType;
    private final long timestamp;

    protected ReplayLog(String logType, long timestamp) {
        this.logType = logType;
        this.timestamp = timestamp;
    }

    public String getLogType() {
        return logType;
    }

    public long getTimestamp() {
        return timestamp;
    }
}

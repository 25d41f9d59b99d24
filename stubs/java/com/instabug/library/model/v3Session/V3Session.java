// Stand-in for the Instabug SDK's session record (com.instabug.library:instabug-core), which no registry here serves.
package com.instabug.library.model.v3Session;

public class V3Session {
    private final String id;
    private final long startTime;

    public V3Session(String id, long startTime) {
        this.id = id;
        this.startTime = startTime;
    }

    public String getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }
}

// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: one crash to report (its id and the error).
package com.instabug.crash.models;

public class CrashReport {
    private final String id;
    private final Throwable error;

    public CrashReport(String id, Throwable error) {
        this.id = id;
        this.error = error;
    }

    public String getId() {
        return id;
    }

    public Throwable getError() {
        return error;
    }
}

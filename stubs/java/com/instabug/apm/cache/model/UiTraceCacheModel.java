// Stand-in for the Instabug APM SDK's cached UI-trace record (com.instabug.library:instabug-apm), which no registry
// here serves: a screen's trace with its duration and frame-drop durations, all in microseconds.
package com.instabug.apm.cache.model;

public class UiTraceCacheModel {
    private String name;
    private long duration;
    private long largeDropsDuration;
    private long smallDropsDuration;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getLargeDropsDuration() {
        return largeDropsDuration;
    }

    public void setLargeDropsDuration(long largeDropsDuration) {
        this.largeDropsDuration = largeDropsDuration;
    }

    public long getSmallDropsDuration() {
        return smallDropsDuration;
    }

    public void setSmallDropsDuration(long smallDropsDuration) {
        this.smallDropsDuration = smallDropsDuration;
    }
}

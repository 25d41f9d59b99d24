// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: a frustrating moment the user met (its kind and time).
package com.instabug.library.frustratingexperience;

public class FrustratingExperienceEvent {
    private final String type;
    private final long timeMillis;

    public FrustratingExperienceEvent(String type, long timeMillis) {
        this.type = type;
        this.timeMillis = timeMillis;
    }

    public String getType() {
        return type;
    }

    public long getTimeMillis() {
        return timeMillis;
    }
}

// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: frustrating experiences kept for a later report prompt.
package com.instabug.bug.proactivereporting;

import com.instabug.library.frustratingexperience.FrustratingExperienceEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProactiveReportingHandler {
    private final List<FrustratingExperienceEvent> events = new CopyOnWriteArrayList<>();

    public static void handleFrustratingExperience(FrustratingExperienceEvent event, ProactiveReportingHandler handler) {
        handler.events.add(event);
    }

    public List<FrustratingExperienceEvent> getEvents() {
        return events;
    }
}

// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: the SDK data hub; it counts the core events and keeps the values it is handed.
package com.instabug.library.datahub;

import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataHubController {
    private final List<String> values = new CopyOnWriteArrayList<>();
    private final java.util.concurrent.atomic.AtomicInteger coreEvents = new java.util.concurrent.atomic.AtomicInteger();

    public static void handleCoreEvent(DataHubController controller, IBGSdkCoreEvent event) {
        controller.coreEvents.incrementAndGet();
    }

    public static void handleValue(DataHubController controller, String value) {
        controller.values.add(value);
    }

    public int getCoreEventCount() {
        return coreEvents.get();
    }

    public List<String> getValues() {
        return values;
    }
}

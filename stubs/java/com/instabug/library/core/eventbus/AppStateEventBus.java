// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: hands each app-state event to its subscribers.
package com.instabug.library.core.eventbus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppStateEventBus {
    private final List<kotlin.jvm.functions.Function1<AppStateEvent, kotlin.Unit>> subscribers = new CopyOnWriteArrayList<>();

    public void subscribe(kotlin.jvm.functions.Function1<AppStateEvent, kotlin.Unit> subscriber) {
        subscribers.add(subscriber);
    }

    public static void postEvent(AppStateEventBus bus, AppStateEvent event) {
        for (kotlin.jvm.functions.Function1<AppStateEvent, kotlin.Unit> subscriber : bus.subscribers) {
            subscriber.invoke(event);
        }
    }
}

// Stand-in for the Instabug SDK's screenshot-analytics event bus (com.instabug.library:instabug-core), which no
// registry here serves. It keeps its subscribers and hands each posted event to them.
package com.instabug.library.screenshot.subscribers;

import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ScreenshotsAnalyticsEventBus {
    /** What a subscriber is handed each event through. */
    public interface Subscriber<E> {
        void onNewEvent(E event);
    }

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public IBGDisposable subscribe(Object subscriber) {
        subscribers.add(subscriber);
        return () -> subscribers.remove(subscriber);
    }

    @SuppressWarnings("unchecked")
    public void post(Object event) {
        for (Object subscriber : subscribers) {
            if (subscriber instanceof Subscriber) {
                ((Subscriber<Object>) subscriber).onNewEvent(event);
            } else if (subscriber instanceof Function1) {
                ((Function1<Object, Unit>) subscriber).invoke(event);
            }
        }
    }
}

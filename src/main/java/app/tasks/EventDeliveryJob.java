package app.tasks;

/** Delivery of an event due at a time. */
public final class EventDeliveryJob {
    public final long dueTime;
    public final Object event;

    public EventDeliveryJob(long dueTime, Object event) {
        this.dueTime = dueTime;
        this.event = event;
    }
}

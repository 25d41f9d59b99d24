package app.events;

/** Why events were dropped before they were sent: the code kept in log_event_dropped.reason. */
public final class DropReason {
    public final int reason;

    public DropReason(int reason) {
        this.reason = reason;
    }
}

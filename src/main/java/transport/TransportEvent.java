package transport;

/** An event waiting to be sent: its id and name of its transport. */
public class TransportEvent {
    public final long id;
    public final String transportName;

    public TransportEvent(long id, String transportName) {
        this.id = id;
        this.transportName = transportName;
    }
}

package app.tasks;

/** Told before a connection status is used. */
public interface ConnectionListener {
    void prepare(ConnectionStatus status, int flags);
}

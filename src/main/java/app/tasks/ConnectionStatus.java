package app.tasks;

/** Status of a controller connection. */
public class ConnectionStatus {
    public int code;
}

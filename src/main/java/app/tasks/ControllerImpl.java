package app.tasks;

/** A controller: its connection to the session (null once released) and its stub. */
public class ControllerImpl {
    public SessionConnection connection;
    public final Object stub;

    public ControllerImpl(SessionConnection connection, Object stub) {
        this.connection = connection;
        this.stub = stub;
    }
}

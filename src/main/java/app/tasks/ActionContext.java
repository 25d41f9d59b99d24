package app.tasks;

/** An action waiting to run: its key, dispatcher and the receiver that takes its surface. */
public class ActionContext {
    public final ActionKey key;
    public final Dispatcher dispatcher;
    public final SurfaceReceiver receiver;
    public boolean ready;

    public ActionContext(ActionKey key, Dispatcher dispatcher, SurfaceReceiver receiver) {
        this.key = key;
        this.dispatcher = dispatcher;
        this.receiver = receiver;
    }

    public boolean isReady() {
        return this.ready;
    }

    /** The session context this action runs in. */
    public SessionContext wrap(SessionContext session) {
        return session;
    }

    /** Runs the action for a key. */
    public interface Dispatcher {
        Object dispatch(ActionKey key, SessionContext session, Object listener);
    }
}

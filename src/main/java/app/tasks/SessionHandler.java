package app.tasks;

/** Hands a session's surface receiver on. */
public interface SessionHandler {
    void handle(SessionContext session, SurfaceReceiver receiver);
}

package app.tasks;

/** Runs an action in a session and returns its result. */
public interface ActionHandler {
    Object handleAction(ActionContext action, SessionContext session, int sequence);
}

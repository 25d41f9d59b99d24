package app.tasks;

/** The session an action runs in. */
public class SessionContext {
}

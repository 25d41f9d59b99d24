package app.session;

/** A result handed back through a ResultListener. */
public class SessionResult {
}

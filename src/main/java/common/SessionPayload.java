package common;

/** What a new session is prepared with. */
public class SessionPayload {
    public final String sessionId;

    public SessionPayload(String sessionId) {
        this.sessionId = sessionId;
    }
}

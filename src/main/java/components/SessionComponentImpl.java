/*
 * Keeps the most recently prepared session's fields; each prepareSession call overwrites all four.
 */
package components;

import common.SessionPayload;

/** Prepares sessions: keeps the last prepared one. */
public class SessionComponentImpl implements SessionComponent {
    public String appId;
    public String sessionId;
    public long timestamp;
    public SessionPayload payload;

    /**
     * Synchronized, so two concurrent calls on one instance cannot interleave their four writes.
     */
    public synchronized void prepareSession(String appId, String sessionId, long timestamp, SessionPayload payload) {
        this.appId = appId;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.payload = payload;
    }
}

package app.session;

/** A session record that SessionRegistry.ENCODER writes out as bytes. */
public class SessionRecord {
}

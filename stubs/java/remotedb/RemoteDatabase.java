package remotedb;

import app.dbquery.RealtimeDatabase;

/**
 * Firebase Realtime Database's FirebaseDatabase under the name app/blocking/BlockHandler.kt uses: hands on to the
 * stand-in app.dbquery.RealtimeDatabase (one in-memory tree per database URL; nothing leaves the device).
 */
public final class RemoteDatabase {
    private RemoteDatabase() {
    }

    public static RealtimeDatabase getInstance(String url) {
        return RealtimeDatabase.getInstance(url);
    }
}

package app.dbquery;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's FirebaseDatabase (Firebase is not served): one
 * in-memory repository per database URL, whose root reference the callers walk down with child().
 * No server is reached.
 */
public final class RealtimeDatabase {
    private static final Map<String, RealtimeDatabase> INSTANCES = new HashMap<>();

    public final DatabaseQuery.Repository repository = new DatabaseQuery.Repository();

    private RealtimeDatabase() {
    }

    public static synchronized RealtimeDatabase getInstance(String url) {
        RealtimeDatabase database = INSTANCES.get(url);
        if (database == null) {
            database = new RealtimeDatabase();
            INSTANCES.put(url, database);
        }
        return database;
    }

    /** The root of the database. */
    public DatabaseQuery getReference() {
        return new DatabaseQuery(repository, "", null);
    }
}

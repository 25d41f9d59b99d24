package app.dbquery;

/**
 * Stand-in for Firebase Realtime Database's Query (Firebase is not served): the repository, the
 * path and the parameters that an event listener registers on. No server is reached.
 */
public class DatabaseQuery {
    public final Repository repository;
    public final String path;
    public final Object params;

    public DatabaseQuery(Repository repository, String path, Object params) {
        this.repository = repository;
        this.path = path;
        this.params = params;
    }

    /** The reference to the child node name under this one (Firebase's DatabaseReference.child). */
    public DatabaseQuery child(String name) {
        return new DatabaseQuery(repository, path.isEmpty() ? name : path + "/" + name, params);
    }

    /** Stores value at this path in the repository (null removes it); the task completes at once. */
    public com.google.android.gms.tasks.Task<Void> setValue(Object value) {
        if (value == null) {
            repository.values.remove(path);
        } else {
            repository.values.put(path, value);
        }
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    /** Stores each value under its child's path (Firebase's DatabaseReference.updateChildren). */
    public com.google.android.gms.tasks.Task<Void> updateChildren(java.util.Map<String, ?> values) {
        for (java.util.Map.Entry<String, ?> entry : values.entrySet()) child(entry.getKey()).setValue(entry.getValue());
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    /** Stand-in for the database's Repo: runs scheduled work and keeps the active registrations. */
    public static class Repository {
        public final java.util.List<Object> registrations = new java.util.ArrayList<>();
        /** The values written, by path. */
        public final java.util.Map<String, Object> values = new java.util.HashMap<>();

        public void scheduleNow(Runnable task) {
            task.run();
        }
    }
}

package remotedb;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database (firebase-database is not served): one in-memory tree per
 * database URL, written through references; nothing leaves the device.
 */
public final class RemoteDatabase {
    private static final Map<String, RemoteDatabase> INSTANCES = new HashMap<>();
    private final Map<String, Object> root = new LinkedHashMap<>();

    private RemoteDatabase() {
    }

    public static synchronized RemoteDatabase getInstance(String url) {
        RemoteDatabase database = INSTANCES.get(url);
        if (database == null) {
            database = new RemoteDatabase();
            INSTANCES.put(url, database);
        }
        return database;
    }

    public Reference getReference() {
        return new Reference(root);
    }

    /** A node of the tree; child nodes are made as they are walked to. */
    public static final class Reference {
        private final Map<String, Object> node;

        Reference(Map<String, Object> node) {
            this.node = node;
        }

        @SuppressWarnings("unchecked")
        public synchronized Reference child(String key) {
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                node.put(key, child);
            }
            return new Reference((Map<String, Object>) child);
        }

        public synchronized void updateChildren(Map<String, ?> values) {
            node.putAll(values);
        }

        /** Replaces this node's content with the value (kept under the "" key). */
        public synchronized void setValue(Object value) {
            node.clear();
            node.put("", value);
        }
    }
}

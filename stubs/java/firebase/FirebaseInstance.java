package firebase;

/**
 * Stand-in for Firebase's default app (FirebaseApp), which is not served. The default app is never
 * initialised here, so getInstance() fails the way the real one does before initialisation.
 */
public final class FirebaseInstance {
    private FirebaseInstance() {
    }

    public static FirebaseInstance getInstance() {
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
    }

    /** The component of the given type; no Firebase components are registered here. */
    public <T> T get(Class<T> type) {
        return null;
    }
}

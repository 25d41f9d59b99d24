package id;

/** Told when the user's signed-in state changes. */
public interface AuthListener {
    void onStateChanged(boolean isAuthenticated);
}

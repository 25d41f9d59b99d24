package app.tasks;

/** Told when a controller's connection changes. */
public interface StateObserver {
    void onUpdate(ConnectionController controller);
}

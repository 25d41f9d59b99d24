package app.tasks;

/** Told when its controller disconnects. */
public interface ReplayActionTask {
    void onDisconnected();
}

package app.tasks;

/** Callback of a controller connection. */
public interface ResultListener {
    void release();

    void notifyConnected();
}

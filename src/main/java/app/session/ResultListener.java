package app.session;

/** Receives a result handed back to the screen that asked for it. */
public interface ResultListener {
    void dispatchResult(Object result);
}

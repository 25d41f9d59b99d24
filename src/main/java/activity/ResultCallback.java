package activity;

/** Receives the result of a launched request. */
public interface ResultCallback {
    void handleResult(Object result);
}

package app.util;

/** Told when a task fails. */
public interface TaskListener {
    void fail(Exception e);
}

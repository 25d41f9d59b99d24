package callbacks;

/** A cleanup step run once its caller's work has been handed on (e.g. DatabaseCleanup). */
public interface CleanupTask {
    void run();
}

package app.tasks;

/** Constants of the controller tasks. */
public final class ControllerTasks {
    public static int version = 1;

    private ControllerTasks() {
    }
}

package monitors;

/** Owner of the monitor tasks, as the crash guard names it. */
public final class MonitorHost {
    private MonitorHost() {
    }
}

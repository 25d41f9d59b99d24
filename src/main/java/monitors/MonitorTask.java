package monitors;

/** The monitor start queued on FeatureQueue; monitoring has nothing to start here. */
public final class MonitorTask implements Runnable {
    @Override
    public void run() {
    }
}

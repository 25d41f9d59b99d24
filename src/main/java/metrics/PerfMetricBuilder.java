package metrics;

/** Builder of a metric: copies the message before the first change once it has been built. */
public final class PerfMetricBuilder {
    public Object message;
    public boolean built;

    public PerfMetricBuilder(Object message) {
        this.message = message;
    }

    public void ensureMutable() {
        if (this.built && this.message instanceof PerfMetric) {
            PerfMetric old = (PerfMetric) this.message;
            PerfMetric copy = new PerfMetric();
            copy.trace = old.trace;
            copy.requestTrace = old.requestTrace;
            this.message = copy;
            this.built = false;
        }
    }
}

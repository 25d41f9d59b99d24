package metrics;

/** A timed trace: its name and duration. */
public class PerfTraceBuilder {
    public final String name;
    public final long durationUs;

    public PerfTraceBuilder(String name, long durationUs) {
        this.name = name;
        this.durationUs = durationUs;
    }
}

/*
 * A metric holds at most one trace and one request trace. The static setters assign either field
 * directly, and newBuilder wraps a fresh, empty metric.
 */
package metrics;

/** One performance metric: a trace or a network request. */
public final class PerfMetric {
    public PerfTraceBuilder trace;
    public RequestTrace requestTrace;

    public static PerfMetricBuilder newBuilder() {
        return new PerfMetricBuilder(new PerfMetric());
    }

    public static void setTrace(PerfMetric metric, PerfTraceBuilder trace) {
        metric.trace = trace;
    }

    public static void setRequestTrace(PerfMetric metric, RequestTrace trace) {
        metric.requestTrace = trace;
    }
}

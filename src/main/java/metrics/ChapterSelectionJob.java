package metrics;

/** One performance metric: a trace or a network request. */
public final class ChapterSelectionJob {
    public PerfTraceBuilder trace;
    public RequestTrace requestTrace;

    public static ReaderDebugSpanItemBinding newBuilder() {
        return new ReaderDebugSpanItemBinding(new ChapterSelectionJob());
    }

    public static void setTrace(ChapterSelectionJob job, PerfTraceBuilder trace) {
        job.trace = trace;
    }

    public static void setRequestTrace(ChapterSelectionJob job, RequestTrace trace) {
        job.requestTrace = trace;
    }
}

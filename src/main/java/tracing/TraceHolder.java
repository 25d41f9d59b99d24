package tracing;

import com.google.firebase.perf.metrics.Trace;

/**
 * The performance traces of the book's layout while they run: loadTrace until the first chapters
 * are shown, renderTrace until the whole book is paginated. Each is stopped once and cleared.
 */
public final class TraceHolder {
    public static Trace loadTrace;
    public static Trace renderTrace;

    private TraceHolder() {
    }
}

package styles;

/** Shortens a stack trace before it is reported (repeated frames collapsed). */
public interface SpanBuilder {
    StackTraceElement[] trimStackTrace(StackTraceElement[] trace);
}

package app.instrument;

/** A trace event handed to the trace listeners. */
public class TraceEvent {
}

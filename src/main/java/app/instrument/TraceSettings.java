package app.instrument;

/** Settings a trace is started with. */
public class TraceSettings {
}

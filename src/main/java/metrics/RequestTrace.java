package metrics;

/** A timed network request: its URL and duration. */
public class RequestTrace {
    public final String url;
    public final long durationUs;

    public RequestTrace(String url, long durationUs) {
        this.url = url;
        this.durationUs = durationUs;
    }
}

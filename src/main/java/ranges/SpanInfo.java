package ranges;

/** A range of text from start (inclusive) to end (exclusive), with the kind of span and its priority. */
public class SpanInfo {
    public int start;
    public int end;
    public int type;
    public int priority;

    public SpanInfo(int start, int end) {
        this.start = start;
        this.end = end;
    }
}

package app.reader.selection;

/** A highlighted range of the book: absolute start and end. */
public class SpanInfo {
    public final int start;
    public final int end;

    public SpanInfo(int start, int end) {
        this.start = start;
        this.end = end;
    }
}

package app.stream;

/** A chunk of a stream: its start time, content and duration. */
public final class StreamChunk {
    public final long timeUs;
    public final Object content;
    public final long durationUs;

    public StreamChunk(long timeUs, Object content, long durationUs) {
        this.timeUs = timeUs;
        this.content = content;
        this.durationUs = durationUs;
    }
}

package app.stream;

/** An encoded chunk with its time. */
public final class StreamPacket {
    public final long timeUs;
    public final byte[] data;

    public StreamPacket(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}

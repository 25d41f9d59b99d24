package app.stream;

import java.util.ArrayList;
import java.util.List;

/** Collects encoded packets and emits those that reach its deadline. */
public class StreamSink {
    public final Object encoder = new Object();
    public final List<StreamPacket> packets = new ArrayList<>();
    public final List<StreamPacket> emitted = new ArrayList<>();
    public long deadlineUs = -9223372036854775807L;

    public void emit(StreamPacket packet) {
        this.emitted.add(packet);
    }
}

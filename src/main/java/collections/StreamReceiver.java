package collections;

import app.stream.StreamChunk;

/** Takes chunks of a stream. */
public interface StreamReceiver {
    void onChunk(StreamChunk chunk);
}

package pq;

import java.io.OutputStream;
import java.util.Map;

import mq.ValueEncoderImpl;

/** The stream an object is encoded into, with the encoders by class and the fallback encoder. */
public final class EncodingContext {
    public final OutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ValueEncoderImpl fallbackEncoder;

    public EncodingContext(OutputStream output, Map objectEncoders, Map valueEncoders, ValueEncoderImpl fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}

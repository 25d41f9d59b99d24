package mq;

import java.io.IOException;

import pq.EncodingContext;

/** Writes one value of its class into an encoding context. */
public interface ValueEncoder {
    void encode(Object value, EncodingContext context) throws IOException;
}

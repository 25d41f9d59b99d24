package mq;

/** A registered encoder, and the fallback for classes with none. */
public interface ValueEncoderImpl extends ValueEncoder {
}

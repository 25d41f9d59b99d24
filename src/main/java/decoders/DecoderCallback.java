package decoders;

/** Marks a callback that media decoders may be handed. */
public interface DecoderCallback {
}

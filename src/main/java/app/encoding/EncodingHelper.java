package app.encoding;

/** Holder of the report encoders; INSTANCE is the one shared object. */
public final class EncodingHelper {
    public static final EncodingHelper INSTANCE = new EncodingHelper();

    private EncodingHelper() {
    }
}

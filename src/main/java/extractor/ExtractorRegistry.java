package extractor;

/** The order in which the extractor kinds are tried. */
public final class ExtractorRegistry {
    public static final int[] order = {};

    private ExtractorRegistry() {
    }
}

package spanutil;

/** The span specs of spanutils.SpanUtils under the name its callers use. */
public final class SpanUtils extends spanutils.SpanUtils {

    private SpanUtils() {
    }
}

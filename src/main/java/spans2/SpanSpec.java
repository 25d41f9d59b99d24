/*
 * Holds the SpanFactory that SpannedBuilder.applySpans calls for each range.
 */
package spans2;

public class SpanSpec {

    public final SpanFactory factory;

    public SpanSpec(SpanFactory factory) {
        this.factory = factory;
    }
}

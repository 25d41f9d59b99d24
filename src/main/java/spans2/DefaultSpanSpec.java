/*
 * SpanSpec subclass that adds nothing beyond passing the factory up.
 */
package spans2;

public final class DefaultSpanSpec extends SpanSpec {

    public DefaultSpanSpec(SpanFactory factory) {
        super(factory);
    }
}

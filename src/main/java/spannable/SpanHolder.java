package spannable;

import kotlin.jvm.functions.Function0;

import spans2.SpanFactory;
import spans2.SpanSpec;

/**
 * A SpanSpec whose factory may also be given as a Kotlin Function0: its invoke builds the span for
 * each range, just as SpanFactory.build does.
 */
public class SpanHolder extends SpanSpec {

    public SpanHolder(SpanFactory factory) {
        super(factory);
    }

    public SpanHolder(Function0<?> factory) {
        super(factory::invoke);
    }
}

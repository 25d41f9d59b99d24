package app.deeplink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The parse callback of a deep link opened without one: the parsed page is not reported anywhere. */
public final class DefaultParseCallback implements Function1<Object, Unit> {
    public static final DefaultParseCallback INSTANCE = new DefaultParseCallback();

    private DefaultParseCallback() {
    }

    @Override
    public Unit invoke(Object pageReference) {
        return Unit.INSTANCE;
    }
}

package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A completion callback handed on to code that takes a () -> Unit; kind 3 (the end of a listening
 * session) runs the wrapped callback.
 */
public final class CallbackWrapper implements Function0<Unit> {
    public final int kind;
    public final Function0 callback;

    public CallbackWrapper(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}

package support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A deferred action over an owner and a callback; kind 11 is the drive-mode view's exit, confirmed
 * in its dialog: it runs the exit listener that the player gave the view.
 */
public final class MultiLambda implements Function0<Unit> {
    public final int kind;
    public final Object owner;
    public final Function0 callback;

    public MultiLambda(int kind, Object owner, Function0 callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        if (kind != 11) {
            throw new IllegalStateException("Unknown action kind " + kind);
        }
        callback.invoke();
        return Unit.INSTANCE;
    }
}

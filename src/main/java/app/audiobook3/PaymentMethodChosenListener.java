package app.audiobook3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The player's completion callbacks that need no further work: sessionEndedCallback after
 * AudioSessionManager.endSession, STOPPED after AudioBookManager.release when a book is stopped.
 */
public final class PaymentMethodChosenListener implements Function0<Unit> {
    public static final PaymentMethodChosenListener sessionEndedCallback = new PaymentMethodChosenListener(0);
    public static final PaymentMethodChosenListener STOPPED = new PaymentMethodChosenListener(1);

    public final int kind;

    public PaymentMethodChosenListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

/*
 * Builds a lookup table from BelladorGlobalEvents ordinals to switch case numbers; only
 * onZaltevexPaymentCreated gets case 1, and every other event stays 0.
 */
package app.checkout;

import com.bellador.app.model.common.events.BelladorGlobalEvents;

public abstract class GlobalEventSwitchMap {
    // Maps event ordinals to the case numbers of switches over BelladorGlobalEvents.
    public static final int[] $SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents;

    static {
        int[] map = new int[BelladorGlobalEvents.values().length];
        try {
            // If that constant is absent from the enum at run time, the caught NoSuchFieldError
            // leaves the slot at 0 instead of failing class initialization.
            map[BelladorGlobalEvents.onZaltevexPaymentCreated.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents = map;
    }
}

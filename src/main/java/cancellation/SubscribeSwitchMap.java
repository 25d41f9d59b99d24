/*
 * Builds a lookup from event ordinals to switch case numbers: onSubscribeSuccess gives 1,
 * onSubscribeFailure gives 2, and every other event gives 0.
 */
package cancellation;

import com.bellador.app.model.common.events.BelladorGlobalEvents;

public abstract class SubscribeSwitchMap {
    public static final int[] $SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents;

    static {
        // Sized to the enum's current value count, so any ordinal is a valid index.
        int[] map = new int[BelladorGlobalEvents.values().length];
        try {
            map[BelladorGlobalEvents.onSubscribeSuccess.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BelladorGlobalEvents.onSubscribeFailure.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents = map;
    }
}

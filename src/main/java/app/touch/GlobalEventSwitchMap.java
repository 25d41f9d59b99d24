/*
 * Builds the same mapping as GlobalEventOrdinalMap: onEbookChanged maps to 1, onBookChanged maps
 * to 2, and unlisted constants stay 0 and go to the default case.
 */
package app.touch;

import com.bellador.app.model.common.events.BelladorGlobalEvents;

public abstract class GlobalEventSwitchMap {
    public static final int[] $SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents;
    
    static {
        // The entries are written straight into the public field, which already points to the
        // array while it is being filled.
        $SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents = new int[BelladorGlobalEvents.values().length];
        try {
            // NoSuchFieldError is caught so that a constant missing at run time leaves its slot at
            // 0 instead of failing class loading.
            $SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents[BelladorGlobalEvents.onEbookChanged.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents[BelladorGlobalEvents.onBookChanged.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {
        }
    }
}

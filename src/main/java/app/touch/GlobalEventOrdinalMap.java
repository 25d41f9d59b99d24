/*
 * Maps BelladorGlobalEvents ordinals to switch case numbers: onEbookChanged maps to 1,
 * onBookChanged maps to 2, and every other constant maps to 0.
 */
package app.touch;

import com.bellador.app.model.common.events.BelladorGlobalEvents;

public abstract class GlobalEventOrdinalMap {
    public static final int[] $SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents;
    
    static {
        // The table is filled in a local array and assigned to the field only once it is complete.
        int[] map = new int[BelladorGlobalEvents.values().length];
        try {
            map[BelladorGlobalEvents.onEbookChanged.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BelladorGlobalEvents.onBookChanged.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {
        }
        $SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents = map;
    }
}

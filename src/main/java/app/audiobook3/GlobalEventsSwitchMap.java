/*
 * Maps each global event's ordinal to a case number: 1 for reloaduser, 2 for onUserChanged and 0
 * for every other event.
 */
package app.audiobook3;

import com.bellador.app.model.common.events.BelladorGlobalEvents;

// Lookup table used when switching over BelladorGlobalEvents
public abstract class GlobalEventsSwitchMap {
    public static final int[] $SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents;

    static {
        int[] table = new int[BelladorGlobalEvents.values().length];
        // Each slot has its own try, so a constant missing from the enum at run time leaves that
        // slot at 0 instead of failing initialization.
        try {
            table[BelladorGlobalEvents.reloaduser.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[BelladorGlobalEvents.onUserChanged.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents = table;
    }
}

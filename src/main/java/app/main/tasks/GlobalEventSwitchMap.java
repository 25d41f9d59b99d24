/*
 * Builds a lookup table from each BelladorGlobalEvents ordinal to a case number from 1 to 8 so
 * that a switch statement can branch on those events. Ordinals of constants not listed keep 0.
 */
package app.main.tasks;

import com.bellador.app.model.common.events.BelladorGlobalEvents;

public abstract class GlobalEventSwitchMap {
    public static final int[] $SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents;

    static {
        // Sizing the array from values() keeps every ordinal in range.
        int[] ordinals = new int[BelladorGlobalEvents.values().length];
        try {
            // Each assignment sits in its own catch for NoSuchFieldError, so a constant absent
            // from the loaded enum leaves its slot at 0 and the other slots are still filled.
            ordinals[BelladorGlobalEvents.changeUser.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BelladorGlobalEvents.onUserChanged.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BelladorGlobalEvents.onUpdatedNotificationCount.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BelladorGlobalEvents.reloaduser.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BelladorGlobalEvents.onUserConnectedToNetwork.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BelladorGlobalEvents.onGroupedEventsLoaded.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BelladorGlobalEvents.onContestLoaded.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BelladorGlobalEvents.onUserMadeAnAchivment.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents = ordinals;
    }
}

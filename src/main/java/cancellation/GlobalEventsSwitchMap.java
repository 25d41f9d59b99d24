package cancellation;

import com.bellador.app.model.common.events.BelladorGlobalEvents;

/**
 * Maps BelladorGlobalEvents ordinals to switch cases 1 to 3. Every other event stays 0. An event
 * missing at runtime raises NoSuchFieldError, which leaves its slot 0 instead of failing class
 * initialisation.
 */
public abstract class GlobalEventsSwitchMap {
    public static final int[] $SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents;

    static {
        int[] map = new int[BelladorGlobalEvents.values().length];
        try {
            map[BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BelladorGlobalEvents.onSeminTransparentLoadingHideToggle.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BelladorGlobalEvents.onSeminTransparentSilentDismiss.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents = map;
    }
}

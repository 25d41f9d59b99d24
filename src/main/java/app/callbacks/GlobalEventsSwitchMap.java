package app.callbacks;

import com.bellador.app.model.common.events.BelladorGlobalEvents;

/**
 * Maps BelladorGlobalEvents ordinals to case numbers 1 to 3. Every unlisted event stays 0 and falls
 * to the default branch.
 */
public abstract class GlobalEventsSwitchMap {
	public static final int[] $SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents;

	static {
		// Sized by values().length, so every ordinal is a valid index.
		int[] switchMap = new int[BelladorGlobalEvents.values().length];

		// A constant missing at runtime is skipped instead of failing class initialization.
		try {
			switchMap[BelladorGlobalEvents.onUserMadeAnAchivment.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}

		try {
			switchMap[BelladorGlobalEvents.onReloadContest.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
		}

		try {
			switchMap[BelladorGlobalEvents.onContestLoaded.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
		}

		$SwitchMap$com$bellador$app$model$common$events$BelladorGlobalEvents = switchMap;
	}
}

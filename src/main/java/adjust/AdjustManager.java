package adjust;

import androidx.media3.common.util.Assertions;

import levels.Level;

import settings.SettingKeys;

/**
 * Library calls that the shrinker merged under this name: checkState is media3's Assertions (the message
 * comes first), configure sets the level of one setting key.
 */
public final class AdjustManager {
    private AdjustManager() {
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }

    public static void checkState(String errorMessage, boolean expression) {
        Assertions.checkState(expression, errorMessage);
    }

    public static void configure(Level level, SettingKeys key) {
        key.level = level;
    }
}

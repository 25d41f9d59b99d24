package adjust;

import androidx.media3.common.util.Assertions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import levels.Level;

import settings.SettingKeys;

/**
 * Library calls that the shrinker merged under this name: lazy and createLazy are kotlin's lazy
 * (synchronized), checkState media3's Assertions (the message comes first), configure sets the level of one
 * setting key.
 */
public final class AdjustManager {
    private AdjustManager() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> createLazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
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

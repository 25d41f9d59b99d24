package app.adjust;

import androidx.media3.common.util.Assertions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Library calls that the shrinker merged under this name: lazy is kotlin's lazy (synchronized),
 * checkArgument media3's Assertions.
 */
public final class AdjustManager {
    private AdjustManager() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }
}

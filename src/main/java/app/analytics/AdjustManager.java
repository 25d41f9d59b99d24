package app.analytics;

import androidx.media3.common.util.Assertions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Library calls that the shrinker merged under this name: lazy and lazyOf are kotlin's lazy
 * (synchronized), checkNotNull media3's Assertions.
 */
public final class AdjustManager {
    private AdjustManager() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> lazyOf(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        return Assertions.checkNotNull(reference, errorMessage);
    }
}

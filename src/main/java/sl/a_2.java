package sl;

import androidx.media3.common.util.Assertions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Library calls that the shrinker merged into one class: P = kotlin's lazy (synchronized), the
 * rest media3's Assertions (h takes the message first).
 */
public final class a_2 {
    private a_2() {
    }

    public static <T> Lazy<T> P(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static void m(boolean expression) {
        Assertions.checkState(expression);
    }

    public static void i(boolean expression) {
        Assertions.checkArgument(expression);
    }

    public static void h(String errorMessage, boolean expression) {
        Assertions.checkArgument(expression, errorMessage);
    }

    public static <T> T k(T reference, String errorMessage) {
        return Assertions.checkNotNull(reference, errorMessage);
    }
}

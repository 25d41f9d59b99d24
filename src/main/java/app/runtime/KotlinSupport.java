package app.runtime;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The Kotlin runtime helpers that the cancellation screens call under this name; each hands on to
 * the Kotlin standard library.
 */
public final class KotlinSupport {
    private KotlinSupport() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}

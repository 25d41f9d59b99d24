/*
 * Static pass-throughs to the Kotlin runtime's Intrinsics: the long-named methods call it
 * directly, and each short-named method calls one long-named method with the same arguments.
 */
package tw;

/**
 * kotlin.jvm.internal.Intrinsics under the name these files use, with the short member names R8 gave it
 * (i, h, f, c, C). Each member hands on to the real one.
 */
public class Intrinsics {
    /**
     * Protected rather than private so that classes such as m_2 can extend this one and inherit
     * its static members.
     */
    protected Intrinsics() {
    }

    /**
     * Returns normally for a non-null value; for null, the Kotlin runtime throws and names the
     * parameter.
     */
    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void i(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void h(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value) {
        checkNotNull(value);
    }

    public static boolean c(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void C(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }
}

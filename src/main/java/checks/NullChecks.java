package checks;

/** kotlin.jvm.internal.Intrinsics under this name (members in tw.Intrinsics), with the other names these files give its checks. */
public final class NullChecks extends tw.Intrinsics {
    private NullChecks() {
    }

    public static void requireParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void requireExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }
}

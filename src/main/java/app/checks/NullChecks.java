package app.checks;

/** kotlin.jvm.internal.Intrinsics under this name, with the names these files give its checks. */
public final class NullChecks extends tw.Intrinsics {
    private NullChecks() {
    }

    public static void requireParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void requireExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void requireNotNull(Object value) {
        checkNotNull(value);
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }
}

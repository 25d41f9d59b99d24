package unnamed;

/** kotlin.jvm.internal.Intrinsics under this name, with the names these files give its checks. */
public final class NullChecks extends tw.Intrinsics {
    private NullChecks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }
}

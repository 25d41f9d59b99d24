package runtime;

/** kotlin.jvm.internal.Intrinsics under this name, with the names these files give its checks. */
public final class NullChecks extends tw.Intrinsics {
    private NullChecks() {
    }

    public static void requireParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void requireValue(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void requireNonNull(Object value) {
        checkNotNull(value);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }
}

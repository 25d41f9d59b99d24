package runtime;

/** kotlin.jvm.internal.Intrinsics under this name (members in tw.Intrinsics). */
public final class RuntimeChecks extends tw.Intrinsics {
    private RuntimeChecks() {
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }
}

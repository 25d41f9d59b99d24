package checks;

/** Checks that a required value is present. */
public final class ComponentHelper {
    private ComponentHelper() {
    }

    public static <T> T assertPresent(T value) {
        if (value == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return value;
    }
}

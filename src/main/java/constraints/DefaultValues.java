package constraints;

/** Shared default values. */
public final class DefaultValues {
    public static final int zero = 0;

    private DefaultValues() {
    }
}

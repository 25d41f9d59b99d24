package collections;

/** Guava's collection argument checks (CollectPreconditions), under the name these files use. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static int checkCapacity(int value, String name) {
        return checkNonnegative(value, name);
    }

    /** The second factor of an action code response. */
    public static app.factors.FactorInfo toFactorInfo(Object mfaInfo) {
        return mfaInfo == null ? null : new app.factors.FactorInfo(mfaInfo);
    }
}

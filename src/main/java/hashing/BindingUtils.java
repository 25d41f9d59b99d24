package hashing;

/** Steps of generated hashCode bodies, shared by the app's data classes. */
public final class BindingUtils {
    private BindingUtils() {
    }

    /** (hash + the value's hash, 0 for null) times multiplier. */
    public static int addHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return addHash(value, hash, multiplier);
    }
}

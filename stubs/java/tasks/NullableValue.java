package tasks;

/** Stand-in for a library's optional value (present or EMPTY) that the shrinker merged into the app's helpers. */
public final class NullableValue {
    public static final NullableValue EMPTY = new NullableValue(null);

    public final Object value;

    public NullableValue(Object value) {
        this.value = value;
    }
}

package strings;

/** StringBuilder steps of generated toString bodies, shared by the app's data classes. */
public final class ComponentHelper {
    private ComponentHelper() {
    }

    /** Appends a value, a label, a second value and the next label. */
    public static void appendFields(StringBuilder builder, Object first, String label, Object second, String nextLabel) {
        builder.append(first).append(label).append(second).append(nextLabel);
    }

    /** Ends a toString: appends the last value and the closing text, then returns the whole. */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, String suffix) {
        return finish(builder, value, suffix);
    }

    public static String appendIntWithSuffix(StringBuilder builder, int value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** A builder holding a start text, a value, a label, a second value and the next label. */
    public static StringBuilder builderOf(String start, Object first, String label, Object second, String nextLabel) {
        return new StringBuilder(start).append(first).append(label).append(second).append(nextLabel);
    }
}

package a0;

/** String joins that the app's code shares (the build outlined them from many call sites). */
public final class ComponentHelper {
    private ComponentHelper() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Joins two key parts into one passphrase string, first then second. */
    public static String mix(String first, String second) {
        return first + second;
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String concatWithInt(String text, int value) {
        return text + value;
    }

    /** Ends a toString: appends the last value and the closing text, then returns the whole. */
    public static String finishString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends a value, a label, a second value and the next label, as a toString does. */
    public static void appendAll(StringBuilder builder, Object first, String label, Object second, String nextLabel) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
    }

    /** Ends a toString with an int value and the closing character. */
    public static String appendIntAndClose(StringBuilder builder, int value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}

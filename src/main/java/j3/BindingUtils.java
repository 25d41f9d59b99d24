package j3;

/**
 * String and hash steps that the app's code shares (the build outlined them from many generated
 * toString and hashCode bodies).
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static String concat(String text, long value) {
        return text + value;
    }

    /** Appends the value and the closing character and returns the text. */
    public static String appendBooleanAndClose(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    /** Appends the value and the closing character and returns the text. */
    public static String appendLongAndClose(StringBuilder builder, long value, char close) {
        return builder.append(value).append(close).toString();
    }

    /** One hashCode step: (hash + the text's hash, 0 for null) times multiplier. */
    public static int hashString(String text, int hash, int multiplier) {
        return (hash + (text == null ? 0 : text.hashCode())) * multiplier;
    }

    public static int hashStep(String text, int hash, int multiplier) {
        return hashString(text, hash, multiplier);
    }

    /** A builder started with a text, a value, a label, a second value and the next label. */
    public static StringBuilder startBuilder(String start, Object first, String label, Object second, String nextLabel) {
        return new StringBuilder(start).append(first).append(label).append(second).append(nextLabel);
    }

    public static StringBuilder newBuilder(String start, Object first, String label, Object second, String nextLabel) {
        return startBuilder(start, first, label, second, nextLabel);
    }

    /** context.getString(resId, the first count args), as binding.BindingUtils gives it. */
    public static String getString(android.content.Context context, Object[] args, int count, int resId, String expression) {
        return binding.BindingUtils.getString(context, args, count, resId, expression);
    }
}

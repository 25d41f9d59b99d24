package app.session;

/** String joins that the app's code shares (the build outlined them from many call sites). */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String concat(String text, String second, Object value, String last) {
        return text + second + value + last;
    }

    /** Ends a toString with a boolean value and the closing text. */
    public static String appendBoolean(StringBuilder builder, boolean value, String close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /** A bundle holding one string. */
    public static android.os.Bundle bundleOf(String key, String value) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** The value progress of the way from start to end: base + (end - start) * progress, base being start. */
    public static float lerp(float end, float start, float progress, float base) {
        return base + (end - start) * progress;
    }
}

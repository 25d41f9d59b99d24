package app.session;

/** String joins that the app's code shares (the build outlined them from many call sites). */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}

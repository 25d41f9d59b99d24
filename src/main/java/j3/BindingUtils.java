package j3;

/** String joins that the app's code shares (the build outlined them from many call sites). */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static String concat(String text, long value) {
        return text + value;
    }
}

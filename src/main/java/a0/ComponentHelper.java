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
}

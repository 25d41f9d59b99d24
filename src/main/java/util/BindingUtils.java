package util;

/** The data-binding mappers' message join (the build outlined it from their error messages). */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}

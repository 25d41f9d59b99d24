package text;

import kotlin.text.StringsKt;

/** Kotlin's string functions (kotlin.text.StringsKt) under the name the app's files use. */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Index of the last occurrence of other in text, or -1. defaultsMask marks the arguments left at
     * Kotlin's defaults (6: search from the end, case-sensitive).
     */
    public static int lastIndexOf(CharSequence text, String other, int defaultsMask) {
        return StringsKt.lastIndexOf(text, other, StringsKt.getLastIndex(text), false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** first followed by second. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** The text with its digits 0-9 written as Arabic-Indic digits (U+0660 to U+0669). */
    public static CharSequence toArabicNumerals(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(c >= '0' && c <= '9' ? (char) ('\u0660' + (c - '0')) : c);
        }
        return out;
    }

    /** A split's limit: 0 (no limit) or more, else IllegalArgumentException. */
    public static void requireNonNegativeLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }
}

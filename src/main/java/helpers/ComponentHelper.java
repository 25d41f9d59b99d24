/*
 * Static, stateless helpers that build strings with Java's + operator and StringBuilder chains,
 * plus one list lookup counted from the end. The private constructor keeps the class from being
 * created, so every call goes through the static methods.
 */
package helpers;

import java.util.List;

/** The string building and list helpers that the shrinker gathered under one name. */
public final class ComponentHelper {
    private ComponentHelper() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String buildKey(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String append(String text, String suffix) {
        return text + suffix;
    }

    /**
     * A null prefix prints as "null" before the digits; ("id=", 42) gives "id=42".
     */
    public static String concatWithValue(String prefix, long value) {
        return prefix + value;
    }

    public static String appendNumber(String prefix, long value) {
        return prefix + value;
    }

    /** The name of a state (an enum constant's name). */
    public static String stateName(Object state) {
        // String.valueOf turns a null state into the text "null" instead of throwing.
        return String.valueOf(state);
    }

    /** The element [fromEnd] places from the end: 1 is the last one. */
    public static Object elementFromEnd(List<?> list, int fromEnd) {
        // With fromEnd 1 on a list of size 3 this reads index 2; fromEnd 0 or above the size
        // throws IndexOutOfBoundsException.
        return list.get(list.size() - fromEnd);
    }

    /**
     * Returns the builder unfinished, so the caller can close it with appendAndClose or
     * buildString.
     */
    public static StringBuilder buildIndexMessage(String firstLabel, int first, String secondLabel, int second, String lastLabel) {
        return new StringBuilder(firstLabel).append(first).append(secondLabel).append(second).append(lastLabel);
    }

    /**
     * Appends to the caller's builder in place, so the builder keeps the added text after the
     * call.
     */
    public static String appendAndClose(StringBuilder builder, Object value, String close) {
        return builder.append(value).append(close).toString();
    }

    public static String buildString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}

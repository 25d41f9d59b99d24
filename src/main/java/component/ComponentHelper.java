/*
 * Static helpers that append parts to a caller's StringBuilder in the order given, or build one
 * message string; the caller owns the builder, and only appendAndBuild and buildMessage return
 * text.
 */
package component;

/** String-building steps the shrinker outlined from generated toString methods and messages. */
public final class ComponentHelper {
    private ComponentHelper() {
    }

    public static void appendPairs(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Alternates names and values, e.g. "id=", 5, ", name=", "x" appends "id=5, name=x"; a null
     * value appends "null".
     */
    public static void appendFields(StringBuilder builder, String firstName, Object firstValue, String secondName, Object secondValue) {
        builder.append(firstName);
        builder.append(firstValue);
        builder.append(secondName);
        builder.append(secondValue);
    }

    /**
     * Returns the builder's whole content, not just the two parts appended here.
     */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String buildMessage(String prefix, Object value) {
        return prefix + value;
    }
}

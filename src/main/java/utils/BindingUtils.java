package utils;

import java.util.Map;

/** Small helpers of generated equals/hashCode/toString code and of event parameter maps. */
public final class BindingUtils {
    private BindingUtils() {
    }

    /** (acc + hash of value) * multiplier, a null value hashing to 0. */
    public static int combineHash(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int addHash(Object value, int acc, int multiplier) {
        return combineHash(value, acc, multiplier);
    }

    /** A builder holding the given parts in order. */
    public static StringBuilder startBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Puts the two ids under their keys. */
    public static void putIds(Object firstId, Map map, String firstKey, Object secondId, String secondKey) {
        map.put(firstKey, firstId);
        map.put(secondKey, secondId);
    }
}

package viewutils;

import java.util.HashMap;

/** Fills a binding layout table two entries at a time (the build outlined it from LayoutIdMap). */
public final class BindingUtils {
    private BindingUtils() {
    }

    /** Arguments run id, map, key, id, key: each key maps to the layout id just before it. */
    public static void putPair(int firstId, HashMap map, String firstKey, int secondId, String secondKey) {
        map.put(firstKey, firstId);
        map.put(secondKey, secondId);
    }
}

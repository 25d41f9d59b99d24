package fu;

import java.util.HashMap;
import java.util.Map;

/** A class file's constant pool as the attribute writers use it: its version and its UTF-8 entries. */
public final class LayoutConfig {
    public int majorVersion;
    private final Map<String, Integer> utf8Entries = new HashMap<>();
    private int nextIndex = 1;

    public LayoutConfig(int majorVersion) {
        this.majorVersion = majorVersion;
    }

    /** The index of the UTF-8 entry for value, added when not yet in the pool. */
    public int addUtf8(String value) {
        Integer index = utf8Entries.get(value);
        if (index == null) {
            index = nextIndex++;
            utf8Entries.put(value, index);
        }
        return index;
    }
}

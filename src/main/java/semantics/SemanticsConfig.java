package semantics;

import java.util.LinkedHashMap;
import java.util.Map;

/** The semantics properties set on one node, by key. */
public class SemanticsConfig {
    public final Map<Object, Object> props = new LinkedHashMap<>();

    public boolean contains(SemanticsKey key) {
        return props.containsKey(key);
    }
}

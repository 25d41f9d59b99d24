/*
 * Wraps one map whose kind the int constructor chooses: 2 gives an insertion-ordered LinkedHashMap
 * and any other value a HashMap, while the set constructor starts with an empty HashMap.
 */
package app.vision;


import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public final class ComponentRegistry {
    public static ComponentRegistry instance;
    public final HashMap entries;

    public ComponentRegistry(int kind) {
        if (kind != 2) {
            if (kind != 3) {
                this.entries = new HashMap();
                return;
            } else {
                this.entries = new HashMap();
                return;
            }
        }
        this.entries = new LinkedHashMap();
    }

    public ComponentRegistry(Set set) {
        this.entries = new HashMap();
        new HashMap();
        Iterator it = set.iterator();
        if (it.hasNext()) {
            it.next();
            throw null;
        }
    }
}

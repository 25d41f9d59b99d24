package sync;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import nodes.Node;

/** Stand-in for a set of writes of Firebase's realtime database (Firebase is not served), by path. */
public final class CompoundWrite {
    public static final CompoundWrite EMPTY = new CompoundWrite(Collections.emptyMap());

    private final Map<Path, Node> writes;
    public final Iterable<Map.Entry<Path, Node>> writeTree;

    private CompoundWrite(Map<Path, Node> writes) {
        this.writes = writes;
        this.writeTree = writes.entrySet();
    }

    public CompoundWrite addWrite(Path path, Node node) {
        Map<Path, Node> added = new LinkedHashMap<>(writes);
        added.put(path, node);
        return new CompoundWrite(added);
    }
}

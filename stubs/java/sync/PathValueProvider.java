package sync;

import java.util.ArrayList;

import nodes.ChildKey;
import nodes.Node;
import provider.NodeValueProvider;

/** Stand-in for Firebase's provider of the value stored at a path of the local tree (Firebase is not served). */
public final class PathValueProvider extends NodeValueProvider {
    private final SyncTree tree;
    private final Path path;

    public PathValueProvider(SyncTree tree, Path path) {
        this.tree = tree;
        this.path = path;
    }

    @Override
    public Node node() {
        return tree.nodeAt(path);
    }

    @Override
    public NodeValueProvider getImmediateChild(ChildKey key) {
        ArrayList<String> segment = new ArrayList<>();
        segment.add(key.name);
        return new PathValueProvider(tree, path.child(new Path(segment)));
    }
}

package nodes;

import java.util.ArrayList;
import java.util.List;

/** A node that groups other nodes in the order they were added. */
public class NodeGroup {
    public final List<NodeGroup> children = new ArrayList<>();

    public void addChild(NodeGroup child) {
        children.add(child);
    }
}

package semantics;

import geometry.FocusRect;

import java.util.ArrayList;
import java.util.List;

/** One node of the semantics tree: id, bounds in the root, its properties, parent and children. */
public class SemanticsNodeInfo {
    public final int id;
    public FocusRect boundsInRoot = FocusRect.ZERO;
    public final SemanticsConfig config = new SemanticsConfig();
    public SemanticsNodeInfo parent;
    public final List<SemanticsNodeInfo> children = new ArrayList<>();

    public SemanticsNodeInfo(int id) {
        this.id = id;
    }

    public FocusRect getBoundsInRoot() {
        return boundsInRoot;
    }

    public SemanticsConfig getConfig() {
        return config;
    }

    public SemanticsNodeInfo getParent() {
        return parent;
    }

    /** The direct children; with includeReplaced false, the same list. */
    public List getChildren(boolean includeReplaced) {
        return new ArrayList<>(children);
    }
}

/*
 * Links layout nodes upward through wrappedBy and maps rectangles along that chain.
 * findCommonAncestor first brings two nodes to the same depth, then walks both upward together
 * until they meet.
 */
package layout;

import coords.LayoutCoordinates;
import geometry.MutableRect;

/** One node of the layout tree: size and position packed as two ints in a long (x/width high, y/height low). */
public class LayoutWrapper implements LayoutCoordinates {
    public LayoutWrapper wrappedBy;
    public LayerHandle layer;
    public boolean clipToBounds;
    public long size;
    public long position;
    public boolean attached = true;
    public MutableRect rectCache;

    @Override
    public boolean isAttached() {
        return attached;
    }

    /**
     * Counts the wrappedBy links up to the root, so a root node has depth 0.
     */
    private int depth() {
        int depth = 0;
        for (LayoutWrapper w = wrappedBy; w != null; w = w.wrappedBy) {
            depth++;
        }
        return depth;
    }

    public LayoutWrapper findCommonAncestor(LayoutWrapper other) {
        LayoutWrapper a = this;
        LayoutWrapper b = other;
        int da = a.depth();
        int db = b.depth();
        // With depths 3 and 1, a climbs two steps so both nodes start at depth 1.
        while (da > db) {
            a = a.wrappedBy;
            da--;
        }
        while (db > da) {
            b = b.wrappedBy;
            db--;
        }
        while (a != b) {
            if (a == null || b == null) {
                throw new IllegalArgumentException("layouts are not part of the same hierarchy");
            }
            a = a.wrappedBy;
            b = b.wrappedBy;
        }
        return a;
    }

    /** Maps rect from ancestor's space into this wrapper's space. */
    public void ancestorToLocal(LayoutWrapper ancestor, MutableRect rect, boolean clip) {
        if (ancestor == this) {
            return;
        }
        // Recursing first applies the outer nodes' mappings, so the rect is already in the
        // parent's space before this node's offset is removed.
        if (wrappedBy != null) {
            wrappedBy.ancestorToLocal(ancestor, rect, clip);
        }
        // The high 32 bits hold x and the low 32 bits hold y; the int cast restores the sign, so
        // 0x0000000A00000014 gives x 10 and y 20.
        float x = (int) (position >> 32);
        float y = (int) (position & 0xffffffffL);
        rect.left -= x;
        rect.right -= x;
        rect.top -= y;
        rect.bottom -= y;
        if (layer != null) {
            layer.mapBounds(rect, true);
        }
        // Clips only when this node asks for it and the caller also passes clip.
        if (clipToBounds && clip) {
            rect.clipToSize((int) (size >> 32), (int) (size & 0xffffffffL));
        }
    }
}

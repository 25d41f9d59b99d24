/*
 * Combines several view filters with a logical OR: a node is accepted as soon as one wrapped
 * filter accepts it, and an empty set accepts nothing.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CompositeViewFilter implements ViewFilter {
    private final Set filters;

    public CompositeViewFilter(Collection collection) {
        // The set is built once here, so duplicates collapse, and a later setTypes on
        // CaptureFilterConfig, which swaps in a new list, does not change an existing composite.
        this.filters = CollectionsKt.toSet(collection);
    }

    // Accepts the node if any of the wrapped filters accepts it
    @Override
    public boolean accepts(IBGUINode node) {
        Set set = this.filters;
        if (!(set instanceof Collection) || !set.isEmpty()) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                if (((ViewFilter) it.next()).accepts(node)) {
                    return true;
                }
            }
        }
        return false;
    }
}

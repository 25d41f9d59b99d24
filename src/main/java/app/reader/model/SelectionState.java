/*
 * A fixed selection range and colour plus a list of items that starts empty. The fields cannot be
 * reassigned, but the list can still be filled after construction.
 */
package app.reader.model;

import java.util.ArrayList;

public final class SelectionState {
    public final int color;

    public final ArrayList items;
    public final int startIndex;
    public final int endIndex;

    public SelectionState(int startIndex, int endIndex, int color) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.color = color;
        // Each state gets its own new list, so items added to one state never appear in another.
        this.items = new ArrayList<>();
    }
}

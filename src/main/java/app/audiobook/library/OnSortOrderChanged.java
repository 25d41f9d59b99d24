/*
 * A library event holding a new integer sort order. Two events are equal exactly when their orders
 * match.
 */
package app.audiobook.library;

import a0.ComponentHelper;

public final class OnSortOrderChanged extends AudioBookLibraryEvent {
    public final int sortOrder;

    public OnSortOrderChanged(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSortOrderChanged)) {
            return false;
        }
        if (this.sortOrder == ((OnSortOrderChanged) obj).sortOrder) {
            equal = true;
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Returning the order itself keeps hashCode consistent with equals, since equal events
        // share the same int.
        return this.sortOrder;
    }

    @Override
    public final String toString() {
        return ComponentHelper.finishString(
                new StringBuilder("OnSortOrderChanged(sortOrder="), this.sortOrder, ")");
    }
}

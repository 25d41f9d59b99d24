/*
 * Library event carrying a newly chosen sort order, equal to another event by that value alone.
 */
package app.library;

import a0.ComponentHelper;

public final class OnSortOrderChanged extends LibraryEvent {
    public final int sortOrder;

    public OnSortOrderChanged(int i) {
        this.sortOrder = i;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof OnSortOrderChanged) && this.sortOrder == ((OnSortOrderChanged) obj).sortOrder);
    }

    public final int hashCode() {
        // The order is its own hash, so sortOrder 2 hashes to 2.
        return this.sortOrder;
    }

    public final String toString() {
        return ComponentHelper.finishString(new StringBuilder("OnSortOrderChanged(sortOrder="), this.sortOrder, ")");
    }
}

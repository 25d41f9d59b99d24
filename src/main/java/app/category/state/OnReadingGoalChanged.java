/*
 * Result event of a successful goal edit, holding the server's percentage and the requested book
 * count; two events are equal when both numbers match.
 */
package app.category.state;

import strings.ComponentHelper;

public final class OnReadingGoalChanged extends ReadingGoalEvent {
    public int percentage;
    public int numberOfBooks;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnReadingGoalChanged)) {
            return false;
        }
        OnReadingGoalChanged onReadingGoalChanged = (OnReadingGoalChanged) obj;
        if (this.percentage != onReadingGoalChanged.percentage) {
            return false;
        }
        if (this.numberOfBooks != onReadingGoalChanged.numberOfBooks) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines both fields: percentage 40 and 12 books give 40 * 31 + 12 = 1252.
        return (this.percentage * 31) + this.numberOfBooks;
    }

    @Override
    public final String toString() {
        return ComponentHelper.finish(new StringBuilder("OnReadingGoalChanged(percentage=").append(this.percentage).append(", numberOfBooks="), this.numberOfBooks, ")");
    }
}

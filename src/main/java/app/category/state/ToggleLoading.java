/*
 * Event carrying whether loading is on: saveGoal sends true before its request, and
 * ReadingGoalEditCallback sends false.
 */
package app.category.state;

import app.session.StringUtils;

public final class ToggleLoading extends ReadingGoalEvent {
    public final boolean showLoading;

    public ToggleLoading(boolean z) {
        this.showLoading = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleLoading)) {
            return false;
        }
        if (this.showLoading != ((ToggleLoading) obj).showLoading) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false; both branches give the same result.
        boolean z = this.showLoading;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return StringUtils.appendBoolean(new StringBuilder("ToggleLoading(showLoading="), this.showLoading, ")");
    }
}

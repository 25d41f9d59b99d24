/*
 * Immutable contest event carrying a single show flag; two instances are equal exactly when their
 * flags match.
 */
package app.contest;

public final class ToggleLoadingEvent extends ContestEvent {
    public final boolean isShow;

    public ToggleLoadingEvent(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToggleLoadingEvent)) {
            return false;
        }
        ToggleLoadingEvent e = (ToggleLoadingEvent) other;
        if (isShow != e.isShow)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false; the second branch leaves the value unchanged.
        int n = isShow ? 1 : 0;
        if (n != 0) {
            n = 1;
        }
        return n;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OnToggleLoading(isShow=");
        sb.append(isShow);
        sb.append(")");
        return sb.toString();
    }
}

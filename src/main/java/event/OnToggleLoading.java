/*
 * Event carrying a loading flag, with value equality: two instances are equal exactly when their
 * flags match.
 */
package event;

public final class OnToggleLoading extends Event {
    public final boolean isLoading;

    public OnToggleLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnToggleLoading)) {
            return false;
        }
        if (isLoading != ((OnToggleLoading) o).isLoading) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false, matching equals.
        int b = (isLoading == false) ? 0 : 1;
        return b;
    }

    @Override
    public final String toString() {
        return "OnToggleLoading(isLoading=" + isLoading + ")";
    }
}

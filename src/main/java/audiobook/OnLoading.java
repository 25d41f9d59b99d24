/*
 * PlayerEvent carrying one loading flag; two events are equal exactly when their flags match.
 */
package audiobook;

public final class OnLoading extends PlayerEvent {
    public final boolean isLoading;

    public OnLoading(boolean loading) {
        this.isLoading = loading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnLoading)) {
            return false;
        }
        return this.isLoading == ((OnLoading)obj).isLoading;
    }

    @Override
    public final int hashCode() {
        boolean isLoading = this.isLoading;
        // The hash is 1 for true and 0 for false, so the two possible events never collide.
        return (isLoading ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "OnLoading(isLoading=" + this.isLoading + ")";
    }
}

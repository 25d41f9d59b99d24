/*
 * PlayerEvent sent with a shouldPause flag; two events are equal exactly when their flags match.
 */
package audiobook;

public final class OnSleepTimeEnded extends PlayerEvent {
    public final boolean shouldPause;

    public OnSleepTimeEnded(boolean shouldPause) {
        this.shouldPause = shouldPause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSleepTimeEnded)) {
            return false;
        }
        return this.shouldPause == ((OnSleepTimeEnded)obj).shouldPause;
    }

    @Override
    public final int hashCode() {
        boolean shouldPause = this.shouldPause;
        // The hash is the flag as 1 or 0, so equal events always share it and unequal ones never
        // do.
        return (shouldPause ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "OnSleepTimeEnded(shouldPause=" + this.shouldPause + ")";
    }
}

/*
 * Immutable sleep-timer event holding one countdown value, compared and hashed by that value
 * alone.
 */
package audiobook;

/** A sleep timer tick: the time left before playback stops, in ms. */
public final class OnSleepTimeChanged extends PlayerEvent {
    public final long remainingMillis;

    public OnSleepTimeChanged(long remainingMillis) {
        this.remainingMillis = remainingMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OnSleepTimeChanged && this.remainingMillis == ((OnSleepTimeChanged) obj).remainingMillis);
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so a value of 2^32 hashes to 1,
        // not 0.
        return Long.hashCode(this.remainingMillis);
    }

    @Override
    public final String toString() {
        return "OnSleepTimeChanged(remainingMillis=" + this.remainingMillis + ")";
    }
}
